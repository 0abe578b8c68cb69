/*
 * Base page object built on LoadableComponent: the constructor keeps the WebDriver and has
 * PageFactoryInitializer wire the page's element fields with the given timeout in seconds.
 */
package com.quavira.page.object;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.LoadableComponent;

public abstract class BasePage extends LoadableComponent<BasePage> {

    protected final WebDriver driver;

    public BasePage(
            final WebDriver driver, final int implicitWaitTimeoutSeconds) {
        this(driver, new PageFactoryInitializer(), implicitWaitTimeoutSeconds);
    }

    /**
     * Package-private, letting code in this package supply its own initializer.
     */
    BasePage(
            final WebDriver driver,
            final PageFactoryInitializer pageFactoryInitializer,
            final int implicitWaitTimeoutSeconds) {
        this.driver = driver;
        pageFactoryInitializer.initWith(this, implicitWaitTimeoutSeconds, driver);
    }
}
