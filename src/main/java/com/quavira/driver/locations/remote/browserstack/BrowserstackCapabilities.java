/*
 * Capability set for BrowserStack sessions, filled in the constructor from build information and
 * the project properties. Order matters: build and project come first, then debug, local and any
 * extra key-value options, and the fixed resolution last, so extra options can replace build or
 * project but not the 1920x1080 resolution.
 */
package com.quavira.driver.locations.remote.browserstack;

import com.quavira.properties.BuildInfoProvider;
import com.quavira.properties.data.BrowserstackProperties;
import com.quavira.properties.data.FullProperties;
import com.quavira.properties.data.SimpleKeyValuePair;

import java.util.List;
import java.util.Optional;

import org.openqa.selenium.MutableCapabilities;

public class BrowserstackCapabilities extends MutableCapabilities {
    private final FullProperties fullProperties;

    public BrowserstackCapabilities(FullProperties fullProperties, BuildInfoProvider buildInfoProvider) {
        // Assigned before the setters below, which read this field.
        this.fullProperties = fullProperties;

        setBuild(buildInfoProvider);
        setProject();
        setAllTaggedBsCapabilities();

        setCapability("resolution", "1920x1080");
    }

    private void setBuild(BuildInfoProvider buildInfoProvider) {
        // A null build falls back to placeholder text, as does a null project name below.
        String build = Optional.ofNullable(buildInfoProvider.getBuildInfo()).orElse("NO BUILD SPECIFIED");
        setCapability("build", build);
    }

    private void setProject() {
        String project = Optional.ofNullable(fullProperties.getProjectName()).orElse("NO PROJECT NAME SPECIFIED");
        setCapability("project", project);
    }

    private void setAllTaggedBsCapabilities() {
        // Without BrowserStack properties, debug, local and the extra options are not set.
        Optional.ofNullable(fullProperties.getBrowserstackProperties()).ifPresent(this::parseCapsFromBrowserstackProperties);
    }

    private void parseCapsFromBrowserstackProperties(BrowserstackProperties browserstackProperties) {
        setCapability("debug", browserstackProperties.isDebug());
        setCapability("local", browserstackProperties.isLocal());
        Optional.ofNullable(browserstackProperties.getOtherOptions()).ifPresent(this::addAllOtherOptions);
    }

    private void addAllOtherOptions(List<SimpleKeyValuePair> options) {
        options.forEach(x -> setCapability(x.getKey(), x.getValue()));
    }

}
