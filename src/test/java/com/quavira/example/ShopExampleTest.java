package com.quavira.example;

import static org.junit.Assert.assertEquals;

import com.quavira.properties.data.Browser;
import com.quavira.properties.data.FullProperties;
import com.quavira.test.context.full.FullTestContext;
import com.quavira.test.context.junit.rules.ignore.browser.BrowserIgnoreRule;
import com.quavira.test.context.junit.rules.ignore.browser.IgnoreBrowser;
import com.quavira.test.runnable.RunnableTest;
import com.quavira.test.runnable.TestService;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * The README's example: one test over the browsers of src/test/resources/example/config.yml.
 */
@RunWith(Parameterized.class)
public class ShopExampleTest {

    private static AnnotationConfigApplicationContext context;

    @Rule
    public BrowserIgnoreRule browserIgnoreRule = new BrowserIgnoreRule();

    @Rule
    public TestName testName = new TestName();

    @Parameterized.Parameter
    public Browser browser;

    @Parameterized.Parameters(name = "{index}: {0}")
    public static List<Browser> browsers() throws IOException {
        LocalPages.serve();
        System.setProperty("config-file-path", "src/test/resources/example/config.yml");
        context = new AnnotationConfigApplicationContext(FullTestContext.class);
        return context.getBean("fullProperties", FullProperties.class).getBrowsers();
    }

    @Test
    @IgnoreBrowser(com.quavira.test.context.junit.rules.ignore.browser.Browser.FIREFOX)
    public void homePageGreetsTheShopper() {
        RunnableTest test = context.getBean(TestService.class)
                .startTest(testName.getMethodName(), testName.getMethodName(), browser);

        HomePage home = new HomePage(test.getWebDriverSession().getDriver(), context.getBean("homepageUrl", String.class));
        home.get();

        assertEquals("Welcome to the shop", home.greeting());
    }

    @After
    public void finish() {
        context.getBean(TestService.class).finishTest(testName.getMethodName());
    }

    @AfterClass
    public static void closeContext() {
        context.close();
        System.clearProperty("config-file-path");
    }
}
