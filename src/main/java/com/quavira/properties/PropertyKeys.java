/*
 * Constants naming the property keys for the config file path, the build note and the Allure file
 * location.
 */
package com.quavira.properties;

public class PropertyKeys {

    public static final String CONFIG_FILE_PATH = "config-file-path";

    public static final String BUILD_NOTE = "buildNote";

    public static final String ALLURE_ENV_PROPERTIES_FILE = "allure-file-location";

}
