package com.quavira.mobile;

import static org.assertj.core.api.Assertions.assertThat;

import com.quavira.SystemPropertiesRule;
import com.quavira.properties.data.FullProperties;
import com.quavira.test.context.full.FullTestContext;
import com.quavira.test.runnable.RunnableTest;
import com.quavira.test.runnable.TestService;

import io.appium.java_client.android.AndroidDriver;
import io.appium.java_client.ios.IOSDriver;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.openqa.selenium.Capabilities;
import org.openqa.selenium.remote.RemoteWebDriver;
import org.springframework.context.ApplicationContext;

/**
 * Devices are stood in for by Appium's fake driver, which reads the app file as XML.
 */
public class MobileSessionTest {

    @Rule
    public SystemPropertiesRule system = new SystemPropertiesRule();

    private ApplicationContext context;
    private TestService testService;
    private List<com.quavira.properties.data.Device> devices;

    @Before
    public void startContext() {
        system.set("config-file-path", "src/test/resources/config/mobile.yml");
        context = system.context(FullTestContext.class);
        testService = context.getBean(TestService.class);
        devices = context.getBean("fullProperties", FullProperties.class).getDevices();
    }

    @Test
    public void anAndroidDeviceGetsASessionOnTheLocalAppiumService() {
        RunnableTest test = testService.startTest("android", "searches", devices.get(0));
        RemoteWebDriver driver = (RemoteWebDriver) test.getWebDriverSession().getDriver();
        Capabilities capabilities = driver.getCapabilities();

        assertThat(driver).isInstanceOf(AndroidDriver.class);
        assertThat(test.getWebDriverSession().getSessionId()).isNotBlank();
        assertThat(capabilities.getCapability("platformName")).hasToString("android");
        assertThat(capabilities.getCapability("deviceName")).isEqualTo("Pixel 4");
        assertThat(capabilities.getCapability("platformVersion")).isEqualTo("11");
        assertThat((String) capabilities.getCapability("app")).endsWith("app_builds/fake-shop.apk");
        assertThat(test.isAgainstDesktopBrowser()).isFalse();
        assertThat(new SearchScreen(driver).searchFor("shoes")).isEqualTo("shoes");

        testService.finishTest("android");
        assertThat(driver.getSessionId()).isNull();
        assertThat(testService.getTest("android")).isNull();
    }

    @Test
    public void anIosDeviceGetsItsSessionWithTheGeneralOptionsOfIosLast() {
        RunnableTest test = testService.startTest("ios", "searches", devices.get(1));
        RemoteWebDriver driver = (RemoteWebDriver) test.getWebDriverSession().getDriver();

        assertThat(driver).isInstanceOf(IOSDriver.class);
        assertThat(driver.getCapabilities().getCapability("automationName")).isEqualTo("Fake");
        assertThat((String) driver.getCapabilities().getCapability("app")).endsWith("app_builds/fake-shop.zip");
    }

    @After
    public void finish() {
        testService.finishTest("ios");
        testService.finishTest("android");
    }
}
