/*
 * Draws the top section of an alert screen as a column with an optional close icon at the end edge
 * and a centred title from a string resource. It keeps no state: the caller sets showClose to
 * decide whether the icon appears and receives the tap through onCloseClick.
 */
package app.ui.alert

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.resources.dimensionResourceSp
import it.very.mobile.R

object HeaderBar {
    /**
     * Header: titlu + buton „close” opţional.
     * Culori textuale se iau din header_title_color.
     */
    @Composable
    fun Header(
        modifier: Modifier,
        @StringRes titleRes: Int,
        onCloseClick: () -> Unit,
        showClose: Boolean
    ) {
        androidx.compose.foundation.layout.Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
        ) {
            // When showClose is false the icon is not composed, so the title moves to the top of
            // the column and onCloseClick is never called.
            if (showClose) {
                // align(Alignment.End) overrides the column's centring for this child only, which
                // puts the icon at the end edge. Clickable comes after padding, so the space below
                // the icon does not respond to taps.
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(bottom = dimensionResource(R.dimen.sizing_4x))
                        .align(Alignment.End)
                        .clickable { onCloseClick() },
                    contentScale = ContentScale.Fit
                )
            }

            // The title uses the larger font_sizing_12x dimension, read through
            // dimensionResourceSp.
            Text(
                text = androidx.compose.ui.res.stringResource(id = titleRes),
                color = colorResource(id = R.color.header_title_color),
                fontSize = dimensionResourceSp(id = R.dimen.font_sizing_12x),
                fontWeight = FontWeight.SemiBold,
                fontFamily = app.ui.theme.AppFonts.nunitoSans
            )
        }
    }
}
