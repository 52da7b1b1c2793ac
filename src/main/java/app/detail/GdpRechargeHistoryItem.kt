/*
 * Models one recharge with its amount, date, line and a raw type string that Gson fills from the
 * JSON key type. The type property turns that string into a RechargeType on every read.
 */
package app.detail

import app.ledger.RechargeType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GdpRechargeHistoryItem(
     @Expose
     @SerializedName("amount")
     val amount: Double = 0.0,
     @Expose
     @SerializedName("date")
     val date: String = "",
     @Expose
     @SerializedName("lineId")
     val lineId: String = "",
     @Expose
     @SerializedName("type")
     private val typeString: String = "") {
          /**
           * Upper-cases the raw string and looks up the constant by that name. An empty or unknown
           * string makes valueOf throw, and the catch turns that into NONE. For example, a raw
           * value of none yields NONE.
           */
          val type: RechargeType
               get() = try {
                    RechargeType.valueOf(typeString.uppercase())
               } catch (e: Throwable) {
                    RechargeType.NONE
               }

          override fun equals(other: Any?): Boolean {
               if (this === other) return true
               if (other !is GdpRechargeHistoryItem) return false
               // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, the same
               // split Double.hashCode makes below.
               if (amount.compareTo(other.amount) != 0) return false
               if (date != other.date) return false
               if (lineId != other.lineId) return false
               if (typeString != other.typeString) return false
               return true
          }

          override fun hashCode(): Int {
               var result = amount.hashCode()
               result = 31 * result + date.hashCode()
               result = 31 * result + lineId.hashCode()
               result = 31 * result + typeString.hashCode()
               return result
          }
          override fun toString(): String {
               return "GDPRechargheHistoryItem(amount=$amount, date=$date, lineId=$lineId, typeString=$typeString)"
          }
}
