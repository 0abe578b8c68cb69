/*
 * Checks that EyesService opens Applitools Eyes on a running test, using values from full.xml and
 * from system properties, and that cleanUp aborts them. Each value is confirmed against the
 * running sessions that the server at APPLITOOLS_SERVER_URL reports. The test is started and
 * finished through TestService under the id "eyes", and openEyes needs a started test.
 */
package com.quavira.test.context.eyes;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.applitools.eyes.MatchLevel;
import com.applitools.eyes.selenium.Eyes;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.quavira.SystemPropertiesRule;
import com.quavira.properties.data.Browser;
import com.quavira.test.context.full.FullTestContext;
import com.quavira.test.runnable.RunnableTest;
import com.quavira.test.runnable.TestService;

import java.io.IOException;
import java.net.URL;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.openqa.selenium.JavascriptExecutor;
import org.springframework.context.ApplicationContext;

/**
 * Eyes talks to the Applitools stand-in, stubs/applitools.js, at APPLITOOLS_SERVER_URL.
 */
public class EyesServiceTest {

    @Rule
    public SystemPropertiesRule system = new SystemPropertiesRule();

    private TestService testService;

    /**
     * Reads the JSON array of running sessions and takes its last entry as the session just
     * opened.
     */
    private static JsonNode lastSession() throws IOException {
        JsonNode sessions = new ObjectMapper().readTree(new URL(System.getenv("APPLITOOLS_SERVER_URL") + "/api/sessions/running"));
        return sessions.get(sessions.size() - 1);
    }

    @After
    public void finish() {
        // Closes the browser session that startTest opened under the same id.
        testService.finishTest("eyes");
    }

    @Test
    public void eyesOpenOnTheTestWithItsConfigurationAndAreAbortedOnCleanUp() throws IOException {
        // The key and batch id are set before the context is built, so the Eyes configuration can
        // pick them up.
        system.set("config-file-path", "src/test/resources/config/full.xml")
              .set("APPLITOOLS_KEY", "eyes-key").set("APPLITOOLS_BATCH_ID", "batch-42");
        ApplicationContext context = system.context(FullTestContext.class);
        testService = context.getBean(TestService.class);
        EyesService eyesService = context.getBean(EyesService.class);
        RunnableTest test = testService.startTest("eyes", "checksHome[0: chrome]", Browser.builder().name("chrome").build());

        Eyes eyes = eyesService.openEyes(test, MatchLevel.LAYOUT);

        assertThat(test.getEyes()).isSameAs(eyes);
        assertThat(eyes.getIsOpen()).isTrue();
        JsonNode session = lastSession();
        assertThat(session.path("appName").asText()).isEqualTo("Shop");
        // The session's test name drops the parameter suffix "[0: chrome]".
        assertThat(session.path("testName").asText()).isEqualTo("checksHome");
        // The batch name is the build info string: the project name plus the note taken from the
        // environment.
        assertThat(session.path("batch").path("name").asText()).isEqualTo("Shop v2.1. Note: from environment");
        assertThat(session.path("batch").path("id").asText()).isEqualTo("batch-42");
        // The branch is the environment name, "qa", since full.xml sets branches to follow the
        // environment.
        assertThat(session.path("branchName").asText()).isEqualTo("qa");
        assertThat(session.path("matchLevel").asText()).isEqualTo("LAYOUT");
        Object viewport = ((JavascriptExecutor) test.getWebDriverSession().getDriver())
                .executeScript("return window.innerWidth + 'x' + window.innerHeight");
        // The window size matches the first browser's extra option in full.xml, 1024x768.
        assertThat(viewport).isEqualTo("1024x768");

        eyesService.cleanUp(test);

        assertThat(eyes.getIsOpen()).isFalse();
        // After cleanUp the server reports the session as aborted, not closed.
        assertThat(lastSession().path("state").asText()).isEqualTo("aborted");
        // openEyes with no test fails with MissingTestException rather than opening an unattached
        // session.
        assertThatThrownBy(() -> eyesService.openEyes(null, MatchLevel.STRICT)).isInstanceOf(MissingTestException.class);
    }
}
