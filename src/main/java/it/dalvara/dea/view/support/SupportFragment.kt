/*
 * Builds the support screen, binds SupportViewModel to the inflated layout and wires eight buttons
 * to external links, in-app navigation or the chat. The chat-enabled flag starts from
 * NewsDialogManager and UiEventState.deaError and then follows deaError alone. The archive button
 * waits for the view model's selected contact before it starts ChatActivity with request code
 * 1001. The result can send the user to the FAQ.
 */
package it.dalvara.dea.view.support

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.customer.Line
import app.databinding.SupportFragmentBinding
import app.helpers.UiEventState
import app.helpers.openLink
import app.helpers.sha256Hex
import app.inject.Destination
import inject.navigate
import analytics.TrackingKeys
import zenlavik.SupportFragmentBase
import it.very.mobile.R
import it.dalvara.dea.view.support.chat.ChatActivity
import it.dalvara.dea.widget.NavigationButton
import news.NewsDialogManager

class SupportFragment: SupportFragmentBase() {

    private val viewModel: SupportViewModel by viewModels()

    private lateinit var btnArchivioChat: NavigationButton
    private lateinit var btnFindShopsWithoutChat: NavigationButton
    private lateinit var btnFindShops: NavigationButton

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Bottom bar, navigation action and title are set before the layout is inflated.
        setBottomBarVisible(true)
        setNavAction(Destination.HOME)
        setTitle(getString(R.string.support_section_title))
        val binding: SupportFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.support_fragment, container, false)
        binding.supportViewModel = viewModel
        // Bindings follow the lifecycle of this fragment's view.
        binding.lifecycleOwner = viewLifecycleOwner

        bindViews(binding)
        observeChatAvailability()
        trackScreenView("supporto")

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the request code passed in openChat, and results with any other code are
        // ignored.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                // The safe calls give null when data or extras are missing, so only an explicit
                // true navigates.
                when(data?.extras?.getBoolean("GO_TO_FAQ")) {
                    true -> navigate(R.id.to_faq)
                    else -> {}
                }
            }
        }
    }

    private fun bindViews(binding: SupportFragmentBinding) {
        // The names do not follow binding order: btnFindShops is the second nav button and
        // btnFindShopsWithoutChat the third.
        btnArchivioChat = binding.firstNavButton
        btnFindShopsWithoutChat = binding.thirdNavButton
        btnFindShops = binding.secondNavButton

        btnArchivioChat.visibility = View.VISIBLE
        btnFindShops.visibility = View.VISIBLE
        // The without-chat shop button stays hidden here, so its listener only fires if the button
        // is made visible.
        btnFindShopsWithoutChat.visibility = View.GONE

        binding.backButton.setOnClickListener { onShopActivationClick() }
        binding.seventhNavButton.setOnClickListener { onTutorialClick() }
        binding.fifthNavButton.setOnClickListener { onSupportWebClick() }
        binding.fourthNavButton.setOnClickListener { onInternetConfigClick() }
        btnFindShops.setOnClickListener { onFindShopsClick() }
        btnFindShopsWithoutChat.setOnClickListener { onFindShopsWithoutChatClick() }
        btnArchivioChat.setOnClickListener { onArchivioChatClick() }
        binding.sixthNavButton.setOnClickListener { onNotificationsClick() }
    }

    private fun observeChatAvailability() {
        removeChatObservers()
        // The start value is true only when the dialog is enabled for this fragment and deaError
        // is true; a null deaError counts as false.
        viewModel.chatEnabled.value = NewsDialogManager.isDialogEnabledForFragment(this) && (UiEventState.deaError.value ?: false)
        // Later deaError values are posted without the NewsDialogManager check. If deaError
        // already holds a value when the view starts, it replaces the combined start value.
        // postValue applies the change asynchronously.
        UiEventState.deaError.observe(viewLifecycleOwner) {
            viewModel.chatEnabled.postValue(it)
        }
    }

    private fun removeChatObservers() {
        // Removes only observers registered with the fragment itself as owner; those tied to
        // viewLifecycleOwner, such as the binding's, stay.
        viewModel.chatEnabled.removeObservers(this)
    }

    private fun onShopActivationClick() {
        openLink("https://shop.carrier.example/attiva/")
    }

    private fun onTutorialClick() {
        // The analytics event is sent before the link opens.
        trackContentEvent("select_content", "supporto", "video tutorial")
        openLink("https://carrier.example/app-tutorial")
    }

    private fun onNotificationsClick() {
        navigate(R.id.to_notifications)
    }

    private fun onInternetConfigClick() {
        openLink("https://supporto.carrier.example/configurare-internet-19")
    }

    private fun onSupportWebClick() {
        openLink("https://supporto.carrier.example")
    }


    private fun onArchivioChatClick() {
        setLoadingVisible(true)
        // Each click replaces the previous observer, which removes itself once a contact arrives.
        // openChat ignores null lines, so loading stays visible until a contact arrives.
        val status = viewModel.chatStatus()
        status.removeObservers(this@SupportFragment)
        // If chatStatus already holds a contact while the fragment is started, the observer fires
        // at once, so the chat opens without waiting.
        status.observe(this@SupportFragment) { line ->
            if (line != null) status.removeObservers(this@SupportFragment)
            openChat(line)
        }
    }

    private fun onFindShopsClick() {
        // Needs chatStatus() to already hold a contact; a null value does nothing. The id goes into the
        // URL in its sha256Hex form.
        val line = viewModel.chatStatus().value ?: return
        openLink("https://carrier.example/negozi/?id=" + sha256Hex(line.id))
    }

    private fun onFindShopsWithoutChatClick() {
        val line = viewModel.chatStatus().value ?: return
        // Builds the same link as onFindShopsClick and also does nothing while no contact is
        // known.
        openLink("https://carrier.example/negozi/?id=" + sha256Hex(line.id))
    }

    private fun openChat(line: Line?) {
        if (line != null) {
            setLoadingVisible(false)
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra("SHOW_INPUT_CHAT", false)
            // If ChatActivity is already in the task, the activities above it are cleared and that
            // instance receives the intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The result comes back to onActivityResult under 1001.
            startActivityForResult(intent, 1001)
        }
    }
    /**
     * Gives the base class its screen key from TrackingKeys.support.
     */
    override val screenName: String
        get() = TrackingKeys.support

    companion object
}
