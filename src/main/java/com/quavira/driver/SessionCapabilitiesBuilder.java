package com.quavira.driver;

import org.openqa.selenium.Capabilities;
import org.openqa.selenium.MutableCapabilities;
import org.springframework.stereotype.Component;

@Component
public class SessionCapabilitiesBuilder {

    /**
     * Adds the run location's capabilities to the session's own object; a key that the browser or
     * device already set keeps its value.
     */
    public void combine(MutableCapabilities sessionCapabilities, Capabilities runLocationCapabilities) {
        runLocationCapabilities.asMap().forEach((key, value) -> {
            if (sessionCapabilities.getCapability(key) == null) {
                sessionCapabilities.setCapability(key, value);
            }
        });
    }
}
