/*
 * Builds the Sauce Labs capability set once, in the constructor, from the project properties, the
 * build info and the Jenkins job. Each step calls setCapability on this same object, so a later
 * step replaces any key that an earlier step wrote. The free-form options from the Sauce
 * properties are applied before the resolution, tunnel and app keys, so they cannot override those
 * three.
 */
package com.quavira.driver.locations.remote.sauce;

import com.quavira.properties.BuildInfoProvider;
import com.quavira.properties.data.FullProperties;
import com.quavira.properties.data.JenkinsJob;
import com.quavira.properties.data.MobileApp;
import com.quavira.properties.data.SauceProperties;
import com.quavira.properties.data.SimpleKeyValuePair;
import com.quavira.test.common.NullArgumentMessage;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.openqa.selenium.MutableCapabilities;

public class SauceCapabilities extends MutableCapabilities {

  private final FullProperties fullProperties;
  private final BuildInfoProvider buildInfoProvider;
  private final JenkinsJob jenkinsJob;


  public SauceCapabilities(FullProperties fullProperties, BuildInfoProvider buildInfoProvider, JenkinsJob jenkinsJob) {

    // All three inputs are checked before any capability is set. A null argument throws
    // NullPointerException with a NullArgumentMessage naming the parameter, and no partially built
    // object results.
    this.fullProperties = Objects.requireNonNull(fullProperties, new NullArgumentMessage("fullProperties"));
    this.buildInfoProvider = Objects.requireNonNull(buildInfoProvider, new NullArgumentMessage("buildInfoProvider"));
    this.jenkinsJob = Objects.requireNonNull(jenkinsJob, new NullArgumentMessage("jenkinsJob"));


    setBuild();
    setAllTaggedSauceProperties();
    setScreenResolution();
    setTunnelIdentifierIfPresent();
    setMobileAppPathIfPresent();

  }


  private void setBuild() {

    // A null build string becomes the fixed placeholder, so the build capability is always
    // present.
    String build = Optional.ofNullable(buildInfoProvider.getBuildInfo()).orElse("NO BUILD SPECIFIED");

    setCapability("build", build);
  }


  private void setAllTaggedSauceProperties() {
    Optional.ofNullable(fullProperties.getSauceProperties())
            .ifPresent(this::parseCapsFromSauceProperties)
    ;
  }


  private void parseCapsFromSauceProperties(SauceProperties sauceProperties) {

    setCapability("recordScreenshots", sauceProperties.isRecordScreenshots());
    setCapability("recordVideo", sauceProperties.isRecordVideo());

    Optional.ofNullable(sauceProperties.getOtherOptions())
            .ifPresent(this::addAllOtherOptions);
  }


  private void addAllOtherOptions(List<SimpleKeyValuePair> options) {
    // Keys are applied in list order, so a duplicate key keeps its last value. A key such as build
    // or recordVideo given here replaces the value set earlier.
    options.forEach(x -> setCapability(x.getKey(), x.getValue()));
  }


  private void setScreenResolution() {
    setCapability("screenResolution", "1280x960");
  }


  private void setTunnelIdentifierIfPresent() {
    Optional.ofNullable(jenkinsJob.getTunnelIdentifier())
            .ifPresent(id ->
                    setCapability("tunnelIdentifier", id)
            );
  }


  private void setMobileAppPathIfPresent() {
    Optional.ofNullable(fullProperties.getMobileApp())
            .map(MobileApp::getName)
            .ifPresent(this::setAppCapability);
  }

  private void setAppCapability(String appName) {
    setCapability("app", "sauce-storage:" + appName);
  }

}
