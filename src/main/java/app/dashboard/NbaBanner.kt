package app.dashboard

import java.io.Serializable

/**
 * Holds one next-best-action banner with its rank, image, texts, call-to-action type and value,
 * and container. ctaType is a var, so it can be reassigned after construction. toString replaces
 * the data-class default and prints the prefix NBABanner.
 */
data class NbaBanner(
    val identifier: String,
    val rank: Int,
    val image: String,
    val title: String,
    val description: String,
    var ctaType: CtaType,
    val ctaValue: String,
    val container: String
) : Serializable {

    override fun toString(): String {
        return "NBABanner(" +
                "identifier=$identifier, " +
                "rank=$rank, " +
                "image=$image, " +
                "title=$title, " +
                "description=$description, " +
                "ctaType=$ctaType, " +
                "ctaValue=$ctaValue, " +
                "container=$container" +
                ")"
    }
}
