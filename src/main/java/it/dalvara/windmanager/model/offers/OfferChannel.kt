/*
 * Enum with one channel constant, APPW3; name() returns its string form.
 */
package it.dalvara.windmanager.model.offers

enum class OfferChannel {
    APPW3
}
