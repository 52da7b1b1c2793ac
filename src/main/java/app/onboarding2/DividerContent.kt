/*
 * Draws a transparent divider in a lazy list item, so it adds blank vertical space whose height
 * comes from a dimension resource.
 */
package app.onboarding2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import it.very.mobile.R

object DividerContent {

  @Composable
  operator fun invoke(scope: LazyItemScope) {
    // With zero start indent, the blank gap runs the full width.
    Divider(
      color = Color.Transparent,
      thickness = dimensionResource(id = R.dimen.sizing_4x),
      startIndent = 0.dp
    )
  }
}
