/*
 * Plain error description carrying a message, a code and a description, all public fields that can
 * also be read through getters. The constructor is annotated to take a non-null message, while
 * setMessage has no such annotation.
 */
package it.dalvara.windmanager.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WindError {
    public String code;
    public String message;
    public String description;

    public WindError(@NonNull String message, String code, String description) {
        this.message = message;
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    public String getDescription() {
        return description;
    }

    public void acceptFirebaseError(FirebaseError error){
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void acceptFlag(boolean flag) {
    }
}
