package com.quavira.example;

import com.quavira.page.object.BasePage;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.FindBy;

public class HomePage extends BasePage {

    @FindBy(id = "greeting")
    private WebElement greeting;

    private final String url;

    public HomePage(WebDriver driver, String url) {
        super(driver, 10);
        this.url = url;
    }

    public String greeting() {
        return greeting.getText();
    }

    @Override
    protected void load() {
        driver.get(url);
    }

    @Override
    protected void isLoaded() throws Error {
        if (!url.equals(driver.getCurrentUrl())) {
            throw new Error("Home page is not open");
        }
    }
}
