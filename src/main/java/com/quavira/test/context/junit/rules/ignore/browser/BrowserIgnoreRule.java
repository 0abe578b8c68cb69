/*
 * JUnit rule that wraps each test's statement in an IgnoreBrowserStatement built from that test's
 * Description, so browser ignore annotations are read per test.
 */
package com.quavira.test.context.junit.rules.ignore.browser;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

@SuppressWarnings("unused")
public class BrowserIgnoreRule implements TestRule {

    public Statement apply(Statement statement, Description description) {
        return new IgnoreBrowserStatement(statement, description);
    }
}
