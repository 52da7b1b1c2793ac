/*
 * Shows one of three security onboarding steps (web content filter, privacy protection, protected
 * navigation) as Compose content inside a fragment, and turns the user's choices into blocked
 * protection categories. When a page arrives in the navigation arguments, the fragment runs in
 * edit mode: toggles are seeded from the shared protection profile, and each step's save button
 * changes at most one category through updateCategories. Without that argument it runs the
 * first-run flow: next and back buttons move the page held in OnboardingViewModel, and the last
 * step sends every enabled category at once through applyCategories. Both requests return LiveData
 * observed with the view lifecycle; the result handlers hide the loading indicator, copy the first
 * returned profile into the activity-scoped VeryProtettiViewModel and navigate.
 */
package it.dalvara.dea.view.veryprotetti

import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.inject.BaseFragment
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel
import it.dalvara.dea.view.veryprotetti.composable.OnboardingPage
import app.onboarding.OnboardingStepsFragmentArgs
import app.onboarding.OnboardingViewModel
import app.onboarding2.OnboardingWebContent
import app.onboarding2.PrivacyProtectionContent
import app.onboarding2.WebFilterOnboardingScreen
import app.onboarding2.WebFilterLevel
import app.protection2.ProtectionCategory
import app.protection2.ProtectionProfile
import app.protection2.ProtectionProfilesResponse
import app.error2.ResponseResult
import app.helpers.isResponseService
import app.helpers.toRadioFilterOption
import app.ui.alert.FooterBar.Footer
import app.ui.alert.HeaderBar.Header

class OnboardingStepsFragment: BaseFragment() {
    /**
     * Activity-scoped, so the protection profile read here and replaced after a successful save is
     * the same instance other fragments of the activity observe.
     */
    private val veryProtettiViewModel: VeryProtettiViewModel by activityViewModels()
    /**
     * Used only to read the selected line, whose id keys the first-access preference written in
     * handleSaveResult.
     */
    private val dashboardViewModel: DashboardViewModel by activityViewModels()
    /**
     * A non-null onboardingPage selects edit mode throughout StepContent; isFirstAccess chooses
     * where a successful first-run save navigates.
     */
    private val args: OnboardingStepsFragmentArgs by navArgs()
    override fun hasToolbar(): Boolean {
        return false
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The content view is a bare full-size ComposeView with no layout resource; onViewCreated
        // casts the view back to ComposeView, so both must keep returning and expecting this type.
        val composeView  = ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracking only looks at the navigation argument, treating a missing one as the web-filter
        // page, while StepContent falls back to the view model's page; it also runs once per view
        // creation, so later page changes through setPage are not tracked here.
        val initialPage = args.onboardingPage ?: OnboardingPage.WEB_CONTENT_FILTER
        when (initialPage) {
            OnboardingPage.WEB_CONTENT_FILTER -> trackPageView(
                "onboarding_security_filtro_contenuti"
            )
            OnboardingPage.PRIVACY_PROTECTION -> trackPageView(
                "onboarding_security_protezione_privacy"
            )
            OnboardingPage.PROTECTED_NAVIGATION -> trackPageView(
                "onboarding_security_protezione_navigazione"
            )
            else -> Unit
        }

        val composeView = view as ComposeView
        composeView.setContent {
            StepContent()
        }

    }

    /**
     * Builds the current step from the arguments and OnboardingViewModel state, first seeding the
     * view model's toggles once, then wiring each page's header, footer and callbacks for the edit
     * or first-run mode.
     */
    @Composable
    fun StepContent(
        viewModel: OnboardingViewModel = viewModel()
    ){
        // True means edit mode: headers show a close button, footers hide back and say save, and
        // saving updates the profile one category at a time.
        val hasPageFromWelcome = args.onboardingPage != null
        val isFirstAccess = args.isFirstAccess
        // Assumes the view model state already holds a value, as the non-null assertion throws
        // otherwise; when no page is passed, the page shown follows the state's onboardingPage,
        // which setPage changes.
        val initialPage = args.onboardingPage ?: viewModel.state.value!!.onboardingPage
        // just first time
        if (viewModel.enabledLiveData.value == false){
            // The flag is set before seeding so that later recompositions skip this block and do
            // not overwrite toggles the user has since changed.
            viewModel.enabledLiveData.value = true
            if (hasPageFromWelcome){
                // If the shared profile is still null nothing is seeded, and the toggles keep
                // whatever values the view model already had.
                veryProtettiViewModel.protectionProfile.value?.getBlockedCategories()?.let {
                    // PRIVACY maps to the default-protection flag and ANTIVIRUS to the
                    // first-access flag, the same flag the protected-navigation page toggles
                    // through toggleFirstAccess.
                    viewModel.setDefaultProtection(it.contains(ProtectionCategory.PRIVACY))
                    viewModel.setFirstAccess(it.contains(ProtectionCategory.ANTIVIRUS))
                    viewModel.setStandardProtection(it.any {
                        it in listOf(
                            ProtectionCategory.WEB_FILTER_HIGH_VERY,
                            ProtectionCategory.WEB_FILTER_MEDIUM,
                            ProtectionCategory.WEB_FILTER_LOW
                        )
                    })
                    // Takes the first web-filter category in the blocked list. For example,
                    // blocked [PRIVACY, WEB_FILTER_MEDIUM] gives privacy on, navigation off,
                    // standard on and the level that toRadioFilterOption returns for
                    // WEB_FILTER_MEDIUM; with no web-filter category the level falls back to
                    // LOW_RADIO_BUTTON.
                    val level = it.firstOrNull { it in listOf(
                        ProtectionCategory.WEB_FILTER_HIGH_VERY,
                        ProtectionCategory.WEB_FILTER_MEDIUM,
                        ProtectionCategory.WEB_FILTER_LOW
                    ) }?.toRadioFilterOption() ?: WebFilterLevel.LOW_RADIO_BUTTON
                    viewModel.setLevel(level)
                }
            }else{
                // First-run defaults: web filter on at the low level, privacy protection off,
                // protected navigation on.
                viewModel.setStandardProtection(true)
                viewModel.setDefaultProtection(false)
                viewModel.setFirstAccess(true)
                viewModel.setLevel(WebFilterLevel.LOW_RADIO_BUTTON)
            }
        }

        val state = viewModel.state.value!!

        // Local alias so the composable below receives the fragment's child manager rather than
        // resolving the name inside a lambda.
        val childFragmentManager = childFragmentManager
        when (initialPage) {
            OnboardingPage.WEB_CONTENT_FILTER -> {
                OnboardingWebContent(
                    onMoreClick = {
                        openCategoryDetailPopup()
                    },
                    onToggle = viewModel::toggleStandardProtection,
                    state = state,
                    fragmentManager = childFragmentManager,
                    onLevelSelected = viewModel::setLevel,
                    topContent = { modifier ->
                        Header(
                            modifier,
                            titleRes = R.string.onboarding_web_filter_title,
                            onCloseClick = findNavController()::popBackStack,
                            showClose = hasPageFromWelcome
                        )
                    },
                    bottomHint = {modifier ->
                        Footer(
                            modifier,
                            if (hasPageFromWelcome) R.string.onboarding_step_save else R.string.onboarding_step_next,
                            onClick = {
                                val trackEvent = Bundle()
                                trackEvent.putString("content_type", "onboarding_security_filtro_contenuti")
                                trackEvent.putString(
                                    "content_filter",
                                    if (state.webContentFilterEnabled) "YES" else "NO"
                                )

                                val level = state.webFilterContentLevel
                                when(level){
                                    // The selected level becomes a fixed analytics label; any
                                    // other level adds no protection_level key to the event.
                                    WebFilterLevel.LOW_RADIO_BUTTON -> trackEvent.putString("protection_level", "BASSO")
                                    WebFilterLevel.MEDIUM_RADIO_BUTTON -> trackEvent.putString("protection_level", "MEDIO")
                                    WebFilterLevel.HIGH_RADIO_BUTTON -> trackEvent.putString("protection_level", "ALTO")
                                    else -> Unit
                                }
                                if (hasPageFromWelcome){
                                    trackEvent.putString(
                                        "item_id",
                                        "salva_onboarding_security_filtro_contenuti"
                                    )
                                    // The event is sent before the save starts, so it is recorded
                                    // even when the request later fails or nothing changes.
                                    trackEventCTA("select_content", trackEvent)
                                    val isOn = state.webContentFilterEnabled
                                    val level = state.webFilterContentLevel
                                    veryProtettiViewModel.protectionProfile.value?.let {
                                        // In edit mode only the category for the currently
                                        // selected level is compared and updated; turning the
                                        // filter off removes the level the profile blocks.
                                        val category = if (isOn) level.categoryBlocked else it.getBlockedCategories()
                                            .firstOrNull { c -> c in veryProtettiViewModel.webFilterCategories } ?: level.categoryBlocked
                                        // Example: filter switched off while the profile blocks
                                        // WEB_FILTER_MEDIUM and webFilterCategories contains it
                                        // gives category WEB_FILTER_MEDIUM, which is then removed;
                                        // switched on at a level whose category is already blocked
                                        // means no request is made and the screen just navigates
                                        // back.
                                        setCategoryProtection(isOn, category, it)
                                    }
                                }else{
                                    trackEvent.putString(
                                        "item_id",
                                        "avanti_onboarding_security_filtro_contenuti"
                                    )
                                    trackEventCTA("select_content", trackEvent)
                                    // Only the view model's page changes; the composable reads the
                                    // page from state when no argument is present, so the next
                                    // step appears without any navigation.
                                    viewModel.setPage(OnboardingPage.PRIVACY_PROTECTION)
                                }
                            },
                            R.string.onboarding_step_back,
                            onBackClick = {
                                findNavController().navigate(R.id.welcomeFragment)
                            },
                            hideBack = hasPageFromWelcome
                        )
                    }
                )
            }

            OnboardingPage.PRIVACY_PROTECTION -> {
                PrivacyProtectionContent(
                    state = state,
                    onToggle = viewModel::toggleDefaultProtection,
                    descriptionLambda = {modifier ->
                        Header(
                            modifier,
                            titleRes = R.string.onboarding_privacy_protection_title,
                            onCloseClick = findNavController()::popBackStack,
                            showClose = hasPageFromWelcome
                        )
                    },
                    dividerLambda = {modifier ->
                        Footer(
                            modifier,
                            if (hasPageFromWelcome) R.string.onboarding_step_save else R.string.onboarding_step_next,
                            onClick = {
                                val trackEvent = Bundle()
                                trackEvent.putString("content_type", "onboarding_security_protezione_privacy")
                                trackEvent.putString(
                                    "privacy_protection",
                                    if (state.privacyProtectionEnabled) "YES" else "NO"
                                )
                                if (hasPageFromWelcome){
                                    trackEvent.putString(
                                        "item_id",
                                        "salva_onboarding_security_protezione_privacy"
                                    )
                                    trackEventCTA("select_content", trackEvent)
                                    val isOn = state.privacyProtectionEnabled
                                    veryProtettiViewModel.protectionProfile.value?.let {
                                        // Edit mode touches only the PRIVACY category; the other
                                        // toggles in state are ignored here.
                                        setCategoryProtection(isOn, ProtectionCategory.PRIVACY, it)
                                    }
                                }else{
                                    trackEvent.putString(
                                        "item_id",
                                        "avanti_onboarding_security_protezione_privacy"
                                    )
                                    trackEventCTA("select_content", trackEvent)
                                    viewModel.setPage(OnboardingPage.PROTECTED_NAVIGATION)
                                }
                            },
                            R.string.onboarding_step_back,
                            onBackClick = {
                                viewModel.setPage(OnboardingPage.WEB_CONTENT_FILTER)
                            },
                            hideBack = hasPageFromWelcome
                        )
                    }
                )
            }

            OnboardingPage.PROTECTED_NAVIGATION -> {
                WebFilterOnboardingScreen(
                    state = state,
                    onProtectedNavigationToggle = viewModel::toggleFirstAccess,
                    topContent = { modifier ->
                        Header(
                            modifier,
                            titleRes = R.string.onboarding_protected_navigation_title,
                            onCloseClick = findNavController()::popBackStack,
                            showClose = hasPageFromWelcome
                        )
                    },
                    bottomContent = { modifier->
                        Footer(
                            modifier,
                            R.string.onboarding_step_save,
                            onClick = {
                                val trackEvent = Bundle()
                                trackEvent.putString("content_type", "onboarding_security_protezione_navigazione")
                                trackEvent.putString(
                                    "browse_protection",
                                    if (state.protectedNavigationEnabled) "YES" else "NO"
                                )
                                if (hasPageFromWelcome){
                                    trackEvent.putString(
                                        "item_id",
                                        "avanti_onboarding_security_protezione_navigazione"
                                    )
                                    trackEventCTA("select_content", trackEvent)
                                    val isOn = state.protectedNavigationEnabled
                                    veryProtettiViewModel.protectionProfile.value?.let {
                                        // Edit mode on this page updates only ANTIVIRUS, driven by
                                        // the protected-navigation toggle.
                                        setCategoryProtection(isOn, ProtectionCategory.ANTIVIRUS, it)
                                    }
                                }else{
                                    trackEvent.putString(
                                        "item_id",
                                        "salva_onboarding_security_protezione_navigazione"
                                    )
                                    trackEventCTA("select_content", trackEvent)
                                    // Collects the whole first-run choice from all three pages.
                                    // Example: filter on at low, privacy off, navigation on gives
                                    // [low level's categoryBlocked, ANTIVIRUS]; with everything
                                    // off the list is empty and is still sent.
                                    val categories = mutableListOf<ProtectionCategory>()
                                    if (state.webContentFilterEnabled){
                                        categories.add(state.webFilterContentLevel.categoryBlocked)
                                    }
                                    if (state.privacyProtectionEnabled){
                                        categories.add(ProtectionCategory.PRIVACY)
                                    }
                                    if (state.protectedNavigationEnabled){
                                        categories.add(ProtectionCategory.ANTIVIRUS)
                                    }
                                    // Loading is shown before the request and hidden only when
                                    // handleSaveResult receives a non-null result.
                                    setLoadingVisible(true)
                                    // Observed with viewLifecycleOwner so the callback stops when
                                    // the view is destroyed; each click starts a new request and a
                                    // new observation.
                                    veryProtettiViewModel.applyCategories(categories).observe(viewLifecycleOwner){
                                        handleSaveResult(isFirstAccess, it)
                                    }
                                }
                            },
                            R.string.onboarding_step_back,
                            onBackClick = {
                                viewModel.setPage(OnboardingPage.PRIVACY_PROTECTION)
                            },
                            hideBack = hasPageFromWelcome
                        )
                    }
                )
            }

            else -> { }
        }
    }

    /**
     * Edit-mode save for one category: sends a request only when the wanted state differs from the
     * profile, otherwise it just navigates back.
     */
    private fun setCategoryProtection(isEnabled: Boolean, categoryBlockedType: ProtectionCategory, protectionProfile: ProtectionProfile){
        val categoryName: String = categoryBlockedType.getValue()
        "enabled $isEnabled category $categoryName"
        // Example: isEnabled true with PRIVACY not yet blocked sends the update; isEnabled true
        // with PRIVACY already blocked, or false with it not blocked, leaves the profile
        // untouched.
        if ((isEnabled && !protectionProfile.getBlockedCategories().contains(categoryBlockedType)) ||
            (!isEnabled && protectionProfile.getBlockedCategories().contains(        categoryBlockedType))){
            setLoadingVisible(true)
            // When updateCategories returns null, no request is observed, so the loading indicator
            // is hidden and the user stays on this page.
            veryProtettiViewModel.updateCategories(categoryBlockedType, isEnabled)?.let {
                it.observe(viewLifecycleOwner) {
                    handleProfileResult(it)
                }
            } ?: setLoadingVisible(false)
        }else{
            navigateBack()
        }
    }

    /**
     * Handles the result of a single-category update: null values are ignored, leaving loading
     * visible, and only a non-null result hides it and navigates.
     */
    private fun handleProfileResult(resource: ResponseResult<*>?) {
        if (resource != null) {
            setLoadingVisible(false)
            // On success the response data must be a ProtectionProfilesResponse or null; a
            // non-null profile list must not be empty, since first() throws on an empty list, and
            // the first profile replaces the shared one so other screens and later edits see the
            // new categories.
            if (isResponseService(resource)) {
                (resource.data as ProtectionProfilesResponse?)?.profiles?.first()
                    ?.let { veryProtettiViewModel.protectionProfile.value = it }
                navigateBack()
            } else {
                // Any non-service result sends the user to the generic error screen instead of
                // back.
                navigateTo(R.id.to_generic_error_fragment)
            }
        }
    }

    /**
     * Handles the result of the first-run applyCategories save; it mirrors handleProfileResult but
     * picks the destination from isFirstAccess.
     */
    private fun handleSaveResult(isFirstAccess: Boolean, resource: ResponseResult<*>?) {
        if (resource != null) {
            setLoadingVisible(false)
            if (isResponseService(resource)) {
                (resource.data as ProtectionProfilesResponse?)?.profiles?.first()
                    ?.let { veryProtettiViewModel.protectionProfile.value = it }
                if (isFirstAccess) {
                    // Marks this line's first access as done under a key built from the selected
                    // line id, for example line id 7 gives security-first-access-7; if no line is
                    // selected the flag is not written, but navigation still happens.
                    requireContext().getSharedPreferences("MySharedPref", MODE_PRIVATE)
                        ?.let { sharedPref ->
                            dashboardViewModel.selectedLine.value?.let { line ->
                                with(sharedPref?.edit()) {
                                    this?.putBoolean("security-first-access-${line.id}", true)
                                    this?.apply()
                                }
                            }
                        }
                    navigateTo(R.id.to_back_to_security_landing)
                } else {
                    // Not the first access, so the user is shown the configuration-completed
                    // screen instead of the security landing.
                    findNavController().navigate(R.id.onboarding_configuration_completed)
                }
            } else {
                navigateTo(R.id.to_generic_error_fragment)
            }
        }
    }

    /**
     * Opening the category detail popup currently only records a screen view with this name.
     */
    private fun openCategoryDetailPopup(){
        trackScreen("dettaglio_categorie_security_popup")
    }
}
