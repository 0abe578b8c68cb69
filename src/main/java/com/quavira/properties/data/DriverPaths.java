/*
 * Holds four driver home strings that Jackson reads from upper-case keys such as
 * CHROMEDRIVER_HOME, built by Lombok's builder or the package-private constructor.
 */
package com.quavira.properties.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.beans.ConstructorProperties;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * These names set the constructor argument order, which must match the field order.
 */
@AllArgsConstructor(access = AccessLevel.PACKAGE, onConstructor_ = @ConstructorProperties({"chromedriverHome","geckodriverHome","ieDriverHome","edgeDriverHome"}))
@Builder
@Getter
@EqualsAndHashCode
@ToString
public class DriverPaths {
	@JsonProperty("CHROMEDRIVER_HOME")
	private String chromedriverHome;
	@JsonProperty("GECKODRIVER_HOME")
	private String geckodriverHome;
	@JsonProperty("IEDRIVER_HOME")
	private String ieDriverHome;
	@JsonProperty("EDGEDRIVER_HOME")
	private String edgeDriverHome;
	
}
