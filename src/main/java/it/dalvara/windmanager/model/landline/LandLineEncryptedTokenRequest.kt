/*
 * Carries the fields sent when requesting an encrypted landline token, which Gson serializes under
 * the @SerializedName keys. Only the three campaign fields are nullable, and since no parameter
 * has a default, every value must be given at construction.
 */
package it.dalvara.windmanager.model.landline

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LandLineEncryptedTokenRequest(
    @SerializedName("linedId")
    @Expose
    private var lineId: String,
    @SerializedName("segment")
    @Expose
    private var segment: String,
    @SerializedName("mobile")
    @Expose
    private var mobile: Boolean,
    @SerializedName("leadCode")
    @Expose
    private var leadCode: String,
    @SerializedName("campaignCode")
    @Expose
    private var campaignCode: String?,
    @SerializedName("collateralCode")
    @Expose
    private var collateralCode: String,
    @SerializedName("campaignTitle")
    @Expose
    private var campaignTitle: String?,
    @SerializedName("campaignDescription")
    @Expose
    private var campaignDescription: String?
)
