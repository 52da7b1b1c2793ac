/*
 * Kinds of order, each mapped by @SerializedName to the JSON string of its own name.
 */
package app.changeorder

import com.google.gson.annotations.SerializedName

enum class OrderType {
    @SerializedName("RECURRING")
    RECURRING,

    @SerializedName("ONESHOT")
    ONESHOT,

    @SerializedName("ROAMING")
    ROAMING,

    @SerializedName("SECURITY")
    SECURITY
}
