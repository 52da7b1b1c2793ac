/*
 * Process-wide singleton exposing update and reset, each synchronized on the holder object.
 */
package it.dalvara.windmanager.model.basket

object BasketInfoHolder {

    @Synchronized
    fun update(value: String?) {
    }

    @Synchronized
    fun reset() {
    }
}
