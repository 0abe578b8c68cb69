package com.quavira.driver.capabilities.browser;

import com.quavira.driver.capabilities.GeneralOptionsToCapsConverter;
import com.quavira.driver.capabilities.browser.platform.PlatformStringProvider;
import com.quavira.properties.data.Browser;

import org.openqa.selenium.ie.InternetExplorerOptions;

public class InternetExplorerCapabilities extends BrowserCapabilities<InternetExplorerOptions> {

    public InternetExplorerCapabilities(Browser browser,
            PlatformStringProvider platformStringProvider,
            GeneralOptionsToCapsConverter generalOptionsToCapsConverter) {
        super(new InternetExplorerOptions(), browser, platformStringProvider, generalOptionsToCapsConverter, "ie");
    }
}
