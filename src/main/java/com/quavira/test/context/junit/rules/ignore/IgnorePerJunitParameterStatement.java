package com.quavira.test.context.junit.rules.ignore;

import java.util.List;

import lombok.EqualsAndHashCode;

import org.junit.Assume;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * Subclasses supply the list of parameters to ignore and the regex fragment that matches each one.
 */
@EqualsAndHashCode(callSuper = false)
public abstract class IgnorePerJunitParameterStatement extends Statement {
	private final Description description;
	private final Statement baseStatement;
	
	protected IgnorePerJunitParameterStatement(Statement baseStatement, Description description) {
		this.description = description;
		this.baseStatement = baseStatement;
	}
	
	@Override
	public void evaluate() throws Throwable {
		List<String> ignoreList = prepList(description);
		
		// Assumptions are checked before the base statement, so an ignored parameter set never
		// runs. An empty list runs the test normally.
		checkEachInIgnoreList(ignoreList);
		
		baseStatement.evaluate();
	}
	
	protected abstract List<String> prepList(Description description);
	
	private void checkEachInIgnoreList(List<String> ignoreList) {
		ignoreList.forEach(this::makeAssumption);
	}
	
	/**
	 * A method name like "login[2: firefox]" is skipped when the text after the index matches. The
	 * matcher is inserted into the pattern as a raw regex.
	 */
	private void makeAssumption(String parameterBeingIgnored) {
		Assume.assumeFalse(
			"Ignoring test on " + parameterBeingIgnored,
			description.getMethodName().matches(String.format(".*\\[[0-9]+: %s]", getIgnoreMatcher(parameterBeingIgnored)))
		);
	}
	
	protected abstract String getIgnoreMatcher(String parameterBeingIgnored);
	
}
