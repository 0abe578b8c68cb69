/*
 * Runs a chrome test against the saucelabs or browserstack run location with the example config,
 * loads the home page and checks the result. For Sauce, SauceTestWatcher's reports are read back
 * through SauceREST. For Browserstack, the capabilities the session returns are checked. Each test
 * builds its context in startOn and finishes the test under the id "remote" afterwards.
 */
package com.quavira.test.runnable;

import static org.assertj.core.api.Assertions.assertThat;

import com.quavira.SystemPropertiesRule;
import com.quavira.example.LocalPages;
import com.quavira.properties.data.Browser;
import com.quavira.reporting.sauce.SauceRestService;
import com.quavira.test.context.full.FullTestContext;
import com.quavira.test.context.junit.rules.SauceTestWatcher;
import com.saucelabs.saucerest.SauceREST;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.openqa.selenium.WebDriver;
import org.springframework.context.ApplicationContext;

/**
 * Runs on the hub stand-in (stubs/hub) and the Sauce REST stand-in (stubs/sauce-rest.js).
 */
public class RemoteHubSessionTest {

    @Rule
    public SystemPropertiesRule system = new SystemPropertiesRule();

    private TestService testService;
    private ApplicationContext context;

    @Before
    public void useExampleConfig() throws IOException {
        // Serves the local example pages that startOn loads and checks by title.
        LocalPages.serve();
        // Credentials for both clouds are set before any context is built, since runLocation alone
        // picks the hub.
        system.set("config-file-path", "src/test/resources/example/config.yml")
              .set("SAUCE_USERNAME", "sauce-user").set("SAUCE_ACCESS_KEY", "sauce-key")
              .set("BROWSERSTACK_USER", "bs-user").set("BROWSERSTACK_ACCESSKEY", "bs-key");
    }

    /**
     * runLocation has to be set before the context is built. The title check shows that the remote
     * session really loaded the page.
     */
    private RunnableTest startOn(String runLocation) {
        system.set("runLocation", runLocation);
        context = system.context(FullTestContext.class);
        testService = context.getBean(TestService.class);
        RunnableTest test = testService.startTest("remote", "opensHome[0: chrome]", Browser.builder().name("chrome").build());
        WebDriver driver = test.getWebDriverSession().getDriver();
        driver.get(context.getBean("homepageUrl", String.class));
        assertThat(driver.getTitle()).isEqualTo("Quavira shop");
        return test;
    }

    /**
     * Runs the statement wrapped by the watcher with an empty description and swallows whatever it
     * throws, so the test can go on to read what was reported.
     */
    private static void runWatched(SauceTestWatcher watcher, Statement test) {
        try {
            watcher.apply(test, Description.EMPTY).evaluate();
        } catch (Throwable expected) {
            // the failing case rethrows its failure after the watcher has reported it
        }
    }

    @After
    public void finish() {
        testService.finishTest("remote");
    }

    @Test
    public void aSauceTestSendsItsNameAndResultToSauce() {
        RunnableTest test = startOn("saucelabs");
        String sessionId = test.getWebDriverSession().getSessionId();
        assertThat(sessionId).isNotBlank();
        // A separate client with the same credentials reads the job back as a JSON string.
        SauceREST sauce = new SauceREST("sauce-user", "sauce-key");

        SauceTestWatcher watcher = new SauceTestWatcher();
        watcher.setSauceRestService(context.getBean(SauceRestService.class));
        watcher.setTest(test);
        // The job already carries the test name right after start, before the watcher has run.
        assertThat(sauce.getJobInfo(sessionId)).contains("\"name\":\"opensHome[0: chrome]\"");

        runWatched(watcher, new Statement() {
            @Override
            public void evaluate() {
            }
        });
        // A statement that returns normally marks the job as passed.
        assertThat(sauce.getJobInfo(sessionId)).contains("\"passed\":true");

        // The same session is reused, so this failing run flips the earlier passed result.
        runWatched(watcher, new Statement() {
            @Override
            public void evaluate() {
                throw new AssertionError("failed on purpose");
            }
        });
        // The failure marks the job as failed and leaves the name as it was.
        assertThat(sauce.getJobInfo(sessionId)).contains("\"passed\":false").contains("\"name\":\"opensHome[0: chrome]\"");
    }

    @Test
    public void aBrowserstackTestRunsOnItsHub() {
        RunnableTest test = startOn("browserstack");

        assertThat(test.getWebDriverSession().getSessionId()).isNotBlank();
        // The capabilities the hub returns must include the project and resolution entries.
        assertThat(test.getWebDriverSession().getSessionCapabilities().asMap())
                .containsEntry("project", "Quavira shop 1.0")
                .containsEntry("resolution", "1920x1080");
    }
}
