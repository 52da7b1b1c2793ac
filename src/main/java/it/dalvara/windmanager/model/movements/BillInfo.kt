/*
 * Models one traffic line of a bill: date, the called string, two descriptions, a type, a volume
 * with its unit, and an amount with its description. equals and hashCode cover all nine fields in
 * the same order. The two doubles are compared with Double.compare so that equality agrees with
 * Double.hashCode.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * BillInfoResponse holds these in its traffic list, so its equals depends on this class's equals.
 */
class BillInfo(
    @Expose
    @SerializedName("date")
    private var date: String = "",

    @Expose
    @SerializedName("volumeDescription")
    private var volumeDescription: String = "",

    @Expose
    @SerializedName("called")
    private var called: String = "",

    @Expose
    @SerializedName("description")
    private var description: String = "",

    @Expose
    @SerializedName("type")
    private var type: String = "",

    @Expose
    @SerializedName("volume")
    private var volume: Double = 0.0,

    @Expose
    @SerializedName("volumeUnitOfMeasure")
    private var volumeUnitOfMeasure: String = "",

    @Expose
    @SerializedName("amount")
    private var amount: Double = 0.0,

    @Expose
    @SerializedName("amountDescription")
    private var amountDescription: String = ""
) {

    override fun toString(): String {
        return "BillInfo(date=$date, volumeDescription=$volumeDescription, called=$called, description=$description, type=$type, volume=$volume, volumeUnitOfMeasure=$volumeUnitOfMeasure, amount=$amount, amountDescription=$amountDescription)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillInfo) return false

        if (date != other.date) return false
        if (volumeDescription != other.volumeDescription) return false
        if (called != other.called) return false
        if (description != other.description) return false
        if (type != other.type) return false
        // volume and amount use Double.compare rather than !=, so NaN matches NaN and 0.0 differs
        // from -0.0, just as their hashes do.
        if (java.lang.Double.compare(volume, other.volume) != 0) return false
        if (volumeUnitOfMeasure != other.volumeUnitOfMeasure) return false
        if (java.lang.Double.compare(amount, other.amount) != 0) return false
        if (amountDescription != other.amountDescription) return false

        return true
    }

    // Fields may be left null by Gson, so each hash is null-safe
    override fun hashCode(): Int {
        var result = date?.hashCode() ?: 0
        result = 31 * result + (volumeDescription?.hashCode() ?: 0)
        result = 31 * result + (called?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        // Example for the volume step: a volume of 1.0 has the bit pattern 0x3FF0000000000000,
        // which folds to 1072693248 before being added to 31 times the running result.
        result = 31 * result + volume.hashCode()
        result = 31 * result + (volumeUnitOfMeasure?.hashCode() ?: 0)
        result = 31 * result + amount.hashCode()
        result = 31 * result + (amountDescription?.hashCode() ?: 0)
        return result
    }
}
