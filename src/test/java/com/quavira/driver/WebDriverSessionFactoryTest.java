package com.quavira.driver;

import static org.assertj.core.api.Assertions.assertThat;

import com.quavira.SystemPropertiesRule;
import com.quavira.driver.locations.RunLocationFactory;
import com.quavira.driver.sessions.RawCapsWebSession;
import com.quavira.driver.sessions.WebDriverSession;
import com.quavira.driver.sessions.WebDriverSessionFactory;
import com.quavira.driver.sessions.desktop.DesktopChromeSession;
import com.quavira.driver.sessions.desktop.DesktopSafariSession;
import com.quavira.driver.sessions.desktop.EdgeSession;
import com.quavira.driver.sessions.desktop.FirefoxSession;
import com.quavira.driver.sessions.desktop.InternetExplorerSession;
import com.quavira.driver.sessions.mobile.AndroidSession;
import com.quavira.driver.sessions.mobile.IosSession;
import com.quavira.properties.data.Browser;
import com.quavira.properties.data.Device;
import com.quavira.properties.data.FullProperties;
import com.quavira.test.runnable.RunnableTest;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.openqa.selenium.MutableCapabilities;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.edge.EdgeOptions;
import org.openqa.selenium.firefox.FirefoxOptions;
import org.openqa.selenium.ie.InternetExplorerOptions;
import org.openqa.selenium.safari.SafariOptions;
import org.springframework.context.ApplicationContext;

public class WebDriverSessionFactoryTest {

    @Rule
    public SystemPropertiesRule system = new SystemPropertiesRule();

    private ApplicationContext context;
    private WebDriverSessionFactory factory;

    @Before
    public void startContext() {
        system.set("config-file-path", "src/test/resources/config/full.xml");
        context = system.context(DriverContext.class);
        factory = context.getBean(WebDriverSessionFactory.class);
    }

    private Map<String, Object> capabilities(WebDriverSession session) {
        return session.getSessionCapabilities().asMap();
    }

    @Test
    public void eachBrowserNameGetsItsSessionAndOptionsType() {
        Object[][] expected = {
                {"chrome", DesktopChromeSession.class, ChromeOptions.class},
                {"Microsoft Edge", EdgeSession.class, EdgeOptions.class},
                {"internet explorer", InternetExplorerSession.class, InternetExplorerOptions.class},
                {"firefox", FirefoxSession.class, FirefoxOptions.class},
                {"safari", DesktopSafariSession.class, SafariOptions.class},
                {"opera", RawCapsWebSession.class, MutableCapabilities.class},
        };
        for (Object[] row : expected) {
            WebDriverSession session = factory.create(Browser.builder().name((String) row[0]).version("99").build());

            assertThat(session).isInstanceOf((Class<?>) row[1]);
            assertThat(session.getSessionCapabilities()).isExactlyInstanceOf((Class<?>) row[2]);
            assertThat(session.getSessionCapabilities().getVersion()).isEqualTo("99");
        }
        assertThat(factory.create(Browser.builder().name("opera").build()).getSessionCapabilities().getBrowserName())
                .isEqualTo("opera");
    }

    @Test
    public void chromeGetsItsPlatformOtherGeneralAndEmulationOptions() {
        Browser chrome = context.getBean("fullProperties", FullProperties.class).getBrowsers().get(0);
        Map<String, Object> capabilities = capabilities(factory.create(chrome));

        assertThat(capabilities)
                .containsEntry("version", "latest")
                .containsEntry("screenResolution", "1024x768")
                .containsEntry("pageLoadStrategy", "eager");
        assertThat(capabilities.get("platform")).hasToString("WIN10");
        assertThat(capabilities.get("goog:chromeOptions")).asString().doesNotContain("mobileEmulation");

        Browser emulated = Browser.builder().name("chrome").chromeMobileEmulation("Pixel 2").build();
        RunnableTest test = new RunnableTest("emulated", "emulated");
        test.setWebDriverSession(factory.create(emulated));
        assertThat(capabilities(test.getWebDriverSession()).get("goog:chromeOptions"))
                .asString().contains("mobileEmulation={deviceName=Pixel 2}");
        assertThat(test.isAgainstDesktopBrowser()).isFalse();
    }

    @Test
    public void devicesGetMobileCapabilitiesWithTheirTargetsGeneralOptionsLast() {
        Device pixel = context.getBean("fullProperties", FullProperties.class).getDevices().get(0);
        WebDriverSession android = factory.create(pixel);

        assertThat(android).isInstanceOf(AndroidSession.class);
        assertThat(capabilities(android))
                .containsEntry("platformName", "android")
                .containsEntry("deviceName", "Pixel 4")
                .containsEntry("platformVersion", "11")
                .containsEntry("automationName", "Fake")
                .containsEntry("newCommandTimeout", "90")
                .doesNotContainKey("pageLoadStrategy");

        WebDriverSession ios = factory.create(Device.builder().name("iPhone 12").os("iOS").osVersion("14").build());
        assertThat(ios).isInstanceOf(IosSession.class);
        assertThat(capabilities(ios))
                .containsEntry("platformName", "iOS")
                .containsEntry("automationName", "Fake")
                .containsEntry("browserName", "")
                .doesNotContainKey("newCommandTimeout");
    }

    @Test
    public void runLocationCapabilitiesAreAddedWithoutOverridingTheBrowsers() {
        system.set("runLocation", "sauce");
        ApplicationContext sauceContext = system.context(DriverContext.class);
        Browser chrome = sauceContext.getBean("fullProperties", FullProperties.class).getBrowsers().get(0);
        WebDriverSession session = sauceContext.getBean(WebDriverSessionFactory.class).create(chrome);

        session.setRunLocation(sauceContext.getBean(RunLocationFactory.class).getRunLocation());

        assertThat(capabilities(session))
                .containsEntry("screenResolution", "1024x768")
                .containsEntry("recordVideo", true)
                .containsEntry("build", "Shop v2.1. Note: from environment");
    }
}
