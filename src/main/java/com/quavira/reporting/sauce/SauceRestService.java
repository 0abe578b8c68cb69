/*
 * Reports a Sauce job's pass or fail status and its name through the SauceLabs REST client, keyed
 * by session id. Each public method sends its call through one guard, so the call does nothing
 * when the session id is null or empty or when no client was configured.
 */
package com.quavira.reporting.sauce;

import com.saucelabs.saucerest.SauceREST;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SauceRestService {

    private final SauceRestProvider sauceRestProvider;

    @Autowired
    public SauceRestService(SauceRestProvider sauceRestProvider) {
        this.sauceRestProvider = sauceRestProvider;
    }

    public void setJobToFailed(String sessionId) {
        performActionIfAllowed(sessionId, (sauceREST) -> sauceREST.jobFailed(sessionId));
    }

    public void setJobToPassed(String sessionId) {
        performActionIfAllowed(sessionId, (sauceREST) -> sauceREST.jobPassed(sessionId));
    }

    public void setJobName(String sessionId, String jobName) {
        performActionIfAllowed(sessionId, (sauceREST) ->
                sauceREST.updateJobInfo(sessionId, getJobNameMap(jobName)));
    }

    private void performActionIfAllowed(String sessionId, Consumer<? super SauceREST> action) {
        // Null becomes empty, so a single isEmpty check covers both cases.
        String guardedSessionId = Optional.ofNullable(sessionId).orElse("");
        if (!guardedSessionId.isEmpty()) {
            Optional.ofNullable(sauceRestProvider.getSauceREST())
                    .ifPresent(action);
        }
    }

    private Map<String, Object> getJobNameMap(String jobName) {
        // Only the name entry is sent in the job update.
        Map<String, Object> updates = new HashMap<>();
        updates.put("name", jobName);

        return updates;
    }
}
