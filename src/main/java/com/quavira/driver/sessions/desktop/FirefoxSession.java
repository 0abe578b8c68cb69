/*
 * Opens a local Firefox session: FirefoxCapabilities derives FirefoxOptions from the configured
 * browser, the constructor passes them to WebDriverSessionImp together with the session
 * capabilities builder, and startWithDefaultDriver launches FirefoxDriver from the base class's
 * session capabilities.
 */
package com.quavira.driver.sessions.desktop;

import com.quavira.driver.SessionCapabilitiesBuilder;
import com.quavira.driver.capabilities.GeneralOptionsToCapsConverter;
import com.quavira.driver.capabilities.browser.FirefoxCapabilities;
import com.quavira.driver.capabilities.browser.platform.PlatformStringProvider;
import com.quavira.driver.sessions.WebDriverSessionImp;
import com.quavira.properties.data.Browser;
import com.quavira.properties.data.BrowserOrDevice;

import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.firefox.FirefoxOptions;
import org.openqa.selenium.remote.RemoteWebDriver;

public class FirefoxSession
        extends WebDriverSessionImp<FirefoxOptions> {

    public FirefoxSession(
            final BrowserOrDevice browserOrDevice,
            final PlatformStringProvider platformStringProvider,
            final GeneralOptionsToCapsConverter generalOptionsToCapsConverter,
            final SessionCapabilitiesBuilder sessionCapabilitiesBuilder) {
        // The Browser cast fails with ClassCastException for any BrowserOrDevice that is not a
        // Browser, so this constructor accepts browser configurations only.
        super(new FirefoxCapabilities(
                        (Browser) browserOrDevice,
                        platformStringProvider,
                        generalOptionsToCapsConverter)
                        .get(),
                sessionCapabilitiesBuilder);
    }

    @Override
    protected RemoteWebDriver startWithDefaultDriver() {
        // Starts Firefox locally; nothing in this method connects to a remote server.
        return new FirefoxDriver(getSessionCapabilities());
    }
}
