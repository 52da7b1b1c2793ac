/*
 * Base class for fragments that puts each screen's content inside a shared layout with a logo and
 * an optional top bar, and sends analytics calls on to an AnalyticsTracker. In onAttach it
 * registers any back handler the subclass supplies. In onCreateView it inflates the base binding
 * and observes navigationAction to pick the logo's click target. It then asks the subclass for
 * content through createContentView, logs the page view, and hosts that content. The base binding
 * and a fragment-scoped BaseViewModel are the state shared by every helper, so helpers that touch
 * the binding work only after onCreateView.
 */
package app.inject

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.IdRes
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsTracker
import app.dashboard2.DashboardOffer
import app.databinding.BaseFragmentBinding
import app.helpers.UiEventState
import app.helpers.hide
import app.helpers.show
import it.very.mobile.R
import it.dalvara.dea.view.base.BaseViewModel

abstract class BaseFragment : ComponentFragment() {
    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var baseBinding: BaseFragmentBinding

    /**
     * Scoped to this fragment, and bound into the layout so that title, showNavigation,
     * showToolbar and navigationAction drive the header.
     */
    private val viewModel: BaseViewModel by viewModels()

    /**
     * Must be assigned before onCreateView runs, because trackCurrentPage reads it there whenever
     * screenName is not null.
     */
    lateinit var analyticsManager: AnalyticsTracker

    open fun hasToolbar(): Boolean {
        return true
    }

    /**
     * Null skips the automatic page view in trackCurrentPage.
     */
    open val screenName: String?
        get() = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The getter is read once at attach. Passing this fragment as owner ties the callback to
        // its lifecycle, so later changes to backCallback have no effect.
        backCallback?.let { backCallback ->
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                backCallback.invoke()
            }
        }
    }

    /**
     * Null keeps the activity's default back behaviour.
     */
    open val backCallback: (() -> Unit)?
        get() = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Set before inflating so the first bind already sees whether navigation is shown.
        viewModel.showNavigation.value = hasToolbar()
        baseBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.base_fragment,
            container,
            false,
        )
        baseBinding.viewModel = viewModel
        // Bindings follow this fragment's view lifecycle, not the activity's.
        baseBinding.lifecycleOwner = viewLifecycleOwner

        // A null action counts as HOME, so the logo opens the dashboard. Any other destination
        // leaves the previous click listener in place.
        viewModel.navigationAction.observe(viewLifecycleOwner) { action ->
            val selectedAction = action ?: Destination.HOME
            when (selectedAction) {
                Destination.BACK -> {
                    baseBinding.logoImage.setOnClickListener {
                        navigateBack()
                    }
                }
                Destination.HOME -> {
                    baseBinding.logoImage.setOnClickListener {
                        navigateToDashboard()
                    }
                }

                else -> {}
            }
        }
        // The frame is passed only as the parent for layout params. The returned view is added to
        // it below, so the subclass must not attach it itself.
        val contentView = createContentView(
            inflater,
            baseBinding.frameLayout,
            savedInstanceState,
        )
        // Runs on every view creation, including a return from the back stack, so the same screen
        // can be logged more than once.
        trackCurrentPage()

        // Compose content is returned as is; other views are hosted inside the base layout
        val view = if (contentView is ComposeView) {
            contentView
        } else {
            baseBinding.frameLayout.addView(contentView)
            baseBinding.root
        }
        return view
    }

    open fun trackOptionList(options: List<String>, isAddons: Boolean) {
        // Each option becomes a Bundle with item_name and a zero-based index; for example,
        // ["A","B"] gives {A,0} and {B,1}.
        val trackingItemList = options.mapIndexed { index, option ->
            Bundle(
                Bundle().apply {
                    putString("item_name", option)
                },
            ).apply {
                putLong("index", index.toLong())
            }
        }
        analyticsManager.trackOfferBundles(trackingItemList, isAddons)
    }

    open fun trackOfferList(options: List<DashboardOffer>) {
        // Offers without a plan option are dropped before indexing, so [planX, other, planY] gives
        // indices 0 and 1.
        val trackingItemList = options.mapNotNull { it.asPlan()?.option }.mapIndexed { index, option ->
            Bundle(
                Bundle().apply {
                    putString("item_id", option.code)
                    putString("item_name", option.name)
                },
            ).apply {
                putLong("index", index.toLong())
            }
        }
        analyticsManager.trackBundles(trackingItemList)
    }

    open fun trackPageView(
        contentText: String,
        bundle: Bundle? = null,
    ) {
        analyticsManager.trackPageView(
            contentText = contentText,
            params = bundle,
        )
    }

    open fun trackSimpleEvent(eventName: String) {
        analyticsManager.trackSimpleEvent(
            event = eventName,
        )
    }

    open fun trackEventCTA(eventType: String, bundle: Bundle? = null) {
        analyticsManager.trackEvent(
            event = eventType,
            params = bundle,
        )
    }

    open fun trackContentEvent(eventName: String, contentType: String?, contentText: String?) {
        analyticsManager.trackContentEvent(
            event = eventName,
            contentType = contentType,
            contentText = contentText,
        )
    }

    open fun trackCategoryEvent(
        eventType: String,
        category: String,
        action: String,
        label: String?,
    ) {
        analyticsManager.trackCategoryEvent(
            event = eventType,
            category = category,
            action = action,
            label = label,
        )
    }

    open fun trackScreenView(screenName: String) {
        analyticsManager.trackScreenView(
            screenName = screenName,
        )
    }

    /**
     * Sends the same screen-view call as trackScreenView.
     */
    open fun trackScreen(screenName: String) {
        analyticsManager.trackScreenView(
            screenName = screenName,
        )
    }

    open fun trackActionEvent(eventName: String, category: String, action: String) {
        analyticsManager.trackActionEvent(
            event = eventName,
            category = category,
            action = action,
        )
    }

    open fun trackCategoryAction(eventName: String, category: String, action: String) {
        analyticsManager.trackCategoryAction(
            event = eventName,
            category = category,
            action = action,
        )
    }

    open fun trackAction(eventName: String) {
        analyticsManager.trackAction(
            event = eventName,
        )
    }

    open fun trackSupportView(category: String, action: String?) {
        analyticsManager.trackSupportView(
            category = category,
            action = action,
        )
    }

    open fun trackSupportSearch(
        category: String,
        action: String?,
        label: String?,
    ) {
        analyticsManager.trackSupportSearch(
            category = category,
            action = action,
            label = label,
        )
    }

    /**
     * Same as the overload above, with an extra value field.
     */
    open fun trackSupportSearch(
        category: String,
        action: String?,
        label: String?,
        value: String?,
    ) {
        analyticsManager.trackSupportSearch(
            category = category,
            action = action,
            label = label,
            value = value,
        )
    }

    /**
     * Supplies the screen body; onCreateView calls it after the base layout is inflated.
     */
    abstract fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View?

    fun setTitle(title: String) {
        viewModel.title.value = title
    }

    fun setBottomBarVisible(visible: Boolean) {
        viewModel.showToolbar.value = visible
    }

    fun trackCurrentPage() {
        screenName?.let { analyticsManager.trackPageView(it) }
    }

    open fun navigateTo(@IdRes directionId: Int, bundle: Bundle? = null) {
        // Errors such as a missing NavController or an unknown destination are caught and only
        // printed.
        runCatching { findNavController().navigate(directionId, bundle) }.onFailure { it.printStackTrace() }
    }

    open fun navigateBack() {
        // Any failure is ignored, and so is the Boolean telling whether anything was popped.
        runCatching { findNavController().popBackStack() }
    }

    fun setRefreshingVisible(visible: Boolean) {
        if (visible) {
            // postValue updates shared app-wide state and can be called from any thread; observers
            // get the value later on the main thread.
            UiEventState.paypalSuccess.postValue(true)
        } else {
            UiEventState.paypalSuccess.postValue(false)
        }
    }

    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            UiEventState.topupSuccess.postValue(true)
        } else {
            UiEventState.topupSuccess.postValue(false)
        }
    }

    /**
     * Needs baseBinding, so call it only after onCreateView.
     */
    fun setupBackButton(lambda: () -> Unit) {
        baseBinding.iconView.show()
        baseBinding.iconView.setOnClickListener {
            lambda()
        }
    }

    fun hideBanner() {
        baseBinding.iconView.hide()
    }

    fun setNavAction(action: Destination) {
        // Triggers the observer in onCreateView, which rebinds the logo's click action.
        viewModel.navigationAction.value = action
    }

    open fun popBackStackTo(id: Int, inclusive: Boolean) {
        // Pops up to the destination id, and also removes it when inclusive is true. Failures are
        // ignored.
        runCatching { findNavController().popBackStack(id, inclusive) }
    }

    open fun navigateToDashboard() {
        // Failures are ignored here, unlike navigateTo, which prints them.
        runCatching { findNavController().navigate(R.id.navigation_dashboard) }
    }
}
