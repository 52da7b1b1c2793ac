/*
 * Gson-mapped menu entry that nests children of its own type, carries rules by line type, user
 * type and OS type, and sorts by position.
 */
package it.dalvara.windmanager.model.main.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MenuItem(
    @Expose
    @SerializedName("action")
    val action: String = "",
    @Expose
    @SerializedName("children")
    val allChildren: List<MenuItem> = ArrayList(),
    @Expose
    @SerializedName("icon")
    val icon: String = "",
    @Expose
    @SerializedName("lineTypes")
    val lineTypes: List<String> = ArrayList(),
    @Expose
    @SerializedName("userTypes")
    val userTypes: List<String> = ArrayList(),
    @Expose
    @SerializedName("osType")
    val osType: String = "",
    @Expose
    @SerializedName("position")
    val position: Int = 0,
    @Expose
    @SerializedName("preLogin")
    val preLogin: Boolean = false,
    @Expose
    @SerializedName("title")
    val title: Title = Title(),
    @Expose
    @SerializedName("suspended")
    val suspended: Boolean = true,
    @Expose
    @SerializedName("ceased")
    val ceased: Boolean = true,
    @Expose
    @SerializedName("farc")
    val farc: Boolean? = null,
    var active: Boolean = true,
    @Expose
    @SerializedName("disabledForLoginLineMultiline")
    val disabledForLoginLineMultiline: Boolean = false,
    @Expose
    @SerializedName("enableOnlyCredential")
    val enableOnlyCredential: Boolean = false,
    @Expose
    @SerializedName("decorator")
    val decorator: String = "",
    @Expose
    @SerializedName("migratedLine")
    val migratedLine: Boolean = false,
    @Expose
    @SerializedName("lineTypesExtra")
    val lineTypesExtra: List<String>? = null,
    @Expose
    @SerializedName("identifier")
    val identifier: String = ""
) : Comparable<MenuItem> {
    // Compares position alone, so sorting puts 1 before 3 and two entries with equal positions
    // compare as 0, while the data-class equals still checks every constructor field.
    override fun compareTo(other: MenuItem): Int = position.compareTo(other.position)

    companion object
}
