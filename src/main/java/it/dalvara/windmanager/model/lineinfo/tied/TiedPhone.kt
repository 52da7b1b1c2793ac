/*
 * Holds the phone bundled with a line, mapped from JSON through Gson: amounts and discounts,
 * installment counts and ranges, financing flags, model and IMEI, and dates kept as plain strings.
 * Every constructor parameter has a default, so Kotlin generates a no-arg constructor, and keys
 * missing from the JSON keep the defaults below.
 */
package it.dalvara.windmanager.model.lineinfo.tied

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Numbers default to null, so an absent amount stays distinct from zero. Flags default to false,
 * and most text fields default to an empty string. phoneImei is the only non-null string. Some
 * Kotlin names differ from their JSON keys: isRate maps to rates, isFinancing to financing, and
 * installmentsRangeList to installmentsRange, which starts as an empty mutable list rather than
 * null.
 */
data class TiedPhone(
        @SerializedName("totalValue")
        @Expose
        var totalValue: Double? = null,
        @SerializedName("boltech")
        @Expose
        var boltech: Boolean? = false,
        @SerializedName("newFree")
        @Expose
        var newFree: Boolean? = false,
        @SerializedName("phoneModel")
        @Expose
        var phoneModel: String? = "",
        @SerializedName("phoneImei")
        @Expose
        var phoneImei: String = "",
        @SerializedName("installments")
        @Expose
        var installments: Int? = null,
        @SerializedName("finalAmount")
        @Expose
        var finalAmount: Double? = null,
        @SerializedName("initialAmount")
        @Expose
        var initialAmount: Double? = null,
        @SerializedName("activationDate")
        @Expose
        var activationDate: String? = "",
        @SerializedName("monthlyAmount")
        @Expose
        var monthlyAmount: Double? = null,
        @SerializedName("finalDiscount")
        @Expose
        var finalDiscount: Double? = null,
        @SerializedName("initialDiscount")
        @Expose
        var initialDiscount: Double? = null,
        @SerializedName("rateizzazione")
        @Expose
        var rateizzazione: String? = null,
        @SerializedName("financingInfo")
        @Expose
        var financingInfo: String? = null,
        @SerializedName("newOfferTI")
        @Expose
        var newOfferTI: String? = null,
        @SerializedName("rivincolo")
        @Expose
        var rivincolo: String? = "",
        @SerializedName("keepCost")
        @Expose
        var keepCost: Double? = null,
        @SerializedName("rates")
        @Expose
        var isRate: Boolean? = false,
        @SerializedName("financing")
        @Expose
        var isFinancing: Boolean? = false,
        @SerializedName("offerMasterName")
        @Expose
        var offerMasterName: String? = "",
        @SerializedName("dateStartChange")
        @Expose
        var dateStartChange: String? = "",
        @SerializedName("dateEndChange")
        @Expose
        var dateEndChange: String? = "",
        @SerializedName("installmentsRange")
        @Expose
        var installmentsRangeList: MutableList<InstallmentsRangeObj>? = mutableListOf()
)
