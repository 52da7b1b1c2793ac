/*
 * Gson payload that pairs a subscribe flag with email, nome, cognome and cdf strings under keys of
 * the same names.
 */
package it.dalvara.windmanager.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing JSON key leaves "" or false, while an explicit null
 * gives null.
 */
data class EditEconto(
    @Expose
    @SerializedName("subscribe")
    private val subscribe: Boolean = false,
    @Expose
    @SerializedName("email")
    private val email: String? = "",
    @Expose
    @SerializedName("nome")
    private val nome: String? = "",
    @Expose
    @SerializedName("cognome")
    private val cognome: String? = "",
    @Expose
    @SerializedName("cdf")
    private val cdf: String? = ""
)
