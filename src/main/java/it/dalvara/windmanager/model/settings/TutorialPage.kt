/*
 * Wraps the ordered list of Page entries that Gson reads from the pages key.
 */
package it.dalvara.windmanager.model.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TutorialPage(
    @Expose
    @SerializedName("pages")
    var pages: List<Page>
)
