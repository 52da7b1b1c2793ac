/*
 * Holds the onboarding screen's toggles, chosen web filter level and current page; the defaults
 * describe a fresh start on the web content filter page.
 */
package app.onboarding2

import it.dalvara.dea.view.veryprotetti.composable.OnboardingPage

data class OnboardingPageState(
  val webContentFilterEnabled: Boolean = false,
  val privacyProtectionEnabled: Boolean = false,
  val protectedNavigationEnabled: Boolean = false,
  val webFilterContentLevel: WebFilterLevel = WebFilterLevel.LOW_RADIO_BUTTON,
  val onboardingPage: OnboardingPage = OnboardingPage.WEB_CONTENT_FILTER
)
