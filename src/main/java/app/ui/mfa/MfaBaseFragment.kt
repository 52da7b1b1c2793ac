package app.ui.mfa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import app.inject.BaseFragment
import app.inject.Destination

/**
 * Base of the two-factor screens (written from its callers): they build their content in
 * createView and call the BaseFragment members under these names.
 */
abstract class MfaBaseFragment : BaseFragment() {

    abstract fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = createView(inflater, container, savedInstanceState)

    fun showDialog(visible: Boolean) = setLoadingVisible(visible)

    fun title(title: String) = setTitle(title)

    fun left(action: Destination) = setNavAction(action)

    /** Drops the window background the splash screen set. */
    fun nullBackground(clear: Boolean) {
        if (clear) activity?.window?.setBackgroundDrawable(null)
    }

    /** The back press runs the given action while this screen is shown. */
    fun back(action: () -> Unit) {
        requireActivity().onBackPressedDispatcher.addCallback(this) { action() }
    }

    fun goBack() = navigateBack()

    fun trackEvent(eventName: String, category: String, action: String, label: String?) =
        trackCategoryEvent(eventName, category, action, label)
}

/** The code entry screen's base, the same base. */
typealias MfaOtpBaseFragment = MfaBaseFragment
