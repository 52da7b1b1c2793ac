/*
 * Draw block that strokes a one-pixel line in the given color along the top edge, spanning the
 * full width of the drawing area.
 */
package it.dalvara.dea.view.mnp.postselling

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

private class DrawHorizontalLine(private val color: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        drawLine(
            color = color,
            start = Offset.Zero,
            end = Offset(
                x = size.width,
                y = 0f
            ),
            strokeWidth = 1f,
        )
    }
}
