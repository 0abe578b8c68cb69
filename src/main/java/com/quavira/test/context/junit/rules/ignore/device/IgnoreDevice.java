package com.quavira.test.context.junit.rules.ignore.device;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Put this on test case methods you want to skip on a specific device(s):
 * <p>
 * {@code @IgnoreDevice("iphone xs_12")}
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface IgnoreDevice {
    /**
     * Each entry is put into a regex as-is, so regex metacharacters are not escaped.
     */
    String[] value() default "";
}
