/*
 * Attaches a page-source string to the Allure report as HTML and returns it with its description.
 * Null inputs are replaced with defaults before attaching.
 */
package com.quavira.reporting.allure;

import java.util.Optional;

import org.assertj.core.util.CheckReturnValue;
import org.springframework.stereotype.Service;

import ru.yandex.qatools.allure.annotations.Attachment;

@Service
public class PageSourceCaptureService {

    public PageSource capturePageSource(String pageSource, String description) {
        String guardedDescription = Optional.ofNullable(description)
                .orElse("page source - no description");
        String actualPageSource = Optional.ofNullable(pageSource).orElse("");

        // Null or empty source is flagged in the description; for example, a null description with
        // null source becomes "page source - no description > Empty: errors getting page source".
        String actualDescription = actualPageSource.equals("")
                ? guardedDescription + " > Empty: errors getting page source"
                : guardedDescription;

        capturePageSourceAndAttach(actualDescription, actualPageSource);
        return new PageSource(actualPageSource, actualDescription);
    }

    // The returned value is attached to the Allure report by the annotation
    @Attachment(value = "{0}", type = "text/html")
    @CheckReturnValue
    private String capturePageSourceAndAttach(String description, String pageSource) {
        return pageSource;
    }
}
