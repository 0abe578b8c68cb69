/*
 * Holds the access keys and user names for external test services as an immutable value with
 * getters, a builder, equality and a string form, with Jackson binding each field to an upper-case
 * input key.
 */
package com.quavira.properties.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@Builder
public class PasswordsAndApiKeys {

    /**
     * Input must use these annotated upper-case names; a key spelled like the Java field name is
     * not mapped to it.
     */
    @JsonProperty("APPLITOOLS_KEY")
    private String applitoolsKey;
    @JsonProperty("SAUCE_USERNAME")
    private String sauceUsername;
    @JsonProperty("SAUCE_ACCESS_KEY")
    private String sauceAccessKey;
    @JsonProperty("BROWSERSTACK_USER")
    private String browserstackUsername;
    @JsonProperty("BROWSERSTACK_ACCESSKEY")
    private String browserstackAccessKey;
}
