package it.midetra.adam.module.im.ui.interaction

import it.midetra.adam.module.im.domain.POI

/** What the share-position screen and its POI rows report: the current position or a POI was picked. */
interface SharePositionInteraction {
    fun onCurrentPositionSelected()
    fun onPoiSelected(poi: POI)
}
