/*
 * Shows call, SMS and data rates for one country, taking either a rates-from-Italy path or a
 * from-abroad path depending on the firstPosition argument. onAttach reads the country id, name
 * and flag from the arguments. createView inflates the data-bound layout, turns loading on through
 * setupToolbar, and then observeDetail subscribes to one of the view model's LiveData sources.
 * Each response either fills the text views, using formatPrice for numbers and showEuropeLabel for
 * negative values, or on error stops loading and opens a generic error dialog.
 */
package it.dalvara.dea.view.abroad.detail

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.activityresult.BaseFragment
import app.databinding.AbroadDetailBindingBase
import app.helpers.isErrorResponse
import app.helpers.isNegativeValue
import app.helpers.isResponseService
import app.helpers.showGenericErrorDialog
import app.inject.Destination
import app.roaming.CallZone
import app.util.TextFormatter
import it.very.mobile.R

class AbroadDetailFragment : BaseFragment() {

    /**
     * Set in onAttach from the arguments and read later by setupToolbar and observeDetail, so
     * onAttach must have run before createView uses them.
     */
    private lateinit var countryId: String
    private lateinit var countryName: String

    private lateinit var binding: AbroadDetailBindingBase
    /**
     * Only one of the two containers is visible at a time, because observeDetail switches them
     * according to firstPosition.
     */
    private var fromItalyContainer: LinearLayout? = null
    private var fromAbroadContainer: LinearLayout? = null

    /**
     * Parsed rates from the Italy response, kept between the conversion step and the text
     * formatting in observeDetail.
     */
    private var minuteRate: Double? = null
    private var unitRate: Double? = null
    private var pulseSeconds: Double? = null

    /**
     * Stays false when there is no arguments bundle, and getBoolean also gives false when the key
     * is missing.
     */
    private var firstPosition : Boolean? = false

    private val viewModel: AbroadDetailViewModel by viewModels()

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setBottomBarVisible(true)
        setBackDestination(Destination.BACK)
        setTitle("")

        binding =
            DataBindingUtil.inflate(inflater, R.layout.abroad_detail_fragment, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        fromItalyContainer = binding.root.findViewById(R.id.from_italy_container)
        fromAbroadContainer = binding.root.findViewById(R.id.from_abroad_container)

        // setupToolbar runs before observeDetail so the loading state is already on before a
        // response can turn it off.
        setupToolbar()
        observeDetail()

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.getString("countryId")?.let { countryId = it }
        arguments?.getString("countryName")?.let { countryName = it }
        arguments?.let { firstPosition = it.getBoolean("firstPosition") }
    }

    @SuppressLint("SetTextI18n")
    private fun observeDetail() {
        // Chooses both the container to show and the request to make, and the other container
        // stays gone for the life of this view.
        if (firstPosition!!) {
            fromItalyContainer?.visibility = View.VISIBLE
            fromAbroadContainer?.visibility = View.GONE
            viewModel.getItalyDetail(countryId).observe(viewLifecycleOwner) {
                if (it.isResponseService()) {
                    setLoading(false)
                    // The loading flag in the bound view model becomes true on success and false
                    // on error, and the layout sees it through binding.viewModel with the view
                    // lifecycle owner.
                    viewModel.loading.value = true
                    val response = it.data
                    binding.italyPrefixView.text =
                        response?.country?.prefix
                    try {
                        // Both prices are divided by 100, so 19 becomes 0.19, which formatPrice
                        // prints as "0.19" and the replace turns into "0,19 €/min". A whole result
                        // such as 2.0 prints as "2".
                        minuteRate =
                            response?.callRate?.priceToMobile?.toDouble()?.div(100)
                        unitRate =
                            response?.callRate?.initialClickPrice?.toDouble()?.div(100)
                        // The pulse is not scaled, so 30.0 is formatted as "30 sec.".
                        pulseSeconds =
                            response?.callRate?.clickDuration?.toDouble()
                        if (minuteRate.isNegativeValue())
                            showEuropeLabel(binding.minuteRateView)
                        else
                            binding.minuteRateView.text =
                                "${formatPrice(minuteRate).replace(".",",")} €/min"
                        if (unitRate.isNegativeValue())
                            showEuropeLabel(binding.unitRateView)
                        else
                            binding.unitRateView.text =
                                "${formatPrice(unitRate).replace(".",",")} €"
                        binding.pulseView.text =
                            "${formatPrice(pulseSeconds).replace(".0","")} sec."
                    } catch (e: Exception) {
                        // Any exception while converting or formatting puts dashes in all three
                        // fields instead of leaving some of them half filled.
                        binding.minuteRateView.text = "-"
                        binding.unitRateView.text = "-"
                        binding.pulseView.text = "-"
                    }
                } else if (it.isErrorResponse()) {
                    setLoading(false)
                    viewModel.loading.value = false
                    activity.showGenericErrorDialog(childFragmentManager)
                }
            }
        } else {
            fromItalyContainer?.visibility = View.GONE
            fromAbroadContainer?.visibility = View.VISIBLE
            viewModel.getAbroadDetail(countryId).observe(viewLifecycleOwner) {
                when {
                    it.isResponseService() -> {
                        setLoading(false)
                        viewModel.loading.value = true
                        val response = it.data
                        binding.geoZoneView.text = response?.country?.geoZoneId
                        binding.prefixItalyView.text =
                            response?.country?.prefixItaly
                        binding.prefixView.text = response?.country?.prefix

                        // Rebuilds the zone rows from outgoingCalls, while a null or empty list
                        // leaves any rows already in the container untouched.
                        showZones(response?.outgoingCalls)

                        // isValidNumber is true for a negative value, so that case shows the
                        // Europe label. Otherwise the string is parsed and formatted like the
                        // Italy prices, but without the division by 100.
                        if (isValidNumber(response?.incomingCallReceived?.value))
                            showEuropeLabel(binding.fromAbroadMinuteView)
                        else
                            binding.fromAbroadMinuteView.text =
                                "${formatPrice(response?.incomingCallReceived?.value?.toDoubleOrNull()).replace(".",",")} €/min"
                        if (isValidNumber(response?.incomingCallSms?.value))
                            showEuropeLabel(binding.fromAbroadUnitView)
                        else
                            binding.fromAbroadUnitView.text =
                                "${formatPrice(response?.incomingCallSms?.value?.toDoubleOrNull()).replace(".",",")} €"
                        if (isValidNumber(response?.incomingCallData?.value))
                            showEuropeLabel(binding.dataPriceView)
                        else
                            binding.dataPriceView.text =
                                "${formatPrice(response?.incomingCallData?.value?.toDoubleOrNull()).replace(".",",")} cent/kb"
                    }

                    it.isErrorResponse() -> {
                        setLoading(false)
                        viewModel.loading.value = false
                        activity.showGenericErrorDialog(childFragmentManager)
                    }
                }

            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showZones(outgoingCalls: List<CallZone>?) {
        if (outgoingCalls == null || outgoingCalls.isEmpty())
            return

        // Clearing first stops the rows from doubling when the observer delivers again.
        binding.zonesContainer.removeAllViews()
        outgoingCalls.forEach { zone ->
            val inflater: LayoutInflater = LayoutInflater.from(context)
            // Inflated with attachToRoot false so the row gets the container's layout params, then
            // added explicitly at the end of each pass.
            val customView: View =
                inflater.inflate(R.layout.abroad_zone_item, binding.zonesContainer, false)
            val titleView: TextView = customView.findViewById(R.id.detail_label)
            val valueView: TextView = customView.findViewById(R.id.detail_value)
            // A zone whose zoneName is 2 is labelled "A zona 2".
            titleView.text = "A zona ${zone.zoneName}"
            if (zone.value.isNegativeValue())
                showEuropeLabel(valueView)
            else
                valueView.text = "${formatPrice(zone.value).replace(".",",")} €/min"
            binding.zonesContainer.addView(customView)
        }
    }

    // Whole numbers are printed without a decimal part
    private fun formatPrice(price: Double?): String {
        // Compares the value with its truncation: 5.0 equals 5 and prints "5" through %d, while
        // 0.19 differs from 0 and prints "0.19" through %s.
        return if (price == price?.toLong()?.toDouble())
            String.format("%d", price?.toLong())
        else
            String.format("%s", price)
    }

    private fun onBack() {
        navigateToAbroad()
    }

    private fun navigateToAbroad() {
        navigateTo(R.id.abroadFragment, false)
    }

    private fun setupToolbar() {
        setLoading(true)
        setTitle(countryName)
    }

    /**
     * The returned lambda goes through onBack and navigates to the abroadFragment destination.
     */
    override fun backAction(): (() -> Unit) {
        return { onBack() }
    }

    // True when the value parses to a negative number
    private fun isValidNumber(value: String?): Boolean {
        // If anything throws, the result stays false, so the caller formats the value as a price.
        var success = false
        try {
            success = value?.toDoubleOrNull().isNegativeValue()
        } catch (d: Throwable) {
        }
        return success
    }

    private fun showEuropeLabel(textview: TextView) {
        // LinkMovementMethod makes the links in the spanned label clickable, and the text is
        // R.string.label_very_europe converted to spans by TextFormatter.
        textview.movementMethod = LinkMovementMethod.getInstance()
        textview.text = TextFormatter.instance.toSpanned(getString(R.string.label_very_europe))
    }


}
