/*
 * Unchecked error for a run location with no RunLocation built for it, for example "Run location
 * not yet implemented: UNKNOWN".
 */
package com.quavira.driver.locations;

class RunLocationNotImplementedException extends RuntimeException {

    RunLocationNotImplementedException(RunLocationOption runLocationOption) {
        super("Run location not yet implemented: " + runLocationOption.toString());
    }
}
