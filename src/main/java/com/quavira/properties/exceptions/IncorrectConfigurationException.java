/*
 * Unchecked base for configuration errors, creatable only within this package.
 */
package com.quavira.properties.exceptions;

class IncorrectConfigurationException extends RuntimeException {

    IncorrectConfigurationException(String message) {
        super(message);
    }
}
