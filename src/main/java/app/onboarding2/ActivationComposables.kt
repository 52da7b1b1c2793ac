/*
 * Holds the activation screen's button label as a stored composable lambda that can be passed
 * directly as a Button's content.
 */
package app.onboarding2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import it.very.mobile.R

object ActivationComposables {

    /**
     * Typed as a RowScope extension to fit Button's content slot; maxLines = 1 keeps the label on
     * one line.
     */
    val buttonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.activation_completed_button),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = AppFonts.nunitoSans,
            maxLines = 1
        )
    }
}
