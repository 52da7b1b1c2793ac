/*
 * Holds the versioning API's response, and errorType turns its raw type string into a
 * VersioningErrorType.
 */
package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Model class for incoming response to versioning API
 */
data class VersioningError(
    @SerializedName("type")
    @Expose private var type: String = "",
    @SerializedName("title")
    @Expose val title: String = "",
    @SerializedName("message")
    @Expose val message: String? = null,
    @SerializedName("url")
    @Expose private var url: String? = ""
) {

    /**
     * A getter, so the value is worked out again on each read. Matching ignores case, so "POPUP_3"
     * gives TYPE3, and any unrecognised string falls to NONE just as "none" does.
     */
    val errorType get() = when {
        type.equals("none", true)    -> VersioningErrorType.NONE
        type.equals("popup_1", true) -> VersioningErrorType.TYPE1
        type.equals("popup_2", true) -> VersioningErrorType.TYPE2
        type.equals("popup_3", true) -> VersioningErrorType.TYPE3
        type.equals("popup_4", true) -> VersioningErrorType.TYPE4
        type.equals("popup_5", true) -> VersioningErrorType.TYPE5
        type.equals("popup_6", true) -> VersioningErrorType.TYPE6
        else                         -> VersioningErrorType.NONE
    }
}
