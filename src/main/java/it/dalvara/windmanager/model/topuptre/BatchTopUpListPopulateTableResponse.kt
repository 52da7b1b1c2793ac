/*
 * Extends BaseTreModelResponse with a string count and a list of TrePeriodicTopup filled by Gson.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse

class BatchTopUpListPopulateTableResponse : BaseTreModelResponse() {
    /**
     * Matches the capitalised Count key, and reading it throws if Gson never set it.
     */
    @Expose @SerializedName("Count")
    private lateinit var count:String
    @Expose @SerializedName("periodicTopups")
    private lateinit var periodicTopups:List<TrePeriodicTopup>
}
