package com.quavira.driver.capabilities.browser;

import com.quavira.driver.capabilities.GeneralOptionsToCapsConverter;
import com.quavira.driver.capabilities.browser.platform.PlatformStringProvider;
import com.quavira.properties.data.Browser;

import org.openqa.selenium.edge.EdgeOptions;

public class EdgeCapabilities extends BrowserCapabilities<EdgeOptions> {

    public EdgeCapabilities(Browser browser,
            PlatformStringProvider platformStringProvider,
            GeneralOptionsToCapsConverter generalOptionsToCapsConverter) {
        super(new EdgeOptions(), browser, platformStringProvider, generalOptionsToCapsConverter, "edge");
    }
}
