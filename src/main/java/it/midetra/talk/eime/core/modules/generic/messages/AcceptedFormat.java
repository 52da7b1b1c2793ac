/*
 * Maps the lowercase format names found in serialized data to enum constants and back. Gson reads
 * and writes them through the SerializedName annotations, fromString looks a constant up by its
 * name, and toString returns that name.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public enum AcceptedFormat {
    @SerializedName("any")      ANY ("any"),
    @SerializedName("pdf")      PDF ("pdf"),
    @SerializedName("png")      PNG ("png"),
    @SerializedName("jpg")      JPG("jpg"),
    @SerializedName("gif")      GIF("gif"),
    @SerializedName("mp4")      MP4("mp4"),
    @SerializedName("mp3")      MP3("mp3"),
    @SerializedName("text")     TEXT("text"),
    @SerializedName("email")    EMAIL("email"),
    @SerializedName("number")   NUMBER("number");

    private String acceptedFormat;

    private AcceptedFormat(String acceptedFormat) {
        this.acceptedFormat = acceptedFormat;
    }

    /**
     * Scans values() in declaration order and compares without regard to case, so "PDF" and "pdf"
     * both give PDF. An unknown name gives null, and so does a null argument, since
     * equalsIgnoreCase(null) is false; callers must handle null.
     */
    public static AcceptedFormat fromString(String acceptedFormat) {
        AcceptedFormat[] formats = AcceptedFormat.values();
        for (AcceptedFormat format : formats) {
            if (format.acceptedFormat.equalsIgnoreCase(acceptedFormat)) {
                return format;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public String toString() {
        // Returns the wire name rather than the constant name, for example "jpg" for JPG, so
        // toString and fromString round-trip.
        return acceptedFormat;
    }
}
