package com.quavira.driver;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.quavira.SystemPropertiesRule;
import com.quavira.driver.locations.RunLocation;
import com.quavira.driver.locations.RunLocationFactory;
import com.quavira.driver.locations.local.LocalRunLocation;
import com.quavira.driver.locations.remote.browserstack.BrowserstackRunLocation;
import com.quavira.driver.locations.remote.sauce.SauceRunLocation;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class RunLocationFactoryTest {

    @Rule
    public SystemPropertiesRule system = new SystemPropertiesRule();

    @Before
    public void useFullConfig() {
        system.set("config-file-path", "src/test/resources/config/full.xml")
              .set("SAUCE_USERNAME", "sauce-user").set("SAUCE_ACCESS_KEY", "sauce-key")
              .set("BROWSERSTACK_USER", "bs-user").set("BROWSERSTACK_ACCESSKEY", "bs-key")
              .set("TUNNEL_IDENTIFIER", "tunnel-7");
    }

    private RunLocation runLocation(String name) {
        system.set("runLocation", name);
        return system.context(DriverContext.class).getBean(RunLocationFactory.class).getRunLocation();
    }

    @Test
    public void localRunsOnLocalDriversWithTheirPaths() {
        system.set("CHROMEDRIVER_HOME", "/opt/chromedriver");

        RunLocation local = runLocation("Local");

        assertThat(local).isInstanceOf(LocalRunLocation.class);
        assertThat(local.getUrl()).isNull();
        assertThat(System.getProperty("webdriver.chrome.driver")).isEqualTo("/opt/chromedriver");
        assertThat(local.getCapabilities().asMap()).isEmpty();
    }

    @Test
    public void sauceAndSaucelabsRunOnTheSauceHubWithItsCapabilities() {
        assertThat(runLocation("SauceLabs")).isInstanceOf(SauceRunLocation.class);
        RunLocation sauce = runLocation("sauce");

        assertThat(sauce.getUrl()).hasToString("http://sauce-user:sauce-key@ondemand.saucelabs.com:80/wd/hub");
        assertThat(sauce.getCapabilities().asMap())
                .containsEntry("build", "Shop v2.1. Note: from environment")
                .containsEntry("recordVideo", true)
                .containsEntry("recordScreenshots", false)
                .containsEntry("idleTimeout", "60")
                .containsEntry("screenResolution", "1280x960")
                .containsEntry("tunnelIdentifier", "tunnel-7");
    }

    @Test
    public void browserstackRunsOnItsHubWithItsCapabilities() {
        RunLocation browserstack = runLocation("browserstack");

        assertThat(browserstack).isInstanceOf(BrowserstackRunLocation.class);
        assertThat(browserstack.getUrl()).hasToString("https://bs-user:bs-key@hub-cloud.browserstack.com/wd/hub");
        assertThat(browserstack.getCapabilities().asMap())
                .containsEntry("build", "Shop v2.1. Note: from environment")
                .containsEntry("project", "Shop v2.1")
                .containsEntry("debug", true)
                .containsEntry("local", false)
                .containsEntry("resolution", "1920x1080");
    }

    @Test
    public void anUnknownRunLocationIsRefused() {
        assertThatThrownBy(() -> runLocation("moon"))
                .hasMessage("Run location not yet implemented: UNKNOWN");
    }
}
