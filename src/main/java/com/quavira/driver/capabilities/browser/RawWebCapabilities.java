package com.quavira.driver.capabilities.browser;

import com.quavira.driver.capabilities.GeneralOptionsToCapsConverter;
import com.quavira.driver.capabilities.browser.platform.PlatformStringProvider;
import com.quavira.properties.data.Browser;

import org.openqa.selenium.MutableCapabilities;

/**
 * Capabilities of a browser that no session type knows; its name is sent as browserName.
 */
public class RawWebCapabilities extends BrowserCapabilities<MutableCapabilities> {

    public RawWebCapabilities(Browser browser,
            PlatformStringProvider platformStringProvider,
            GeneralOptionsToCapsConverter generalOptionsToCapsConverter) {
        super(withBrowserName(browser), browser, platformStringProvider, generalOptionsToCapsConverter, browser.getName());
    }

    private static MutableCapabilities withBrowserName(Browser browser) {
        MutableCapabilities capabilities = new MutableCapabilities();
        capabilities.setCapability("browserName", browser.getName());
        return capabilities;
    }
}
