/*
 * Device counterpart of the browser ignore statement: it copies the strings from a test's
 * IgnoreDevice annotation into the list as given, and builds a pattern that finds one of them
 * inside a longer string.
 */
package com.quavira.test.context.junit.rules.ignore.device;

import com.quavira.test.context.junit.rules.ignore.IgnorePerJunitParameterStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.junit.runner.Description;
import org.junit.runners.model.Statement;

public class IgnoreDeviceStatement extends IgnorePerJunitParameterStatement {

    public IgnoreDeviceStatement(Statement baseStatement, Description description) {
        super(baseStatement, description);
    }

    @Override
    protected List<String> prepList(Description description) {
        List<String> output = new ArrayList<>();

        Optional
                .ofNullable(description.getAnnotation(IgnoreDevice.class))
                .map(IgnoreDevice::value)
                .map(Arrays::asList)
                .ifPresent(output::addAll);

        return output;
    }

    @Override
    protected String getIgnoreMatcher(String parameterBeingIgnored) {
        // Three alternatives: word, name, word with optional dotted part; name, two words,
        // optional dotted part; or a word then the name, so "iphone xs_12" matches "safari iphone
        // xs_12".
        return String.format(
                "(\\w+ (?i)%1$s \\w+(\\.\\w+)?|(?i)%1$s \\w+ \\w+(\\.\\w+)?|\\w+ (?i)%1s)",
                parameterBeingIgnored
        );
    }
}
