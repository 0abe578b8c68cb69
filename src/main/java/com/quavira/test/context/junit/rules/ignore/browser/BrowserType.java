/*
 * Groups the browsers into desktop and mobile families, and turns a family into the enum names
 * that IgnoreBrowserStatement adds when a test carries a family-wide ignore annotation. NONE holds
 * no browsers, so its list is empty.
 */
package com.quavira.test.context.junit.rules.ignore.browser;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum BrowserType {
    DESKTOP(Browser.IE, Browser.CHROME, Browser.FIREFOX, Browser.SAFARI, Browser.EDGE),
    MOBILE(Browser.ANDROID, Browser.IOS),
    NONE;

    private final Browser[] browsers;

    BrowserType(Browser... browsers) {
        this.browsers = browsers;
    }

    /**
     * Builds a new list on each call from the enum names, in declaration order, e.g. MOBILE gives
     * ANDROID then IOS.
     */
    public List<String> getBrowserStrings() {
        return Arrays.stream(this.browsers)
                     .map(Enum::name)
                     .collect(Collectors.toList());
    }
}
