/*
 * Extends BaseTreModelResponse with a count, kept as a string, and a list of TreContact
 * deserialised by Gson.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse

class AddressBookPopulateTableResponse : BaseTreModelResponse() {
    /**
     * A lateinit field left unset by missing JSON throws when it is read.
     */
    @Expose @SerializedName("Count")
    private lateinit var count:String
    @Expose @SerializedName("contacts")
    private lateinit var contacts: List<TreContact>
}
