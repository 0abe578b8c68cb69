/*
 * Gathers every setting of a test run, from project and environment through browsers, devices and
 * cloud-service settings, into one object that is created through Lombok's builder and read
 * through generated getters, with equality and toString covering all fields.
 */
package com.quavira.properties.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Main container class of all properties (tests, run, cloud, urls)
 */

@Builder
@Getter
@EqualsAndHashCode
@ToString
public class FullProperties {

	@JacksonXmlProperty(localName = "project-name")
	private String projectName;
	@JacksonXmlProperty(localName = "run-location")
	private String runLocation;
	/**
	 * Without an annotation, environment, urls, browsers and devices bind under their own field
	 * names.
	 */
	private String environment;
	private List<Url> urls;
	@JacksonXmlProperty(localName = "general-options")
	private List<GeneralOption> generalOptions;
	/**
	 * Nested groups carry both annotations, so the same short name applies to XML and to other
	 * Jackson formats alike.
	 */
	@JacksonXmlProperty(localName = "allure")
	@JsonProperty("allure")
	private AllureAttachmentProperties allureAttachmentProperties;
	@JacksonXmlProperty(localName = "mobile-app")
	private MobileApp mobileApp;
	private List<Browser> browsers;
	private List<Device> devices;

//	******************************************************************************************************
//																								CLOUD PROPERTIES
//	******************************************************************************************************

	@JacksonXmlProperty(localName = "browserstack")
	@JsonProperty("browserstack")
	private BrowserstackProperties browserstackProperties;

	@JacksonXmlProperty (localName = "sauce")
	@JsonProperty("sauce")
	private SauceProperties sauceProperties;

	@JacksonXmlProperty (localName = "applitools")
	@JsonProperty("applitools")
	private ApplitoolsProperties applitoolsProperties;

	@JacksonXmlProperty(localName = "build-note")
	private String buildNote;


}
