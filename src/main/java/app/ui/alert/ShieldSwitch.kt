/*
 * Compose row with a green shield icon, a bold label and a switch at the end. The switch keeps no
 * state of its own: it shows the caller's checked value and, on a toggle, calls onCheckedChange
 * without the new value. The caller must therefore flip its own state and recompose for the switch
 * to move.
 */
package app.ui.alert

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.resources.dimensionResourceSp
import app.ui.theme.AppFonts
import it.very.mobile.R

@Composable
fun ShieldSwitch(
    text: String,
    checked: Boolean,
    onCheckedChange: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies only to this outer Row, and the inner Text starts from a fresh
    // Modifier.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_shield_green),
            contentDescription = "",
        )
        // weight(1F) gives the label all width left after the icon and switch, which pushes the
        // switch to the row's end.
        Text(
            text = text,
            modifier = Modifier
                .weight(1F)
                .padding(start = dimensionResource(id = R.dimen.sizing_2x), top = 0.dp, end = 0.dp, bottom = 0.dp),
            fontSize = dimensionResourceSp(id = R.dimen.font_sizing_9x),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.nunitoSans,
        )
        // Both thumbs are white, so only the resource track colour shows whether the switch is on
        // or off.
        Switch(
            checked = checked,
            onCheckedChange = { onCheckedChange() },
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = colorResource(id = R.color.switch_checked_track),
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = colorResource(id = R.color.switch_unchecked_track),
            ),
        )
    }
}
