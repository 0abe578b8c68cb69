package com.quavira.driver.capabilities.browser.platform;

import com.quavira.properties.data.Browser;

import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.stereotype.Component;

@Component
public class PlatformStringProvider {

    /**
     * Joins os and os-version with a space, e.g. "Windows" and "10" give "Windows 10"; null when
     * the browser names neither.
     */
    public String get(Browser browser) {
        String platform = Stream.of(browser.getOs(), browser.getOsVersion())
                .filter(Objects::nonNull)
                .collect(Collectors.joining(" "));
        return platform.isEmpty() ? null : platform;
    }
}
