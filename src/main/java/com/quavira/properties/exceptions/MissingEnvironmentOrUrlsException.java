/*
 * Unchecked configuration error with a fixed message asking for both an environment and a URL.
 */
package com.quavira.properties.exceptions;

public class MissingEnvironmentOrUrlsException extends IncorrectConfigurationException {

    public MissingEnvironmentOrUrlsException() {
        super("You must provide an environment and url.");
    }
}
