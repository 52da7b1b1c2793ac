/*
 * Defines the three add-on kinds, each serialized by Gson under its own uppercase name.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.SerializedName

enum class AddOnType {
    @SerializedName("RECURRING")
    RECURRING,
    @SerializedName("ONESHOT")
    ONESHOT,
    @SerializedName("ROAMING")
    ROAMING
}
