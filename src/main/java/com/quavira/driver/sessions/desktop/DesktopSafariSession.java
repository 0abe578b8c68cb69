/*
 * Opens a local Safari session: SafariCapabilities turns the configured browser, platform string
 * provider and general options converter into SafariOptions, which the constructor hands with the
 * session capabilities builder to WebDriverSessionImp for later use by startWithDefaultDriver.
 */
package com.quavira.driver.sessions.desktop;

import com.quavira.driver.SessionCapabilitiesBuilder;
import com.quavira.driver.capabilities.GeneralOptionsToCapsConverter;
import com.quavira.driver.capabilities.browser.SafariCapabilities;
import com.quavira.driver.capabilities.browser.platform.PlatformStringProvider;
import com.quavira.driver.sessions.WebDriverSessionImp;
import com.quavira.properties.data.Browser;
import com.quavira.properties.data.BrowserOrDevice;

import org.openqa.selenium.remote.RemoteWebDriver;
import org.openqa.selenium.safari.SafariDriver;
import org.openqa.selenium.safari.SafariOptions;

public class DesktopSafariSession
        extends WebDriverSessionImp<SafariOptions> {

    public DesktopSafariSession(
            final BrowserOrDevice browserOrDevice,
            final PlatformStringProvider platformStringProvider,
            final GeneralOptionsToCapsConverter generalOptionsToCapsConverter,
            final SessionCapabilitiesBuilder sessionCapabilitiesBuilder) {
        // Only a Browser passes the cast; any other BrowserOrDevice fails with ClassCastException
        // before the base class is built.
        super(new SafariCapabilities(
                        (Browser) browserOrDevice,
                        platformStringProvider,
                        generalOptionsToCapsConverter)
                        .get(),
                sessionCapabilitiesBuilder);
    }

    @Override
    protected RemoteWebDriver startWithDefaultDriver() {
        // SafariDriver launches Safari locally from the capabilities the base class returns at
        // call time.
        return new SafariDriver(getSessionCapabilities());
    }
}
