/*
 * Keeps running tests in a synchronized set shared by all callers, looked up by linear scan on
 * test id. Adding relies on set equality to reject duplicates, while deletion finds the test by id
 * and then removes that exact object.
 */
package com.quavira.test.runnable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import org.springframework.stereotype.Repository;

@Repository
public class InMemoryTestRepository implements TestRepository {

    private final Set<RunnableTest> tests;

    public InMemoryTestRepository() {
        // Each single call is locked on the set itself, which getTestFromId reuses for its stream.
        tests = Collections.synchronizedSet(new HashSet<>());
    }

    @Override
    public void addTest(RunnableTest test) {
        // Rejection depends on RunnableTest equality, which covers all its fields, not only the
        // id.
        boolean didAdd = tests.add(test);
        if (!didAdd) {
            throw new RuntimeException("Not adding - test already exists");
        }
    }

    @Override
    public RunnableTest getTest(String testId) {
        return getTestFromId(testId);
    }

    @Override
    public void deleteTest(String testId) {
        // tests change their hash once running, so remove by identity instead of by hash lookup
        Optional.ofNullable(getTestFromId(testId))
                .ifPresent(test -> tests.removeIf(existing -> existing == test));
    }

    private RunnableTest getTestFromId(String testId) {
        // Streaming bypasses the wrapper's own locking, so the set is locked by hand for the whole
        // scan; returns the first match or null.
        synchronized (tests) {
            return tests
                    .stream()
                    .filter(test -> test.getTestId().equals(testId))
                    .findFirst()
                    .orElse(null);
        }
    }
}
