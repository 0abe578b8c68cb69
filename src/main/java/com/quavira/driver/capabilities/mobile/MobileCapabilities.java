/*
 * Base capability set shared by the Android and iOS classes, filled from one browser-or-device
 * entry before the subclass adds its own values.
 */
package com.quavira.driver.capabilities.mobile;

import com.quavira.properties.data.Browser;
import com.quavira.properties.data.BrowserOrDevice;

import java.util.Optional;

import org.openqa.selenium.MutableCapabilities;

class MobileCapabilities extends MutableCapabilities {

    MobileCapabilities(BrowserOrDevice browserOrDevice) {
        setCapability("noReset", false);

        setCapability("platformVersion", browserOrDevice.getOsVersion());

        // A Browser entry gives its name as browserName and its device as deviceName; any other
        // entry gets an empty browserName and its own name as deviceName.
        String browserName = (browserOrDevice instanceof Browser) ? browserOrDevice.getName() : "";
        setCapability("browserName", browserName);

        String deviceName = (browserOrDevice instanceof Browser)
                ? ((Browser) browserOrDevice).getDevice()
                : browserOrDevice.getName();
        setCapability("deviceName", deviceName);

        // Applied last, so these key-value pairs can override noReset, platformVersion,
        // browserName or deviceName set above; a null list is skipped.
        Optional.ofNullable(browserOrDevice.getOtherOptions()).ifPresent(x -> x.forEach(o ->
                setCapability(o.getKey(), o.getValue())
        ));
    }


}
