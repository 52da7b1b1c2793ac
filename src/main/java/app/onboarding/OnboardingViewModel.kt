/*
 * Keeps the onboarding screens' choices in one Compose state holder. Each setter or toggle
 * replaces the whole OnboardingPageState with a copy that changes a single field, so Compose
 * observers see a new value on every change. Outside code reads through the read-only state and
 * writes only through these methods. enabledLiveData is separate, starts at false and is not
 * changed here.
 */
package app.onboarding

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.onboarding2.OnboardingPageState
import app.onboarding2.WebFilterLevel
import it.dalvara.dea.view.veryprotetti.composable.OnboardingPage

class OnboardingViewModel(
  ) : ViewModel() {
  val enabledLiveData = MutableLiveData(false)

  /**
   * Kept private and exposed as State so writes can happen only inside this class.
   */
  private val uiState = mutableStateOf(
    OnboardingPageState()
  )

  val state: State<OnboardingPageState> = uiState

  /**
   * Each toggle reads the current value and writes its negation, so two calls restore the starting
   * value.
   */
  fun toggleDefaultProtection() {
    uiState.value = uiState.value.copy(
      privacyProtectionEnabled = !uiState.value.privacyProtectionEnabled)
  }

  /**
   * toggleFirstAccess and setFirstAccess act on protectedNavigationEnabled.
   */
  fun toggleFirstAccess() {
    uiState.value = uiState.value.copy(
      protectedNavigationEnabled = !uiState.value.protectedNavigationEnabled
    )
  }

  /**
   * The standard-protection methods act on webContentFilterEnabled.
   */
  fun toggleStandardProtection() {
    uiState.value = uiState.value.copy(
      webContentFilterEnabled = !uiState.value.webContentFilterEnabled
    )
  }

  fun setDefaultProtection(value: Boolean) {
    uiState.value = uiState.value.copy(privacyProtectionEnabled = value)
  }

  fun setFirstAccess(value: Boolean) {
    uiState.value = uiState.value.copy(protectedNavigationEnabled = value)
  }

  fun setStandardProtection(value: Boolean) {
    uiState.value = uiState.value.copy(webContentFilterEnabled = value)
  }

  fun setPage(newPage: OnboardingPage) {
    uiState.value = uiState.value.copy(onboardingPage = newPage)
  }

  fun setLevel(newLevel: WebFilterLevel) {
    uiState.value = uiState.value.copy(webFilterContentLevel = newLevel)
  }
}
