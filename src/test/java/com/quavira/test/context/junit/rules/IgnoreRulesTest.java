/*
 * Runs a nested parameterised class through JUnitCore and checks which method and target pairs
 * actually ran. The nested class covers five targets with three annotated methods, and each method
 * records its name only when its ignore rule lets it run. The outer test then compares that record
 * with the expected twelve names.
 */
package com.quavira.test.context.junit.rules;

import static org.assertj.core.api.Assertions.assertThat;

import com.quavira.properties.data.Browser;
import com.quavira.properties.data.BrowserOrDevice;
import com.quavira.properties.data.Device;
import com.quavira.test.context.junit.rules.ignore.browser.BrowserIgnoreRule;
import com.quavira.test.context.junit.rules.ignore.browser.IgnoreBrowser;
import com.quavira.test.context.junit.rules.ignore.browser.IgnoreMobileBrowsers;
import com.quavira.test.context.junit.rules.ignore.device.DeviceIgnoreRule;
import com.quavira.test.context.junit.rules.ignore.device.IgnoreDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;

public class IgnoreRulesTest {

    /**
     * Static so that the nested class's instances, one per test run, and the outer test share it.
     * It is never cleared, so the exact match below expects the nested class to have run once in
     * this JVM.
     */
    private static final List<String> RAN = new ArrayList<>();

    @RunWith(Parameterized.class)
    public static class ParameterisedOverBrowsersAndDevices {

        @Rule
        public BrowserIgnoreRule browserIgnoreRule = new BrowserIgnoreRule();

        @Rule
        public DeviceIgnoreRule deviceIgnoreRule = new DeviceIgnoreRule();

        @Rule
        public TestName testName = new TestName();

        @Parameterized.Parameter
        public BrowserOrDevice browserOrDevice;

        /**
         * Each run is named by index and the target's text, so a method shows up as, for example,
         * "notOnPixel[1: firefox 91.0]".
         */
        @Parameterized.Parameters(name = "{index}: {0}")
        public static List<BrowserOrDevice> targets() {
            // Index 2 is a chrome browser on a device and counts as a mobile browser. Indexes 3
            // and 4 are devices, not browsers.
            return Arrays.asList(
                    Browser.builder().name("chrome").version("120").build(),
                    Browser.builder().name("firefox").version("91.0").build(),
                    Browser.builder().name("chrome").device("Galaxy S9").os("android").osVersion("9").build(),
                    Device.builder().name("Pixel 4").os("android").osVersion("11").build(),
                    Device.builder().name("iPhone 12").os("ios").osVersion("14.5").build());
        }

        /**
         * The fully qualified name keeps this annotation's Browser apart from the imported
         * properties Browser.
         */
        @Test
        @IgnoreBrowser(com.quavira.test.context.junit.rules.ignore.browser.Browser.FIREFOX)
        public void notOnFirefox() {
            // TestName gives the method name with the parameter suffix, which is what the expected
            // list matches.
            RAN.add(testName.getMethodName());
        }

        @Test
        @IgnoreDevice("Pixel 4")
        public void notOnPixel() {
            RAN.add(testName.getMethodName());
        }

        @Test
        @IgnoreMobileBrowsers
        public void notOnMobileBrowsers() {
            RAN.add(testName.getMethodName());
        }
    }

    @Test
    public void onlyTheNamedBrowserOrDeviceIsSkipped() {
        Result result = JUnitCore.runClasses(ParameterisedOverBrowsersAndDevices.class);

        // Skipped runs are not failures, so the count stays at zero.
        assertThat(result.getFailureCount()).isZero();
        // Five targets times three methods gives fifteen runs. Dropping firefox (1), Pixel 4 (3)
        // and the mobile chrome (2), one from each method, leaves these twelve.
        assertThat(RAN).containsExactlyInAnyOrder(
                "notOnFirefox[0: chrome 120]",
                "notOnFirefox[2: chrome android 9]",
                "notOnFirefox[3: Pixel 4 android 11]",
                "notOnFirefox[4: iPhone 12 ios 14.5]",
                "notOnPixel[0: chrome 120]",
                "notOnPixel[1: firefox 91.0]",
                "notOnPixel[2: chrome android 9]",
                "notOnPixel[4: iPhone 12 ios 14.5]",
                "notOnMobileBrowsers[0: chrome 120]",
                "notOnMobileBrowsers[1: firefox 91.0]",
                "notOnMobileBrowsers[3: Pixel 4 android 11]",
                "notOnMobileBrowsers[4: iPhone 12 ios 14.5]");
    }
}
