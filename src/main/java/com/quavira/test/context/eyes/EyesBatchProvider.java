package com.quavira.test.context.eyes;

import com.applitools.eyes.BatchInfo;
import com.quavira.properties.BuildInfoProvider;
import com.quavira.properties.data.JenkinsJob;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
class EyesBatchProvider {
	private final BatchInfo batchInfo;
	
	@Autowired
	EyesBatchProvider(BuildInfoProvider buildInfoProvider,
	                  JenkinsJob jenkinsJob) {
		// Built once per bean, so every Eyes given this batch shares one BatchInfo.
		batchInfo = new BatchInfo(buildInfoProvider.getBuildInfo());
		// The Jenkins batch id replaces the generated id only when it is non-null.
		Optional.ofNullable(jenkinsJob.getApplitoolsBatchId())
			.ifPresent(batchInfo::setId);
	}
	
	public BatchInfo getBatch() {
		return batchInfo;
	}
}
