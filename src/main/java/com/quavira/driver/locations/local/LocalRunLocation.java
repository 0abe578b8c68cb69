/*
 * Run location for a driver started on this machine. Construction points the JVM-wide driver
 * binary properties at the configured paths and, when a mobile app name is set, adds an app
 * capability pointing into the project's app_builds resource folder. The one capabilities object
 * is created in the constructor and returned on every call, so changes callers make to it persist.
 */
package com.quavira.driver.locations.local;

import com.quavira.driver.locations.RunLocation;
import com.quavira.properties.data.DriverPaths;
import com.quavira.properties.data.FullProperties;
import com.quavira.properties.data.MobileApp;

import java.net.URL;
import java.nio.file.Paths;
import java.util.Optional;

import org.openqa.selenium.remote.DesiredCapabilities;

public class LocalRunLocation implements RunLocation {

    private final FullProperties fullProperties;
    private final DriverPaths driverPaths;
    private final DesiredCapabilities desiredCapabilities;

    public LocalRunLocation(FullProperties fullProperties, DriverPaths driverPaths) {
        this.fullProperties = fullProperties;
        this.driverPaths = driverPaths;
        desiredCapabilities = new DesiredCapabilities();
        setSystemPropsForDriverBinaries();
        setMobileAppPathIfPresent();
    }

    /**
     * System properties are global to the JVM, so each construction overwrites earlier values; a
     * missing path is written as an empty string because System.setProperty rejects a null value.
     */
    private void setSystemPropsForDriverBinaries() {
        String geckoDriverHome = Optional.ofNullable(driverPaths.getGeckodriverHome()).orElse("");
        System.setProperty("webdriver.gecko.driver", geckoDriverHome);

        String chromeDriverHome = Optional.ofNullable(driverPaths.getChromedriverHome()).orElse("");
        System.setProperty("webdriver.chrome.driver", chromeDriverHome);

        String ieDriverHome = Optional.ofNullable(driverPaths.getIeDriverHome()).orElse("");
        System.setProperty("webdriver.ie.driver", ieDriverHome);

        String edgeDriverHome = Optional.ofNullable(driverPaths.getEdgeDriverHome()).orElse("");
        System.setProperty("webdriver.edge.driver", edgeDriverHome);

    }


    @Override
    public DesiredCapabilities getCapabilities() {
        return desiredCapabilities;
    }

    @Override
    public URL getUrl() {
        //null indicates the local driver is being used
        return null;
    }

    private void setMobileAppPathIfPresent() {
        // No app capability is added when there is no mobile app or its name is null.
        Optional.ofNullable(fullProperties.getMobileApp())
                .map(MobileApp::getName)
                .ifPresent(this::setAppCapability);
    }

    private void setAppCapability(String appName) {
        // Example: working directory /work/proj and app name demo.apk give
        // /work/proj/src/main/resources/app_builds/demo.apk.
        desiredCapabilities.setCapability("app", Paths.get(getDefaultMobileAppPath(), appName).toString());
    }

    private String getDefaultMobileAppPath() {
        // Resolved against the JVM's working directory, so the path depends on where the run was
        // launched.
        return String.valueOf(Paths.get(System.getProperty("user.dir"), "src", "main", "resources", "app_builds"));
    }

}
