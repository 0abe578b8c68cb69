/*
 * A File bean naming the Allure environment properties file, which it can also open for writing.
 * The path comes from the system property keyed by PropertyKeys.ALLURE_ENV_PROPERTIES_FILE, or
 * else environment.properties under src/main/resources in the working directory.
 */
package com.quavira.reporting.allure;

import com.quavira.properties.PropertyKeys;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("allureEnvPropsFile")
public class AllureEnvPropsFile extends File {

    /**
     * Resolved once at class load from user.dir, so the default depends on the directory the JVM
     * started in.
     */
    private static final String DEFAULT_PATH =
            String.valueOf(Paths.get(
                System.getProperty("user.dir"),
                "src",
                "main",
                "resources",
                "environment.properties")
            );

    @Autowired
    public AllureEnvPropsFile() {
        super(System.getProperty(PropertyKeys.ALLURE_ENV_PROPERTIES_FILE, DEFAULT_PATH));
    }

    public Writer toFileWriter() {
        try {
            // FileOutputStream creates or truncates the file, so earlier contents are replaced;
            // the caller owns the returned writer and must close it.
            return new OutputStreamWriter(new FileOutputStream(this), StandardCharsets.UTF_8);
        } catch(IOException e) {
            System.out.println("WARNING: allure env props will likely be missing (IOException was thrown when "
                    + "attempting to open file for write)");
            // Null, not an exception, tells the caller the file could not be opened.
            return null;
        }
    }
}
