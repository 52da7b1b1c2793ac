/*
 * Wraps the description and divider composables as lazy item content lambdas that pass their item
 * scope through.
 */
package app.onboarding2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object OnboardingPageLambdas {

  val descriptionLambda: @Composable LazyItemScope.() -> Unit = {
    WebFilterDescriptionContent(this)
  }

  val dividerLambda: @Composable LazyItemScope.() -> Unit = {
    DividerContent(this)
  }
}
