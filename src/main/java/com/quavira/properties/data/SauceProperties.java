/*
 * Holds recording switches and extra key/value options for a remote session as an immutable built
 * value.
 */
package com.quavira.properties.data;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@Builder
public class SauceProperties {

    /**
     * Booleans left unset in the builder default to false.
     */
    private boolean recordVideo;
    private boolean recordScreenshots;
    /**
     * The XML element is other-options, not the field name.
     */
    @JacksonXmlProperty(localName = "other-options")
    private List<SimpleKeyValuePair> otherOptions;
}
