/*
 * Runs a login screen whose layout and logo can be swapped through intent extras. Each edit to
 * either field is sent to the login facade's loginDataChanged, and its loginFormState LiveData in
 * turn enables the button and sets field errors. Tapping the button or pressing IME done calls
 * login, and the result comes back on loginStateObserver. LOGGED starts mainClass and finishes
 * with RESULT_OK, and any other state shows an error dialog. mainClass has to be assigned in the
 * companion before a successful login, or no next screen is opened.
 */
package it.midetra.adam.module.login.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import it.midetra.adam.module.login.LoginComponent
import it.midetra.adam.module.login.UserState
import it.midetra.adam.module.login.databinding.ActivityBaseLoginBinding
import it.midetra.adam.very.R
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.logging.AdamLogger
import java.util.regex.Pattern

class LoginBaseActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBaseLoginBinding
    private val disposables = CompositeDisposable()
    private val loginFacade = EimeRuntime.appComponents[LoginComponent::class]
    val EMAIL_ADDRESS_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+"
    )

    private fun loginClick(username: EditText, password: EditText) {
        var text: String = username.text.toString().trim()
        if (isValidMail(text)) {
            text = text.substringBefore("@")
        }
        EimeRuntime.appComponents[LoginComponent::class].login(text, password.text.toString())
    }

    private fun showLoginFailed(@StringRes errorString: Int) {
        AlertDialog.Builder(this)
            .setTitle(errorString)
            .setMessage(R.string.login_error_description)
            .show()
    }

    private fun startMainActivity() {
        mainClass?.let { startActivity(Intent(this, it)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the RES_LAYOUT extra when present and otherwise the default layout, including when
        // there are no extras at all.
        val layout: Int = intent.extras?.run {
            when (containsKey(RES_LAYOUT)) {
                true -> getInt(RES_LAYOUT, R.layout.activity_base_login)
                else -> R.layout.activity_base_login
            }
        } ?: R.layout.activity_base_login
        // -1 marks that no logo was supplied. Only positive ids are applied, and only if the
        // layout has image_view_logo.
        val logo: Int = intent.extras?.run {
            when (containsKey(RES_LOGO)) {
                true -> getInt(RES_LOGO)
                else -> -1
            }
        } ?: -1

        binding = DataBindingUtil.setContentView(this, layout)
        binding.lifecycleOwner = this
        binding.activity = this

        // Username and password are used without null checks, so any custom layout must contain
        // both. The other views are optional and are reached through safe calls.
        val usernameEditText = findViewById<EditText>(R.id.edit_text_username)
        val passwordEditText = findViewById<EditText>(R.id.edit_text_password)
        val loginButton = findViewById<Button>(R.id.button_login)
        val termsTextView = findViewById<TextView>(R.id.text_view_terms)
        val loadingoGroup = findViewById<Group>(R.id.loading)
        val imageViewLogo = findViewById<ImageView>(R.id.image_view_logo)

        if (logo > 0 && imageViewLogo != null) {
            imageViewLogo.setImageDrawable(ContextCompat.getDrawable(this, logo))
        }

        // Errors are only ever set here and never cleared, so a field keeps its last error until
        // the user edits it.
        loginFacade.loginFormState.observe(this, Observer {
            val loginState = it ?: return@Observer

            // disable login button unless both username / password is valid
            loginButton?.isEnabled = loginState.isDataValid

            if (loginState.usernameError != null) {
                usernameEditText.error = getString(loginState.usernameError)
            }
            if (loginState.passwordError != null) {
                passwordEditText.error = getString(loginState.passwordError)
            }
        })

        usernameEditText.afterTextChanged {
            loginFacade.loginDataChanged(
                usernameEditText.text.toString(),
                passwordEditText.text.toString()
            )
        }

        passwordEditText.apply {
            afterTextChanged {
                loginFacade.loginDataChanged(
                    usernameEditText.text.toString(),
                    passwordEditText.text.toString()
                )
            }

            // Returning false lets the keyboard's default action run as well. Unlike the button,
            // IME done neither shows the loading group nor disables the button.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE ->
                        loginClick(usernameEditText, passwordEditText)
                }
                false
            }
        }

        // The button stays disabled until the login result subscription enables it again, which
        // blocks repeated taps while a request is pending.
        loginButton?.setOnClickListener {
            loadingoGroup?.visibility = View.VISIBLE
            loginButton.isEnabled = false
            loginClick(usernameEditText, passwordEditText)
        }

        termsTextView?.setOnClickListener {
        }

        // Results are moved to the main thread because the handler touches views. The subscription
        // is held in disposables, which onDestroy clears.
        EimeRuntime.appComponents[LoginComponent::class].also {
            val subscribe = it.loginStateObserver
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { loginState ->
                        AdamLogger.d(TAG, "subscribe")
                        loadingoGroup?.visibility = View.GONE
                        // Every state other than LOGGED is treated as a failed login.
                        if (loginState == UserState.LOGGED) {
                            AdamLogger.d(TAG, "subscribe success")
                            startMainActivity()
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            AdamLogger.d(TAG, "subscribe error")
                            showLoginFailed(R.string.login_failed)
                        }
                        // Runs after both outcomes, even after finish on success.
                        loginButton?.isEnabled = true
                    }
            disposables.add(subscribe)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        AdamLogger.d(TAG, "onDestroy")
        disposables.clear()
    }

    fun isValidMail(str: String): Boolean {
        return EMAIL_ADDRESS_PATTERN.matcher(str).matches()
    }

    companion object {
        val TAG = LoginBaseActivity::class.simpleName
        const val RES_LAYOUT = "layout"
        const val RES_LOGO = "logo"
        const val RES_LOADING = "loading"

        /**
         * Static and shared by every instance; it must be set before the screen opens.
         */
        var mainClass: Class<*>? = null
    }
}
