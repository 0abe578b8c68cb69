package com.quavira.test.common;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * Provides the deserializers that read the configuration file and the environment.
 */
@Configuration
@ComponentScan(basePackageClasses = TestCommonContext.class)
public class TestCommonContext {
}
