/*
 * Package-private storage contract for running tests, keyed by test id.
 */
package com.quavira.test.runnable;

interface TestRepository {

    void addTest(RunnableTest test);

    RunnableTest getTest(String testId);

    void deleteTest(String testId);
}
