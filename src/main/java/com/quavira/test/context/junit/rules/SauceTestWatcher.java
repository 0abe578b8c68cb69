package com.quavira.test.context.junit.rules;

import com.quavira.driver.locations.remote.sauce.SauceRunLocation;
import com.quavira.reporting.sauce.SauceRestService;
import com.quavira.test.runnable.RunnableTest;

import java.util.Optional;

import org.junit.rules.TestWatcher;
import org.junit.runner.Description;

/**
 * Reports the job name and pass/fail result to Sauce. Every action runs only when the test's
 * session uses SauceRunLocation and has a session id. Without setTest, the callbacks do nothing.
 */
public class SauceTestWatcher extends TestWatcher {
	private RunnableTest runnableTest;
	private SauceRestService sauceRestService;
	
	public void setSauceRestService(SauceRestService sauceRestService) {
		this.sauceRestService = sauceRestService;
	}
	
	/**
	 * The SauceRestService must be set before this is called with a Sauce session, or the job name
	 * cannot be sent.
	 */
	public void setTest(RunnableTest runnableTest) {
		this.runnableTest = runnableTest;
		
		if (isSauceWithSessionId()) {
			String sessionId = runnableTest.getWebDriverSession().getSessionId();
			String testName = runnableTest.getTestName();
			sendTestNameToSauce(sessionId, testName);
			printSessionDetailsForEmbeddedJenkinsReport(sessionId, testName);
		}
	}
	
	@Override
	protected void succeeded(Description description) {
		if (isSauceWithSessionId()) {
			sauceRestService.setJobToPassed(runnableTest.getWebDriverSession().getSessionId());
		}
	}
	
	@Override
	protected void failed(final Throwable e, final Description description) {
		if (isSauceWithSessionId()) {
			sauceRestService.setJobToFailed(runnableTest.getWebDriverSession().getSessionId());
		}
	}
	
	private void sendTestNameToSauce(String sessionId, String testName) {
		sauceRestService.setJobName(sessionId, testName);
	}
	
	private boolean isSauceWithSessionId() {
		return Optional.ofNullable(runnableTest)
		   .map(RunnableTest::getWebDriverSession)
		   .filter(w -> w.getRunLocation() instanceof SauceRunLocation)
		   .filter(w -> w.getSessionId() != null)
		   .isPresent();
	}
	
	private void printSessionDetailsForEmbeddedJenkinsReport(final String sessionId, final String testName) {
		// Prints a line like "SauceOnDemandSessionID=abc job-name=login" to stdout for the
		// embedded Jenkins report.
		System.out.println(String.format("SauceOnDemandSessionID=%1$s job-name=%2$s", sessionId, testName));
	}
	
	
}
