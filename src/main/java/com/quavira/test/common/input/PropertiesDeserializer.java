package com.quavira.test.common.input;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;

import java.util.Properties;

import org.springframework.stereotype.Component;

/**
 * Reads environment variables or system properties into a class by its JSON names; keys that no
 * field names are ignored, since the environment holds many.
 */
@Component
public class PropertiesDeserializer {

    private final ObjectMapper mapper = new ObjectMapper()
            .registerModule(new ParameterNamesModule())
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

    public <T> T deserialize(Properties properties, Class<T> type) {
        return mapper.convertValue(properties, type);
    }
}
