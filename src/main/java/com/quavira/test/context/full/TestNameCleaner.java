package com.quavira.test.context.full;

import org.springframework.stereotype.Service;

@Service
public class TestNameCleaner {
	public String cleanJunitParamsFromTestName(String testName) {
		// Removes the bracketed span, so "login[0: chrome]" becomes "login". A null name throws.
		return testName.replaceFirst("\\[.+]", "");
	}
}
