package it.dalvara.dea.constants

import analytics.TrackingKeys

/**
 * Page names of the screens that name themselves through it (written from its caller, the cash
 * top-up barcode screen; the name is the cash top-up's own tracking key).
 */
object Screens {
    val topUpBarcodeTitle: String get() = TrackingKeys.cashierTopUp
}
