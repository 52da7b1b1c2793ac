/*
 * Shows the web filter page's description as semibold text inside a lazy list item, with spacing,
 * size and line height from dimension resources.
 */
package app.onboarding2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.resources.dimensionResourceSp
import app.ui.theme.AppFonts
import it.very.mobile.R

object WebFilterDescriptionContent {

  @Composable
  operator fun invoke(scope: LazyItemScope) {

    // No color is passed, so the text takes its color from the surrounding content color, unlike
    // the privacy text, which is set to black.
    Text(
      text = stringResource(R.string.onboarding_web_filter_description),
      modifier = Modifier.padding(top = dimensionResource(id = R.dimen.sizing_7x)),
      fontSize = dimensionResourceSp(id = R.dimen.font_sizing_7x),
      fontFamily = AppFonts.nunitoSans,
      fontWeight = FontWeight.SemiBold,
      lineHeight = dimensionResourceSp(id = R.dimen.font_sizing_9x)
    )
  }
}
