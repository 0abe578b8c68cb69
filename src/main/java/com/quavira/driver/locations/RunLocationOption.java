/*
 * Run locations the factory can recognise, with UNKNOWN standing for any text that matches none.
 */
package com.quavira.driver.locations;

import java.util.Optional;

public enum RunLocationOption {
    LOCAL, SAUCE, BROWSERSTACK, UNKNOWN;

    public static RunLocationOption convertFromString(String rawValue) {

        String guardedRawValue = Optional.ofNullable(rawValue).orElse("");

        // Matching ignores case: "SauceLabs" becomes "sauce" then "SAUCE", and "local" becomes
        // "LOCAL"; null or empty text fails valueOf and yields UNKNOWN after the warning.
        String cleanedRawValue = guardedRawValue
                .replaceFirst("(?i)saucelabs", "sauce")
                .toUpperCase();

        try {
            return valueOf(cleanedRawValue);
        } catch (Exception e) {
            System.out.println("WARNING: Attempting to start session with unknown location: " + rawValue);
            return UNKNOWN;
        }
    }

}
