/*
 * Merges two FullProperties instances field by field into a new one, taking each field from the
 * second when it is non-null and from the first otherwise. merge settles the cases where either
 * input is null before handing both to mergeAllFields, which assembles the result through the
 * FullProperties builder. Lists and nested objects are taken whole from one side and are never
 * combined element by element.
 */
package com.quavira.properties;

import com.quavira.properties.data.AllureAttachmentProperties;
import com.quavira.properties.data.ApplitoolsProperties;
import com.quavira.properties.data.Browser;
import com.quavira.properties.data.BrowserstackProperties;
import com.quavira.properties.data.Device;
import com.quavira.properties.data.FullProperties;
import com.quavira.properties.data.GeneralOption;
import com.quavira.properties.data.MobileApp;
import com.quavira.properties.data.SauceProperties;
import com.quavira.properties.data.Url;

import java.util.List;
import java.util.Optional;

import org.springframework.stereotype.Component;

/**
 * Simple way to merge two instances of FullProperties objects.
 * Useful if we have FullProperties objects from various sources, for example:
 * - env and config file
 * - config file and CLI or system properties (-D)
 * - env, config file, and CLI or system properties (all three!)
 * Latter object has precedence over former.
 */
@Component
class FullPropertiesCombiner {

    /**
     * Returns null only when both inputs are null; a single non-null input is returned as that
     * same instance, not a rebuilt copy.
     */
    FullProperties merge(FullProperties first, FullProperties second) {
        if (first == null && second == null) {
            return null;
        }
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }

        return mergeAllFields(first, second);
    }

    private FullProperties mergeAllFields(FullProperties first, FullProperties second) {
        // Equal inputs short-circuit to the first instance, so this depends on FullProperties'
        // equals comparing by value.
        if (first.equals(second)) {
            return first;
        }

        // Every field below follows one rule; e.g. second projectName null with first "shop" gives
        // "shop", while second "web" gives "web".
        String projectName = Optional.ofNullable(second.getProjectName())
                .orElse(first.getProjectName());
        String runLocation = Optional.ofNullable(second.getRunLocation())
                .orElse(first.getRunLocation());
        String environment = Optional.ofNullable(second.getEnvironment())
                .orElse(first.getEnvironment());
        // A non-null but empty list in the second instance still wins, so an empty urls list there
        // hides every url of the first.
        List<Url> urls = Optional.ofNullable(second.getUrls())
                .orElse(first.getUrls());
        List<GeneralOption> generalOptions = Optional.ofNullable(second.getGeneralOptions())
                .orElse(first.getGeneralOptions());
        // Nested objects are chosen whole, so a second object with only some settings replaces the
        // first's entire object, not just those settings.
        AllureAttachmentProperties allureAttachmentProperties = Optional.ofNullable(second.getAllureAttachmentProperties())
                .orElse(first.getAllureAttachmentProperties());
        MobileApp mobileApp = Optional.ofNullable(second.getMobileApp())
                .orElse(first.getMobileApp());
        List<Browser> browsers = Optional.ofNullable(second.getBrowsers())
                .orElse(first.getBrowsers());
        List<Device> devices = Optional.ofNullable(second.getDevices())
                .orElse(first.getDevices());
        BrowserstackProperties browserstackProperties = Optional.ofNullable(second.getBrowserstackProperties())
                .orElse(first.getBrowserstackProperties());
        SauceProperties sauceProperties = Optional.ofNullable(second.getSauceProperties())
                .orElse(first.getSauceProperties());
        ApplitoolsProperties applitoolsProperties = Optional.ofNullable(second.getApplitoolsProperties())
                .orElse(first.getApplitoolsProperties());
        String buildNote = Optional.ofNullable(second.getBuildNote())
                .orElse(first.getBuildNote());

        // Only the fields set here reach the result, so a field added to FullProperties must also
        // be copied above or merging drops it.
        return FullProperties.builder()
                .projectName(projectName)
                .runLocation(runLocation)
                .environment(environment)
                .urls(urls)
                .generalOptions(generalOptions)
                .allureAttachmentProperties(allureAttachmentProperties)
                .mobileApp(mobileApp)
                .browsers(browsers)
                .devices(devices)
                .browserstackProperties(browserstackProperties)
                .sauceProperties(sauceProperties)
                .applitoolsProperties(applitoolsProperties)
                .buildNote(buildNote)
                .build();
    }

}
