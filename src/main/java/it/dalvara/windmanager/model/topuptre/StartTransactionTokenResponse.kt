/*
 * Holds the success text and the optional TrePosParams from a start-transaction reply. Every
 * constructor parameter has a default, so Kotlin also emits a no-argument constructor on the JVM.
 * Gson can use that constructor, and keys that are absent from the JSON then leave the constructor
 * defaults in place.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * start transaction response
 */
class StartTransactionTokenResponse(
    success: String = "",
    parameters: TrePosParams? = null
) {
    /**
     * success can be read from anywhere, but only this class can reassign it.
     */
    @Expose
    @SerializedName("success")
    var success: String = success
        private set

    @Expose
    @SerializedName("params")
    private var parameters: TrePosParams? = parameters

    /**
     * parameters is compared through TrePosParams's own equals, and a null matches only another
     * null. The hash below uses 0 for null to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartTransactionTokenResponse) return false

        if (success != other.success) return false
        if (parameters != other.parameters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = success.hashCode()
        result = 31 * result + (parameters?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StartTransactionTokenResponse(success=$success, parameters=$parameters)"
    }

}
