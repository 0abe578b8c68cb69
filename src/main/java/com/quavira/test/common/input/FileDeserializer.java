package com.quavira.test.common.input;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLMapper;
import com.fasterxml.jackson.module.paramnames.ParameterNamesModule;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.springframework.stereotype.Component;

/**
 * Reads a .xml, .yml or .json configuration file; the extension picks the format.
 */
@Component
public class FileDeserializer {

    public <T> T deserialize(File file, Class<T> type) {
        try {
            return mapperFor(file.getName()).readValue(file, type);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read configuration file " + file.getAbsolutePath(), e);
        }
    }

    private ObjectMapper mapperFor(String fileName) {
        ObjectMapper mapper;
        if (fileName.endsWith(".xml")) {
            mapper = new XmlMapper();
        } else if (fileName.endsWith(".yml")) {
            mapper = new YAMLMapper();
        } else {
            mapper = new ObjectMapper();
        }
        return mapper.registerModule(new ParameterNamesModule());
    }
}
