/*
 * Models one traffic event from Gson with its type, duration, date, called number, cost and paging
 * totals, all strings except cost. It is Serializable. Its equals, hashCode and toString cover all
 * eight properties, including the private operator and totalPages.
 */
package app.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LineTrafficGdpItem (
    @Expose
    @SerializedName("type")
    val type: String = "",
    @Expose
    @SerializedName("duration")
    val duration: String = "",
    @Expose
    @SerializedName("eventDate")
    val eventDate: String = "",
    @Expose
    @SerializedName("calledNumber")
    val calledNumber: String = "",
    @Expose
    @SerializedName("cost")
    val cost: Double = 0.0,
    @Expose
    @SerializedName("operator")
    private val operator: String = "",
    @Expose
    @SerializedName("totalEvent")
    val totalEvent: String = "",
    @Expose
    @SerializedName("totalPages")
    private val totalPages: String = ""
): Serializable {
     /**
      * Items match only when all eight properties match, including the totals that each item
      * carries.
      */
     override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is LineTrafficGdpItem) return false
          if (type != other.type) return false
          if (duration != other.duration) return false
          if (eventDate != other.eventDate) return false
          if (calledNumber != other.calledNumber) return false
          // Double.compareTo counts two NaN costs as equal and treats 0.0 and -0.0 as different.
          // cost.hashCode makes the same split, so equal items hash alike.
          if (cost.compareTo(other.cost) != 0) return false
          if (operator != other.operator) return false
          if (totalEvent != other.totalEvent) return false
          if (totalPages != other.totalPages) return false
          return true
     }
     override fun hashCode(): Int {
          var result = type.hashCode()
          result = 31 * result + duration.hashCode()
          result = 31 * result + eventDate.hashCode()
          result = 31 * result + calledNumber.hashCode()
          result = 31 * result + cost.hashCode()
          result = 31 * result + operator.hashCode()
          result = 31 * result + totalEvent.hashCode()
          result = 31 * result + totalPages.hashCode()
          return result
     }
     override fun toString(): String {
          return "LineTrafficGDPItem(type=$type, duration=$duration, eventDate=$eventDate, calledNumber=$calledNumber, cost=$cost, operator=$operator, totalEvent=$totalEvent, totalPages=$totalPages)"
     }
}
