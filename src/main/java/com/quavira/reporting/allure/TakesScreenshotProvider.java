/*
 * Casts a WebDriver to TakesScreenshot for the screenshot service; a null driver comes back as
 * null.
 */
package com.quavira.reporting.allure;

import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.springframework.stereotype.Service;

@Service
class TakesScreenshotProvider {

    public TakesScreenshot getShooter(WebDriver fromDriver) {
        return (TakesScreenshot)fromDriver;
    }
}
