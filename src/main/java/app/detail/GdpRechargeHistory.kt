/*
 * Wraps the recharge entries read from the JSON key items, defaulting to an empty list, and
 * compares and hashes by that list alone.
 */
package app.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GdpRechargeHistory(
     @Expose
     @SerializedName("items")
     val items: List<GdpRechargeHistoryItem> = emptyList()) {
          /**
           * Order matters: the same entries in another order are not equal.
           */
          override fun equals(other: Any?): Boolean {
               if (this === other) return true
               if (other !is GdpRechargeHistory) return false
               if (items != other.items) return false
               return true
          }
          override fun hashCode(): Int = items.hashCode()
          override fun toString(): String  ="GDPRechargheHistory(items=$items)"
}
