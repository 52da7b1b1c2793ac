/*
 * Gson fills the history list from the "storicoList" JSON array, creating one TreTopUpHistoryRow
 * per element.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TopupHistoryResponse(
        @Expose
        @SerializedName("storicoList")
        private var history: List<TreTopUpHistoryRow>
)
