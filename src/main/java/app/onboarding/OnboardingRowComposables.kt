/*
 * Supplies the label content for the onboarding row's two buttons as RowScope composable lambdas,
 * so each can go straight into a button's content slot. Both labels are 16sp nunitoSans, limited
 * to a single line, and differ only in text, colour and weight.
 */
package app.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import app.ui.theme.AppFonts.nunitoSans

import it.very.mobile.R

object OnboardingRowComposables {

    /**
     * A fixed white label in normal weight, styled plainer than the bold set-protection label.
     */
    val skipButtonContent: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.onboarding_skip),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = nunitoSans,
            maxLines = 1
        )
    }

    /**
     * The colour comes from a color resource instead of a fixed White. It is resolved at
     * composition, so it follows the app's resource values.
     */
    val setProtectionButtonContent: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.onboarding_set_protection),
            color = colorResource(R.color.onboarding_button_text),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = nunitoSans,
            maxLines = 1
        )
    }
}
