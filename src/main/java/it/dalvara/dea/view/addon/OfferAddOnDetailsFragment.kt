/*
 * Lists the add-ons from the dashboard view model and offers two paths from this screen:
 * deactivating an add-on, or starting the offer-change flow. The enrich button chains two one-shot
 * LiveData observations, first for add-ons and then for tariff plans, and both results together
 * pick where to navigate. Before navigating, pricing values are copied from the dashboard and
 * details view models into the activity-scoped TalbeBex view model. Confirming the deactivation
 * dialog switches the first SECURITY add-on through VeryProtettiViewModel.
 */
package it.dalvara.dea.view.addon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager

import app.talbebex.AddOnsAdapter
import app.changeorder.ChangeOrderOffer
import app.changeorder.ChangeOrderSubcategory
import app.changeorder.OrderType
import app.databinding.AbstractDeactivationAddOnBinding
import app.error2.ResponseResult
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.showExitDialog
import app.inject.Destination
import inject.navigate
import app.onboarding.DeactivationAddonDialog

import addon.AddOn
import app.inject.BaseFragment

import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel
import it.dalvara.dea.view.details.DetailsViewModel
import it.dalvara.dea.view.offer.change.TalbeBexViewModel
import it.dalvara.dea.view.veryprotetti.VeryProtettiViewModel

class OfferAddOnDetailsFragment : BaseFragment(), DeactivationAddonDialog.DeactivationListener {
  val dashboardViewModel: DashboardViewModel by activityViewModels()
  val talbeBexViewModel: TalbeBexViewModel by activityViewModels()
  /**
   * Only this view model is fragment-scoped, so the details values read in fillPricing come from
   * this fragment's own instance, not one shared with other screens.
   */
  val detailsViewModel: DetailsViewModel by viewModels()
  val veryProtettiViewModel: VeryProtettiViewModel by activityViewModels()
  /**
   * Activity-scoped, so the primary add-on set in openDeactivation is still there after navigating
   * to the deactivation screen.
   */
  val deactivationViewModel: DeactivationAddOnViewModel by activityViewModels()
  lateinit var arricchisciOffertaBtn: Button
  lateinit var subcategoryOffers: LiveData<ResponseResult<List<ChangeOrderSubcategory>>>
  lateinit var subcategoryAddons: LiveData<ResponseResult<List<ChangeOrderSubcategory>>>
  lateinit var addOnList: List<AddOn>

  override val screenName: String?
    get() = null

  override fun createContentView(
    layoutInflater: LayoutInflater,
    viewGroup: ViewGroup?,
    bundle: Bundle?,
  ): View {
    setBottomBarVisible(true)
    setNavAction(Destination.BACK)
    setTitle(getString(R.string.dettagli_offerte_attive))
    // Cleared on every view creation, so a selection made on an earlier visit is not carried back
    // in.
    deactivationViewModel.getPrimaryAddOn().value = null
    // Must be assigned before setupBinding, which hands addOnList to the adapter; otherwise the
    // lateinit read throws.
    addOnList = dashboardViewModel.actionList
    val binding: AbstractDeactivationAddOnBinding = DataBindingUtil.inflate(layoutInflater, R.layout.offer_addon_details_fragment, viewGroup, false)
    binding.setLifecycleOwner(viewLifecycleOwner)
    binding.setViewModel(deactivationViewModel)
    setupBinding(binding)
    // Cancels the loading state that setupBinding turns on.
    setLoadingVisible(false)
    return binding.getRoot()
  }

  fun setupBinding(binding: AbstractDeactivationAddOnBinding) {
    setLoadingVisible(true)
    arricchisciOffertaBtn = binding.arricchisciOffertaBtn
    binding.addOnRecycler.setAdapter(AddOnsAdapter(this, addOnList, this))
    // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
    binding.addOnRecycler.setLayoutManager(LinearLayoutManager(context, 1, false))
    arricchisciOffertaBtn.setOnClickListener { loadSubcategoryAddons() }
  }

  fun loadSubcategoryAddons() {
    setLoadingVisible(true)
    // A fresh LiveData is observed on each click, with the fragment rather than its view lifecycle
    // as owner.
    subcategoryAddons = talbeBexViewModel.observeAddOns()
    subcategoryAddons.observe(this) { responseResult ->
      // Indica se sono stati trovati add-on disponibili
      var hasNewOffer = false

      if (responseResult != null) {
        if (responseResult.isResponseService()) {
          val addOnlist = responseResult.data
          if (!addOnlist.isNullOrEmpty()) {
            hasNewOffer = true
            fillPricing()
            // Only the first subcategory's offers are published.
            talbeBexViewModel.availableAddOns.value = addOnlist[0].offers
          }
        } else if (responseResult.isErrorResponse()) {
          hasNewOffer = false
        }

        // Removed after the first non-null result, so the observation is one-shot; a null value
        // keeps it waiting.
        subcategoryAddons.removeObservers(this)

        // Requested only after the add-on result arrives, so hasNewOffer is final when the
        // tariff-plan observer reads it.
        subcategoryOffers = talbeBexViewModel.observeTariffPlans()

        // Destination table: add-ons found always leads to the change-offer screen. No add-ons
        // plus a non-empty tariff list also leads there, while no add-ons plus an empty or error
        // tariff result leads to the no-new-offer screen.
        subcategoryOffers.observe(this) { myResponseResult ->
          if (myResponseResult != null) {
            // If the result is neither service nor error, loading still hides and the observer is
            // removed, but no navigation happens.
            setLoadingVisible(false)

            if (myResponseResult.isResponseService()) {
              val myList = myResponseResult.data

              if (!myList.isNullOrEmpty()) {
                if (!hasNewOffer) {
                  // Skipped when the add-on branch already filled the pricing, so it runs once per
                  // click.
                  fillPricing()
                }
                talbeBexViewModel.availableOffers.value = myList[0].offers

                if (hasNewOffer) {
                  navigate(R.id.action_offerAddOnDetailsFragment_to_change_offer_fragment)
                }
                else {
                  navigate(R.id.action_offerAddOnDetailsFragment_to_change_offer_fragment)
                }

              }
              // Lista dati vuota
              else {
                if (hasNewOffer) {
                  navigate(R.id.action_offerAddOnDetailsFragment_to_change_offer_fragment)
                } else {
                  navigate(R.id.action_offerAddOnDetailsFragment_to_change_offer_no_new_offer_fragment)
                }
              }

            } // Risultato di errore
            else if (myResponseResult.isErrorResponse()) {
              if (hasNewOffer) {
                navigate(R.id.action_offerAddOnDetailsFragment_to_change_offer_fragment)

              } else {
                navigate(R.id.action_offerAddOnDetailsFragment_to_change_offer_no_new_offer_fragment)
              }
            }

            // Rimozione dell'osservatore dopo aver gestito il risultato.
            subcategoryOffers.removeObservers(this)
          }
        }
      }
    }
  }

  fun openDeactivation(changeOrderOffer: ChangeOrderOffer?) {
    deactivationViewModel.getPrimaryAddOn().value = changeOrderOffer
    navigate(R.id.action_offerAddOnDetailsFragment_to_deactivationAddOnFragment)
  }

  /** Version A's card button (AddOnActivatedAdapter): opens the deactivation of the listed add-on with that code. */
  fun onAddOnButtonClicked(offer: it.dalvara.windmanager.model.offers.ChangeOrderOffer) {
    // Matches on code only; the first listed match wins, and if nothing matches no navigation
    // occurs.
    addOnList.firstOrNull { it.changeOrderOffer?.code == offer.code }?.let { openDeactivation(it.changeOrderOffer) }
  }

  /**
   * Example: price 9.99 with discount 2.0 sets errorMessage to "9,99€" and searchText to
   * discountedPrice() with a comma and "€" appended. With no discount, errorMessage is cleared and
   * searchText is "9,99€".
   */
  fun fillPricing() {
    talbeBexViewModel.tariffId.value = detailsViewModel.roamingUsage.value
    talbeBexViewModel.contractId.value = detailsViewModel.nationalUsage.value
    talbeBexViewModel.loading.value = detailsViewModel.loading.value

    val priceValue = dashboardViewModel.price.value
    if (priceValue != null) {
      talbeBexViewModel.searchText.value =
        dashboardViewModel.price.value.toString().replace(".", ",") + "€"

      // A missing discount counts as zero, so only the plain price is shown.
      val discount = dashboardViewModel.discount.value ?: 0.0

      if (discount > 0.0) {
        talbeBexViewModel.errorMessage.value =
          dashboardViewModel.price.value.toString().replace(".", ",") + "€"
        talbeBexViewModel.searchText.value =
          dashboardViewModel.discountedPrice().replace(".", ",") + "€"
      } else {
        talbeBexViewModel.errorMessage.value = null
      }
    } else {
      // With no price, both texts are cleared so values from an earlier call don't linger.
      talbeBexViewModel.searchText.value = null
      talbeBexViewModel.errorMessage.value = null
    }
  }


  override fun onConfirm() {
    setLoadingVisible(true)

    // Picks add-ons whose offer is a SECURITY type; the first one is the one switched.
    val filterIndexedTo = dashboardViewModel.actionList
      .filter { (it.changeOrderOffer != null) && (it.changeOrderOffer!!.addOnType == OrderType.SECURITY) }

    val first =
      filterIndexedTo.first().changeOrderOffer
    if (first != null) {
      // Requires code and itemUuid to be non-null; the !! throws otherwise.
      val myFirst = veryProtettiViewModel.switchProduct(first.code!!, first.itemUuid!!)
      myFirst.observe(this) { responseResult ->
        if (responseResult == null) {
          // Null values are skipped without changing the loading state.
          return@observe
        }
        if (responseResult.isResponseService()) {
          setLoadingVisible(false)
          val explodeBundle = Bundle()
          explodeBundle.putString(
            "ANALYTICS_KEY",
            "disattiva_addon_security_conferma_popup"
          )
          navigate(R.id.action_deactivationVeryPretti_to_disablingAddOnInfoFragment)
        } else {
          setLoadingVisible(false)
          // Any non-null result other than a service response is treated as a failure.
          showExitDialog(childFragmentManager)
        }
      }
    }
  }

  fun showDeactivationDialog() {
    trackContentEvent("select_content", "security", "disattiva_addon_security")
    val dialog = DeactivationAddonDialog.newInstance()
    // The listener is set before showing, so the dialog's confirmation reaches onConfirm on this
    // fragment.
    dialog.setListener(this)
    dialog.show(childFragmentManager, "deactivate_very_protetti")
    trackScreen("conferma_disattivazione_security_popup")
  }

  companion object
}
