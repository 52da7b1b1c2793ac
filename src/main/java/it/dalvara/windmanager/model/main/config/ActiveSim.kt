package it.dalvara.windmanager.model.main.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.config3.Url

/**
 * Object that represents the section of
 * the config data relative to the
 * remote active sim info
 *
 * @property enable Boolean: indicating if the remote
 * active sim info must be shown to the user
 * @property title object: object [Title] representing
 * the title text visualized to the user
 * @property url object: object [Url] relative to
 * the title
 */
data class ActiveSim(

    @SerializedName("enabled")
    @Expose
    val enable: Boolean = false,

    @SerializedName("title")
    @Expose
    val title: Title = Title(),

    @SerializedName("url")
    @Expose
    val url: Url = Url()

){
    /**
     * Prints the same fields as the generated form would; title and url appear through their own
     * toString.
     */
    override fun toString(): String {
        return "ActiveSim(enable=$enable," +
                " title=$title,"  +
                " url=$url)"
    }
}
