/*
 * Names each browser a test can be skipped on, plus NONE.
 */
package com.quavira.test.context.junit.rules.ignore.browser;

public enum Browser {
    ANDROID,
    CHROME,
    EDGE,
    FIREFOX,
    IE,
    IOS,
    SAFARI,
    NONE
}
