/*
 * Two boolean flags mapped from the XML elements screenshot-only-on-failure and
 * page-source-only-on-failure. Lombok supplies getters, value equality, toString and an all-args
 * constructor.
 */
package com.quavira.properties.data;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class AllureAttachmentProperties {

    @JacksonXmlProperty(localName = "screenshot-only-on-failure")
    private boolean screenshotOnlyOnFailure;

    @JacksonXmlProperty(localName = "page-source-only-on-failure")
    private boolean pageSourceOnlyOnFailure;

}
