/*
 * Holds a paging footer's state, retry label and retry action.
 */
package it.dalvara.dea.view.traffic.details

import it.dalvara.dea.helpers.enums.State

data class FooterModel(
    val currentState: State,
    val textRetry: String,
    val retry: () -> Unit
)
