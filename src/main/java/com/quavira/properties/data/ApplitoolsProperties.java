/*
 * Two settings mapped from XML: a branches-follow-env flag and a list of other-options key/value
 * pairs. Lombok supplies getters, value-based equality, toString and an all-args constructor.
 */
package com.quavira.properties.data;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class ApplitoolsProperties {

    @JacksonXmlProperty(localName = "branches-follow-env")
    private boolean branchesFollowEnv;

    @JacksonXmlProperty(localName = "other-options")
    private List<SimpleKeyValuePair> otherOptions;

}
