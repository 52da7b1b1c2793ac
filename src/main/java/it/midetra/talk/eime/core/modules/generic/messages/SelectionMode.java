/*
 * Lists how choices are selected, each constant bound to a lowercase string: "none", "input",
 * "button" or "multiple". toString returns that string, and fromString parses it ignoring case,
 * returning null when nothing matches.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import androidx.annotation.NonNull;

public enum SelectionMode {

    NONE("none"),

    INPUT("input"),

    BUTTON("button"),

    MULTIPLE("multiple");

    private String mode;

    SelectionMode(String mode) {
        this.mode = mode;
    }

    public static SelectionMode fromString(String value) {
        for (SelectionMode mode: values()) {
            if (mode.mode.equalsIgnoreCase(value)) {
                return mode;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public String toString() {
        return mode;
    }
}
