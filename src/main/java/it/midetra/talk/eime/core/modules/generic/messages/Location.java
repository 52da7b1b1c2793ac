/*
 * Maps the constants to the strings "in" and "out" and back. toString returns that string, and
 * fromString matches it ignoring case.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import androidx.annotation.NonNull;

public enum Location {

    IN("in"),

    OUT("out");

    private String location;

    Location(String location) {
        this.location = location;
    }

    public static Location fromString(String value) {
        for (Location location: values()) {
            if (location.location.equalsIgnoreCase(value)) {
                return location;
            }
        }
        // Unknown input gives null instead of an exception; null input does too, since
        // equalsIgnoreCase(null) is false.
        return null;
    }

    @NonNull
    @Override
    public String toString() {
        return location;
    }
}
