/*
 * Holds the debug and local flags plus a list of extra key-value options. Jackson builds it
 * through the package-private constructor, whose ConstructorProperties names map values to
 * arguments in field order.
 */
package com.quavira.properties.data;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.beans.ConstructorProperties;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * POJO wrapper for Browserstack-specific properties.
 * Equality and hash code use all non-transient, non-static fields.
 */
@AllArgsConstructor(access = AccessLevel.PACKAGE, onConstructor_ = @ConstructorProperties({"debug", "local", "otherOptions"}))
@Builder
@Getter
@EqualsAndHashCode
@ToString
public class BrowserstackProperties {
	private boolean debug;
	private boolean local;
	// Maps the XML element other-options onto this list.
	@JacksonXmlProperty(localName="other-options")
	private List<SimpleKeyValuePair> otherOptions;
	
	
}
