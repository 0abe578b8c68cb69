/*
 * Page object for a mobile screen with one field found by id "search"; searchFor types into that
 * field and returns what the field reports back.
 */
package com.quavira.mobile;

import com.quavira.page.object.BasePage;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;

/**
 * The search screen of src/main/resources/app_builds/fake-shop.
 */
public class SearchScreen extends BasePage {

    @FindBy(id = "search")
    private WebElement search;

    public SearchScreen(WebDriver driver) {
        super(driver, 10);
    }

    public String searchFor(String text) {
        search.sendKeys(text);
        // The text is read back after typing, so the result is whatever the field holds at that
        // point, not simply the argument.
        return search.getText();
    }

    @Override
    protected void load() {
    }

    @Override
    protected void isLoaded() throws Error {
    }
}
