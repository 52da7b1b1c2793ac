/*
 * Lists three layout orientations with string forms "vertical", "horizontal" and "auto". toString
 * gives the string, and fromString parses it ignoring case, so "Horizontal" maps to HORIZONTAL.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import androidx.annotation.NonNull;

public enum Orientation {

    VERTICAL("vertical"),

    HORIZONTAL("horizontal"),

    AUTO("auto");

    private String orientation;

    Orientation(String orientation) {
        this.orientation = orientation;
    }

    public static Orientation fromString(String value) {
        for (Orientation orientation: values()) {
            if (orientation.orientation.equalsIgnoreCase(value)) {
                return orientation;
            }
        }
        // No match, including null input, returns null rather than a default such as AUTO.
        return null;
    }

    @NonNull
    @Override
    public String toString() {
        return orientation;
    }
}
