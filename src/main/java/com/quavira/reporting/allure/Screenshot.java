package com.quavira.reporting.allure;

import lombok.Data;

/**
 * The fields are final, so Lombok generates getters, equals, hashCode and toString but no setters.
 */
@Data
class Screenshot {
    private final byte[] image;
    private final String description;

    Screenshot(byte[] image, String description) {
        this.image = image;
        this.description = description;
    }
}
