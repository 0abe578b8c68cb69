/*
 * Chooses the configuration file to load. A path from a system property is used if it ends in
 * .yml, .xml or .json and exists on disk. Otherwise the default base path is tried with .xml, then
 * .yml, then .json appended. The base path is read once when the service is built, and a null
 * result means no file was found.
 */
package com.quavira.properties.input.providers.files;

import com.quavira.properties.PropertyKeys;

import java.io.File;
import java.util.Optional;

import lombok.val;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FileSelector {

    private final String yamlExtension = ".yml";
    private final String xmlExtension = ".xml";
    private final String jsonExtension = ".json";
    private final String defaultFilePath;
    private final Logger logger = LoggerFactory.getLogger(FileSelector.class);

    @Autowired
    FileSelector(DefaultFilePath defaultFilePath) {
        // Read once here; each default lookup appends an extension to this base.
        this.defaultFilePath = defaultFilePath.get();
    }

    public File select() {

        // A null from tryToBuildFromProvided empties the Optional, so an unsupported or missing
        // provided file also falls back to the defaults.
        return Optional.ofNullable(System.getProperty(PropertyKeys.CONFIG_FILE_PATH))
                       .map(this::tryToBuildFromProvided)
                       .orElseGet(this::tryToUseDefault);
    }

    private File tryToBuildFromProvided(String path) {

        if (fileTypeIsSupported(path)) {
            val configFile = new File(path);
            return fileExists(configFile) ? configFile : null;
        } else {
            logger.warn("Unsupported file type requested: {}. Currently supported types are .yml " +
                                "and .xml. Defaults will be attempted", path);
        }

        return null;
    }

    private boolean fileTypeIsSupported(String path) {
        // The check is case-sensitive, so a path ending in .YML is rejected.
        return path.endsWith(yamlExtension) || path.endsWith(xmlExtension) || path.endsWith(jsonExtension);
    }

    private boolean fileExists(File configFile) {

        val exists = configFile.exists();

        if (exists) {
            logger.info("Specified config file found at {}", configFile.getAbsolutePath());
        } else {
            logger.warn("Specified config file not found at {}", configFile.getAbsolutePath());
        }

        return exists;
    }

    private File tryToUseDefault() {

        logger.info("Config file location not found; attempting defaults");
        val xmlFile = new File(defaultFilePath + xmlExtension);
        val yamlFile = new File(defaultFilePath + yamlExtension);
        val jsonFile = new File(defaultFilePath + jsonExtension);

        // When several defaults exist, the order sets precedence: with both base.xml and base.yml
        // present, the XML file is returned.
        if (xmlFile.exists()) {
            logger.info("Using XML config file found in default location");
            return xmlFile;
        }
        if(yamlFile.exists()) {
            logger.info("Using YAML config file found in default location");
            return yamlFile;
        }
        if (jsonFile.exists()) {
            logger.info("Using JSON config file found in default location");
            return jsonFile;
        } else {
            logger.warn("Default config files not found; proceeding without one");
        }

        return null;
    }
}
