/*
 * Builds a SauceLabs REST client once, at construction, from the Sauce username and access key. If
 * the keys object or either value is null, no client is made and getSauceREST returns null, which
 * SauceRestService treats as Sauce reporting being off.
 */
package com.quavira.reporting.sauce;

import com.quavira.properties.data.PasswordsAndApiKeys;
import com.saucelabs.saucerest.SauceREST;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
class SauceRestProvider {

    private SauceREST sauceREST;

    @Autowired
    SauceRestProvider(PasswordsAndApiKeys passwordsAndApiKeys) {
        Optional.ofNullable(passwordsAndApiKeys)
                .ifPresent(this::setSauceRestIfUsernameAndAuthKeyExist);
    }

    private void setSauceRestIfUsernameAndAuthKeyExist(PasswordsAndApiKeys passwordsAndApiKeys) {
        String username = passwordsAndApiKeys.getSauceUsername();
        String authKey = passwordsAndApiKeys.getSauceAccessKey();

        // Both values must be present; empty strings still pass this check.
        if (username != null && authKey != null) {
            sauceREST = new SauceREST(username, authKey);
        }
    }

    public SauceREST getSauceREST() {
        return sauceREST;
    }
}
