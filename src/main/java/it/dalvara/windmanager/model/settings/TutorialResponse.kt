/*
 * Top-level response whose data key holds the Tutorial, which nests down through TutorialPage to
 * Page.
 */
package it.dalvara.windmanager.model.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TutorialResponse(

    @Expose
    @SerializedName("data")
    var data: Tutorial

)
