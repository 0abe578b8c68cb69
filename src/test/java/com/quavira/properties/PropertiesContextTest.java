/*
 * Tests the properties Spring context. XML, YAML and JSON config files must give equal values,
 * environment variables and system properties override the file, and home page URLs follow the
 * environment and locale. It also checks that missing URLs stop the context from starting and how
 * the build info string is put together. Each check sets values through SystemPropertiesRule and
 * then builds a fresh context, so a value set after a context was built only reaches the next one.
 */
package com.quavira.properties;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.quavira.SystemPropertiesRule;
import com.quavira.properties.data.FullProperties;
import com.quavira.properties.exceptions.MissingEnvironmentOrUrlsException;
import com.quavira.properties.exceptions.MissingUrlException;

import org.junit.Rule;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

/**
 * The surefire run sets the environment variable buildNote to "from environment".
 */
public class PropertiesContextTest {

    @Rule
    public SystemPropertiesRule system = new SystemPropertiesRule();

    /**
     * The path must be set before the context is built, because the context reads the file while
     * it starts.
     */
    private ApplicationContext contextFor(String configFile) {
        system.set("config-file-path", "src/test/resources/config/" + configFile);
        return system.context(PropertiesContext.class);
    }

    private FullProperties fromFile(String configFile) {
        // The "fromFile" bean holds the file's values only, unlike "fullProperties", which also
        // takes the overrides.
        return contextFor(configFile).getBean("fromFile", FullProperties.class);
    }

    @Test
    public void xmlYamlAndJsonFilesGiveTheSameProperties() {
        FullProperties xml = fromFile("full.xml");

        // isEqualTo compares whole FullProperties objects, so the three formats must agree in
        // every field, not only in those spot-checked below.
        assertThat(fromFile("full.yml")).isEqualTo(xml);
        assertThat(fromFile("full.json")).isEqualTo(xml);
        assertThat(xml.getProjectName()).isEqualTo("Shop v2.1");
        // The indexed lookups rely on list order in the file being kept, for example that the
        // third general option targets ios.
        assertThat(xml.getBrowsers().get(0).getOsVersion()).isEqualTo("10");
        assertThat(xml.getBrowsers().get(0).getOtherOptions().get(0).getValue()).isEqualTo("1024x768");
        assertThat(xml.getDevices().get(0).getName()).isEqualTo("Pixel 4");
        assertThat(xml.getGeneralOptions().get(2).getTarget()).isEqualTo("ios");
        assertThat(xml.getAllureAttachmentProperties().isPageSourceOnlyOnFailure()).isTrue();
        assertThat(xml.getSauceProperties().isRecordVideo()).isTrue();
        assertThat(xml.getBrowserstackProperties().isDebug()).isTrue();
        assertThat(xml.getApplitoolsProperties().isBranchesFollowEnv()).isTrue();
    }

    @Test
    public void environmentOverridesTheFileAndSystemPropertiesOverrideBoth() {
        // With only the file and the environment in play, buildNote shows the environment value.
        FullProperties fromEnvironment = contextFor("full.xml").getBean("fullProperties", FullProperties.class);
        assertThat(fromEnvironment.getBuildNote()).isEqualTo("from environment");
        assertThat(fromEnvironment.getRunLocation()).isEqualTo("local");

        // set returns the rule, so calls chain; the old context has already read its values, which
        // is why a new one is built next.
        system.set("buildNote", "from cli").set("runLocation", "sauce");
        FullProperties fromCli = system.context(PropertiesContext.class).getBean("fullProperties", FullProperties.class);
        assertThat(fromCli.getBuildNote()).isEqualTo("from cli");
        assertThat(fromCli.getRunLocation()).isEqualTo("sauce");
        // Overriding single keys leaves the file's lists alone, so both browsers from full.xml are
        // still there.
        assertThat(fromCli.getBrowsers()).hasSize(2);
    }

    @Test
    public void homePageUrlFollowsEnvironmentAndLocale() {
        ApplicationContext context = contextFor("full.xml");

        assertThat(context.getBean("homepageUrl")).isEqualTo("http://qa.example");
        assertThat(context.getBean(UrlsProvider.class).getHomePageUrl("FR")).isEqualTo("http://qa.example/fr");
    }

    @Test
    public void anEnvironmentWithoutUrlStopsTheContext() {
        // full.xml has no URL for "staging", and the failure's stack trace names that environment.
        system.set("environment", "staging");

        assertThatThrownBy(() -> contextFor("full.xml"))
                .hasRootCauseInstanceOf(MissingUrlException.class)
                .hasStackTraceContaining("staging");
    }

    @Test
    public void noEnvironmentOrUrlsStopsTheContext() {
        assertThatThrownBy(() -> contextFor("no-urls.yml"))
                .hasRootCauseInstanceOf(MissingEnvironmentOrUrlsException.class);
    }

    @Test
    public void buildInfoComesFromProjectNameOrJenkinsJobWithTheNote() {
        // Without Jenkins variables the build info is the project name, then ". Note: ", then the
        // note.
        assertThat(contextFor("full.xml").getBean(BuildInfoProvider.class).getBuildInfo())
                .isEqualTo("Shop v2.1. Note: from environment");

        // Once JOB_NAME and BUILD_NUMBER are set, "shop-nightly; build no. 7" replaces the project
        // name, and the note is still appended.
        system.set("JOB_NAME", "shop-nightly").set("BUILD_NUMBER", "7");
        assertThat(system.context(PropertiesContext.class).getBean(BuildInfoProvider.class).getBuildInfo())
                .isEqualTo("shop-nightly; build no. 7. Note: from environment");
    }
}
