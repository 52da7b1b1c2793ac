/*
 * Response model extending BaseTreModelResponse with four Gson-mapped fields. Only sessionId can
 * be read from outside, and only through its getter, because its setter is private. The other
 * three fields are fully private.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse

class P4cardResponse : BaseTreModelResponse() {
    @Expose
    @SerializedName("userInfo")
    private lateinit var userInfo: TreUserInfo

    @Expose
    @SerializedName("isPromo")
    private lateinit var isPromo: String

    @Expose
    @SerializedName("sessionId")
    lateinit var sessionId: String
        private set

    @Expose
    @SerializedName("status")
    private lateinit var status: String
}
