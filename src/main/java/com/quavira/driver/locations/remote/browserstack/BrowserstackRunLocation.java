/*
 * Remote run location that sends sessions to the BrowserStack hub. The capabilities are taken from
 * the provider once, at construction, and the same object is returned on every call; the URL is
 * rebuilt on each call from the stored username and access key.
 */
package com.quavira.driver.locations.remote.browserstack;

import com.quavira.driver.locations.RunLocation;
import com.quavira.driver.locations.remote.RemoteCapabilitiesProvider;
import com.quavira.properties.data.PasswordsAndApiKeys;

import java.net.MalformedURLException;
import java.net.URL;

import org.openqa.selenium.MutableCapabilities;

public class BrowserstackRunLocation implements RunLocation {

    private final MutableCapabilities desiredCapabilities;
    private final PasswordsAndApiKeys passwordsAndApiKeys;

    public BrowserstackRunLocation(
            PasswordsAndApiKeys passwordsAndApiKeys,
            RemoteCapabilitiesProvider remoteCapabilitiesProvider) {
        desiredCapabilities = remoteCapabilitiesProvider.getBrowserstackCapabilities();
        this.passwordsAndApiKeys = passwordsAndApiKeys;
    }

    @Override
    public MutableCapabilities getCapabilities() {
        return desiredCapabilities;
    }

    @Override
    public URL getUrl() {
        // A malformed URL is rethrown unchecked, since the RunLocation signature declares no
        // checked exception.
        try {
            return new URL(getRawUrl());
        } catch (MalformedURLException e) {
            throw new RuntimeException("Cannot run on Browserstack with given URL", e);
        }
    }

    private String getRawUrl() {
        // The username and access key fill the user-info part of the URL, before the host.
        return String.format("https://%s:%s@hub-cloud.browserstack.com/wd/hub",
                passwordsAndApiKeys.getBrowserstackUsername(),
                passwordsAndApiKeys.getBrowserstackAccessKey());
    }
}
