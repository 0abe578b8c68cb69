/*
 * One browser target, read from XML with hyphenated element names for multiword fields or built
 * through the Lombok builder. The all-args constructor is package-private. Equality compares every
 * field.
 */
package com.quavira.properties.data;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.List;
import java.util.Optional;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Builder
@Getter
@EqualsAndHashCode
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class Browser implements BrowserOrDevice {

    private String name;
    private String version;
    private String os;

    @JacksonXmlProperty(localName = "os-version")
    private String osVersion;

    private String device;

    @JacksonXmlProperty(localName = "other-options")
    private List<SimpleKeyValuePair> otherOptions;

    @JacksonXmlProperty(localName = "chrome-mobile-emulation")
    private String chromeMobileEmulation;

    @Override
    public String toString() {
        // A set device switches the label to name, OS and OS version; e.g. "chrome", "android",
        // "12" gives "chrome android 12". Without a device it shows name and version, and null
        // fields print as "null".
        Optional<String> optionalDevice = Optional.ofNullable(device);
        return optionalDevice.map(s -> String.format("%s %s %s", name, os, osVersion))
                .orElseGet(() -> String.format("%s %s", name, version));
    }

}
