/*
 * Produces a one-line build description. When a non-empty Jenkins job name is set, it uses the job
 * name and build number; otherwise it uses the configured project name. A build note is appended
 * in either case if one is set. Both injected objects are read again on every call.
 */
package com.quavira.properties;

import com.quavira.properties.data.FullProperties;
import com.quavira.properties.data.JenkinsJob;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BuildInfoProvider {

    private final FullProperties fullProperties;
    private final JenkinsJob jenkinsJob;

    @Autowired
    public BuildInfoProvider(FullProperties fullProperties, JenkinsJob jenkinsJob) {
        this.fullProperties = fullProperties;
        this.jenkinsJob = jenkinsJob;
    }

    public String getBuildInfo() {
        StringBuilder basicBuildInfo = new StringBuilder().append(getDefaultInfo());
        // A null note adds nothing, while a set note is appended; e.g. project "shop" with note
        // "rc" gives "shop. Note: rc".
        Optional.ofNullable(fullProperties.getBuildNote())
                .ifPresent(s -> basicBuildInfo.append(". Note: ").append(s));
        return basicBuildInfo.toString();
    }

    private String getDefaultInfo() {
        if (isJenkinsJob()) {
            return generateBuildInfoWithJenkinsVariables();
        }
        return generateBuildInfoWithProjectNameFromConfig();
    }

    /**
     * An empty job name counts as absent, so it falls back to the project name just as null does.
     */
    private boolean isJenkinsJob() {
        return Optional.ofNullable(jenkinsJob.getJobName())
                .filter(x -> !x.isEmpty())
                .isPresent();
    }

    private String generateBuildInfoWithJenkinsVariables() {
        // E.g. job "nightly" with build number 42 gives "nightly; build no. 42"; a null build
        // number prints as "null".
        return String.format("%s; build no. %s", jenkinsJob.getJobName(), jenkinsJob.getBuildNumber());
    }

    private String generateBuildInfoWithProjectNameFromConfig() {
        return fullProperties.getProjectName();
    }
}
