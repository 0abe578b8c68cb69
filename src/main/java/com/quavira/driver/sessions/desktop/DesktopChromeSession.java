/*
 * Opens a local Chrome session: the constructor turns the configured browser into ChromeOptions
 * through ChromeCapabilities and hands them, with the session capabilities builder, to
 * WebDriverSessionImp, whose getSessionCapabilities later feeds startWithDefaultDriver.
 */
package com.quavira.driver.sessions.desktop;

import com.quavira.driver.SessionCapabilitiesBuilder;
import com.quavira.driver.capabilities.GeneralOptionsToCapsConverter;
import com.quavira.driver.capabilities.browser.ChromeCapabilities;
import com.quavira.driver.capabilities.browser.platform.PlatformStringProvider;
import com.quavira.driver.sessions.WebDriverSessionImp;
import com.quavira.properties.data.Browser;
import com.quavira.properties.data.BrowserOrDevice;

import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.remote.RemoteWebDriver;

public class DesktopChromeSession
        extends WebDriverSessionImp<ChromeOptions> {

    public DesktopChromeSession(
            final BrowserOrDevice browserOrDevice,
            final PlatformStringProvider platformStringProvider,
            final GeneralOptionsToCapsConverter generalOptionsToCapsConverter,
            final SessionCapabilitiesBuilder sessionCapabilitiesBuilder) {
        // The cast throws ClassCastException unless the BrowserOrDevice is a Browser; get()
        // supplies the ChromeOptions this subclass is typed for.
        super(new ChromeCapabilities(
                        (Browser) browserOrDevice,
                        platformStringProvider,
                        generalOptionsToCapsConverter)
                        .get(),
                sessionCapabilitiesBuilder);
    }

    @Override
    protected RemoteWebDriver startWithDefaultDriver() {
        // Starts Chrome on this machine through ChromeDriver, with whatever capabilities the base
        // class holds when called.
        return new ChromeDriver(getSessionCapabilities());
    }
}
