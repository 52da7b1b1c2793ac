package app.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.very.mobile.R
import it.dalvara.dea.view.veryprotetti.composable.OnboardingPage
import java.io.Serializable

/**
 * Builds NavDirections for two destinations. Each companion factory returns a private data class
 * whose arguments getter packs its fields into a fresh Bundle on every read. The keys in that
 * Bundle are the ones OnBoardingFragmentArgs and OnboardingStepsFragmentArgs read back. Callers
 * see only NavDirections, so the concrete types stay hidden. The defaults differ: both
 * ToOnBoarding flags default to true, while the settings action defaults to a null page and false.
 */
public class OnboardingDirections private constructor() {
  private data class ToOnBoarding(
    public val defaultProtectionEnabled: Boolean = true,
    public val isFirstAccess: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.to_on_boarding

    public override val arguments: Bundle
      get() {
        // Both booleans are always written, so the reader never falls back to its own defaults.
        val result = Bundle()
        result.putBoolean("defaultProtectionEnabled", this.defaultProtectionEnabled)
        result.putBoolean("isFirstAccess", this.isFirstAccess)
        return result
      }
  }

  private data class ToOnBoardingSettingsConfiguration(
    public val onboardingPage: OnboardingPage? = null,
    public val isFirstAccess: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.to_on_boarding_settings_configuration

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The storage call depends on OnboardingPage's type: Parcelable is checked first, then
        // Serializable. If it is neither, no onboardingPage key is written, but isFirstAccess
        // still is. A null page is stored under the key as null.
        if (Parcelable::class.java.isAssignableFrom(OnboardingPage::class.java)) {
          result.putParcelable("onboardingPage", this.onboardingPage as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingPage::class.java)) {
          result.putSerializable("onboardingPage", this.onboardingPage as Serializable?)
        }
        result.putBoolean("isFirstAccess", this.isFirstAccess)
        return result
      }
  }

  public companion object {
    /**
     * The return type is declared as NavDirections, so the private data class never leaks to
     * callers.
     */
    public fun toOnBoarding(defaultProtectionEnabled: Boolean = true, isFirstAccess: Boolean = true):
        NavDirections = ToOnBoarding(defaultProtectionEnabled, isFirstAccess)

    public fun toOnBoardingSettingsConfiguration(onboardingPage: OnboardingPage? = null,
        isFirstAccess: Boolean = false): NavDirections = ToOnBoardingSettingsConfiguration(onboardingPage,
        isFirstAccess)
  }
}
