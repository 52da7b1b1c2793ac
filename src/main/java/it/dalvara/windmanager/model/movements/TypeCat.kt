/*
 * Gson maps each category string named in @SerializedName to its constant, so a string that
 * matches none of them gives null.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.SerializedName

enum class TypeCat {
    @SerializedName("chiamate") VOICE,
    @SerializedName("messaggi") SMS,
    @SerializedName("internet") INTERNET,
    @SerializedName("altro") OTHER,
    @SerializedName("contenuti") CONTENT
    ;
}
