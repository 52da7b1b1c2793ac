/*
 * Lists the call-to-action kinds, each paired with the label string that toCtaType compares
 * against a Cta's label.
 */
package app.dashboard

enum class CtaType(val ctaType: String) {

    UNKNOWN(""),
    ADDON("ADDON"),
    MNP("MNP"),
    OFFER("OFFERTA"),
    MODIFYCONSENT("CONSENSI"),
    LINK("LINK ESTERNO"),
    TOPUP("TOPUP"),
    MANAGEOFFER("CHANGE OFFER"),
    MGM("MGM"),
    SECURITY("SECURITY"),
    CLOSE("CHIUDI"),
    TELLEVAN("GIGA GREEN")
}
