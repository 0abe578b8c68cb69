/*
 * Opens a local Internet Explorer session: InternetExplorerCapabilities converts the configured
 * browser into InternetExplorerOptions, the constructor hands them with the session capabilities
 * builder to WebDriverSessionImp, and startWithDefaultDriver starts InternetExplorerDriver from
 * the base class's session capabilities.
 */
package com.quavira.driver.sessions.desktop;

import com.quavira.driver.SessionCapabilitiesBuilder;
import com.quavira.driver.capabilities.GeneralOptionsToCapsConverter;
import com.quavira.driver.capabilities.browser.InternetExplorerCapabilities;
import com.quavira.driver.capabilities.browser.platform.PlatformStringProvider;
import com.quavira.driver.sessions.WebDriverSessionImp;
import com.quavira.properties.data.Browser;
import com.quavira.properties.data.BrowserOrDevice;

import org.openqa.selenium.ie.InternetExplorerDriver;
import org.openqa.selenium.ie.InternetExplorerOptions;
import org.openqa.selenium.remote.RemoteWebDriver;

public class InternetExplorerSession
        extends WebDriverSessionImp<InternetExplorerOptions> {

    public InternetExplorerSession(
            final BrowserOrDevice browserOrDevice,
            final PlatformStringProvider platformStringProvider,
            final GeneralOptionsToCapsConverter generalOptionsToCapsConverter,
            final SessionCapabilitiesBuilder sessionCapabilitiesBuilder) {
        // A BrowserOrDevice that is not a Browser makes this cast throw ClassCastException; get()
        // yields the InternetExplorerOptions required by the type parameter.
        super(new InternetExplorerCapabilities(
                        (Browser) browserOrDevice,
                        platformStringProvider,
                        generalOptionsToCapsConverter)
                        .get(),
                sessionCapabilitiesBuilder);
    }

    @Override
    protected RemoteWebDriver startWithDefaultDriver() {
        // Launches Internet Explorer through the local driver with the capabilities the base class
        // holds at call time.
        return new InternetExplorerDriver(getSessionCapabilities());
    }
}
