/*
 * Declares a singleton object with no members, so it holds no state.
 */
package it.dalvara.windmanager.model.basket

object BasketRequestFactory
