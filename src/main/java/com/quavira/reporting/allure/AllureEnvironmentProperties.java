/*
 * Builds the key/value set that the writer bean stores as the Allure environment file, taken from
 * the full run properties. The constructor first has the behavior setter set the
 * attachment-removal system property, then fills in the entries.
 */
package com.quavira.reporting.allure;

import com.quavira.properties.data.FullProperties;

import java.util.Optional;
import java.util.Properties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
class AllureEnvironmentProperties extends Properties {

    @Autowired
    AllureEnvironmentProperties(FullProperties fullProperties,
                               AllureReportBehaviorSetter allureReportBehaviorSetter) {
        // Creating this bean triggers the attachment-removal setting as a side effect.
        allureReportBehaviorSetter.setReportBehavior();
        setRelevantProps(fullProperties);
    }

    private void setRelevantProps(FullProperties fullProperties) {
        // Properties rejects null values, so a missing run location or environment is stored as
        // UNKNOWN and both keys are always present.
        String runLocationOption = Optional.ofNullable(fullProperties.getRunLocation())
                .orElse("UNKNOWN");
        setProperty("Run Location", runLocationOption );

        String optionalEnvironment = Optional.ofNullable(fullProperties.getEnvironment())
                .orElse("UNKNOWN");
        setProperty("Environment", optionalEnvironment);

        // Matching ignores case, so "Sauce" selects the SauceLabs entry; at most one cloud config
        // is recorded, and an UNKNOWN location records neither.
        if (runLocationOption.equalsIgnoreCase("sauce")) {
            Optional.ofNullable(fullProperties.getSauceProperties())
                    .ifPresent(x -> put("SauceLabs Config", x.toString()));
        } else if (runLocationOption.equalsIgnoreCase("browserstack")) {
            Optional.ofNullable(fullProperties.getBrowserstackProperties())
                    .ifPresent(x -> put("Browserstack Config", x.toString()));
        }

        // Browser and device lists are stored through toString only when they are non-empty; a
        // null or empty list adds no key.
        Optional.ofNullable(fullProperties.getBrowsers())
                .filter(l -> !l.isEmpty())
                .ifPresent(x -> put("Browser Configs", x.toString()));

        Optional.ofNullable(fullProperties.getDevices())
                .filter(l -> !l.isEmpty())
                .ifPresent(x -> put("Device Configs", x.toString()));
    }
}
