/*
 * Renders the privacy protection page's description as black text in the app's font, with its
 * text, spacing and size taken from resources.
 */
package app.onboarding2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.resources.dimensionResourceSp
import app.ui.theme.AppFonts
import it.very.mobile.R

@Composable
fun PrivacyProtectionSection(state: OnboardingPageState) {

  // The font size goes through dimensionResourceSp because fontSize takes a text unit, while the
  // top padding uses dimensionResource for a plain dimension.
  Text(
    text = stringResource(id = R.string.onboarding_privacy_protection_description),
    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.sizing_6x)),
    color = Color.Black,
    fontSize = dimensionResourceSp(id = R.dimen.font_sizing_8x),
    fontFamily = AppFonts.nunitoSans,
    fontWeight = FontWeight.Normal
  )
}
