package blocking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One traffic-cost barring item of a line (v1/traffic/cost/barring). Written from its callers:
 * BlockFragment and app.block.BlockAdapter read id, title, description, status and active; the
 * adapter writes the checkbox state through isChecked, which is the same flag as active.
 */
class BlockItem(
    @Expose @SerializedName("id") val id: String = "",
    @Expose @SerializedName("name") val title: String = "",
    @Expose @SerializedName("description") val description: String = "",
    @Expose @SerializedName("status") val status: String = "",
    var active: Boolean = false
) {
    var isChecked: Boolean
        get() = active
        set(value) { active = value }
}
