/*
 * Wraps one recommended action read by Gson, carrying a content fragment of type T. isValid
 * requires container, identifier and rank to be present, and it logs the result together with the
 * rank and the whole object. getRank substitutes Int.MIN_VALUE for a missing rank, so a missing
 * rank compares below any real rank.
 */
package app.nextbest

import app.util2.Logger
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NextBestAction<T : ContentFragment> {

    @SerializedName("container")
    @Expose
    private var container: String? = null
    @SerializedName("identifier")
    @Expose
    private var interactionId: String? = null
    @SerializedName("rank")
    @Expose
    private var rank: Int? = null
    @SerializedName("code")
    @Expose
    private var offerCode: String? = null
    @SerializedName("fragment")
    @Expose
    private lateinit var fragment: T

    /**
     * The toString call is wrapped in runCatching, so logging a half-filled action, such as one
     * without a fragment, logs null instead of throwing; the validity result is returned after it
     * is logged.
     */
    fun isValid() =
        runCatching {
            container != null && interactionId != null && rank != null
        }.getOrDefault(false).also {
            Logger.run {
                debug("NextBestAction rank=${getRank()}, ${runCatching { this@NextBestAction.toString() }.getOrNull()} valid=$it", "CMA_LOG")
            }
        }

    fun getContainer(): String? {
        return container
    }

    fun getFragment(): T {
        return fragment
    }

    fun getInteractionId(): String? {
        return interactionId
    }

    fun getRank(): Int {
        return rank ?: kotlin.Int.MIN_VALUE
    }

    override fun equals(other: Any?) = when{
        this === other -> true
        other !is NextBestAction<*> -> false
        container != other.container -> false
        interactionId != other.interactionId -> false
        rank != other.rank -> false
        offerCode != other.offerCode -> false
        fragment != other.fragment -> false
        else -> true
    }

    /**
     * Reads fragment without a guard, so it throws when the fragment was never set.
     */
    override fun hashCode(): Int {
        var result = container?.hashCode() ?: 0
        result = result * 31 + (interactionId?.hashCode() ?: 0)
        result = result * 31 + (rank?.hashCode() ?: 0)
        result = result * 31 + (offerCode?.hashCode() ?: 0)
        result = result * 31 + fragment.hashCode()
        return result
    }

    override fun toString() = "NextBestAction(container=$container, interactionId=$interactionId, rankRaw=$rank, offerCode=$offerCode, fragment=$fragment)"

}
