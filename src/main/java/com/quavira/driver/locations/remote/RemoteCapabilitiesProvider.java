/*
 * Spring service that holds the shared properties, build information and job settings and hands
 * out remote capability sets. Each getter builds a new object, so two run locations do not share
 * one; the BrowserStack set uses only the properties and build information, while the Sauce set
 * also takes the job settings.
 */
package com.quavira.driver.locations.remote;

import com.quavira.driver.locations.remote.browserstack.BrowserstackCapabilities;
import com.quavira.driver.locations.remote.sauce.SauceCapabilities;
import com.quavira.properties.BuildInfoProvider;
import com.quavira.properties.data.FullProperties;
import com.quavira.properties.data.JenkinsJob;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteCapabilitiesProvider {
    private final FullProperties fullProperties;
    private final BuildInfoProvider buildInfoProvider;
    private final JenkinsJob jenkinsJob;

    @Autowired
    public RemoteCapabilitiesProvider(FullProperties fullProperties, BuildInfoProvider buildInfoProvider, JenkinsJob jenkinsJob) {
        this.fullProperties = fullProperties;
        this.buildInfoProvider = buildInfoProvider;
        this.jenkinsJob = jenkinsJob;
    }

    public BrowserstackCapabilities getBrowserstackCapabilities() {
        return new BrowserstackCapabilities(fullProperties, buildInfoProvider);
    }

    public SauceCapabilities getSauceCapabilities() {
        return new SauceCapabilities(fullProperties, buildInfoProvider, jenkinsJob);
    }

}
