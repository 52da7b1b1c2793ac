/*
 * Maps a nullable Cta to the CtaType whose ctaType string equals the Cta's label, falling back to
 * UNKNOWN on null or no match.
 */
package app.dashboard

import app.nextbest.Cta

internal fun Cta?.toCtaType(): CtaType {
    if (this != null) {
        val ctaTypes: ArrayList<CtaType> = arrayListOf()

        CtaType.values().forEach {
            if (it.ctaType == this.getLabel())
                ctaTypes.add(it)
        }

        // If several constants share a label, the first one declared wins.
        return if (ctaTypes.size == 0) CtaType.UNKNOWN else ctaTypes.first()
    } else{
        return CtaType.UNKNOWN
    }
}
