package com.quavira.properties.data;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * The home page of one environment, optionally for one locale.
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class Url {

    private String environment;
    private String locale;
    private String value;

}
