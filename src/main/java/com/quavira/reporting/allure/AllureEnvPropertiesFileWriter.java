/*
 * Writes the gathered Allure environment properties into the environment file. It asks the file
 * bean for a writer and stores the properties through it; if no writer could be opened, nothing is
 * written.
 */
package com.quavira.reporting.allure;

import java.io.IOException;
import java.io.Writer;
import java.util.Optional;
import java.util.Properties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AllureEnvPropertiesFileWriter {

    private final AllureEnvPropsFile allureEnvPropsFile;
    private final Properties allureEnvProps;

    @Autowired
    public AllureEnvPropertiesFileWriter(AllureEnvironmentProperties allureEnvironmentProperties,
                                         AllureEnvPropsFile allureEnvPropsFile) {
        this.allureEnvProps = allureEnvironmentProperties;
        this.allureEnvPropsFile = allureEnvPropsFile;
    }

    public void writePropertiesFile() {
        // toFileWriter returns null when the file cannot be opened, after printing its own
        // warning, so this null check turns the whole write into a no-op.
        Optional.ofNullable(allureEnvPropsFile.toFileWriter())
                .ifPresent(this::attemptToWriteFile);
    }

    /**
     * A failed write only prints a warning and does not rethrow, so context startup continues. The
     * writer is closed either way.
     */
    private void attemptToWriteFile(Writer fileWriter) {
        try (fileWriter) {
            // The "UTF-8" string goes into the file as its header comment; the characters are
            // encoded by the UTF-8 writer that AllureEnvPropsFile opened.
            allureEnvProps.store(fileWriter, "UTF-8");
        } catch (IOException e) {
            System.out.println("WARNING: allure env props will likely be missing (IOException was thrown)");
        }
    }
}
