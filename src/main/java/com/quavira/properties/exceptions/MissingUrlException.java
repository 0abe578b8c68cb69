/*
 * Unchecked configuration error whose message names the environment that lacks a matching URL.
 */
package com.quavira.properties.exceptions;

public class MissingUrlException extends IncorrectConfigurationException {

    public MissingUrlException(String env) {
        super("You must provide a url that matches the requested environment: " + env);
    }
}
