/*
 * Row content showing the mnp_open_camera string as one bold line in the given color, in
 * nunitoSans, sized by the font_size_16 dimension in sp.
 */
package it.dalvara.dea.view.mnp.postselling

import androidx.compose.foundation.layout.RowScope
import it.very.mobile.R
import theme.dimensionSp
import theme.nunitoSans

internal class OpenCameraLabel(
    private val color: androidx.compose.ui.graphics.Color
) : @androidx.compose.runtime.Composable RowScope.() -> Unit {

    /**
     * The RowScope receiver is not used, so the calling row alone places the text.
     */
    @androidx.compose.runtime.Composable
    override fun invoke(rowScope: RowScope) {
        androidx.compose.material.Text(
            text = androidx.compose.ui.res.stringResource(id = it.very.mobile.R.string.mnp_open_camera),
            color = color,
            fontSize = dimensionSp(R.dimen.font_size_16),
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            fontFamily = nunitoSans,
            maxLines = 1
        )
    }
}
