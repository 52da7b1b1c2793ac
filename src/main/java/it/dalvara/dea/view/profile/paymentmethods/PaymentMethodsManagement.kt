/*
 * Shows stored credit cards and PayPal agreements in a horizontal pager, with a section of details
 * for the selected item below it, and handles removing them. createContentView inflates the
 * binding, stores the footer views through bindViewPager and then starts the observers;
 * onViewCreated attaches the pager and list adapters, which are given the view model's
 * paymentMethods and currentDetails. Turning to a page asks the view model for that item's
 * details, and its refreshEvent then shows or hides the details section. Removal takes two steps:
 * removeCreditCard or removePaypal records a pending item and opens a confirm dialog, then posting
 * the companion refreshEvent runs observeRemoval, which deletes that item and navigates on
 * success.
 */
package it.dalvara.dea.view.profile.paymentmethods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import it.dalvara.dea.view.binding.RecyclerViewBindAdapterGeneral as BindingListAdapter
import app.databinding.PaymentMethodsManagementBinding
import it.dalvara.dea.common.LiveEvent
import it.very.mobile.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.inject.Destination
import it.dalvara.dea.view.common.PaymentMethodsAdapter as MixedItemAdapter
import dialogs.OffsetPageTransformer
import dialogs.ScalePageTransformer
import app.model4.PayPalAgreement
import app.model4.StoredCreditCard
import app.paymentmethods.dialog.PaymentMethodsManagementFragmentBase
import app.paymentmethods.dialog.RemoveCardConfirmDialog
import app.paymentmethods.dialog.RemoveCardNotAllowedDialog
import app.paymentmethods.dialog.WeakCardCallback
import app.paymentmethods.dialog.WeakPaymentCallback
import app.error2.ResponseResult
import app.helpers.UiEventState
import app.helpers.hide
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.setDividerColor
import app.helpers.show
import app.helpers.showResDialog as showErrorMessageDialog
import app.helpers.showGenericErrorDialog

class PaymentMethodsManagement : PaymentMethodsManagementFragmentBase() {

    companion object {

        /**
         * It lives in the companion, so it can be posted without a reference to the fragment;
         * createContentView resets it before the fragment observes it again.
         */
        val refreshEvent = LiveEvent<Void?>()

    }



    /**
     * These four views are set in bindViewPager, so any observer or lifecycle callback that runs
     * before it would throw on first access.
     */
    private lateinit var viewPager: ViewPager2
    private lateinit var paypalDisableMessage: AppCompatTextView
    private lateinit var autotopupInfoSection: View
    private lateinit var recycler: RecyclerView


    private val viewModel by viewModels<PaymentMethodsManagementViewModel>()
    /**
     * Both wrap this fragment and reach the pager adapter in onViewCreated, keyed in its listener
     * map.
     */
    private val creditCardListener = WeakPaymentCallback(this)
    private val paypalListener = WeakCardCallback(this)


    /**
     * A null value is ignored. The spinner is hidden for true and false alike: false shows the
     * generic error and hides the details section, and true redraws the pager pages.
     */
    private fun onLoadingChanged(loading: Boolean?) {
        loading?.let {
            setLoadingVisible(false)
            if (!it) {
                activity.showGenericErrorDialog(childFragmentManager )
                autotopupInfoSection.hide()
            }
            else viewPager.adapter?.notifyDataSetChanged()
        }
    }

    private fun onErrorState(data: ResponseResult<*>?) {
        if (data.isErrorResponse()) {
            activity.showGenericErrorDialog(childFragmentManager )
            setLoadingVisible(false)
            autotopupInfoSection.hide()
        }
    }

    /**
     * On success the pending item is dropped before navigating to the confirmation screen; on
     * error it stays pending and only the error dialog is shown.
     */
    private fun onRemoveStateChanged(data: ResponseResult<*>?) {

        if (data.isResponseService()) {
            setLoadingVisible(false)
            viewModel.discardPendingItem()
            openConfirm()
        } else if (data.isErrorResponse()) {
            setLoadingVisible(false)
            activity.showGenericErrorDialog(childFragmentManager )
        }

    }

    /**
     * The check runs 50 ms later inside lifecycleScope, so it is cancelled if the fragment's
     * lifecycle ends first; an empty currentDetails hides the section instead of redrawing the
     * list.
     */
    private fun onRefreshed(data: Void?) {

        lifecycleScope.launch {

            delay(50)

            val notEmptyDetails = viewModel.currentDetails.isNotEmpty()

            if (notEmptyDetails) {

                autotopupInfoSection.show()

                recycler.adapter?.notifyDataSetChanged()

            }
            else autotopupInfoSection.hide()

            setLoadingVisible(false)
        }

    }

    /**
     * The spinner is turned on here and observeRemoval decides when to turn it off.
     */
    private fun onRefreshRequested(data: Void?) {
        setLoadingVisible(true)
        observeRemoval()
    }



    /**
     * It must run after bindViewPager, because every handler it registers touches the lateinit
     * views.
     */
    fun observeViewModel() {

        viewModel.loadPaymentMethods().observe(viewLifecycleOwner) { data->
            onLoadingChanged(data)
        }

        viewModel.detailsResult.observe(viewLifecycleOwner) { data->
            onErrorState(data)
        }

        viewModel.refreshEvent.observe(viewLifecycleOwner) { data->
            onRefreshed(data)
        }

        refreshEvent.observe(viewLifecycleOwner) { data ->
            onRefreshRequested(data)
        }

    }

    /**
     * Old observers are removed first, so repeated refresh events leave only one observer on the
     * result. A null result from deletePendingItem ends loading and shows the not-removable
     * message. The observer is bound to the fragment, not the view lifecycle.
     */
    fun observeRemoval() {
        val removeResultState = viewModel.deletePendingItem()
        if (removeResultState != null) {
            removeResultState.removeObservers(this)
            setLoadingVisible(true)
            removeResultState.observe(this) { data->
                onRemoveStateChanged(data)
            }
        } else {
            setLoadingVisible(false)
            showErrorMessageDialog(activity, childFragmentManager, R.string.payment_methods_not_removable_message_error)
        }
    }

    fun bindViewPager(binding: PaymentMethodsManagementBinding) {

        viewPager = binding.footerLayout.pager
        // Each page change feeds selectCard, and that is what loads the details for the page.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectCard(position)
            }
        })

        paypalDisableMessage = binding.footerLayout.titleView
        autotopupInfoSection = binding.footerLayout.rootLayout
        recycler = binding.footerLayout.methodsList

    }


    /**
     * Order matters here: the loading state and list clearing come before inflation, and
     * bindViewPager runs before observeViewModel.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        setTitle(getString(R.string.payment_methods_management_section_title))
        setNavAction(Destination.BACK)

        setLoadingVisible(true)

        // After a fresh login the method list is emptied so the pager does not show previous
        // entries; showSelected clears this flag later.
        if (UiEventState.loginCredentials.value == true) {
            viewModel.paymentMethods.clear()
        }

        refreshEvent.reset()

        return DataBindingUtil.inflate<PaymentMethodsManagementBinding>(
            inflater,
            R.layout.payment_methods_management_fragment,
            container,
            false
        ).apply {

            setViewModel(this@PaymentMethodsManagement.viewModel)
            lifecycleOwner = viewLifecycleOwner
            bindViewPager(this)

            observeViewModel()

        }.root
    }


    /**
     * Passes the card's alias and digital id with the modify-payment flag set; a failed navigation
     * is ignored and nothing is shown.
     */
    fun openTopUp(creditCard: StoredCreditCard) {

        val args = bundleOf(
            "CREDITCARD_ALIAS" to creditCard.alias,
            "CREDITCARD_DIGITALID" to creditCard.digitalId,
            "MODIFYPAYMENT_FLOW" to true
        )

        try {
            navigateTo(R.id.to_topUpPaymentMethods, args)
        } catch (e: IllegalArgumentException) {
            // the destination may not be reachable from the current one
        }
    }

    /**
     * getCardDetails decides the outcome: null shows the not-removable message, an empty result
     * makes the card pending and asks for confirmation, and a non-empty result opens the
     * not-allowed dialog.
     */
    fun removeCreditCard(creditCard: StoredCreditCard) {

        viewModel.run {

            val removable = getCardDetails(creditCard)

            removable?.let {
                if (removable.isEmpty()) {
                    setPendingItem(creditCard)
                    RemoveCardConfirmDialog.create().show(childFragmentManager,
                        "paymentMethodsConfirmRemove")
                }
                else RemoveCardNotAllowedDialog.create().show(childFragmentManager,
                    "paymentMethodsNotRemovable")
            }?: showErrorMessageDialog(activity, childFragmentManager, R.string.payment_methods_not_removable_message_error)

        }

    }

    /**
     * Only indexes inside paymentMethods are shown; with two methods, position 2 posts loading
     * true to the view model instead.
     */
    private fun selectCard(position: Int) {
        if (position < viewModel.paymentMethods.size)
            showSelected(viewModel.paymentMethods[position])
        else viewModel.loading.postValue(true)
    }

    /**
     * The details section is hidden at once, then shown again together with the spinner 50 ms
     * later, while the view model loads the details. Elements of any other type only leave the
     * section hidden.
     */
    private fun showSelected(element: Any?) {

        autotopupInfoSection.hide()

        when (element) {
            is StoredCreditCard -> {
                paypalDisableMessage.hide()
                lifecycleScope.launch {
                    delay(50)
                    setLoadingVisible(true)
                    autotopupInfoSection.show()
                }
                // The login flag is passed through and then set to false, so it is true only for
                // the first card selected after login.
                viewModel.selectCreditCard(element, UiEventState.loginCredentials.value ?: false)
                UiEventState.loginCredentials.value = false
            }
            is PayPalAgreement -> {
                lifecycleScope.launch {
                    delay(50)
                    setLoadingVisible(true)
                    autotopupInfoSection.show()
                }
                viewModel.selectPaypalAgreement(element)
            }
        }

    }

    /**
     * Works like removeCreditCard, but with getPaypalDetails and a PayPal agreement as the pending
     * item.
     */
    fun removePaypal(paypal: PayPalAgreement) {

        viewModel.run {

            val removable = getPaypalDetails(paypal)

            removable?.let {
                if (removable.isEmpty()) {
                    setPendingItem(paypal)
                    RemoveCardConfirmDialog.create().show(childFragmentManager,
                        "paymentMethodsConfirmRemove")
                }
                else RemoveCardNotAllowedDialog.create().show(childFragmentManager,
                    "paymentMethodsNotRemovable")
            }?: showErrorMessageDialog(activity, childFragmentManager, R.string.payment_methods_not_removable_message_error)

        }

    }


    private fun openConfirm() {
        navigateTo(R.id.to_paymentMethodsRemoveConfirm)
    }

    /**
     * Each resume jumps to the first page without animation.
     */
    override fun onResume() {
        super.onResume()
        viewPager.setCurrentItem(0, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same pixel offset goes to both sides of the OffsetPageTransformer below.
        val offsetPx = resources.getDimensionPixelSize(R.dimen.payment_methods_card_magin_pager)

        viewPager.apply {

            // With padding and children left unclipped and up to three pages kept offscreen on
            // each side, the neighbouring cards stay drawn beside the current one.
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3

            adapter = MixedItemAdapter(viewModel.paymentMethods,
                    R.layout.payment_method_cc_card,
                    R.layout.payment_method_paypal_card,
                    17,
                    37,
                    activity,
                    mapOf(
                        10 to creditCardListener,
                        9 to paypalListener
                    ),
                    null
            )

            // Each page is first scaled and then offset.
            setPageTransformer(CompositePageTransformer().apply {
                addTransformer(ScalePageTransformer())
                addTransformer(OffsetPageTransformer(offsetPx, offsetPx, 0))
            })
        }

        recycler.apply {

            layoutManager = LinearLayoutManager(activity)

            val divider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
            divider.setDividerColor(requireContext(), R.color.divider_color)

            addItemDecoration(divider)

            // Rows come from currentDetails, the list that onRefreshed checks before redrawing.
            adapter = BindingListAdapter(viewModel.currentDetails,
                    R.layout.payment_methods_management_fragment_pager_row,
                    31,
                    activity,
                    null,
                    null)

        }

    }

}
