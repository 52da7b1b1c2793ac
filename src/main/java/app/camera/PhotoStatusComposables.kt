/*
 * Provides reusable Compose UI pieces for showing photo acquisition status: an info icon, back and
 * forward labels for button rows, a remove-photo icon, and success and failure rows. Each piece is
 * a composable lambda held in a val of a singleton object, so callers invoke it or pass it along
 * rather than calling a named function. Resources are resolved only when a lambda runs inside
 * composition. The success and failure rows share one layout and differ only in icon, tint and
 * message.
 */
package app.camera

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import app.ui.theme.ResourceSpUnits
import it.very.mobile.R

object PhotoStatusComposables {

    val infoIcon = @Composable {
        Icon(
            painter = (painterResource(id = R.drawable.ic_info_32)),
            contentDescription = null,
        )
    }
    /**
     * The RowScope receiver type lets this lambda be passed wherever a row-scoped content slot is
     * expected; the inner Row keeps the arrow and label grouped and vertically centred.
     */
    val backButton: @Composable (RowScope.() -> Unit) = {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 20.dp end padding sets the gap between the arrow and the label; the tint
            // replaces the drawable's own colours with the primary colour so both match.
            Icon(
                painter = (painterResource(id = R.drawable.ic_left_arrow)),
                contentDescription = null,
                modifier = Modifier.padding(end = 20.dp),
                tint = colorResource(R.color.colorPrimary)
            )
            Text(
                text = stringResource(id = R.string.back),
                color = colorResource(R.color.colorPrimary),
                fontSize = ResourceSpUnits.dimensionSp(id = R.dimen.font_size_14),
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.nunitoSans
            )
        }
    }
    /**
     * Unlike backButton, this has no icon; its white text is drawn on whatever background the
     * caller supplies, and maxLines = 1 keeps the label on one line.
     */
    val forwardButton: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.forward),
            color = Color.White,
            fontSize = ResourceSpUnits.dimensionSp(id = R.dimen.font_size_14),
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.nunitoSans,
            maxLines = 1
        )
    }
    /**
     * Uses the same icon-then-text layout as failureRow, with fixed padding and a 16.sp font
     * instead of the dimension resource the button labels read.
     */
    val successRow = @Composable {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = (painterResource(id = R.drawable.ic_check_confirm)),
                contentDescription = null,
                modifier = Modifier.padding(start = 10.dp),
                tint = colorResource(R.color.colorPrimary)
            )
            Text(
                text = stringResource(id = R.string.mnp_sim_photo_acquired_successfully),
                modifier = Modifier.padding(10.dp),
                color = colorResource(R.color.generic_text_color),
                fontSize = 16.sp,
                fontFamily = AppFonts.nunitoSans
            )
        }
    }

    /**
     * Sized explicitly to 18.dp, so it ignores the drawable's intrinsic size, and tinted with a
     * hard-coded colour rather than a colour resource.
     */
    val removePhotoIcon = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_remove_photo),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color(0xFFA61A67)
        )
    }
    val failureRow = @Composable {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tint overrides the drawable's own colours with the red colour resource.
            Icon(
                painter = (painterResource(id = R.drawable.ic_alert_yellow)),
                contentDescription = null,
                modifier = Modifier.padding(start = 10.dp),
                tint = colorResource(R.color.eime_red)
            )
            Text(
                text = stringResource(id = R.string.mnp_sim_photo_acquired_unsuccessfully),
                modifier = Modifier.padding(10.dp),
                color = colorResource(R.color.generic_text_color),
                fontSize = 16.sp,
                fontFamily = AppFonts.nunitoSans
            )
        }
    }
}
