/*
 * Stand-in for MaterialEditText's validator base (com.rengwuxian.materialedittext:library): the served AAR is built
 * on the pre-AndroidX support library, which this build does not have. Only the members the app calls.
 */
package com.rengwuxian.materialedittext.validation;

import androidx.annotation.NonNull;

/** A check of a field's text, with the message shown on the field when it fails. */
public abstract class METValidator {

    protected String errorMessage;

    public METValidator(@NonNull String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @NonNull
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(@NonNull String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public abstract boolean isValid(@NonNull CharSequence text, boolean isEmpty);
}
