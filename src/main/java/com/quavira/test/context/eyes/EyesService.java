package com.quavira.test.context.eyes;

import com.applitools.eyes.MatchLevel;
import com.applitools.eyes.RectangleSize;
import com.applitools.eyes.selenium.Eyes;
import com.quavira.test.context.full.TestNameCleaner;
import com.quavira.test.runnable.RunnableTest;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@SuppressWarnings("WeakerAccess")
public class EyesService {
	private final EyesInitializer eyesInitializer;
	private final AppNameProvider appNameProvider;
	private final TestNameCleaner testNameCleaner;
	
	@Autowired
	public EyesService(EyesInitializer eyesInitializer,
	            AppNameProvider appNameProvider,
	            TestNameCleaner testNameCleaner) {
		this.eyesInitializer = eyesInitializer;
		this.appNameProvider = appNameProvider;
		this.testNameCleaner = testNameCleaner;
	}
	
	public Eyes openEyes(RunnableTest test, MatchLevel matchLevel) {
		Eyes eyes = eyesInitializer.createEyes(matchLevel, null);
		return attemptToOpenEyes(test, eyes);
	}
	
	/**
	 * A null test throws MissingTestException before anything is opened. Once opened, the Eyes is
	 * stored on the test so cleanUp can abort it later.
	 */
	private Eyes attemptToOpenEyes(RunnableTest test, Eyes eyes) {
		Eyes openedEyes = Optional.ofNullable(test)
		   .map(t -> openEyes(eyes, t))
		   .orElseThrow(MissingTestException::new);
		
		setTestState(test, openedEyes);
		
		return openedEyes;
	}
	
	private Eyes openEyes(Eyes eyes, RunnableTest test) {
		// Desktop browsers always get a fixed 1024x768 viewport. For other tests the size is null
		// and none is passed.
		RectangleSize viewPortSize = test.isAgainstDesktopBrowser() ? new RectangleSize(1024, 768) : null;
		eyes.open(test.getWebDriverSession().getDriver(),
		          appNameProvider.get(),
		          testNameCleaner.cleanJunitParamsFromTestName(test.getTestName()),
		          viewPortSize);
		
		return eyes;
	}
	
	private void setTestState(RunnableTest test, Eyes eyes) {
		test.setEyes(eyes);
	}
	
	/**
	 * Does nothing if the test is null or holds no Eyes.
	 */
	public void cleanUp(RunnableTest test) {
		Optional.ofNullable(test)
		   .map(RunnableTest::getEyes)
		   .ifPresent(Eyes::abortIfNotClosed);
	}
}
