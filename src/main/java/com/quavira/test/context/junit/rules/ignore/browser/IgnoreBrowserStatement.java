/*
 * Supplies the browser-specific parts of an ignore check: the list of browser names a test's
 * annotations exclude, and a regular expression built from one such name. Names from
 * IgnoreBrowser, IgnoreDesktopBrowsers and IgnoreMobileBrowsers go into one list, so a browser
 * appears twice when annotations overlap.
 */
package com.quavira.test.context.junit.rules.ignore.browser;

import com.quavira.test.context.junit.rules.ignore.IgnorePerJunitParameterStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import lombok.ToString;

import org.junit.runner.Description;
import org.junit.runners.model.Statement;

@ToString
public class IgnoreBrowserStatement extends IgnorePerJunitParameterStatement {

    public IgnoreBrowserStatement(Statement baseStatement, Description description) {
        super(baseStatement, description);
    }

    @Override
    protected List<String> prepList(Description description) {
        List<String> output = new ArrayList<>();

        // A bare IgnoreBrowser with no arguments adds NONE, its default value.
        Optional.ofNullable(description.getAnnotation(IgnoreBrowser.class))
                .map(IgnoreBrowser::value)
                .map(Arrays::asList)
                .ifPresent(x -> x.stream()
                                 .map(Enum::name)
                                 .forEach(output::add));

        Optional.ofNullable(description.getAnnotation(IgnoreDesktopBrowsers.class))
                .ifPresent(x -> output.addAll(BrowserType.DESKTOP.getBrowserStrings()));

        Optional.ofNullable(description.getAnnotation(IgnoreMobileBrowsers.class))
                .ifPresent(x -> output.addAll(BrowserType.MOBILE.getBrowserStrings()));

        return output;
    }

    @Override
    protected String getIgnoreMatcher(String parameterBeingIgnored) {
        // Matches either a word, the name and a word with an optional dotted part, or the name
        // first; case is ignored from the name onward, so CHROME matches "chrome beta" and "win11
        // Chrome dev.x".
        return String.format("(\\w+ (?i)%1$s \\w+(\\.\\w+)?|(?i)%1$s \\w+(\\.\\w+)?)", parameterBeingIgnored);
    }
}
