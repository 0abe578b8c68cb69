/*
 * Holds identifiers of a Jenkins build, created through its builder; each field binds to an
 * upper-snake-case key, the form Jenkins uses for JOB_NAME and BUILD_NUMBER.
 */
package com.quavira.properties.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Jenkins project properties
 */

@Builder
@Getter
@EqualsAndHashCode
@ToString
public class JenkinsJob {

	@JsonProperty("JOB_NAME")
	private String jobName;
	@JsonProperty("BUILD_NUMBER")
	private String buildNumber;
	@JsonProperty("TUNNEL_IDENTIFIER")
	private String tunnelIdentifier;
	@JsonProperty("APPLITOOLS_BATCH_ID")
	private String applitoolsBatchId;
}
