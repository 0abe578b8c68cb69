/*
 * Holds one test's id, name, optional visual-check object, browser session and free-form data.
 * Lombok generates getters, a constructor taking the two final fields, setters for the mutable
 * fields except testData, and equality and hash code over every field.
 */
package com.quavira.test.runnable;

import com.applitools.eyes.selenium.Eyes;
import com.quavira.driver.sessions.WebDriverSession;
import com.quavira.driver.sessions.desktop.DesktopChromeSession;
import com.quavira.driver.sessions.mobile.AndroidSession;
import com.quavira.driver.sessions.mobile.IosSession;

import java.util.HashMap;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;

@Data
public class RunnableTest {

    private final String testId;
    private final String testName;

    private Eyes eyes;
    private WebDriverSession webDriverSession;
    @Setter(AccessLevel.NONE)
    private Map<String, Object> testData = new HashMap<>();

    public void addTestData(String key, Object value) {
        testData.put(key, value);
    }

    public Object getTestData(String forKey) {
        return testData.get(forKey);
    }

    // Chrome sessions running mobile emulation don't count as desktop
    public boolean isAgainstDesktopBrowser() {
        // A Chrome desktop session whose chromeOptions capability mentions mobileEmulation counts
        // as mobile and returns false.
        if (webDriverSession instanceof DesktopChromeSession && webDriverSession.getSessionCapabilities()
                                                                               .asMap()
                                                                               .get("goog:chromeOptions")
                                                                               .toString()
                                                                               .contains("mobileEmulation")) {
            return false;
        }
        // Any other session, including none at all, counts as desktop unless it is an iOS or
        // Android session.
        return !(webDriverSession instanceof IosSession)
                && !(webDriverSession instanceof AndroidSession);
    }
}
