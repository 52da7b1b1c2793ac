/*
 * Declares a helper class with no members or state.
 */
package it.dalvara.dea.storereview

class StoreReviewHelper {
}
