package com.quavira.properties.input.providers.files;

import java.nio.file.Paths;

import org.springframework.stereotype.Component;

/**
 * The default configuration file path without its extension, resolved from the JVM working
 * directory: src/main/resources/config.
 */
@Component
class DefaultFilePath {

    String get() {
        return String.valueOf(Paths.get(System.getProperty("user.dir"), "src", "main", "resources", "config"));
    }
}
