/*
 * Builds capabilities for an Android device: the shared mobile settings from the base class, then
 * platformName fixed to android, then the general options for the android target.
 */
package com.quavira.driver.capabilities.mobile;

import com.quavira.driver.capabilities.GeneralOptionsToCapsConverter;
import com.quavira.properties.data.BrowserOrDevice;

public class AndroidCapabilities extends MobileCapabilities {

    public AndroidCapabilities(BrowserOrDevice browserOrDevice, GeneralOptionsToCapsConverter generalOptionsToCapsConverter) {
        super(browserOrDevice);

        // Set after the super constructor, so it replaces any platformName from the device's other
        // options.
        setCapability("platformName", "android");

        generalOptionsToCapsConverter.addGeneralOptionsForTarget(this, "android");
    }

}
