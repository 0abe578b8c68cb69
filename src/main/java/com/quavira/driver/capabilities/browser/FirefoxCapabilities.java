package com.quavira.driver.capabilities.browser;

import com.quavira.driver.capabilities.GeneralOptionsToCapsConverter;
import com.quavira.driver.capabilities.browser.platform.PlatformStringProvider;
import com.quavira.properties.data.Browser;

import org.openqa.selenium.firefox.FirefoxOptions;

public class FirefoxCapabilities extends BrowserCapabilities<FirefoxOptions> {

    public FirefoxCapabilities(Browser browser,
            PlatformStringProvider platformStringProvider,
            GeneralOptionsToCapsConverter generalOptionsToCapsConverter) {
        super(new FirefoxOptions(), browser, platformStringProvider, generalOptionsToCapsConverter, "firefox");
    }
}
