/*
 * Request body sending line identifiers under the JSON key childrenPhoneNumbers, empty by default.
 */
package it.dalvara.windmanager.model.dashboard.shared

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddSharedDataChildrenRequest(

    @SerializedName("childrenPhoneNumbers")
    @Expose
    val childrenLineIds: List<String> = mutableListOf()
)
