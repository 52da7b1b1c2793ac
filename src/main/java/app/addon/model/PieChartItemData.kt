/*
 * Pairs a float value with an integer color, with no logic or checks.
 */
package app.addon.model

data class PieChartItemData(
    val value: Float,
    val color: Int
)
