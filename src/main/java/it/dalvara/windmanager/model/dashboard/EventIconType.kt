/*
 * Banner icon kinds, each bound by SerializedName to the JSON string Gson uses for it.
 */
package it.dalvara.windmanager.model.dashboard

import com.google.gson.annotations.SerializedName

enum class EventIconType {
    @SerializedName("alert")
    ALERT,

    @SerializedName("informativo")
    INFORMATIVE,

    @SerializedName("in_corso")
    IN_PROGRESS,

    @SerializedName("esito_ok")
    OK,
}
