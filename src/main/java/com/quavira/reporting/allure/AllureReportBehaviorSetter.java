/*
 * Turns the attachment settings in the full properties into the allure.report.remove.attachments
 * system property, a regex matching attachment names to drop from the report. The settings are
 * read in the constructor; nothing is set until setReportBehavior is called.
 */
package com.quavira.reporting.allure;

import com.quavira.properties.data.AllureAttachmentProperties;
import com.quavira.properties.data.FullProperties;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
class AllureReportBehaviorSetter {

    private final AllureAttachmentProperties allureAttachmentProperties;

    @Autowired
    AllureReportBehaviorSetter(FullProperties fullProperties) {
        this.allureAttachmentProperties = fullProperties.getAllureAttachmentProperties();
    }

    void setReportBehavior() {
        // With no attachment settings at all, both flags default to true, so screenshots and page
        // sources are both matched for removal.
        boolean screenshotsOnlyOnFailure = Optional.ofNullable(allureAttachmentProperties)
                .map(AllureAttachmentProperties::isScreenshotOnlyOnFailure)
                .orElse(true);

        boolean pageSourceOnlyOnFailures = Optional.ofNullable(allureAttachmentProperties)
                .map(AllureAttachmentProperties::isPageSourceOnlyOnFailure)
                .orElse(true);

        setSystemProperties(screenshotsOnlyOnFailure, pageSourceOnlyOnFailures);
    }

    private void setSystemProperties(boolean screenshotsOnlyOnFailure, boolean pageSourceOnlyOnFailures) {
        // Both true gives one pattern matching .png or .html names, and one true gives that type
        // alone; both false sets nothing and leaves any existing value in place.
        if (screenshotsOnlyOnFailure && pageSourceOnlyOnFailures) {
            System.setProperty("allure.report.remove.attachments", ".*\\.png|.*\\.html");
        } else if (screenshotsOnlyOnFailure) {
            System.setProperty("allure.report.remove.attachments", ".*\\.png");
        } else if (pageSourceOnlyOnFailures) {
            System.setProperty("allure.report.remove.attachments", ".*\\.html");
        }
    }
}
