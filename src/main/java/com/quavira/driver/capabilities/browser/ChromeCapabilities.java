package com.quavira.driver.capabilities.browser;

import com.quavira.driver.capabilities.GeneralOptionsToCapsConverter;
import com.quavira.driver.capabilities.browser.platform.PlatformStringProvider;
import com.quavira.properties.data.Browser;

import java.util.Collections;
import java.util.Optional;

import org.openqa.selenium.chrome.ChromeOptions;

public class ChromeCapabilities extends BrowserCapabilities<ChromeOptions> {

    public ChromeCapabilities(Browser browser,
            PlatformStringProvider platformStringProvider,
            GeneralOptionsToCapsConverter generalOptionsToCapsConverter) {
        super(withMobileEmulation(browser), browser, platformStringProvider, generalOptionsToCapsConverter, "chrome");
    }

    /**
     * A chrome-mobile-emulation device name becomes mobileEmulation in goog:chromeOptions.
     */
    private static ChromeOptions withMobileEmulation(Browser browser) {
        ChromeOptions options = new ChromeOptions();
        Optional.ofNullable(browser.getChromeMobileEmulation()).ifPresent(device ->
                options.setExperimentalOption("mobileEmulation", Collections.singletonMap("deviceName", device)));
        return options;
    }
}
