/*
 * Pairs a load state with one page of items, which may be null.
 */
package it.dalvara.dea.view.traffic.details

import it.dalvara.dea.helpers.enums.State
import it.dalvara.windmanager.model.movements.LineTrafficGDPItem

data class PagingResponse(
    val currentState: State,
    val items: List<LineTrafficGDPItem>?
)
