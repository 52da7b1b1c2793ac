/*
 * Describes one tutorial page that Gson reads from JSON: background and image URLs, a title, three
 * description texts and two call-to-action pairs, each made of a text and an action string.
 */
package it.dalvara.windmanager.model.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All ten properties are typed as non-null Strings, but Gson sets fields reflectively, so a key
 * missing from the JSON can still leave a property null at runtime.
 */
data class Page(

    @Expose
    @SerializedName("backgroundUrl")
    var backgroundUrl: String,
    @Expose
    @SerializedName("imageUrl")
    var imageUrl: String,
    @Expose
    @SerializedName("title")
    var title: String,
    @Expose
    @SerializedName("description")
    var description: String,
    @Expose
    @SerializedName("newDescription")
    var newDescription: String,
    @Expose
    @SerializedName("subdescription")
    var subdescription: String,
    @Expose
    @SerializedName("firstCTAText")
    var firstCTAText: String,
    @Expose
    @SerializedName("firstCTAAction")
    var firstCTAAction: String,
    @Expose
    @SerializedName("secondCTAText")
    var secondCTAText: String,
    @Expose
    @SerializedName("secondCTAAction")
    var secondCTAAction: String
)
