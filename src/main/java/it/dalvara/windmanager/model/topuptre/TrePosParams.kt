/*
 * Holds the nineteen values Gson reads from the upper-case keys of the JSON object that
 * StartTransactionTreResponse receives under "params". All but one are strings kept as received.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The Kotlin names are renamed forms of the keys, and "3DSDATA" needs this because an identifier
 * cannot start with a digit, so it becomes data3ds. network is the only nullable field, an Int?,
 * so a JSON null or missing key leaves it null while a number is read as an integer.
 */
data class TrePosParams(
    @Expose
    @SerializedName("MAC")
    private var mac: String,

    @Expose
    @SerializedName("OPTIONS")
    private var options: String,

    @Expose
    @SerializedName("TAUTOR")
    private var tautor: String,

    @Expose
    @SerializedName("TCONTAB")
    private var tcontab: String,

    @Expose
    @SerializedName("URLMS")
    private var urlms: String,

    @Expose
    @SerializedName("VALUTA")
    private var valuta: String,

    @Expose
    @SerializedName("URLDONE")
    private var urldone: String,

    @Expose
    @SerializedName("URLBACK")
    private var urlback: String,

    @Expose
    @SerializedName("ATPOS_URL")
    private var atposUrl: String,

    @Expose
    @SerializedName("IDNEGOZIO")
    private var idnegozio: String,

    @Expose
    @SerializedName("IMPORTO")
    private var importo: String,

    @Expose
    @SerializedName("NUMORD")
    private var numord: String,

    @Expose
    @SerializedName("3DSDATA")
    private var data3ds: String,

    @Expose
    @SerializedName("TOKEN")
    private var token: String,

    @Expose
    @SerializedName("EMAIL")
    private var email: String,

    @Expose
    @SerializedName("TRECURR")
    private var treCurr: String,

    @Expose
    @SerializedName("NETWORK")
    private var network: Int?,

    @Expose
    @SerializedName("DESCRORD")
    private var descrOrd: String,

    @Expose
    @SerializedName("CRECURR")
    private var creCurr: String
) {
    /**
     * Writes all nineteen values, showing network as null when it is absent.
     */
    override fun toString(): String {
        return "TrePosParams(mac=$mac, options=$options, tautor=$tautor, tcontab=$tcontab, urlms=$urlms, valuta=$valuta, urldone=$urldone, urlback=$urlback, atposUrl=$atposUrl, idnegozio=$idnegozio, importo=$importo, numord=$numord, data3ds=$data3ds, token=$token, email=$email, treCurr=$treCurr, network=$network, descrOrd=$descrOrd, creCurr=$creCurr)"
    }
}
