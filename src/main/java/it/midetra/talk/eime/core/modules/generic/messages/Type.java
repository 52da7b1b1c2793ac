/*
 * Lists ten interaction kinds, from sending a message or inserting text to capturing audio, image,
 * video or documents, calling, opening a URL, entering a date or starting a chat. Each has a
 * snake_case string form used by toString and fromString.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import androidx.annotation.NonNull;

public enum Type {

    SEND_MESSAGE("send_message"),

    INSERT_TEXT("insert_text"),

    TAKE_AUDIO("take_audio"),

    TAKE_IMAGE("take_image"),

    TAKE_VIDEO("take_video"),

    TAKE_DOCUMENT("take_document"),

    START_CALL("start_call"),

    OPEN_URL("open_url"),

    INPUT_DATE("input_date"),

    START_CHAT("start_chat");

    private String type;

    Type(String type) {
        this.type = type;
    }

    /**
     * Compares ignoring case, so "OPEN_URL" and "open_url" both give OPEN_URL; unknown or null
     * strings give null.
     */
    public static Type fromString(String value) {
        for (Type type: values()) {
            if (type.type.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public String toString() {
        return type;
    }
}
