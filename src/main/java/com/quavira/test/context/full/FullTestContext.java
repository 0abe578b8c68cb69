package com.quavira.test.context.full;

import com.quavira.driver.DriverContext;
import com.quavira.driver.locations.RunLocationFactory;
import com.quavira.driver.sessions.WebDriverSessionFactory;
import com.quavira.reporting.ReportingContext;
import com.quavira.test.context.eyes.EyesInitializer;
import com.quavira.test.runnable.TestService;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * Scans the packages of the listed classes. This brings in the eyes providers through
 * EyesInitializer and this package's cleaners. Reporting and driver beans come in through the
 * imported contexts.
 */
@Configuration
@Import({ReportingContext.class, DriverContext.class})
@ComponentScan(basePackageClasses = {
	RunLocationFactory.class,
	WebDriverSessionFactory.class,
	EyesInitializer.class,
	FullTestContext.class,
	TestService.class
})
public class FullTestContext {
}
