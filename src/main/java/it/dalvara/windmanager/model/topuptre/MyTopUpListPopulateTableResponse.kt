/*
 * Extends BaseTreModelResponse with a count and a list of TreTopup entries, read from the keys
 * Count and topups.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse

class MyTopUpListPopulateTableResponse : BaseTreModelResponse() {
    /**
     * The key is capitalised, and the count is kept as a String rather than a number.
     */
    @Expose
    @SerializedName("Count")
    private lateinit var count: String
    @Expose
    @SerializedName("topups")
    private lateinit var topups: List<TreTopup>
}
