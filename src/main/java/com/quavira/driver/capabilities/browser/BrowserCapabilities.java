package com.quavira.driver.capabilities.browser;

import com.quavira.driver.capabilities.GeneralOptionsToCapsConverter;
import com.quavira.driver.capabilities.browser.platform.PlatformStringProvider;
import com.quavira.properties.data.Browser;

import java.util.Optional;

import org.openqa.selenium.MutableCapabilities;

/**
 * Shared base of the desktop browser capabilities: version, platform and other options of the
 * browser, then the general options of its target, applied last.
 */
abstract class BrowserCapabilities<T extends MutableCapabilities> {

    private final T options;

    BrowserCapabilities(T options,
                        Browser browser,
                        PlatformStringProvider platformStringProvider,
                        GeneralOptionsToCapsConverter generalOptionsToCapsConverter,
                        String target) {
        this.options = options;

        Optional.ofNullable(browser.getVersion()).ifPresent(v -> options.setCapability("version", v));
        Optional.ofNullable(platformStringProvider.get(browser)).ifPresent(p -> options.setCapability("platform", p));
        Optional.ofNullable(browser.getOtherOptions()).ifPresent(x -> x.forEach(o ->
                options.setCapability(o.getKey(), o.getValue())
        ));

        generalOptionsToCapsConverter.addGeneralOptionsForTarget(options, target);
    }

    public T get() {
        return options;
    }
}
