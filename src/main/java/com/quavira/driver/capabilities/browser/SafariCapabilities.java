package com.quavira.driver.capabilities.browser;

import com.quavira.driver.capabilities.GeneralOptionsToCapsConverter;
import com.quavira.driver.capabilities.browser.platform.PlatformStringProvider;
import com.quavira.properties.data.Browser;

import org.openqa.selenium.safari.SafariOptions;

public class SafariCapabilities extends BrowserCapabilities<SafariOptions> {

    public SafariCapabilities(Browser browser,
            PlatformStringProvider platformStringProvider,
            GeneralOptionsToCapsConverter generalOptionsToCapsConverter) {
        super(new SafariOptions(), browser, platformStringProvider, generalOptionsToCapsConverter, "safari");
    }
}
