/*
 * Holds eight non-null string fields that Gson writes to a JSON object, each under a key identical
 * to its property name.
 */
package it.dalvara.windmanager.model.secondsim

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SecondSimEncryptedTokenRequest(
    @Expose
    @SerializedName("contractCode")
    var contractCode: String,
    @Expose
    @SerializedName("msisdn")
    var msisdn: String,
    @Expose
    @SerializedName("campaignCode")
    var campaignCode: String,
    @Expose
    @SerializedName("leadCode")
    var leadCode: String,
    @Expose
    @SerializedName("collateralCode")
    var collateralCode: String,
    @Expose
    @SerializedName("optionCode")
    var optionCode: String,
    @Expose
    @SerializedName("customerName")
    var customerName: String,
    @Expose
    @SerializedName("customerSurname")
    var customerSurname: String
)
