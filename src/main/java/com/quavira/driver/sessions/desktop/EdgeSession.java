/*
 * Opens a local Edge session by building EdgeOptions from the configured browser through
 * EdgeCapabilities, passing them and the session capabilities builder to WebDriverSessionImp, and
 * starting EdgeDriver from the base class's session capabilities.
 */
package com.quavira.driver.sessions.desktop;

import com.quavira.driver.SessionCapabilitiesBuilder;
import com.quavira.driver.capabilities.GeneralOptionsToCapsConverter;
import com.quavira.driver.capabilities.browser.EdgeCapabilities;
import com.quavira.driver.capabilities.browser.platform.PlatformStringProvider;
import com.quavira.driver.sessions.WebDriverSessionImp;
import com.quavira.properties.data.Browser;
import com.quavira.properties.data.BrowserOrDevice;

import org.openqa.selenium.edge.EdgeDriver;
import org.openqa.selenium.edge.EdgeOptions;
import org.openqa.selenium.remote.RemoteWebDriver;

public class EdgeSession
        extends WebDriverSessionImp<EdgeOptions> {

    public EdgeSession(
            final BrowserOrDevice browserOrDevice,
            final PlatformStringProvider platformStringProvider,
            final GeneralOptionsToCapsConverter generalOptionsToCapsConverter,
            final SessionCapabilitiesBuilder sessionCapabilitiesBuilder) {
        // Casting to Browser rejects non-browser entries with ClassCastException; get() returns
        // the EdgeOptions matching this class's type parameter.
        super(new EdgeCapabilities(
                        (Browser) browserOrDevice,
                        platformStringProvider,
                        generalOptionsToCapsConverter)
                        .get(),
                sessionCapabilitiesBuilder);
    }

    @Override
    protected RemoteWebDriver startWithDefaultDriver() {
        // Launches Edge on the local machine with the capabilities held by the base class.
        return new EdgeDriver(getSessionCapabilities());
    }
}
