/*
 * Holds reusable Compose content lambdas for the onboarding dialogs: a small completed-state icon
 * and an extra-bold white label for the close button in the nunitoSans font.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import app.ui.theme.AppFonts.nunitoSans

import it.very.mobile.R

object OnboardingDialogComposables {
    /**
     * Typed with a String receiver, so callers invoke it on a string. The body ignores that
     * receiver and always draws the same drawable.
     */
    val completedIconContent: @Composable (String.() -> Unit) = {
        Image(
            painter = painterResource(id = R.drawable.ic_onboarding_completed_small),
            contentDescription = "on_boarding_completed_small"
        )
    }

    /**
     * RowScope matches the content slot of a Material Button, so this can be passed there
     * directly. maxLines = 1 keeps the 20sp label on one line.
     */
    val closeButtonContent: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.close_button_dialog),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = nunitoSans,
            maxLines = 1
        )
    }
}
