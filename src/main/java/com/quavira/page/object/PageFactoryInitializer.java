/*
 * Wires a page's element fields through Selenium's PageFactory using Appium's field decorator.
 */
package com.quavira.page.object;

import io.appium.java_client.pagefactory.AppiumFieldDecorator;

import java.time.Duration;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.PageFactory;
import org.openqa.selenium.support.ui.LoadableComponent;

class PageFactoryInitializer {

    public void initWith(
            final LoadableComponent page,
            final int andImplicitWaitInSeconds,
            final WebDriver driver) {
        // The seconds become a Duration for the decorator's element lookup wait; BaseComponent
        // passes 30.
        PageFactory.initElements(
                new AppiumFieldDecorator(driver, Duration.ofSeconds(andImplicitWaitInSeconds)),
                page);
    }
}
