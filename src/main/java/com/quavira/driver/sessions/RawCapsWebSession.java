/*
 * Fallback desktop session, used when the browser name matches no known browser. Its capabilities
 * come straight from RawWebCapabilities. When no remote URL is given, it prints a warning and
 * starts a RemoteWebDriver from those capabilities alone.
 */
package com.quavira.driver.sessions;

import com.quavira.driver.SessionCapabilitiesBuilder;
import com.quavira.driver.capabilities.GeneralOptionsToCapsConverter;
import com.quavira.driver.capabilities.browser.RawWebCapabilities;
import com.quavira.driver.capabilities.browser.platform.PlatformStringProvider;
import com.quavira.properties.data.Browser;
import com.quavira.properties.data.BrowserOrDevice;

import org.openqa.selenium.MutableCapabilities;
import org.openqa.selenium.remote.RemoteWebDriver;

public class RawCapsWebSession extends WebDriverSessionImp<MutableCapabilities> {

  public RawCapsWebSession(
          BrowserOrDevice browserOrDevice,
          PlatformStringProvider platformStringProvider,
          GeneralOptionsToCapsConverter generalOptionsToCapsConverter,
          SessionCapabilitiesBuilder sessionCapabilitiesBuilder) {
    // The cast requires a Browser; any other BrowserOrDevice throws ClassCastException before the
    // superclass constructor runs.
    super(new RawWebCapabilities((Browser) browserOrDevice, platformStringProvider, generalOptionsToCapsConverter).get(), sessionCapabilitiesBuilder);
  }


  @Override
  protected RemoteWebDriver startWithDefaultDriver() {
    System.out.println("WARNING: ATTEMPTING TO CREATE A WEBDRIVER SESSION WITH AN UNRECOGNIZED BROWSER NAME");
    return new RemoteWebDriver(getSessionCapabilities());
  }
  
}
