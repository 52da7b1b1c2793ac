package summary

import com.google.gson.annotations.SerializedName
import sa.CategoryListItems
import java.util.Date

/** One event of the security add-on's history (fetchSummaries), shown as a row of SecurityStatusAdapter. */
class SummaryItem(
    @SerializedName("date") val date: Date,
    @SerializedName("event") val event: String? = null,
    @SerializedName("status") val status: CategoryListItems? = null
)
