/*
 * Takes a browser screenshot through the driver cast to TakesScreenshot, attaches the PNG bytes to
 * the Allure report and returns them with their description. A failed capture gives an empty byte
 * array instead of an exception, and the description is then replaced to say so.
 */
package com.quavira.reporting.allure;

import java.util.Objects;
import java.util.Optional;

import org.assertj.core.util.CheckReturnValue;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebDriverException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import ru.yandex.qatools.allure.annotations.Attachment;

@Service
public class ScreenshotService {

    private final TakesScreenshotProvider takesScreenshotProvider;

    @Autowired
    public ScreenshotService(TakesScreenshotProvider takesScreenshotProvider) {
        this.takesScreenshotProvider = takesScreenshotProvider;
    }

    public Screenshot captureScreenshot(WebDriver webDriver, String description) {
        // Only the description is required; a null driver casts to a null shooter and ends up as
        // an empty screenshot.
        Objects.requireNonNull(description, "Cannot attempt a screenshot without a description");

        byte[] screenshot = getViewScreenshot(takesScreenshotProvider.getShooter(webDriver));
        // Empty bytes replace the caller's text, so a failed capture is attached as "empty; see
        // captured error(s)".
        String actualDescription = (screenshot.length > 0) ? description : "empty; see captured error(s)";

        logScreenshotToAllure(actualDescription, screenshot);
        return new Screenshot(screenshot, actualDescription);
    }

    private byte[] getViewScreenshot(TakesScreenshot screenshotShooter) {
        // A null shooter, as from a null driver, yields an empty array without calling the driver.
        return Optional.ofNullable(screenshotShooter)
                .map(this::attemptToGetScreenshot)
                .orElse(new byte[0]);
    }

    private byte[] attemptToGetScreenshot(TakesScreenshot screenshotShooter) {
        try {
            return screenshotShooter.getScreenshotAs(OutputType.BYTES);
        } catch (WebDriverException | IllegalArgumentException e) {
               return new byte[0];
        }
    }

    // The returned bytes are attached to the Allure report by the annotation
    @Attachment(value = "ScreenshotService: {0}", type = "image/png")
    @CheckReturnValue
    private byte[] logScreenshotToAllure(String description, byte[] screenshot) {
        return screenshot;
    }
}
