/*
 * Spring configuration that builds the run settings. It reads the same FullProperties shape from
 * environment variables, JVM system properties and an optional config file, then merges them so
 * that env overrides the file and system properties override both. Jenkins job data, passwords and
 * API keys, and driver paths come from one map of environment plus system properties, built once
 * in the constructor. The homepageUrl bean resolves the home page URL while the context is built,
 * so missing URL settings surface at startup.
 */
package com.quavira.properties;

import com.quavira.properties.data.DriverPaths;
import com.quavira.properties.data.FullProperties;
import com.quavira.properties.data.JenkinsJob;
import com.quavira.properties.data.PasswordsAndApiKeys;
import com.quavira.properties.input.providers.files.FileSelector;
import com.quavira.test.common.TestCommonContext;
import com.quavira.test.common.input.FileDeserializer;
import com.quavira.test.common.input.PropertiesDeserializer;

import java.io.File;
import java.util.Optional;
import java.util.Properties;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Configuration
@ComponentScan(basePackageClasses = PropertiesContext.class)
@Import(TestCommonContext.class)
public class PropertiesContext {

    /**
     * System properties are added after environment variables, so a key present in both keeps the
     * system property value.
     */
    private final Properties combinedEnvAndSystem = new Properties();

    public PropertiesContext() {
        combinedEnvAndSystem.putAll(System.getenv());
        combinedEnvAndSystem.putAll(System.getProperties());
    }

    @Bean(name = "fromEnv")
    public FullProperties fromEnv(PropertiesDeserializer propertiesDeserializer) {
        // Only environment variables feed this source, so it can sit at its own level in the merge
        // order.
        Properties envProps = new Properties();
        envProps.putAll(System.getenv());

        return propertiesDeserializer.deserialize(envProps, FullProperties.class);
    }

    @Bean(name = "fromCli")
    public FullProperties fromCli(PropertiesDeserializer propertiesDeserializer) {
        return propertiesDeserializer.deserialize(System.getProperties(), FullProperties.class);
    }

    @Bean(name = "fromFile")
    public FullProperties fromFile(FileSelector fileSelector, FileDeserializer fileDeserializer) {
        File configFile = fileSelector.select();
        // When no file is selected this yields an empty FullProperties rather than null.
        return Optional.ofNullable(configFile)
                .map(x -> fileDeserializer.deserialize(x, FullProperties.class))
                .orElse(FullProperties.builder().build());
    }

    @Bean
    public FullProperties fullProperties(FullPropertiesCombiner fullPropertiesCombiner,
            FullProperties fromFile, FullProperties fromEnv, FullProperties fromCli) {

        // Argument order sets precedence: the second argument wins each non-null field, so
        // swapping them would invert which source overrides.
        FullProperties fileCombinedWithEnv = fullPropertiesCombiner.merge(fromFile, fromEnv);
        return fullPropertiesCombiner.merge(fileCombinedWithEnv, fromCli);
    }

    @Bean
    public JenkinsJob jenkinsJob(PropertiesDeserializer propertiesDeserializer) {
        return propertiesDeserializer.deserialize(combinedEnvAndSystem, JenkinsJob.class);
    }

    @Bean
    public PasswordsAndApiKeys passwordsAndApiKeys(PropertiesDeserializer propertiesDeserializer) {
        return propertiesDeserializer.deserialize(combinedEnvAndSystem, PasswordsAndApiKeys.class);
    }

    @Bean
    public DriverPaths driverPaths(PropertiesDeserializer propertiesDeserializer) {
        return propertiesDeserializer.deserialize(combinedEnvAndSystem, DriverPaths.class);
    }

    @Bean(name = "homepageUrl")
    public String setHomePageUrlForWebAppAndFailFastIfNotFound(FullProperties fullProperties,
            UrlsProvider urlsProvider) {
        // Mobile-app runs skip the lookup, so a missing environment or url list does not stop
        // startup for them.
        if (isMobileApp(fullProperties)) {
            return null;
        }

        return urlsProvider.getHomePageUrl();
    }

    private boolean isMobileApp(FullProperties fullProperties) {
        // Any non-null mobile app section counts as a mobile run, whatever it contains.
        return Optional.ofNullable(fullProperties.getMobileApp()).isPresent();
    }

}
