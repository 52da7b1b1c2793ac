/*
 * Confirms a number porting request using the activity-scoped MnpViewModel. The confirm button
 * either sends the cost request at once or first shows MnpInfoCostDialog with this fragment as
 * listener, and that dialog's onConfirm sends the request. submitPorting returns LiveData, and
 * onCostResponse either navigates to the next screen or hides loading and shows an error dialog.
 * Cancel pops back to the ICCID destination, and back is routed to an exit dialog.
 */
package it.dalvara.dea.view.mnp

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import analytics.TrackingKeys
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.MnpBinding8 as MnpSummaryFragmentBinding
import app.error2.ResponseResult
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.showDialogRes
import app.helpers.showExitDialog
import app.inject.Destination
import app.mnp.MnpInfoCostDialog
import app.mnp.MnpSummaryFragmentHiltBase
import app.mnp2.CostRequest
import app.mnp2.CostResponse
import it.very.mobile.R

class MnpSummaryFragment : MnpSummaryFragmentHiltBase(), MnpInfoCostDialog.Listener {

	companion object {
		/**
		 * The dialog is shown only when offerName is exactly false, so a null offerName also sends
		 * the request directly.
		 */
		private fun onCostInfoClick(fragment: MnpSummaryFragment, view: View) {
			// Without enough credit for the cost (offerName, set at checkout) the cost dialog offers
			// a top-up instead. Otherwise the request goes out directly.
			if (fragment.viewModel.offerName.value== false) {
				// The total adds discount and totalAmount, counting null as 0. For example,
				// discount 5.0 and totalAmount 10.0 give formatPrice(15.0). A totalAmount of
				// exactly 0.0 leaves the total empty, while a null totalAmount still passes this
				// check.
				val totCost = if(fragment.viewModel.totalAmount.value != 0.0 )
					 fragment.viewModel.formatPrice((fragment.viewModel.discount.value ?: 0.0) + (fragment.viewModel.totalAmount.value ?: 0.0))
				else
					""
				val dialog = MnpInfoCostDialog.newInstance(fragment.viewModel.formatPrice(fragment.viewModel.discount.value),totCost, false)
				// The listener routes the dialog's confirmation to onConfirm, which sends the
				// request.
				dialog.setListener(fragment)
				dialog.show(fragment.childFragmentManager, "mnp_info_cost")
			} else {
				fragment.sendCostRequest()
			}
		}

		/**
		 * A null result is ignored. Success needs a non-empty requestId, and loading is left on
		 * because navigation leaves the screen. A result that is neither a service response nor an
		 * error changes nothing, so loading stays visible.
		 */
		private fun onCostResponse(fragment: MnpSummaryFragment, it: ResponseResult<*>?) {
			it?.let { resp ->
				if (resp.isResponseService()) {
					val costResponse = resp.data as CostResponse?
					if(costResponse?.requestId != null && !costResponse.requestId.equals("", ignoreCase = true)){
						fragment.navigateTo(R.id.to_next_mnp_summary_fragment)
					}
					else
					{
						fragment.setLoadingVisible(false)
						fragment.activity.showDialogRes(
							fragment.childFragmentManager,
							R.string.recovery_password_failed
						)
					}

				} else if (resp.isErrorResponse()) {
					fragment.setLoadingVisible(false)
					fragment.activity.showDialogRes(
						fragment.childFragmentManager,
						R.string.recovery_password_failed
					)
				}
			}
		}
		private fun onInsertIccidClick(fragment: MnpSummaryFragment, view: View) {
			fragment.popBackStackTo(R.id.mnp_insert_iccid_fragment,false)
		}

	}

	val viewModel by activityViewModels<MnpViewModel>()
	lateinit var txtConditions: TextView

	fun bindViews(binding: MnpSummaryFragmentBinding) {
		binding.confirmButton.setOnClickListener{view->
			onCostInfoClick(this, view)
		}

		binding.cancelButton.setOnClickListener{view->
			onInsertIccidClick(this, view)
		}
		txtConditions = binding.helpText
		txtConditions.movementMethod = LinkMovementMethod.getInstance()

		// Shows the cost dialog right away when a discount applies
		try{
			// A null discount also passes this check. Any exception while building or showing the
			// dialog is swallowed, so the screen still opens, and no listener is set on this
			// dialog.
			if(viewModel.discount.value != 0.0)
			{
				val totCost = if(viewModel.totalAmount.value != 0.0 )
					viewModel.formatPrice((viewModel.discount.value ?: 0.0) + (viewModel.totalAmount.value ?: 0.0))
				else
					""
				val dialog = MnpInfoCostDialog.newInstance(viewModel.formatPrice(viewModel.discount.value),totCost, true)
				dialog.show(childFragmentManager, "mnp_info_cost")
			}
		}
		catch(ex:Exception)
		{

		}
	}

	fun sendCostRequest()
	{
		// discount must be non-null here. The returned LiveData is observed with the fragment
		// itself as owner, and each result goes to onCostResponse.
		val request = CostRequest(viewModel.donorOperator, viewModel.discount.value!!)
		setLoadingVisible(true)
		viewModel.submitPorting(request).observe(this){onCostResponse(this,it)}
	}
	override fun onConfirm() {

		// This is called back from the MnpInfoCostDialog shown by onCostInfoClick.
		sendCostRequest()

	}

	override fun createContentView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
	): View {
		setBottomBarVisible(true)
		setTitle(getString(R.string.porta_numero_in_very))
		setNavAction(Destination.NONE)

		setupBackButton {
			//handle back
			showExitDialog(childFragmentManager)
		}

		val binding = DataBindingUtil.inflate<MnpSummaryFragmentBinding>(inflater, R.layout.mnp_summary_fragment, container, false)
		binding.setViewModel(viewModel)
		binding.lifecycleOwner = viewLifecycleOwner
		bindViews(binding)
		return binding.root
	}

	override val screenName: String
		get() = TrackingKeys.mnpSummaryInfo


}
