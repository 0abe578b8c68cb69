/*
 * Describes a device by name, operating system and version, plus extra key-value options. Jackson
 * builds it through the package-private constructor, whose ConstructorProperties names follow the
 * field order.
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

/**
 * The 'device' XML tag employs an implementation of the {@link BrowserOrDevice} interface to
 * represent a device.
 */
@AllArgsConstructor(access = AccessLevel.PACKAGE, onConstructor_ = @ConstructorProperties({"name", "os", "osVersion", "otherOptions"}))
@Builder
@Getter
@EqualsAndHashCode
public class Device implements BrowserOrDevice {
	private String name;
	private String os;
	@JacksonXmlProperty(localName = "os-version")
	private String osVersion;
	@JacksonXmlProperty(localName = "other-options")
	private List<SimpleKeyValuePair> otherOptions;
	
	// Leaves otherOptions out, and a null field prints as null. For example, name A, os B and no
	// version give "A B null".
	@Override
	public String toString() {
		return String.format("%s %s %s", name, os, osVersion);
	}
}
