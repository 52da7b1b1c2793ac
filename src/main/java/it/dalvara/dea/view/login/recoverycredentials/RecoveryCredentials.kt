/*
 * Shows a screen with two recovery choices and sends the user on to the matching flow.
 * createContentView inflates the layout, wires both buttons and loads the default shared
 * preferences. The email button only navigates. The password button first writes "credentials"
 * under RECOVERY_PASSWORD, and then navigates. ConfirmRecoveryPassword reads that key when the
 * user goes back.
 */
package it.dalvara.dea.view.login.recoverycredentials

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fragment.base.RecoveryCredentialsBase
import it.very.mobile.R
import it.dalvara.dea.widget.NavigationButton
import navigation.navigateTo

class RecoveryCredentials : RecoveryCredentialsBase() {

  var preferences: SharedPreferences? = null

  override fun createContentView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    setTitle("")
    val root = inflater.inflate(R.layout.recovery_credentials, container, false)

    // `!!` throws at inflation time if the layout has no view with this id.
    val recoveryEmail = root.findViewById<NavigationButton>(R.id.recover_email)!!
    recoveryEmail.setOnClickListener { onRecoveryEmailClicked(this, it) }
    // preferences is set here, so it is ready before any click. saveRecoveryFlag uses safe calls,
    // so a null value would just skip the write.
    preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
    val recoveryPassword = root.findViewById<NavigationButton>(R.id.recover_password)!!
    recoveryPassword.setOnClickListener { onRecoveryPasswordClicked(this, it) }
    return root
  }

  companion object {

    /**
     * The companion functions take the fragment explicitly. `with(fragment)` makes navigateTo
     * resolve against that instance.
     */
    private fun onRecoveryEmailClicked(
        fragment: RecoveryCredentials,
        view: View?
    ) {
      with(fragment) {
        navigateTo(R.id.to_recoveryUsername)
      }
    }

    private fun onRecoveryPasswordClicked(
        fragment: RecoveryCredentials,
        view: View?
    ) {
      with(fragment) {
        // The flag is written before navigating, so the later confirmation screen can find it and
        // know where to return.
        saveRecoveryFlag()
        navigateTo(R.id.to_recoveryPassword)
      }
    }
  }

  // Remembers that the password recovery was started from the credentials screen
  private fun saveRecoveryFlag() {
    val editor = preferences?.edit()
    editor?.putString("RECOVERY_PASSWORD", "credentials")
    // apply() commits the edit in memory at once and writes it to disk in the background.
    editor?.apply()
  }
}
