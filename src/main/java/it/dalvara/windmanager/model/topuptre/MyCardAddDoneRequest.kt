/*
 * Holds a card-add completion request as nineteen public, non-null string values, each serialized
 * under the JSON key given by @SerializedName. Most keys are upper-case Italian field codes. The
 * MobileOS key is mixed-case, and since JSON keys are matched exactly, changing its case changes
 * the key that gets sent.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Non-null types mean that Kotlin callers must supply every value. The data class compares and
 * copies all nineteen fields together, so two requests are equal only if every field matches.
 */
data class MyCardAddDoneRequest(

    @Expose
    @SerializedName("BPW_TIPO_TRANSAZIONE")
    val bpwTipoTransazione: String,

    @Expose
    @SerializedName("TAUTOR")
    val tautor: String,

    @Expose
    @SerializedName("TCONTAB")
    val tcontab: String,

    @Expose
    @SerializedName("IDNEGOZIO")
    val idnegozio: String,

    @Expose
    @SerializedName("ALIASPANTAIL")
    val aliaspantail: String,

    @Expose
    @SerializedName("ALIASPANDATASCAD")
    val aliaspandatascad: String,

    @Expose
    @SerializedName("ALIASPAN")
    val aliaspan: String,

    @Expose
    @SerializedName("ALIASPANREV")
    val aliaspanrev: String,

    @Expose
    @SerializedName("IMPORTO")
    val importo: String,

    @Expose
    @SerializedName("NUMORD")
    val numord: String,

    @Expose
    @SerializedName("CARTA")
    val carta: String,

    @Expose
    @SerializedName("VALUTA")
    val valuta: String,

    @Expose
    @SerializedName("AUT")
    val aut: String,

    @Expose
    @SerializedName("RESPONSE_CODE_AUT")
    val responseCodeAut: String,

    @Expose
    @SerializedName("IDTRANS")
    val idtrans: String,

    @Expose
    @SerializedName("MAC")
    val mac: String,

    @Expose
    @SerializedName("ESITO")
    val esito: String,

    @Expose
    @SerializedName("BPW_HASH_PAN")
    val bpwHashPan: String,

    @Expose
    @SerializedName("MobileOS")
    val mobileOS: String
)
