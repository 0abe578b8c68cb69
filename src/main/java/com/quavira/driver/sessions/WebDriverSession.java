/*
 * Contract for one browser or device session: a run location is set first, start then creates the
 * driver, and the session id can be read afterwards.
 */
package com.quavira.driver.sessions;

import com.quavira.driver.locations.RunLocation;

import org.openqa.selenium.MutableCapabilities;
import org.openqa.selenium.WebDriver;

public interface WebDriverSession <T extends MutableCapabilities> {
  void setRunLocation(RunLocation runLocation);
  RunLocation getRunLocation();
  void start();
  T getSessionCapabilities();
  void setDriver(WebDriver driver);
  WebDriver getDriver();
  String getSessionId();
}
