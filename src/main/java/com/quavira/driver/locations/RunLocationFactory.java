/*
 * Spring service that turns the configured run location text into a RunLocation. The text is
 * parsed by RunLocationOption, and the matching case builds a local, BrowserStack or Sauce
 * location from the injected properties, driver paths, credentials and remote capabilities
 * provider. Each call builds a new object, and building the local one also sets JVM system
 * properties.
 */
package com.quavira.driver.locations;

import com.quavira.driver.locations.local.LocalRunLocation;
import com.quavira.driver.locations.remote.RemoteCapabilitiesProvider;
import com.quavira.driver.locations.remote.browserstack.BrowserstackRunLocation;
import com.quavira.driver.locations.remote.sauce.SauceRunLocation;
import com.quavira.properties.data.DriverPaths;
import com.quavira.properties.data.FullProperties;
import com.quavira.properties.data.PasswordsAndApiKeys;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RunLocationFactory {
    private final FullProperties fullProperties;
    private final DriverPaths driverPaths;
    private final RemoteCapabilitiesProvider remoteCapabilitiesProvider;
    private final PasswordsAndApiKeys passwordsAndApiKeys;

    @Autowired
    RunLocationFactory(
            FullProperties fullProperties,
            DriverPaths driverPaths,
            RemoteCapabilitiesProvider remoteCapabilitiesProvider,
            PasswordsAndApiKeys passwordsAndApiKeys) {
        this.fullProperties = fullProperties;
        this.driverPaths = driverPaths;
        this.remoteCapabilitiesProvider = remoteCapabilitiesProvider;
        this.passwordsAndApiKeys = passwordsAndApiKeys;
    }

    public RunLocation getRunLocation() {
        // A null properties bean throws NullPointerException here; a null or unrecognised location
        // text parses to UNKNOWN rather than failing.
        RunLocationOption runLocationOption = RunLocationOption.convertFromString(Objects.requireNonNull(fullProperties).getRunLocation());
        switch (runLocationOption) {
            case LOCAL:
                return new LocalRunLocation(fullProperties, driverPaths);
            case BROWSERSTACK:
                return new BrowserstackRunLocation(passwordsAndApiKeys, remoteCapabilitiesProvider);
            case SAUCE:
                return new SauceRunLocation(passwordsAndApiKeys, remoteCapabilitiesProvider);
            // Reached by UNKNOWN, so a misspelt location such as "sauce-labs" ends here with
            // RunLocationNotImplementedException.
            default:
                throw new RunLocationNotImplementedException(runLocationOption);
        }
    }

}
