/*
 * Draws an alert row, with a magenta alert icon followed by the given text, both centred
 * vertically and packed from the start edge.
 */
package app.ui.alert

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import it.very.mobile.R

@Composable
fun AlertRow(
    modifier: Modifier,
    text: String
) {
    // The caller's modifier applies only to the Row; the icon and text each start from a fresh
    // Modifier.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon's content description is an empty string, so the text is what carries the
        // alert's meaning.
        Image(
            painterResource(id = R.drawable.ic_alert_magenta),
            contentDescription = "",
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.sizing_2x))
        )
        // The 4x start padding leaves a wider gap between icon and text than the 2x padding on the
        // text's other sides.
        Text(
            text = text,
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.sizing_4x),
                top = dimensionResource(id = R.dimen.sizing_2x),
                end = dimensionResource(id = R.dimen.sizing_2x),
                bottom = dimensionResource(id = R.dimen.sizing_2x)
            ),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.nunitoSans,
        )
    }
}
