/*
 * One call-to-action that Gson reads from a banner's ctas list; the JSON key id is stored in
 * priority. Label, action and parameter are nullable and have getters, while priority is used only
 * in equals, hashCode and toString.
 */
package app.nextbest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Cta {

    @SerializedName("id")
    @Expose
    private var priority = 0

    @SerializedName("label")
    @Expose
    private var label: String? = null

    @SerializedName("action")
    @Expose
    private var action: String? = null

    @SerializedName("parameter")
    @Expose
    private var parameter: String? = null

    fun getAction(): String? {
        return action
    }

    fun getLabel(): String? {
        return label
    }

    fun getParameter(): String? {
        return parameter
    }

    /**
     * Two calls-to-action are equal only when all four fields match, priority included.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is Cta -> false
        priority != other.priority -> false
        label != other.label -> false
        action != other.action -> false
        parameter != other.parameter -> false
        else -> true
    }

    /**
     * Starts from the priority value itself rather than a hash, then folds in the three strings
     * with factor 31, counting null as 0.
     */
    override fun hashCode(): Int {
        var result = priority
        result = result * 31 + (label?.hashCode() ?: 0)
        result = result * 31 + (action?.hashCode() ?: 0)
        result = result * 31 + (parameter?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "Cta(priority=$priority, label=$label, action=$action, parameter=$parameter)"

}
