/*
 * Resolves the home page URL from the merged settings. It picks the first Url entry whose
 * environment matches the configured one, and optionally whose locale also matches, comparing
 * case-insensitively. A missing environment or url list raises MissingEnvironmentOrUrlsException.
 * No matching entry raises MissingUrlException.
 */
package com.quavira.properties;

import com.quavira.properties.data.FullProperties;
import com.quavira.properties.data.Url;
import com.quavira.properties.exceptions.MissingEnvironmentOrUrlsException;
import com.quavira.properties.exceptions.MissingUrlException;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UrlsProvider {

    private final FullProperties fullProperties;

    @Autowired
    public UrlsProvider(FullProperties fullProperties) {
        Objects.requireNonNull(fullProperties, "A non-null FullProperties object must be passed in");
        this.fullProperties = fullProperties;
    }

    public String getHomePageUrl() {
        return getUrlForGivenEnvironment(null);
    }

    public String getHomePageUrl(String locale) {
        return getUrlForGivenEnvironment(locale);
    }

    private String getUrlForGivenEnvironment(String locale) {
        // The environment only gates the lookup here; a null urls list also empties the Optional
        // and raises the same exception.
        return Optional.ofNullable(fullProperties.getEnvironment()) // are we interested here in env
                .map(e -> fullProperties.getUrls())
                .map(urls -> findFirstThatMatchesCriteria(urls, locale))
                .orElseThrow(MissingEnvironmentOrUrlsException::new);
    }

    private String findFirstThatMatchesCriteria(List<Url> urls, String locale) {
        String environment = fullProperties.getEnvironment();

        // List order breaks ties: env "qa", no locale, urls [qa/en, qa/de] returns qa/en's value.
        // A null locale matches any entry, and a matched entry with a null value also throws
        // MissingUrlException.
        return urls.stream()
                .filter(u -> environment.equalsIgnoreCase(u.getEnvironment()))
                .filter(u -> (locale == null || locale.equalsIgnoreCase(u.getLocale())))
                .findFirst()
                .map(Url::getValue)
                .orElseThrow(() -> new MissingUrlException(environment));
    }

}
