package summary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/** One event of the security add-on's history (fetchSummaries), shown as a row of SecurityStatusAdapter. */
class SummaryItem(
    @SerializedName("date") @Expose val date: Date,
    @SerializedName("event") @Expose val event: String? = null,
    @SerializedName("status") @Expose val status: SummaryStatus? = null
)
