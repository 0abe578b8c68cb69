/*
 * Where a driver session runs: the capabilities to start it with and the server URL to connect to.
 */
package com.quavira.driver.locations;

import java.net.URL;

import org.openqa.selenium.MutableCapabilities;

public interface RunLocation {

    MutableCapabilities getCapabilities();

    URL getUrl();
}
