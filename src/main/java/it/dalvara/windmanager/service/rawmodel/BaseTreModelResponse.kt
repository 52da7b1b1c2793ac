/*
 * Open Gson base type mapping the success and message fields, both kept as private strings.
 */
package it.dalvara.windmanager.service.rawmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseTreModelResponse {

    @SerializedName("success")
    @Expose
    private lateinit var success: String
    @SerializedName("message")
    @Expose
    private lateinit var message: String

}
