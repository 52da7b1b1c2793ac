/*
 * Shows the user's profile menu and wires each row to navigation, logout or the password recovery
 * flow. The stored credential is read before the views are bound, because its username decides
 * whether the account-deletion row appears. Password recovery runs in steps: a click saves a flag
 * in shared preferences and shows a reset dialog. A value posted to the shared
 * passwordRecoveredEvents then triggers an email request through the view model, and the view
 * model's events deliver the result to onRecoveryResult. A successful result ends the session and
 * restarts it, while an error shows a failure dialog.
 */
package it.dalvara.dea.view.profile.userinfo

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import analytics.AnalyticsEvents
import analytics.TrackingKeys
import app.auth.ChangeObserver
import app.billing.SingleLiveEvent
import app.customer.Credential
import app.databinding.UserInfoFragmentBinding
import app.dea.DeaAuthManager
import app.error2.ResponseResult
import app.helpers.hide
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.show
import app.helpers.showGenericErrorDialog
import app.inject.Destination
import news.NewsDialogManager
import display.SessionManager
import base.BaseManagementFragment
import app.helpers.showDialogRes
import app.common.GenericResponse
import app.ui.dialog.ResetPasswordDialog
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel

class UserInfoFragment : BaseManagementFragment() {
    private val userInfoViewModel: UserInfoViewModel by viewModels()
    private val dashboardViewModel: DashboardViewModel by activityViewModels()
    /**
     * Assigned in bindViews, and saveRecoveryFlag writes nothing while it is still null.
     */
    private var preferences: SharedPreferences? = null
    private var credential: Credential? = null

    override val screenName: String get() = TrackingKeys.instance.profile

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setBottomBarVisible(true)
        setNavAction(Destination.BACK)
        setTitle(getString(R.string.user_info_section_title))
        val binding = DataBindingUtil.inflate<UserInfoFragmentBinding>(
            inflater,
            R.layout.user_info_fragment,
            container,
            false
        )

        binding.viewModel = userInfoViewModel
        // Binding observers follow the fragment view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        credential = userInfoViewModel.getUserProfile()

        bindViews(binding)
        observeViewModel()
        trackScreen("profilo")

        return binding.root
    }

    private fun bindViews(binding: UserInfoFragmentBinding) {
        preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        binding.checkBox.hide()
        userInfoViewModel.loggedIn.observe(
            this,
            ChangeObserver()
        )
        binding.navHelp.setOnClickListener { view: View? -> onEmailManagementClicked(view) }
        binding.navLogout.setOnClickListener { view: View? -> onRecoverPasswordClicked(view) }
        binding.navPersonal.setOnClickListener { view: View? -> onConsentsClicked(view) }
        binding.navPrivacy.setOnClickListener { view: View? -> onPaymentMethodsClicked(view) }
        // A missing credential or username gives an empty email, which hides the account-deletion
        // row.
        val email = credential?.getUsername() ?: ""
        if (!email.isEmpty()) {
            binding.navSecurity.show()
            binding.navSecurity.setOnClickListener { view: View? ->
                onDeleteAccountClicked(
                    email,
                    view
                )
            }
        } else binding.navSecurity.hide()
        binding.textFourth.setOnClickListener { view: View? -> onLogoutClicked(view) }
    }

    private fun observeViewModel() {
        passwordRecoveredEvents.observe(
            viewLifecycleOwner
        ) { aVoid: Void? -> onPasswordRecoveredEvent(aVoid) }
        // Cleared before each new view's observer is attached, so the observer starts from the
        // event's cleared state rather than from an earlier request's result.
        val request: SingleLiveEvent<ResponseResult<GenericResponse>> = userInfoViewModel.getEvents()
        request.clear()
        request.observe(
            viewLifecycleOwner
        ) { response: ResponseResult<GenericResponse> -> onRecoveryResult(response) }
    }

    private fun requestRecovery(credentials: Credential?) {
        // Without a credential nothing is requested and the loading indicator is not shown.
        if (credentials == null) return
        setLoadingVisible(true)
        userInfoViewModel.updateEmail(credentials.getUsername())
    }

    private fun saveRecoveryFlag() {
        val editor = preferences?.edit()
        // Records under the RECOVERY_PASSWORD key that recovery was started from this screen, and
        // apply writes the change asynchronously.
        editor?.putString("RECOVERY_PASSWORD", "userInfo")
        editor?.apply()
    }

    private fun onRecoverPasswordClicked(view: View?) {
        saveRecoveryFlag()
        val dialog = ResetPasswordDialog.create()
        dialog.show(childFragmentManager, "recoverPasswordConfirm")
    }

    private fun onDeleteAccountClicked(email: String, view: View?) {
        val args = Bundle()
        args.putString("email", email)
        navigateTo(R.id.to_delete_account, args)
    }

    private fun onLogoutClicked(view: View?) {
        // Both the fragment's and the activity's ViewModel stores are cleared before logging out,
        // so view models created afterwards start without the old session's state.
        viewModelStore.clear()
        activity?.viewModelStore?.clear()
        userInfoViewModel.logout()
        DeaAuthManager.getInstanceWith(userInfoViewModel.getManager()).resetSession()
        val selectedLine = dashboardViewModel.selectedLine.value
        // The selected line id may be null when no line is selected, and it is read from the
        // dashboard view model before the session restarts.
        NewsDialogManager.markLoggedOut(selectedLine?.id
        )
        SessionManager.getInstance().restart(requireContext())
    }

    /**
     * Only success and error states are acted on, and any other state leaves the loading indicator
     * as it is.
     */
    private fun onRecoveryResult(response: ResponseResult<GenericResponse>) {
        if (isResponseService(response)) {
            viewModelStore.clear()
            userInfoViewModel.logout()
            setLoadingVisible(false)
            trackSimpleEvent(AnalyticsEvents.logoutEvent)
            SessionManager.getInstance().restart(requireContext())
        } else if (isErrorResponse(response)) {
            setLoadingVisible(false)
            activity.showDialogRes(childFragmentManager, R.string.recovery_password_failed)
        }
    }

    private fun onEmailManagementClicked(view: View?) {
        navigate(R.id.to_emailManagementFragment)
    }

    private fun onConsentsClicked(view: View?) {
        navigate(R.id.to_consentsFragment)
    }

    private fun onPaymentMethodsClicked(view: View?) {
        navigate(R.id.to_paymentMethodsManagement)
    }

    private fun onPasswordRecoveredEvent(aVoid: Void?) {
        requestRecovery(credential)
    }

    companion object {
        /**
         * Held in the companion object, so it is shared by every instance of this fragment and
         * outlives each of them, while each fragment view observes it with its own lifecycle
         * owner.
         */
        val passwordRecoveredEvents = SingleLiveEvent<Void?>()
    }
}
