/*
 * JUnit rule that wraps each test's statement in an IgnoreDeviceStatement built from that test's
 * Description, so device ignore annotations are read per test.
 */
package com.quavira.test.context.junit.rules.ignore.device;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

@SuppressWarnings("unused")
public class DeviceIgnoreRule implements TestRule {

    public Statement apply(Statement statement, Description description) {
        return new IgnoreDeviceStatement(statement, description);
    }
}
