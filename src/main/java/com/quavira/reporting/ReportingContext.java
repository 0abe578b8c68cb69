/*
 * Spring configuration that scans this package and imports the properties and driver
 * configurations. While the context is built, Spring calls the autowired method once with the
 * writer bean, so the Allure environment file is written during startup.
 */
package com.quavira.reporting;

import com.quavira.driver.DriverContext;
import com.quavira.properties.PropertiesContext;
import com.quavira.reporting.allure.AllureEnvPropertiesFileWriter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Configuration
@ComponentScan(basePackageClasses = ReportingContext.class)
@Import({PropertiesContext.class, DriverContext.class})
public class ReportingContext {

    @Autowired
    public void writeAllureProps(AllureEnvPropertiesFileWriter allureEnvPropertiesFileWriter) {
        allureEnvPropertiesFileWriter.writePropertiesFile();
    }
}
