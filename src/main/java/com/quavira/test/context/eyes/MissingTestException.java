package com.quavira.test.context.eyes;

/**
 * Thrown by EyesService when Eyes is opened without a RunnableTest.
 */
class MissingTestException extends RuntimeException {
	public MissingTestException() {
		super("Attempting to open Eyes object with a null RunnableTest. " +
		              "Be sure to pass in a non-null instance of RunnableTest");
	}
}
