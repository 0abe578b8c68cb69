package com.quavira.test.context.eyes;

import com.quavira.properties.data.FullProperties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@SuppressWarnings("WeakerAccess")
class AppNameProvider {
	private final FullProperties fullProperties;
	
	@Autowired
	AppNameProvider(FullProperties fullProperties) {
		this.fullProperties = fullProperties;
	}
	
	public String get() {
		return removeVersion(fullProperties.getProjectName());
	}
	
	private String removeVersion(String projectName) {
		// Removes only the first version token and trims, so "Shop v2.1" becomes "Shop". A null
		// project name throws.
		return projectName.replaceFirst("(\\bv)?\\d+(\\.\\d+)?", "").trim();
	}
}
