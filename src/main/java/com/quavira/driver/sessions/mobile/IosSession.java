/*
 * Starts an iOS session through Appium, on a local Appium service or at a caller-supplied server
 * URL. IosCapabilities is both the type parameter and the object given to WebDriverSessionImp, and
 * the stored MobileAppPathSetter is called with the .zip extension by each start method before an
 * IOSDriver is built from the session capabilities.
 */
package com.quavira.driver.sessions.mobile;

import com.quavira.driver.SessionCapabilitiesBuilder;
import com.quavira.driver.capabilities.GeneralOptionsToCapsConverter;
import com.quavira.driver.capabilities.mobile.IosCapabilities;
import com.quavira.driver.capabilities.mobile.MobileAppPathSetter;
import com.quavira.driver.sessions.WebDriverSessionImp;
import com.quavira.properties.data.BrowserOrDevice;

import io.appium.java_client.ios.IOSDriver;
import io.appium.java_client.service.local.AppiumDriverLocalService;
import io.appium.java_client.service.local.AppiumServiceBuilder;

import java.net.URL;

import org.openqa.selenium.remote.RemoteWebDriver;

public class IosSession
        extends WebDriverSessionImp<IosCapabilities> {

    private final MobileAppPathSetter mobileAppPathSetter;

    public IosSession(
            final BrowserOrDevice browserOrDevice,
            final GeneralOptionsToCapsConverter generalOptionsToCapsConverter,
            final MobileAppPathSetter mobileAppPathSetter,
            final SessionCapabilitiesBuilder sessionCapabilitiesBuilder) {
        // Any BrowserOrDevice is accepted; nothing is cast to Browser.
        super(
                new IosCapabilities(
                        browserOrDevice,
                        generalOptionsToCapsConverter),
                sessionCapabilitiesBuilder);
        this.mobileAppPathSetter = mobileAppPathSetter;
    }

    @Override
    protected RemoteWebDriver startWithDefaultDriver() {
        // Must precede driver creation so IOSDriver receives the updated app path.
        mobileAppPathSetter.updateAppPath(getSessionCapabilities(), ".zip");
        final AppiumDriverLocalService service =
                AppiumDriverLocalService
                        .buildService(new AppiumServiceBuilder()
                                .withIPAddress("127.0.0.1"));
        return new IOSDriver(service, getSessionCapabilities());
    }

    @Override
    protected RemoteWebDriver startWithUrl(final URL url) {
        mobileAppPathSetter.updateAppPath(getSessionCapabilities(), ".zip");
        return new IOSDriver(url, getSessionCapabilities());
    }
}
