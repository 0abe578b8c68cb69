package com.quavira.test.context.junit.rules.ignore.browser;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Put this on test case methods you want to skip:
 * <p>
 * {@code @IgnoreBrowser(Browser.SAFARI)}
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface IgnoreBrowser {
    Browser[] value() default Browser.NONE;
}
