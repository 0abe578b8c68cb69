package com.quavira.test.context.eyes;

import com.quavira.properties.data.ApplitoolsProperties;
import com.quavira.properties.data.FullProperties;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
class BranchNameProvider {
	private final FullProperties fullProperties;
	
	@Autowired
	BranchNameProvider(FullProperties fullProperties) {
		this.fullProperties = fullProperties;
	}
	
	/**
	 * Returns the environment name only when Applitools properties exist and branchesFollowEnv is
	 * true. An empty name becomes null so callers skip setting a branch.
	 */
	String getBranchName() {
		String branchName = Optional.ofNullable(fullProperties.getApplitoolsProperties())
			.map(ApplitoolsProperties::isBranchesFollowEnv)
			.filter(Boolean::booleanValue)
			.map(b -> fullProperties.getEnvironment())
			.orElse(null);
		
		return Optional.ofNullable(branchName)
			.filter(x -> !x.isEmpty())
			.orElse(null);
	}
}
