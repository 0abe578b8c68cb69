package com.quavira;

import java.util.HashMap;
import java.util.Map;

import org.junit.rules.ExternalResource;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Sets system properties for one test, as -D would, and puts the old values back afterwards;
 * also closes the Spring context the test started.
 */
public class SystemPropertiesRule extends ExternalResource {

    private final Map<String, String> previous = new HashMap<>();
    private AnnotationConfigApplicationContext context;

    public SystemPropertiesRule set(String key, String value) {
        if (!previous.containsKey(key)) {
            previous.put(key, System.getProperty(key));
        }
        System.setProperty(key, value);
        return this;
    }

    /**
     * Closes the context started before, if any, and starts a new one from the properties set.
     */
    public AnnotationConfigApplicationContext context(Class<?> configuration) {
        closeContext();
        context = new AnnotationConfigApplicationContext(configuration);
        return context;
    }

    private void closeContext() {
        if (context != null) {
            context.close();
        }
    }

    @Override
    protected void after() {
        closeContext();
        previous.forEach((key, value) -> {
            if (value == null) {
                System.clearProperty(key);
            } else {
                System.setProperty(key, value);
            }
        });
    }
}
