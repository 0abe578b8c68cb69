/*
 * Spring service that picks the session class for a configured browser or device. The operating
 * system is checked first, ignoring case, so iOS and Android always yield mobile sessions whatever
 * the browser name. Every other case, including a missing OS, goes to a desktop session chosen by
 * the normalized browser name. Mobile sessions receive the app path setter and desktop ones the
 * platform string provider; all of them receive the shared converter and capabilities builder.
 */
package com.quavira.driver.sessions;

import com.quavira.driver.SessionCapabilitiesBuilder;
import com.quavira.driver.capabilities.GeneralOptionsToCapsConverter;
import com.quavira.driver.capabilities.browser.platform.PlatformStringProvider;
import com.quavira.driver.capabilities.mobile.MobileAppPathSetter;
import com.quavira.driver.sessions.desktop.DesktopChromeSession;
import com.quavira.driver.sessions.desktop.DesktopSafariSession;
import com.quavira.driver.sessions.desktop.EdgeSession;
import com.quavira.driver.sessions.desktop.FirefoxSession;
import com.quavira.driver.sessions.desktop.InternetExplorerSession;
import com.quavira.driver.sessions.mobile.AndroidSession;
import com.quavira.driver.sessions.mobile.IosSession;
import com.quavira.properties.data.BrowserOrDevice;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WebDriverSessionFactory {

  private final MobileAppPathSetter mobileAppPathSetter;
  private final GeneralOptionsToCapsConverter generalOptionsToCapsConverter;
  private final PlatformStringProvider platformStringProvider;
  private final SessionCapabilitiesBuilder sessionCapabilitiesBuilder;


  /**
   * The constructor is package-private; Spring injects the four collaborators, and every created
   * session receives these same instances.
   */
  @Autowired
  WebDriverSessionFactory(
          MobileAppPathSetter mobileAppPathSetter,
          GeneralOptionsToCapsConverter generalOptionsToCapsConverter,
          PlatformStringProvider platformStringProvider,
          SessionCapabilitiesBuilder sessionCapabilitiesBuilder) {

    this.mobileAppPathSetter = mobileAppPathSetter;
    this.generalOptionsToCapsConverter = generalOptionsToCapsConverter;
    this.platformStringProvider = platformStringProvider;
    this.sessionCapabilitiesBuilder = sessionCapabilitiesBuilder;
  }


  public WebDriverSession create(BrowserOrDevice browserOrDevice) {

    // A null OS becomes an empty string, so the comparisons below cannot throw and the device
    // falls through to the desktop branch.
    String osName = Optional.ofNullable(browserOrDevice.getOs())
                            .orElse("");

    if (osName.equalsIgnoreCase("IOS")) {
      return new IosSession(browserOrDevice,
                            generalOptionsToCapsConverter,
                            mobileAppPathSetter,
                            sessionCapabilitiesBuilder);
    }

    // For example, os "Android" with name "Chrome" still produces an AndroidSession, because this
    // check runs before any browser-name matching.
    if (osName.equalsIgnoreCase("ANDROID")) {
      return new AndroidSession(browserOrDevice,
                                generalOptionsToCapsConverter,
                                mobileAppPathSetter,
                                sessionCapabilitiesBuilder);
    }


    return makeDesktopSession(browserOrDevice);
  }


  private WebDriverSession makeDesktopSession(BrowserOrDevice browserOrDevice) {

    // The name is upper-cased and all spaces are removed so that different spellings match the
    // cases. For example, "Internet Explorer" becomes INTERNETEXPLORER and "microsoft edge"
    // becomes MICROSOFTEDGE.
    String browserName = Optional.ofNullable(browserOrDevice.getName())
                            .orElse("")
                            .toUpperCase()
                            .replace(" ", "");

    switch (browserName) {
      case "CHROME":
        return new DesktopChromeSession(browserOrDevice, platformStringProvider, generalOptionsToCapsConverter, sessionCapabilitiesBuilder);

      case "EDGE":
      case "MICROSOFTEDGE":
        return new EdgeSession(browserOrDevice, platformStringProvider, generalOptionsToCapsConverter, sessionCapabilitiesBuilder);

      case "IE":
      case "INTERNETEXPLORER":
        return new InternetExplorerSession(browserOrDevice, platformStringProvider, generalOptionsToCapsConverter, sessionCapabilitiesBuilder);

      case "FIREFOX":
        return new FirefoxSession(browserOrDevice, platformStringProvider, generalOptionsToCapsConverter, sessionCapabilitiesBuilder);

      case "SAFARI":
        return new DesktopSafariSession(browserOrDevice, platformStringProvider, generalOptionsToCapsConverter, sessionCapabilitiesBuilder);

      // Any unmatched name, including a null name normalized to an empty string, gets a
      // RawCapsWebSession, which casts the input to Browser.
      default:
        return new RawCapsWebSession(browserOrDevice, platformStringProvider, generalOptionsToCapsConverter, sessionCapabilitiesBuilder);
    }

  }


}
