/*
 * Drives a usage search screen where the user picks a usage category and either a preset range or
 * a custom from/to pair, then searches, which navigates to the details destination with a bundle.
 * The layout is data-bound to the activity-scoped TrafficViewModel, and three LiveData observers
 * repaint button backgrounds and the alpha of the two range panels. The date pickers write into
 * the shared selectedDate calendar. onDateSelected clamps that value into the view model's custom
 * dates and commits them. onSearchClick commits again before reading fromDate and toDate.
 */
package it.dalvara.dea.view.traffic

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels

import com.google.android.material.textfield.TextInputEditText

import analytics.TrackingKeys
import app.databinding.TrafficBinding
import it.very.mobile.R
import app.inject.BaseFragment
import app.inject.Destination
import usage.PeriodType
import usage.UsageCategory
import usage.UsageRange
import it.dalvara.dea.helpers.data.DateHelper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TrafficFragment : BaseFragment() {

	override val screenName: String?
		get() = TrackingKeys.offerTrafficSummary

	/**
	 * Scoped to the activity, so every fragment of that activity that uses activityViewModels
	 * shares this instance and its selections.
	 */
	val viewModel: TrafficViewModel by activityViewModels()
	lateinit var btnSearch: AppCompatButton
	lateinit var imgBtnCall: AppCompatButton
	lateinit var imgBtnSms: AppCompatButton
	lateinit var imgBtnData: AppCompatButton
	lateinit var btnLastMonth: AppCompatButton
	lateinit var btnLastThreeMonth: AppCompatButton
	lateinit var btnLastSixMonth: AppCompatButton
	lateinit var editFrom: TextInputEditText
	lateinit var editTo: TextInputEditText
	lateinit var radioPeriod: RadioButton
	lateinit var radioCustom: RadioButton
	lateinit var linearPeriod: LinearLayoutCompat
	lateinit var linearCustom: LinearLayoutCompat
	var createdAt: Date = Date()
	var sixMonthsAgo: Date = DateHelper.addDays(Date(), -6)
	var selectedPeriod: UsageRange = UsageRange.UNKNOWN
	var selectedPeriodView: View? = null

	override fun createContentView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		setBottomBarVisible(false)
		setNavAction(Destination.BACK)
		setTitle(getString(R.string.traffic_detail_title))
		val binding =
			DataBindingUtil.inflate<TrafficBinding>(inflater, R.layout.traffic_fragment, container, false)
		binding.setTrafficViewModel(viewModel)
		// Binding to the view lifecycle stops LiveData-bound expressions from updating after this
		// view is destroyed.
		binding.lifecycleOwner = viewLifecycleOwner
		initViews(binding)
		return binding.root
	}

	fun initViews(binding: TrafficBinding) {
		editFrom = binding.firstInput
		editTo = binding.secondInput
		imgBtnCall = binding.fourthButton
		imgBtnData = binding.fifthButton
		imgBtnSms = binding.sixthButton
		btnLastMonth = binding.primaryButton
		btnLastThreeMonth = binding.tertiaryButton
		btnLastSixMonth = binding.secondaryButton
		radioPeriod = binding.secondRadio
		radioCustom = binding.firstRadio
		linearPeriod = binding.secondLayout
		linearCustom = binding.firstLayout
		btnSearch = binding.cancelButton
		// The observers use viewLifecycleOwner, so they are removed with the view and are not
		// added twice when the view is recreated.
		viewModel.detailType.observe(viewLifecycleOwner) { type -> updateDetailTypeButton(type) }
		viewModel.periodType.observe(viewLifecycleOwner) { period -> updatePeriodButton(period) }
		viewModel.selectionMode.observe(viewLifecycleOwner) { mode -> updateModeAlpha(mode) }
		editTo.setOnClickListener { button -> onToDateClick(button) }
		editFrom.setOnClickListener { button -> onFromDateClick(button) }
		btnSearch.setOnClickListener { button -> onSearchClick(button) }
		// ensureDefaults replaces an UNKNOWN mode with PERIOD and an UNKNOWN category with CALL,
		// and the observers above then paint the LAST_MONTH and call buttons.
		initViewModel()
	}

	private fun updateDetailTypeButton(t: UsageCategory?) {
		when (t) {
			UsageCategory.SMS -> highlightDetailButton(imgBtnSms)
			UsageCategory.CALL -> highlightDetailButton(imgBtnCall)
			UsageCategory.DATA -> highlightDetailButton(imgBtnData)
			else -> Unit
		}
	}

	private fun updatePeriodButton(p: UsageRange?) {
		when (p) {
			UsageRange.LAST_MONTH -> highlightPeriodButton(btnLastMonth)
			UsageRange.LAST_THREE_MONTH -> highlightPeriodButton(btnLastThreeMonth)
			UsageRange.LAST_SIX_MONTH -> highlightPeriodButton(btnLastSixMonth)
			// UNKNOWN is what selectMode(CUSTOM) leaves in periodType, so choosing custom clears
			// all three period highlights.
			UsageRange.UNKNOWN -> highlightPeriodButton()
			else -> Unit
		}
	}

	private fun updateModeAlpha(mode: PeriodType?) {
		when (mode) {
			PeriodType.CUSTOM -> {
				// The inactive panel is dimmed to half alpha, and the active one is shown fully
				// opaque.
				linearPeriod.setAlpha(0.5f)
				linearCustom.setAlpha(1f)
			}
			PeriodType.PERIOD -> {
				linearPeriod.setAlpha(1f)
				linearCustom.setAlpha(0.5f)
			}
			else -> Unit
		}
	}

	private fun onToDateClick(view: View) {
		// Opening either picker switches to custom mode, which sets periodType to UNKNOWN and
		// clears the preset highlight.
		viewModel.selectMode(PeriodType.CUSTOM)
		val datePickerDialog = createDatePickerDialog(false)
		datePickerDialog.datePicker.maxDate = Date().time
		// The to-picker allows dates from the current custom from date up to now.
		datePickerDialog.datePicker.minDate = viewModel.customFromDate.value?.time ?: Date().time
		datePickerDialog.show()
	}

	private fun onFromDateClick(view: View) {
		viewModel.selectMode(PeriodType.CUSTOM)
		val datePickerDialog = createDatePickerDialog(true)
		datePickerDialog.datePicker.maxDate = viewModel.customToDate.value?.time ?: Date().time
		// The from-picker allows dates from the fixed lower bound up to the current custom to
		// date.
		datePickerDialog.datePicker.minDate = DateHelper.addDays(Date(), -179).time
		datePickerDialog.show()
	}

	private fun onSearchClick(view: View) {
		val bundle = Bundle()
		// Committing first makes fromDate and toDate match the active mode; in CUSTOM mode they
		// take customFromDate and customToDate.
		viewModel.commitDates()
		bundle.putSerializable("detailType", viewModel.detailType.value)
		if (viewModel.selectionMode.value == PeriodType.PERIOD) {
			when (viewModel.periodType.value) {
				UsageRange.LAST_MONTH -> bundle.putString("search_period", "30 giorni.")
				UsageRange.LAST_THREE_MONTH -> bundle.putString("search_period", "90 giorni.")
				UsageRange.LAST_SIX_MONTH -> bundle.putString("search_period", "180 giorni.")
				else -> Unit
			}
		}
		bundle.putLong(
			"from",
			viewModel.fromDate.value?.time ?: DateHelper.addDays(Date(), -29).time
		)
		bundle.putLong("to", viewModel.toDate.value?.time ?: Date().time)
		bundle.putBoolean("show_paid_data", viewModel.showPaidData)
		navigateTo(R.id.to_details_traffic_fragment, bundle)
	}

	/**
	 * Both pickers share this calendar. createDatePickerDialog seeds it from the current custom
	 * bound, the listener overwrites it with the pick, and onDateSelected reads it back.
	 */
	val selectedDate: Calendar = Calendar.getInstance()
	val dateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)

	fun createDatePickerDialog(isFrom: Boolean): DatePickerDialog {
		if (isFrom) {
			selectedDate.setTime(viewModel.customFromDate.value ?: Calendar.getInstance().getTime())
		} else {
			selectedDate.setTime(viewModel.customToDate.value ?: Calendar.getInstance().getTime())
		}

		val dateSetListener = DatePickerDialog.OnDateSetListener { _, y, mo, d ->
			selectedDate.set(Calendar.YEAR, y)
			selectedDate.set(Calendar.MONTH, mo)
			selectedDate.set(Calendar.DAY_OF_MONTH, d)
			// onDateSelected reads the pick from selectedDate rather than from these arguments, so
			// the three set calls must run first.
			onDateSelected(isFrom, y, mo, d)
		}

		return DatePickerDialog(
			requireContext(), dateSetListener,
			selectedDate.get(Calendar.YEAR),
			selectedDate.get(Calendar.MONTH),
			selectedDate.get(Calendar.DAY_OF_MONTH)
		)
	}

	// Keeps the picked date within the last 180 days and within the other bound of the range.
	private fun onDateSelected(isFrom: Boolean, year: Int, month: Int, day: Int) {
		// The calculation starts from the earliest allowed day and uses the picked date only if it
		// is later, so a pick before that bound is raised to it.
		val startRange = Calendar.getInstance()
		startRange.time = DateHelper.addDays(Date(), -179)
		if (selectedDate.time.after(startRange.time)) {
			startRange.time = selectedDate.time
		}

		if (isFrom) {
			// A from date later than the custom to date is lowered to the to date; for example, a
			// to date of 10 March and a pick of 12 March store 10 March.
			if (startRange.time
					.after(viewModel.customToDate.value ?: Date())
			) {
				startRange.time = viewModel.customToDate.value ?: Date()
			}

			viewModel.customFromDate.value = startRange.time
		} else {
			// A to date in the future is lowered to the current time.
			if (startRange.time.after(Date())) {
				startRange.time = Date()
			}

			viewModel.customToDate.value = startRange.time
		}

		// Committing here keeps fromDate and toDate in step with the custom pair, even before a
		// search.
		viewModel.commitDates()
	}

	fun initViewModel() {
		viewModel.ensureDefaults()
	}

	fun highlightDetailButton(view: View) {
		imgBtnCall.setBackgroundResource(R.drawable.bg_border_radius_gray)
		imgBtnSms.setBackgroundResource(R.drawable.bg_border_radius_gray)
		imgBtnData.setBackgroundResource(R.drawable.bg_border_radius_gray)
		view.setBackgroundResource(R.drawable.bg_border_radius_accent)
	}

	fun highlightPeriodButton(view: View? = null) {
		// Period buttons are cleared with a transparent colour, unlike the gray drawable used for
		// detail buttons; passing null leaves all three cleared.
		btnLastMonth.setBackgroundColor(0)
		btnLastThreeMonth.setBackgroundColor(0)
		btnLastSixMonth.setBackgroundColor(0)
		if (view != null) view.setBackgroundResource(R.drawable.bg_border_radius_accent)
		selectedPeriodView = view
	}

	companion object
}
