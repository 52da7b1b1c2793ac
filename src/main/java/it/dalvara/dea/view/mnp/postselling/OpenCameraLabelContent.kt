/*
 * Row content for the open-camera label, drawn as one line of bold Nunito Sans text from a string
 * resource, sized by a dimension resource and shown in the color given at construction.
 */
package it.dalvara.dea.view.mnp.postselling

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import it.very.mobile.R
import theme.dimensionSp
import theme.nunitoSans

private class OpenCameraLabelContent(
    private val color: Color
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Applying the RowScope keeps the text inside the row the caller supplies.
        scope.apply {
            Text(
                text = stringResource(id = R.string.mnp_open_camera),
                color = color,
                fontSize = dimensionSp(id = R.dimen.font_size_16),
                fontWeight = FontWeight.Bold,
                fontFamily = nunitoSans,
                maxLines = 1
            )
        }
    }

}
