/*
 * Runs local chrome tests through TestService with the example config. The first starts a test,
 * checks the home page, shows that the same id returns the same test, and then finishes it.
 * Finishing must add exactly one screenshot and one page source to the Allure results and remove
 * the test. The second shows that a session whose window is gone still quits and is removed, even
 * though finishTest throws.
 */
package com.quavira.test.runnable;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.quavira.SystemPropertiesRule;
import com.quavira.example.HomePage;
import com.quavira.example.LocalPages;
import com.quavira.properties.data.Browser;
import com.quavira.test.context.full.FullTestContext;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.openqa.selenium.NoSuchWindowException;
import org.openqa.selenium.remote.RemoteWebDriver;
import org.springframework.context.ApplicationContext;

public class TestServiceChromeTest {

    @Rule
    public SystemPropertiesRule system = new SystemPropertiesRule();

    /**
     * Lists the files in the directory named by the allure.results.directory property whose names
     * end with the extension; the directory must exist.
     */
    private static List<File> allureResults(String extension) {
        File[] files = new File(System.getProperty("allure.results.directory")).listFiles();
        return Arrays.stream(files).filter(f -> f.getName().endsWith(extension)).collect(Collectors.toList());
    }

    @Test
    public void aChromeTestRunsThroughThePageAndLeavesItsAttachments() throws IOException {
        LocalPages.serve();
        system.set("config-file-path", "src/test/resources/example/config.yml");
        ApplicationContext context = system.context(FullTestContext.class);
        TestService testService = context.getBean(TestService.class);
        Browser chrome = Browser.builder().name("chrome").build();

        RunnableTest test = testService.startTest("chrome-1", "opensHome", chrome);
        HomePage home = new HomePage(test.getWebDriverSession().getDriver(), context.getBean("homepageUrl", String.class));
        home.get();

        assertThat(home.greeting()).isEqualTo("Welcome to the shop");
        assertThat(test.getWebDriverSession().getSessionId()).isNotBlank();
        assertThat(test.isAgainstDesktopBrowser()).isTrue();
        // Starting again with the same id returns the running test rather than opening a new
        // session.
        assertThat(testService.startTest("chrome-1", "opensHome", chrome)).isSameAs(test);

        // The directory also holds results from earlier runs, so it is read before finishing and
        // the older files are removed afterwards, leaving only what finishTest added.
        List<File> screenshotsBefore = allureResults(".png");
        List<File> pagesBefore = allureResults(".html");
        testService.finishTest("chrome-1");

        List<File> screenshots = allureResults(".png");
        screenshots.removeAll(screenshotsBefore);
        List<File> pages = allureResults(".html");
        pages.removeAll(pagesBefore);
        assertThat(screenshots).hasSize(1);
        // A PNG file begins with the byte 0x89 followed by "PNG".
        assertThat(Files.readAllBytes(screenshots.get(0).toPath())).startsWith(0x89, 'P', 'N', 'G');
        assertThat(pages).hasSize(1);
        // The saved page source holds the greeting shown on the page.
        assertThat(pages.get(0)).content().contains("Welcome to the shop");
        // Finishing removes the test, so looking up its id gives null.
        assertThat(testService.getTest("chrome-1")).isNull();
    }

    @Test
    public void aBrowserWhoseWindowIsGoneStillQuitsAndItsTestIsRemoved() {
        system.set("config-file-path", "src/test/resources/example/config.yml");
        TestService testService = system.context(FullTestContext.class).getBean(TestService.class);
        RunnableTest test = testService.startTest("chrome-2", "closesItsWindow", Browser.builder().name("chrome").build());
        RemoteWebDriver driver = (RemoteWebDriver) test.getWebDriverSession().getDriver();
        // Opens a second window and then closes the current one, so the driver's current window no
        // longer exists.
        driver.executeScript("window.open()");
        driver.close();

        // finishTest reports the missing window, yet the driver still quits, which leaves it with
        // no session id, and the test is still removed.
        assertThatThrownBy(() -> testService.finishTest("chrome-2")).isInstanceOf(NoSuchWindowException.class);
        assertThat(driver.getSessionId()).isNull();
        assertThat(testService.getTest("chrome-2")).isNull();
    }
}
