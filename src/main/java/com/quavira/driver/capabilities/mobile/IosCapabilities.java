/*
 * Builds capabilities for an iOS device on top of the shared mobile settings, fixing the platform,
 * automation name and location-service flags before adding the general options for the ios target.
 */
package com.quavira.driver.capabilities.mobile;

import com.quavira.driver.capabilities.GeneralOptionsToCapsConverter;
import com.quavira.properties.data.BrowserOrDevice;

public class IosCapabilities extends MobileCapabilities {

    public IosCapabilities(BrowserOrDevice browserOrDevice, GeneralOptionsToCapsConverter generalOptionsToCapsConverter) {
        super(browserOrDevice);

        // These fixed values are set after the super constructor, so they replace same-named
        // entries from the device's other options.
        setCapability("platformName", "iOS");
        setCapability("automationName", "XCuiTest");
        setCapability("locationServicesEnabled", true);
        setCapability("locationServicesAuthorized", true);

        generalOptionsToCapsConverter.addGeneralOptionsForTarget(this, "ios");

    }

}
