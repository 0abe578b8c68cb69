package com.quavira.driver.capabilities;

import com.quavira.properties.data.FullProperties;

import java.util.Optional;

import org.openqa.selenium.MutableCapabilities;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class GeneralOptionsToCapsConverter {

    private final FullProperties fullProperties;

    @Autowired
    GeneralOptionsToCapsConverter(FullProperties fullProperties) {
        this.fullProperties = fullProperties;
    }

    /**
     * Sets every configured general option whose target matches, ignoring case, in list order.
     */
    public void addGeneralOptionsForTarget(MutableCapabilities capabilities, String target) {
        Optional.ofNullable(fullProperties.getGeneralOptions()).ifPresent(options -> options.stream()
                .filter(o -> o.getTarget() != null && o.getTarget().equalsIgnoreCase(target))
                .forEach(o -> capabilities.setCapability(o.getKey(), o.getValue())));
    }
}
