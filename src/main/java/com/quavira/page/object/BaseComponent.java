package com.quavira.page.object;

import org.openqa.selenium.WebDriver;

public abstract class BaseComponent extends BasePage {

    public BaseComponent(final WebDriver driver) {
        // Components always use a fixed 30 second element lookup timeout.
        super(driver, 30);
    }

    protected void load() {
        // Can be overridden if needed.
    }

    /**
     * An isLoaded that never throws makes get() return at once without calling load().
     */
    protected void isLoaded() throws Error {
        // Can be overridden if needed.
    }
}
