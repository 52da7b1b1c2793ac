/*
 * Shows the outcome of a number porting request from the activity-scoped MnpViewModel, where
 * canSubmit is passed as the in-progress flag and step1Status as the credit status.
 * createContentView inflates the layout and calls bindViews. bindViews reads the view model values
 * once to choose the icon, the texts and which views are visible, and it does not rerun when those
 * values change. The back button pops the navigation stack, and the call button waits for
 * accountInfo before opening ChatActivity.
 */
package it.dalvara.dea.view.mnp

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import analytics.TrackingKeys
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.databinding.MnpBinding6 as MnpStatusFragmentBinding
import app.inject.Destination
import app.mnp.MnpStatusFragmentHiltBase
import it.very.mobile.R
import it.dalvara.dea.view.support.chat.ChatActivity

class MnpStatusFragment : MnpStatusFragmentHiltBase() {

	companion object {

		/**
		 * Any failure from findNavController or popBackStack is swallowed, so the tap then does
		 * nothing.
		 */
		private fun onBackClick(fragment: MnpStatusFragment, view: View) {
			try {
				fragment.findNavController().popBackStack()
			} catch (e: Throwable) {
				//no-op
			}
		}

		/**
		 * Earlier observers are removed first so repeated taps don't stack them. The first
		 * non-null accountInfo value removes the observer again, hides loading and opens the chat
		 * once. While accountInfo stays null, loading stays visible.
		 */
		private fun onCallButtonClick(fragment: MnpStatusFragment, view: View) {
			fragment.setLoadingVisible(true)
			fragment.viewModel.accountInfo.removeObservers(fragment)
			fragment.viewModel.accountInfo.observe(fragment) { line ->
				line?.let {
					fragment.viewModel.accountInfo.removeObservers(fragment)
					fragment.setLoadingVisible(false)
					openChat(fragment)
				}
			}
		}

		private fun openChat(fragment: MnpStatusFragment) {
			// FLAG_ACTIVITY_CLEAR_TOP reuses a ChatActivity already in the task and clears the
			// activities above it, instead of stacking another one. SHOW_INPUT_CHAT is passed as
			// true.
			val chatInputIntent = Intent(fragment.activity, ChatActivity::class.java)
			chatInputIntent.putExtra("SHOW_INPUT_CHAT", true)
			chatInputIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
			fragment.requireContext().startActivity(chatInputIntent)
		}
	}

	/**
	 * Activity-scoped, so this is the same instance that other fragments of the activity get when
	 * they request MnpViewModel.
	 */
	val viewModel by activityViewModels<MnpViewModel>()
	lateinit var imgStatusCredit: ImageView
	lateinit var titleStatusCredit: TextView
	lateinit var titleStatusCreditError: TextView
	lateinit var messageStatusCredit: TextView
	lateinit var messageStatusCreditDescription: TextView
	lateinit var btnStatusCall: Button
	lateinit var mnpDateCompleted: TextView
	lateinit var mnpCreditDateCompleted: TextView

	// Function to convert the date format
	fun formatDate(date: String): String {
		// If parse cannot read the input it throws ParseException, and the callers in bindViews
		// catch it. Any text after a valid yyyy-MM-dd prefix is ignored by this parse.
		val parser = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ITALY)
		val formatter = java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ITALY)

		// Parse the date
		val mDate = parser.parse(date)
		return if (mDate != null) {
			// Format the date
			formatter.format(mDate)
		} else ""
	}
	/**
	 * While the porting is in progress the icon is always more. Otherwise, ignoring case, ERROR
	 * gives error, WORKING gives more, and any other value, DONE included, gives check.
	 */
	fun getStatusIcon(mnpInProgress: Boolean, mnpCreditStatus:String):Int{
		var icon = R.drawable.more

		if(!mnpInProgress)
			icon = when {
				mnpCreditStatus.equals("ERROR",true) -> R.drawable.error
				mnpCreditStatus.equals("WORKING",true) -> R.drawable.more
				else -> R.drawable.check

		}

		return icon
	}
	/**
	 * Follows the same mapping as getStatusIcon, except that in-progress and WORKING both give the
	 * in-progress text.
	 */
	fun getStatusText(mnpInProgress: Boolean, mnpCreditStatus:String):String
	{
		return if (mnpInProgress)
			getString(R.string.mnp_status_credit_in_progress)
		else
			 when {
				mnpCreditStatus.equals("ERROR",true) -> getString(R.string.mnp_status_credit_ko)
				mnpCreditStatus.equals("WORKING",true) -> getString(R.string.mnp_status_credit_in_progress)
				else -> getString(R.string.mnp_status_credit_ok)
		}
	}
	fun bindViews(binding: MnpStatusFragmentBinding) {
		binding.secondaryButton.setOnClickListener{ view ->
			onBackClick(this,view)
		}
		btnStatusCall = binding.actionButton
		btnStatusCall.setOnClickListener { view ->
			onCallButtonClick(this,view)
		}


		mnpDateCompleted = binding.titleText
		try {
			// requestId is formatted as a date here. A null value throws inside the try, and both
			// that and a parse failure hide this line.
			mnpDateCompleted.text = String.format(getString(R.string.mnp_date_operation), formatDate(viewModel.requestId.value!!))
		} catch (e: Exception) {
			mnpDateCompleted.text = ""
			mnpDateCompleted.visibility = View.GONE
		}

		imgStatusCredit = binding.iconOne
		// canSubmit and step1Status must already hold values when the view is built, because these
		// !! calls are not caught.
		imgStatusCredit.setImageResource(getStatusIcon(viewModel.canSubmit.value!!, viewModel.step1Status.value!!))

		titleStatusCredit = binding.labelFour
		titleStatusCredit.text = getStatusText(viewModel.canSubmit.value!!, viewModel.step1Status.value!!)

		titleStatusCreditError = binding.labelFive
		// Both titles get the same text, and only one of them is shown, chosen by the ERROR check
		// below.
		titleStatusCreditError.text = getStatusText(viewModel.canSubmit.value!!, viewModel.step1Status.value!!)

		mnpCreditDateCompleted = binding.labelOne
		messageStatusCreditDescription = binding.labelTwo
		messageStatusCredit = binding.labelThree

		// The nullable equals returns false for a null status, so a missing status takes the
		// non-error branch.
		if (viewModel.step1Status.value.equals("ERROR", ignoreCase = true)) {
			messageStatusCredit.visibility = View.VISIBLE
			titleStatusCreditError.visibility = View.VISIBLE
			titleStatusCredit.visibility = View.GONE
			messageStatusCreditDescription.visibility = View.GONE
			btnStatusCall.visibility = View.VISIBLE
		} else {
			messageStatusCredit.visibility = View.GONE
			titleStatusCreditError.visibility = View.GONE
			titleStatusCredit.visibility = View.VISIBLE
			messageStatusCreditDescription.visibility = View.VISIBLE
			btnStatusCall.visibility = View.GONE
			// The credit date is shown only when the credit step is DONE and the porting is no
			// longer in progress. It is read from step2Status and stays hidden when that value is
			// null or not a yyyy-MM-dd date.
			if(viewModel.step1Status.value.equals("DONE", ignoreCase = true) && viewModel.canSubmit.value == false){
				mnpCreditDateCompleted.visibility = View.VISIBLE
				try{
					mnpCreditDateCompleted.text = String.format(getString(R.string.mnp_date_operation), formatDate(viewModel.step2Status.value!!))
				}
				catch (e:Exception){
					mnpCreditDateCompleted.text = ""
					mnpCreditDateCompleted.visibility = View.GONE
				}
			}
			else
				mnpCreditDateCompleted.visibility = View.GONE
		}
	}


	override val screenName: String
		get() = if (viewModel.canSubmit.value!!) TrackingKeys.mnpInProgress else TrackingKeys.mnpStateInfo

	override fun createContentView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
	): View? {
		setBottomBarVisible(true)
		setTitle(getString(R.string.mnp_title_status))
		setNavAction(Destination.BACK)

		val binding = DataBindingUtil.inflate<MnpStatusFragmentBinding>(inflater, R.layout.mnp_status_fragment, container, false)
		binding.setViewModel(viewModel)
		// The view lifecycle owner lets the layout's own bindings follow LiveData changes, unlike
		// the values that bindViews sets once.
		binding.lifecycleOwner = viewLifecycleOwner
		bindViews(binding)
		return binding.root
	}
}
