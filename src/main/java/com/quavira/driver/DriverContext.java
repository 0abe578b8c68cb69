package com.quavira.driver;

import com.quavira.properties.PropertiesContext;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * Run locations, session factory and capabilities, with the properties they are built from.
 */
@Configuration
@ComponentScan(basePackageClasses = DriverContext.class)
@Import(PropertiesContext.class)
public class DriverContext {
}
