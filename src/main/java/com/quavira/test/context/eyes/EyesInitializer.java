package com.quavira.test.context.eyes;

import com.applitools.eyes.MatchLevel;
import com.applitools.eyes.selenium.Eyes;
import com.quavira.properties.data.PasswordsAndApiKeys;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EyesInitializer {
	private final PasswordsAndApiKeys passwordsAndApiKeys;
	private final AppNameProvider appNameProvider;
	private final EyesBatchProvider eyesBatchProvider;
	private final BranchNameProvider branchNameProvider;
	
	@Autowired
	EyesInitializer(PasswordsAndApiKeys passwordsAndApiKeys,
	                AppNameProvider appNameProvider,
	                EyesBatchProvider eyesBatchProvider,
	                BranchNameProvider branchNameProvider) {
		this.passwordsAndApiKeys = passwordsAndApiKeys;
		this.appNameProvider = appNameProvider;
		this.eyesBatchProvider = eyesBatchProvider;
		this.branchNameProvider = branchNameProvider;
	}
	
	/**
	 * Convenience overloads; both delegate to createEyes.
	 */
	Eyes createEyesWithMatchLevelAndHostOs(final MatchLevel matchLevel, final String hostOs) {
		return createEyes(matchLevel, hostOs);
	}
	
	Eyes createEyesWithMatchLevel(final MatchLevel matchLevel) {
		return createEyes(matchLevel, null);
	}
	
	/**
	 * A null match level leaves the Eyes default in place. A null or empty host OS is never set.
	 */
	Eyes createEyes(final MatchLevel withMatchLevel, final String withHostOs) {
		Eyes eyes = new Eyes();
		eyes.setApiKey(passwordsAndApiKeys.getApplitoolsKey());
		eyes.setAppName(appNameProvider.get());
		// Every Eyes instance gets the same shared batch, so their results group together.
		eyes.setBatch(eyesBatchProvider.getBatch());
		Optional.ofNullable(withMatchLevel).ifPresent(eyes::setMatchLevel);
		Optional.ofNullable(withHostOs).filter(x -> !x.isEmpty()).ifPresent(eyes::setHostOS);

		// The branch name is set only when the provider returns a non-empty environment.
		Optional.ofNullable(branchNameProvider.getBranchName()).ifPresent(eyes::setBranchName);
		
		return eyes;
	}
}
