package com.quavira.test.context.full;

import com.quavira.reporting.allure.PageSourceCaptureService;
import com.quavira.reporting.allure.ScreenshotService;

import org.openqa.selenium.WebDriver;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class WebDriverSessionCleaner {
	private final ScreenshotService screenshotService;
	private final PageSourceCaptureService pageSourceCaptureService;
	
	@Autowired
	public WebDriverSessionCleaner(ScreenshotService screenshotService,
	                               PageSourceCaptureService pageSourceCaptureService) {
		this.screenshotService = screenshotService;
		this.pageSourceCaptureService = pageSourceCaptureService;
	}
	
	/**
	 * The captures must run before quit, because a quit driver can no longer give a screenshot or
	 * page source. The driver quits even when a capture throws.
	 */
	public void cleanSession(WebDriver driver) {
		try {
			attachScreenshotAndPageSource(driver);
		} finally {
			driver.quit();
		}
	}
	
	private void attachScreenshotAndPageSource(WebDriver driver) {
		// Attaches the final browser state to the report so failures can be inspected after the
		// session ends.
		screenshotService.captureScreenshot(driver, "After-test window");
		pageSourceCaptureService.capturePageSource(driver.getPageSource(), "End-of-test html");
	}
}
