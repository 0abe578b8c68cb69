/*
 * Spring service that appends a file extension to an existing app capability and does nothing more
 * when no app is set.
 */
package com.quavira.driver.capabilities.mobile;

import java.util.Optional;

import org.openqa.selenium.Capabilities;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.springframework.stereotype.Service;

@Service
public class MobileAppPathSetter {

    public void updateAppPath(Capabilities inCapabilities, String withAppExtension) {
        setAppFilenameIfPresent(inCapabilities, withAppExtension);
    }

    private void setAppFilenameIfPresent(Capabilities capabilities, String appExtension) {
        // Example: app "builds/demo" with extension ".apk" yields "builds/demo.apk"; a missing app
        // leaves this set empty, so the merge adds nothing.
        DesiredCapabilities optionalCaps = new DesiredCapabilities();

        Optional.ofNullable(capabilities.getCapability("app"))
                .ifPresent(x -> optionalCaps.setCapability("app", x + appExtension));

        capabilities.merge(optionalCaps);
    }

}
