/*
 * Public entry point for starting, finishing and looking up running tests by id.
 */
package com.quavira.test.runnable;

import com.quavira.properties.data.BrowserOrDevice;

public interface TestService {

    RunnableTest startTest(String testId, String testName, BrowserOrDevice browserOrDevice);

    void finishTest(String testId);

    RunnableTest getTest(String testId);
}
