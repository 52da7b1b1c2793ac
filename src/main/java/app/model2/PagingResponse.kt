/*
 * Pairs a load state with a page of traffic items, possibly null.
 */
package app.model2

import app.detail.LineTrafficGdpItem
import subscription.LoadState

data class PagingResponse(
        val currentState: LoadState,
        val items: MutableList<LineTrafficGdpItem>?
)
