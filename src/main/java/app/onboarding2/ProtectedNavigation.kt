/*
 * Builds the body of the protected navigation onboarding page. An alert row appears only when
 * state.protectedNavigationEnabled is false, followed by a description text that is always shown.
 * Both are emitted straight into the caller's layout with no container of their own, so the parent
 * decides how they are arranged.
 */
package app.onboarding2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.alert.AlertRow
import app.ui.resources.dimensionResourceSp
import app.ui.theme.AppFonts
import it.very.mobile.R

@Composable
fun ProtectedNavigationContent(state: OnboardingPageState) {
    // When the flag is true, the alert is skipped and the text becomes the first element, but its
    // top padding still applies.
    if (!state.protectedNavigationEnabled) {
        // Show alert row when protected navigation is disabled
        AlertRow(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, Color.Black, RoundedCornerShape(6))
                .background(Color.White),
            text = stringResource(R.string.onboarding_protected_navigation_advice),
        )
    }

    Text(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.sizing_6x)),
        text = stringResource(R.string.onboarding_protected_navigation_description),
        color = colorResource(R.color.app_text_color),
        fontSize = dimensionResourceSp(R.dimen.font_sizing_8x),
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.nunitoSans,
    )
}
