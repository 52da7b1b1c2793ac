/*
 * Lists three after-submit visibility settings with string forms "none", "block" and "hide".
 * toString returns the string, and fromString matches it ignoring case.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import androidx.annotation.NonNull;

public enum VisibilityAfterSubmit {

    NONE("none"),

    BLOCK("block"),

    HIDE("hide");

    private String visibility;

    VisibilityAfterSubmit(String visibility) {
        this.visibility = visibility;
    }

    public static VisibilityAfterSubmit fromString(String value) {
        for (VisibilityAfterSubmit submit: values()) {
            if (submit.visibility.equalsIgnoreCase(value)) {
                return submit;
            }
        }
        // Unmatched or null input returns null, not NONE, so a missing value stays distinct from
        // an explicit "none".
        return null;
    }

    @NonNull
    @Override
    public String toString() {
        return visibility;
    }
}
