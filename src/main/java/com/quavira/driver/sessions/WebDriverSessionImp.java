/*
 * Shared base for sessions. It holds the browser or device capabilities and merges the run
 * location's capabilities into them when the location is set. On start it creates a
 * RemoteWebDriver against the location's URL, or uses the subclass's default driver when that URL
 * is null. setRunLocation must be called before start, because start dereferences the run
 * location.
 */
package com.quavira.driver.sessions;

import com.quavira.driver.SessionCapabilitiesBuilder;
import com.quavira.driver.locations.RunLocation;

import java.net.URL;
import java.util.Optional;

import org.openqa.selenium.MutableCapabilities;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.remote.RemoteWebDriver;

public abstract class WebDriverSessionImp <T extends MutableCapabilities> implements WebDriverSession {

  private final transient SessionCapabilitiesBuilder sessionCapabilitiesBuilder;

  private final T fullSessionCaps;
  private RunLocation runLocation;
  private WebDriver driver;
  private String sessionId;


  protected WebDriverSessionImp(T browserOrDeviceCapabilities,
                                SessionCapabilitiesBuilder sessionCapabilitiesBuilder) {

    this.fullSessionCaps = browserOrDeviceCapabilities;
    this.sessionCapabilitiesBuilder = sessionCapabilitiesBuilder;

  }


  @Override
  public final void setRunLocation(RunLocation runLocation) {

    this.runLocation = runLocation;

    updateCapabilitiesWithRunLocationButDoNotOverrideBrowserOrDevice();
  }

  @Override
  public RunLocation getRunLocation() {
    return runLocation;
  }

  private void updateCapabilitiesWithRunLocationButDoNotOverrideBrowserOrDevice() {
    // The result of combine is not kept, so only the changes it makes to fullSessionCaps itself
    // reach the driver. Each call to setRunLocation merges again into the same object.
    sessionCapabilitiesBuilder.combine(this.fullSessionCaps, runLocation.getCapabilities());
  }


  @Override
  public final void start() {

    URL remoteUrl = runLocation.getUrl();

    this.driver = Optional.ofNullable(remoteUrl)
                          .map(this::startWithUrl)
                          .orElseGet(this::startWithDefaultDriver);

    setSessionId(driver);

  }

  private void setSessionId(WebDriver driver) {

    try {
      // A driver that is not a RemoteWebDriver, or that has no session id, throws inside this
      // block. The warning is then printed and sessionId keeps its previous value, which is null
      // on a first start.
      this.sessionId = ((RemoteWebDriver) driver).getSessionId().toString();

    } catch (Exception e) {
      System.out.println("WARNING: SessionID could not be extracted from new WebDriver object");
    }
  }


  protected RemoteWebDriver startWithUrl(URL url) {
    return new RemoteWebDriver(url, this.fullSessionCaps);
  }


  protected abstract RemoteWebDriver startWithDefaultDriver();


//***    Getters/Setters   **

  @Override
  public T getSessionCapabilities() {
    return this.fullSessionCaps;
  }


  @Override
  public WebDriver getDriver() {
    return this.driver;
  }

  @Override
  public String getSessionId() {
    return sessionId;
  }


  @Override
  public void setDriver(WebDriver driver) {
    this.driver = driver;
  }

}
