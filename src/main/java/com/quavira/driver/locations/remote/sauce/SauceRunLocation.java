/*
 * Supplies the Sauce Labs run location. Its capabilities are taken from the
 * RemoteCapabilitiesProvider once, at construction. The hub URL is rebuilt from the stored
 * username and access key each time getUrl is called.
 */
package com.quavira.driver.locations.remote.sauce;

import com.quavira.driver.locations.RunLocation;
import com.quavira.driver.locations.remote.RemoteCapabilitiesProvider;
import com.quavira.properties.data.PasswordsAndApiKeys;

import java.net.MalformedURLException;
import java.net.URL;

import org.openqa.selenium.MutableCapabilities;

public class SauceRunLocation implements RunLocation {

  private final MutableCapabilities desiredCapabilities;
  private final PasswordsAndApiKeys passwordsAndApiKeys;


  public SauceRunLocation(
    PasswordsAndApiKeys passwordsAndApiKeys,
    RemoteCapabilitiesProvider remoteCapabilitiesProvider) {

    this.desiredCapabilities = remoteCapabilitiesProvider.getSauceCapabilities();
    this.passwordsAndApiKeys = passwordsAndApiKeys;

  }


  @Override
  public MutableCapabilities getCapabilities() {
    return desiredCapabilities;
  }

  @Override
  public URL getUrl() {
    try {
      return new URL(getRawUrl());

    } catch (MalformedURLException e) {
      // Wraps the checked exception, so callers of getUrl, such as a session's start, need not
      // declare it.
      throw new RuntimeException("Cannot run on Sauce with given URL", e);
    }
  }


  private String getRawUrl() {
    // Both values are inserted as they are, so a username or key containing characters such as @
    // or : changes how the URL is parsed.
    return String.format("http://%s:%s@ondemand.saucelabs.com:80/wd/hub",
    passwordsAndApiKeys.getSauceUsername(),
    passwordsAndApiKeys.getSauceAccessKey()
    );
  }


}
