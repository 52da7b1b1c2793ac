/*
 * Holds the eighteen string values of a completed one-shot top-up, each bound by Gson to an
 * upper-case JSON key through @SerializedName. Every field is a private lateinit String with no
 * accessor, so values can be set only by reflection such as Gson's. equals, hashCode and toString
 * read every field, so each of them throws UninitializedPropertyAccessException while any field is
 * still unset, for example after parsing JSON that lacks one of the keys.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OneShotTopUpDoneRequest {
    @Expose
    @SerializedName("BPW_TIPO_TRANSAZIONE")
    private lateinit var bpwTipoTransazione: String

    @Expose
    @SerializedName("TAUTOR")
    private lateinit var tautor: String

    @Expose
    @SerializedName("TCONTAB")
    private lateinit var tcontab: String

    @Expose
    @SerializedName("IDNEGOZIO")
    private lateinit var idnegozio: String

    @Expose
    @SerializedName("ALIASPANTAIL")
    private lateinit var aliaspantail: String

    @Expose
    @SerializedName("ALIASPANDATASCAD")
    private lateinit var aliaspandatascad: String

    @Expose
    @SerializedName("ALIASPAN")
    private lateinit var aliaspan: String

    @Expose
    @SerializedName("ALIASPANREV")
    private lateinit var aliaspanrev: String

    @Expose
    @SerializedName("IMPORTO")
    private lateinit var importo: String

    @Expose
    @SerializedName("NUMORD")
    private lateinit var numord: String

    @Expose
    @SerializedName("CARTA")
    private lateinit var carta: String

    @Expose
    @SerializedName("VALUTA")
    private lateinit var valuta: String

    @Expose
    @SerializedName("AUT")
    private lateinit var aut: String

    @Expose
    @SerializedName("RESPONSE_CODE_AUT")
    private lateinit var responseCodeAut: String

    @Expose
    @SerializedName("IDTRANS")
    private lateinit var idtrans: String

    @Expose
    @SerializedName("MAC")
    private lateinit var mac: String

    @Expose
    @SerializedName("ESITO")
    private lateinit var esito: String

    @Expose
    @SerializedName("BPW_HASH_PAN")
    private lateinit var bpwHashPan: String


    /**
     * Compares the eighteen fields in declaration order with String equality and returns false at
     * the first mismatch, so two separately parsed objects with the same values are equal. An
     * unset field on either side throws instead of giving false, and the comparison must stay in
     * step with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneShotTopUpDoneRequest) return false

        if (bpwTipoTransazione != other.bpwTipoTransazione) return false
        if (tautor != other.tautor) return false
        if (tcontab != other.tcontab) return false
        if (idnegozio != other.idnegozio) return false
        if (aliaspantail != other.aliaspantail) return false
        if (aliaspandatascad != other.aliaspandatascad) return false
        if (aliaspan != other.aliaspan) return false
        if (aliaspanrev != other.aliaspanrev) return false
        if (importo != other.importo) return false
        if (numord != other.numord) return false
        if (carta != other.carta) return false
        if (valuta != other.valuta) return false
        if (aut != other.aut) return false
        if (responseCodeAut != other.responseCodeAut) return false
        if (idtrans != other.idtrans) return false
        if (mac != other.mac) return false
        if (esito != other.esito) return false
        if (bpwHashPan != other.bpwHashPan) return false

        return true
    }

    /**
     * Folds each field's String hash into the running result as 31 * result + next, in the same
     * order as equals, with Int overflow wrapping silently. For two fields with hashes 2 and 3 the
     * fold gives 31 * 2 + 3 = 65.
     */
    override fun hashCode(): Int {
        var result = bpwTipoTransazione.hashCode()
        result = 31 * result + tautor.hashCode()
        result = 31 * result + tcontab.hashCode()
        result = 31 * result + idnegozio.hashCode()
        result = 31 * result + aliaspantail.hashCode()
        result = 31 * result + aliaspandatascad.hashCode()
        result = 31 * result + aliaspan.hashCode()
        result = 31 * result + aliaspanrev.hashCode()
        result = 31 * result + importo.hashCode()
        result = 31 * result + numord.hashCode()
        result = 31 * result + carta.hashCode()
        result = 31 * result + valuta.hashCode()
        result = 31 * result + aut.hashCode()
        result = 31 * result + responseCodeAut.hashCode()
        result = 31 * result + idtrans.hashCode()
        result = 31 * result + mac.hashCode()
        result = 31 * result + esito.hashCode()
        result = 31 * result + bpwHashPan.hashCode()
        return result
    }

    /**
     * Interpolates every field under its Kotlin property name rather than its JSON key, so the
     * output shows names such as aliaspan and bpwHashPan instead of ALIASPAN and BPW_HASH_PAN.
     */
    override fun toString(): String {
        return "OneShotTopUpDoneRequest(bpwTipoTransazione=$bpwTipoTransazione, tautor=$tautor, tcontab=$tcontab, idnegozio=$idnegozio, aliaspantail=$aliaspantail, aliaspandatascad=$aliaspandatascad, aliaspan=$aliaspan, aliaspanrev=$aliaspanrev, importo=$importo, numord=$numord, carta=$carta, valuta=$valuta, aut=$aut, responseCodeAut=$responseCodeAut, idtrans=$idtrans, mac=$mac, esito=$esito, bpwHashPan=$bpwHashPan)"
    }


}
