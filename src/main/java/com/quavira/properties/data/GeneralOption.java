package com.quavira.properties.data;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * A capability set on every session of one target, a browser or os name such as chrome, android
 * or ios.
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class GeneralOption {

    private String target;
    private String key;
    private String value;

}
