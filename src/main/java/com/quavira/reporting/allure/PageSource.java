/*
 * Immutable pair of captured page source and the description it was attached under; Lombok adds
 * getters, equals and toString.
 */
package com.quavira.reporting.allure;

import lombok.Data;

@Data
class PageSource {
    private final String rawSource;
    private final String description;

    PageSource(String rawSource, String description) {
        this.rawSource = rawSource;
        this.description = description;
    }
}
