package com.quavira.properties.data;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * The app under test, named without its extension.
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class MobileApp {

    private String name;

}
