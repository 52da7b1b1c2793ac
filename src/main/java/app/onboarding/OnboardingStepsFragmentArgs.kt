/*
 * Rebuilds the settings-configuration destination's page and first-access flag from a Bundle
 * written by either Directions class. Each missing key falls back to the constructor default: a
 * null page and false.
 */
package app.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import it.dalvara.dea.view.veryprotetti.composable.OnboardingPage
import java.io.Serializable

data class OnboardingStepsFragmentArgs(
  val onboardingPage: OnboardingPage? = null,
  val isFirstAccess: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnboardingStepsFragmentArgs {
      bundle.setClassLoader(OnboardingStepsFragmentArgs::class.java.classLoader)
      val __onboardingPage : OnboardingPage?
      if (bundle.containsKey("onboardingPage")) {
        // A present page key is read only when OnboardingPage is Parcelable or Serializable;
        // otherwise reading throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(OnboardingPage::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingPage::class.java)) {
          // bundle.get returns the stored object untyped, so it is cast back, and a stored null
          // stays null.
          __onboardingPage = bundle.get("onboardingPage") as OnboardingPage?
        } else {
          throw UnsupportedOperationException(OnboardingPage::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // With no key, the page is null, so whoever reads these args must handle a missing page.
        __onboardingPage = null
      }
      val __isFirstAccess : Boolean
      if (bundle.containsKey("isFirstAccess")) {
        __isFirstAccess = bundle.getBoolean("isFirstAccess")
      } else {
        // An absent key gives false, the opposite of OnBoardingFragmentArgs, whose flag defaults
        // to true.
        __isFirstAccess = false
      }
      return OnboardingStepsFragmentArgs(__onboardingPage, __isFirstAccess)
    }
  }
}
