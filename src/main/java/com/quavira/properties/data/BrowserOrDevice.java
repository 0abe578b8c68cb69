/*
 * Read-only view shared by browsers and devices: name, OS, OS version and extra key/value options.
 */
package com.quavira.properties.data;

import java.util.List;

public interface BrowserOrDevice {

    String getName();
    String getOsVersion();
    String getOs();
    List<SimpleKeyValuePair> getOtherOptions();

}
