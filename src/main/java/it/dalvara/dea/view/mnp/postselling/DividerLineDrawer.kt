/*
 * Draws a horizontal line in the given color along the top edge of the draw area, from x zero to
 * the full width, one pixel thick.
 */
package it.dalvara.dea.view.mnp.postselling

import androidx.compose.ui.geometry.Offset

internal class DividerLineDrawer(private val color: androidx.compose.ui.graphics.Color) : (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit {

    override fun invoke(drawScope: androidx.compose.ui.graphics.drawscope.DrawScope) {
        drawScope.drawLine(
            color = color,
            start = androidx.compose.ui.geometry.Offset.Zero,
            end = Offset(drawScope.size.width, 0f),
            strokeWidth = 1f
        )
    }
}
