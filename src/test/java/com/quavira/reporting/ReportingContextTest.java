/*
 * Tests that starting the reporting context writes an Allure environment properties file and sets
 * the Allure attachment-removal system property from the config's settings. The context is built
 * only for these side effects, and each check reads the file or the property afterwards.
 */
package com.quavira.reporting;

import static org.assertj.core.api.Assertions.assertThat;

import com.quavira.SystemPropertiesRule;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class ReportingContextTest {

    private static final String REMOVE_ATTACHMENTS = "allure.report.remove.attachments";

    @Rule
    public SystemPropertiesRule system = new SystemPropertiesRule();

    @Before
    public void keepTheRealAllureFiles() {
        // Sends the environment file into target and seeds the removal property with a marker, so
        // a check can tell whether the context changed it.
        system.set("allure-file-location", "target/environment-test.properties")
              .set(REMOVE_ATTACHMENTS, "untouched");
    }

    private void startWith(String configFile) {
        system.set("config-file-path", "src/test/resources/config/" + configFile);
        system.context(ReportingContext.class);
    }

    @Test
    public void theEnvironmentFileHoldsRunLocationEnvironmentAndConfigs() throws IOException {
        system.set("runLocation", "sauce");
        startWith("full.xml");

        Properties written = new Properties();
        try (Reader reader = new FileReader("target/environment-test.properties")) {
            written.load(reader);
        }
        // Browser and device lists are written in list form, and only the cloud config that is in
        // use gets an entry.
        assertThat(written)
                .containsEntry("Run Location", "sauce")
                .containsEntry("Environment", "qa")
                .containsEntry("Browser Configs", "[chrome latest, firefox 91]")
                .containsEntry("Device Configs", "[Pixel 4 android 11]")
                .containsKey("SauceLabs Config")
                .doesNotContainKey("Browserstack Config");
    }

    @Test
    public void attachmentRemovalFollowsTheAllureSettings() {
        startWith("full.xml");
        // With full.xml only HTML attachments match; the Java literal is the regex .*\.html.
        assertThat(System.getProperty(REMOVE_ATTACHMENTS)).isEqualTo(".*\\.html");

        // The marker is reset so that the next context's effect, or lack of one, can be seen.
        system.set(REMOVE_ATTACHMENTS, "untouched");
        system.set("config-file-path", "src/test/resources/example/config.yml");
        system.context(ReportingContext.class);
        // The example config leaves the property as it was.
        assertThat(System.getProperty(REMOVE_ATTACHMENTS)).isEqualTo("untouched");

        startWith("minimal.yml");
        // minimal.yml matches both PNG and HTML attachments, with the two patterns joined by "|".
        assertThat(System.getProperty(REMOVE_ATTACHMENTS)).isEqualTo(".*\\.png|.*\\.html");
    }
}
