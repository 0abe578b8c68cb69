package com.quavira.properties.data;

import java.beans.ConstructorProperties;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * The app under test, named without its extension. Its one-argument constructor names its
 * property, or Jackson would take it for a delegating creator.
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor(onConstructor_ = @ConstructorProperties({"name"}))
public class MobileApp {

    private String name;

}
