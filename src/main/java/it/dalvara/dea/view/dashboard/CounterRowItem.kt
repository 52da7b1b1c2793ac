/*
 * Holds one counter row's current value and its maximum, both defaulting to zero.
 */
package it.dalvara.dea.view.dashboard

class CounterRowItem(val actualValue: Long = 0L, val maxValue: Long = 0L)
