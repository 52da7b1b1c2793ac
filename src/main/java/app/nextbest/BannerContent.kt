/*
 * Holds one banner's content as read by Gson. Each private field is filled from the JSON key named
 * in its SerializedName, and Expose lets an exposure-filtered Gson include it. Only image, title,
 * short description and ctas have getters; the fixed-line image and the price have none.
 */
package app.nextbest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BannerContent : ContentFragment {

    @SerializedName("image")
    @Expose
    private var image: String? = null
    @SerializedName("imageFisso")
    @Expose
    private var imageFixLine: String? = null
    @SerializedName("title")
    @Expose
    private var title: String? = null
    @SerializedName("shortDescription")
    @Expose
    private var shortDescription: String? = null
    @SerializedName("ctas")
    @Expose
    private var ctas: List<Cta>? = null
    @SerializedName("price")
    @Expose
    private var price: Price? = null

    fun getCtas(): List<Cta>? {
        return ctas
    }

    fun getImage(): String? {
        return image
    }

    fun getShortDescription(): String? {
        return shortDescription
    }

    fun getTitle(): String? {
        return title
    }

    /**
     * Compares all six fields by value, so two banners parsed from the same JSON are equal; the
     * ctas list and the price compare with their own equals.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is BannerContent -> false
        image != other.image -> false
        imageFixLine != other.imageFixLine -> false
        title != other.title -> false
        shortDescription != other.shortDescription -> false
        ctas != other.ctas -> false
        price != other.price -> false
        else -> true
    }

    /**
     * Folds the same six fields with factor 31, counting null as 0, so the hash stays consistent
     * with equals.
     */
    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = result * 31 + (imageFixLine?.hashCode() ?: 0)
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (shortDescription?.hashCode() ?: 0)
        result = result * 31 + (ctas?.hashCode() ?: 0)
        result = result * 31 + (price?.hashCode() ?: 0)
        return result
    }

    /**
     * The price is printed under the label priceRaw.
     */
    override fun toString() = "BannerContentFragment(image=$image, imageFixLine=$imageFixLine, title=$title, shortDescription=$shortDescription, ctas=$ctas, priceRaw=$price)"

}
