package it.dalvara.dea.constants

import analytics.TrackingKeys

/**
 * Page names of the screens that name themselves through it (written from its callers, the cash
 * top-up barcode and MNP number screens; each name is the screen's own tracking key).
 */
object Screens {
    val topUpBarcodeTitle: String get() = TrackingKeys.cashierTopUp
    val mnpTitle: String get() = TrackingKeys.mnpInsertNumber
}
