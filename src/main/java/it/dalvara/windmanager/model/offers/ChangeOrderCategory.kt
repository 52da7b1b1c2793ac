/*
 * Describes one category entry in the categories response, with its display text, flags and
 * optional subcategories.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "group" is stored in strGroup, which defaults to "DATA" when the key is absent.
 * Those defaults apply only because every parameter has one, which gives Gson a no-argument
 * constructor. categoryPriority and subCategories stay null when missing, so null is distinct from
 * zero or an empty list.
 */
class ChangeOrderCategory(

        @SerializedName("id")
        @Expose
        var id: String  = "",

        @SerializedName("hasOfferToRead")
        @Expose
        var hasOfferToRead: Boolean  = false,

        @SerializedName("hasOffer")
        @Expose
        var hasOffer: Boolean  = false,

        @SerializedName("title")
        @Expose
        var title: String  = "",

        @SerializedName("categoryPriority")
        @Expose
        var categoryPriority: Int? = null,

        @SerializedName("group")
        @Expose
        var strGroup: String  = "DATA",

        @SerializedName("subTitle")
        @Expose
        var subTitle: String  = "",

        @SerializedName("imageURL")
        @Expose
        var imageURL: String  = "",

        @SerializedName("isEmpty")
        @Expose
        var isEmpty: Boolean  = false,

        @SerializedName("flagCampaign")
        @Expose
        var flagCampaign: String  = "",

        @SerializedName("colorCode")
        @Expose
        var colorCode: String  = "",

        @SerializedName("subcategories")
        @Expose
        var subCategories: List<ChangeOrderSubcategory>? = null



)
