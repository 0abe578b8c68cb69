/*
 * Runs a test's lifecycle on top of the repository: startTest reuses a stored test or creates one,
 * claims its id, then builds and starts a browser session; finishTest cleans up the driver and
 * frees the id. The repository is the only shared state, so getTest sees a test as soon as it is
 * added, before its session exists.
 */
package com.quavira.test.runnable;

import com.quavira.driver.locations.RunLocation;
import com.quavira.driver.locations.RunLocationFactory;
import com.quavira.driver.sessions.WebDriverSession;
import com.quavira.driver.sessions.WebDriverSessionFactory;
import com.quavira.properties.data.BrowserOrDevice;
import com.quavira.test.context.full.WebDriverSessionCleaner;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TestServiceImpl implements TestService {

    private final Logger logger = LoggerFactory.getLogger(TestServiceImpl.class);
    private final TestRepository testRepository;
    private final WebDriverSessionFactory webDriverSessionFactory;
    private final RunLocationFactory runLocationFactory;
    private final WebDriverSessionCleaner webDriverSessionCleaner;

    @Autowired
    public TestServiceImpl(final TestRepository testRepository,
                           final WebDriverSessionFactory webDriverSessionFactory,
                           final RunLocationFactory runLocationFactory,
                           final WebDriverSessionCleaner webDriverSessionCleaner) {
        this.testRepository = testRepository;
        this.webDriverSessionFactory = webDriverSessionFactory;
        this.runLocationFactory = runLocationFactory;
        this.webDriverSessionCleaner = webDriverSessionCleaner;
    }

    @Override
    public RunnableTest startTest(String testId, String testName, BrowserOrDevice browserOrDevice) {
        // A stored test with this id is returned as is, so a second start never opens another
        // session and ignores the new name and browser.
        return Optional.ofNullable(getExistingTestIfPresent(testId))
                       .orElseGet(() -> generateNewTestSession(testId, testName, browserOrDevice));
    }

    private RunnableTest getExistingTestIfPresent(final String testId) {
        // Only logs a warning for an existing test; it returns it unchanged, or null when the id
        // is unknown.
        return Optional.ofNullable(getTest(testId))
                       .map(x -> {
                           logger.warn(
                                   "There's a session already running; double-check to make sure you aren't calling " +
                                           "BaseTest#setUp() twice");
                           return x;
                       })
                       .orElse(null);
    }

    private RunnableTest generateNewTestSession(String testId,
                                        String testName,
                                        BrowserOrDevice browserOrDevice) {
        RunnableTest test = new RunnableTest(testId, testName);
        // Stored before the session starts, so the id is claimed during startup and a duplicate
        // add throws before any session is created.
        testRepository.addTest(test);

        final WebDriverSession webDriverSession;
        try {
            webDriverSession = webDriverSessionFactory.create(browserOrDevice);
            final RunLocation runLocation = runLocationFactory.getRunLocation();
            // The run location is set before start(), which needs it to open the session.
            webDriverSession.setRunLocation(runLocation);
            webDriverSession.start();
        } catch (RuntimeException e) {
            // A test whose session failed to start is not kept, so the id can be started again.
            testRepository.deleteTest(testId);
            throw e;
        }
        // The session is attached only after start() succeeds, so until then the stored test has
        // no session and finishTest would skip cleanup.
        test.setWebDriverSession(webDriverSession);

        return test;
    }

    @Override
    public void finishTest(String testId) {
        try {
            // Cleanup runs only when the test, its session and its driver are all present;
            // otherwise only the removal below happens.
            Optional.ofNullable(getTest(testId))
                    .map(RunnableTest::getWebDriverSession)
                    .map(WebDriverSession::getDriver)
                    .ifPresent(webDriverSessionCleaner::cleanSession);
        } finally {
            // Runs even when cleanup was skipped or threw, so the id can be started again.
            testRepository.deleteTest(testId);
        }
    }

    @Override
    public RunnableTest getTest(String testId) {
        // Plain delegation; returns null for an unknown id.
        return testRepository.getTest(testId);
    }
}
