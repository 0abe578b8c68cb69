package com.quavira.properties.data;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * One entry of an other-options list; each pair becomes one capability.
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class SimpleKeyValuePair {

    private String key;
    private String value;

}
