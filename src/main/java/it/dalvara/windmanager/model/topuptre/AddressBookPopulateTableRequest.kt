/*
 * Carries paging and ordering parameters for a table query, with Gson annotations mapping each
 * private field to a capitalised JSON key.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddressBookPopulateTableRequest(
        @Expose @SerializedName("Page")
        private var page: Int,
        @Expose @SerializedName("RecordsPerPage")
        private var recordsPerPage: Int,
        @Expose @SerializedName("OrderColumn")
        private var orderColumn: String,
        @Expose @SerializedName("OrderCriteria")
        private var orderCriteria: String
)
