/*
 * Shows protection statistics as three line charts, plus overall counts, for a time range chosen
 * in a spinner. On view creation the interval is set to MONTH and the spinner is wired up. Then
 * loadReport asks the activity-scoped view model for history, and handleReportResponse caches each
 * interval's cluster before populateCharts turns it into three VeryChartData values and three
 * totals posted to the view model. Choosing another spinner item either redraws from the cache or
 * loads again. ChartSelectionHandler and DateAxisFormatter serve the charts, marking the tapped
 * point and labelling the x axis.
 */
package it.dalvara.dea.view.veryprotetti

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.databinding.ProtettiBinding
import app.error2.ResponseResult
import app.helpers.isResponseService
import app.inject.BaseFragment
import app.protection2.AnalyticsCluster
import app.protection2.PeriodType
import app.util2.DateUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import dialogs.SingleButtonDialog
import it.very.mobile.R
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.util.Date

/**
 * Registers itself as the spinner's listener in setupSpinner, so onItemSelected is what drives
 * interval changes after the first load.
 */
class ReportVeryProtettiFragment : BaseFragment(), AdapterView.OnItemSelectedListener {

    private lateinit var binding: ProtettiBinding
    private lateinit var spinnerRangeTime: AppCompatSpinner

    // Analytics already loaded, by interval
    private var analyticsByInterval = mutableMapOf<PeriodType, AnalyticsCluster>()

    /**
     * activityViewModels scopes this view model to the host activity, so interval and the report
     * LiveData outlive this fragment's view and are shared with any other fragment of that
     * activity using the same class.
     */
    private val viewModel: VeryProtettiViewModel by activityViewModels()

    override val screenName: String? get() {
        return "statistiche_protezione_security"
    }

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        setTitle("Statistiche di protezione")
        // The loading indicator stays on until populateCharts hides it at the end of a successful
        // response; a failed one leaves for the error screen instead.
        setLoadingVisible(true)

        // Binding
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.security_report,
            container,
            false
        )
        // Without a lifecycle owner the layout's binding expressions would not observe the view
        // model's LiveData and would not refresh.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        // This resets the interval on every view creation, before setupSpinner reads it, so the
        // spinner opens on position 3 and the first load is for MONTH even if the shared view
        // model held another interval.
        viewModel.interval.value = PeriodType.MONTH
        setupSpinner(binding)

        refreshReport()

        // Return
        return binding.root
    }

    private fun setupSpinner(binding: ProtettiBinding) {
        spinnerRangeTime = binding.spinner

        // The order of these four labels must match the position mapping here and in
        // onItemSelected: 0 DAY, 1 YESTERDAY, 2 WEEK, 3 MONTH.
        val spinnerTimeText = mutableListOf("Oggi", "Ieri", "7 Giorni", "30 Giorni")
        val timeDataAdapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_tv,
            spinnerTimeText,
        )
        timeDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        spinnerRangeTime.adapter = timeDataAdapter
        // A selection callback may still arrive for this position once the spinner is laid out,
        // but onItemSelected ignores it because the interval is already MONTH.
        spinnerRangeTime.setSelection(
            when (viewModel.interval.value) {
                PeriodType.DAY -> 0
                PeriodType.YESTERDAY -> 1
                PeriodType.WEEK -> 2
                PeriodType.MONTH -> 3
                else -> 0
            }
        )

        spinnerRangeTime.onItemSelectedListener = this
    }

    /**
     * Reached through each chart's infoEvent; logs an analytics event for the category, then shows
     * a one-button dialog with its description under a shared tag.
     */
    private fun showInfoDialog(it: VeryProtettiType) {
        when (it) {
            VeryProtettiType.CONTENTUTI_WEB -> {
                trackContentEvent("select_content", "security", "tooltip_security_filtro_contenuti")
                val dialog = SingleButtonDialog.factory.newInstance(
                    "Filtro contenuti",
                    "Consente di limitare l’accesso a contenuti potenzialmente pericolosi o non adatti all’età dell’utente."
                )
                dialog.show(childFragmentManager, "very_protetti_info")
            }
            VeryProtettiType.PRIVACY -> {
                trackContentEvent("select_content", "security", "tooltip_security_protezione_privacy")
                val dialog = SingleButtonDialog.factory.newInstance(
                    "Protezione privacy",
                    getString(R.string.onboarding_privacy_protection_description)
                )
                dialog.show(childFragmentManager, "very_protetti_info")
            }
            VeryProtettiType.NAVIGAZIONE_PROTETTA -> {
                trackContentEvent("select_content", "security", "tooltip_security_protezione_navigazione")
                val dialog = SingleButtonDialog.factory.newInstance(
                    "Protezione navigazione",
                    "Consente di proteggere la navigazione da virus, malware, phishing, " +
                            "crypto mining, siti di spam e altre minacce del web."
                )
                dialog.show(childFragmentManager, "very_protetti_info")
            }
        }
    }

    private fun loadReport() {
        setLoadingVisible(true)
        // The interval is captured before the request. If the user switches, say, from WEEK to DAY
        // before WEEK's result arrives, the guard below drops the WEEK result, so it is neither
        // drawn nor cached.
        val requestedInterval = viewModel.interval.value!!
        viewModel.loadHistory(requestedInterval).observe(viewLifecycleOwner) {
            if (requestedInterval == viewModel.interval.value)
                handleReportResponse(this@ReportVeryProtettiFragment, it)
        }
    }

    private fun populateCharts(response: AnalyticsCluster, intervalType: PeriodType) {
        response.getEvents()?.getPrivacy()
        val firstEventeDate =
            if (response.getEvents()?.getWebContent()?.size?: 0 > 0)
                response.getEvents()?.getWebContent()?.mapNotNull { DateUtils.parseDate(it.getDate()) }?.minOrNull() else Date()
        val firstNavigationeDate =
            if (response.getEvents()?.getSecureBrowsing()?.size?: 0 > 0)
                response.getEvents()?.getSecureBrowsing()?.mapNotNull { DateUtils.parseDate(it.getDate()) }?.minOrNull() else Date()
        val firstPrivacyDate =
            if (response.getEvents()?.getPrivacy()?.size?: 0 > 0)
                response.getEvents()?.getPrivacy()?.mapNotNull { DateUtils.parseDate(it.getDate()) }?.minOrNull() else Date()

        // Each series is sorted by parsed date and reduced to counts, with a null count read as 0
        // and a missing list as a single 0. postValue hands the data over asynchronously, so the
        // change*Value handlers see it only once it has been dispatched.
        viewModel.reportFirst.postValue(
            createChartData(
                VeryProtettiType.CONTENTUTI_WEB, intervalType,
                response.getEvents()?.getWebContent()?.sortedBy { DateUtils.parseDate(it.getDate()) }?.map { it.getCount() ?: 0L } ?: listOf(0),
                firstEventeDate ?: Date(), ::changeContenutiWebValue
            )
        )
        viewModel.reportSecond.postValue(
            createChartData(
                VeryProtettiType.PRIVACY, intervalType,
                response.getEvents()?.getPrivacy()?.sortedBy { DateUtils.parseDate(it.getDate()) }?.map { it.getCount() ?: 0L } ?: listOf(0),
                firstPrivacyDate ?: Date(), ::changePrivacyValue
            )
        )
        viewModel.reportThird.postValue(
            createChartData(
                VeryProtettiType.NAVIGAZIONE_PROTETTA, intervalType,
                response.getEvents()?.getSecureBrowsing()?.sortedBy { DateUtils.parseDate(it.getDate()) }?.map { it.getCount() ?: 0L } ?: listOf(0),
                firstNavigationeDate ?: Date(), ::changeNavigazioneProtettaValue
            )
        )

        // Mapping as coded: usedUnits gets the web-content total, limitUnits the privacy total and
        // remainingUnits the secure-browsing total, each 0 when absent.
        viewModel.usedUnits.postValue(response.getOverallStats()?.getWebContent() ?: 0)
        viewModel.limitUnits.postValue(response.getOverallStats()?.getPrivacy() ?: 0)
        viewModel.remainingUnits.postValue(response.getOverallStats()?.getSecureBrowsing() ?: 0)

        setLoadingVisible(false)
    }

    /**
     * range is fixed to the interval at construction, so the chart label is decided here.
     * selectedValue starts as "--" until a point is tapped, and infoEvent opens the dialog for
     * this category.
     */
    private fun createChartData(
        b: VeryProtettiType,
        interval: PeriodType,
        items: List<Long>,
        date: Date,
        changeValue: (Entry?) -> Unit
    ) = VeryChartData(b, items, date,
        MutableLiveData(interval), MutableLiveData("--"),
        { showInfoDialog(b) },
        changeValue
    )

    private fun refreshReport() {
        loadReport()
    }

    /**
     * The selected entry's y value is shown as an integer string. A null entry (deselection)
     * restores "--".
     */
    private fun changeContenutiWebValue(item: Entry?) {
        // toInt truncates, so a selected y of 12.7 shows "12". Nothing happens if reportFirst has
        // not been posted yet.
        viewModel.reportFirst.value?.selectedValue?.value =
            item?.y?.toInt()?.toString()?: "--"
    }

    /**
     * Same behaviour as above, for the privacy chart in reportSecond.
     */
    private fun changePrivacyValue(item: Entry?) {
        viewModel.reportSecond.value?.selectedValue?.value =
            item?.y?.toInt()?.toString()?: "--"
    }

    /**
     * Same behaviour as above, for the secure-browsing chart in reportThird.
     */
    private fun changeNavigazioneProtettaValue(item: Entry?) {
        viewModel.reportThird.value?.selectedValue?.value =
            item?.y?.toInt()?.toString()?: "--"
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * An analytics event is sent for every callback, including ones that do not change the
     * interval. Any position past 2 is treated as MONTH.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val bundle = Bundle()
        bundle.putString("content_type", "statistiche_protezione_security")
        bundle.putString("item_id", "filtro_periodo_security")

        val it = when (position) {
            0 -> {
                bundle.putString("data_interval", "DAY")
                PeriodType.DAY
            }
            1 -> {
                bundle.putString("data_interval", "YESTERDAY")
                PeriodType.YESTERDAY
            }
            2 -> {
                bundle.putString("data_interval", "WEEK")
                PeriodType.WEEK
            }
            else -> {
                bundle.putString("data_interval", "MONTH")
                PeriodType.MONTH
            }
        }
        trackEventCTA("select_content", bundle)

        // Only a real change triggers work. Example: the first MONTH to WEEK change calls
        // loadReport; going back to MONTH redraws from analyticsByInterval without a request.
        if (it != viewModel.interval.value) {
            viewModel.interval.value = it
            // Reuse already loaded analytics, otherwise load them
            if (analyticsByInterval.containsKey(viewModel.interval.value)) {
                populateCharts(analyticsByInterval[viewModel.interval.value]!!, viewModel.interval.value!!)
            } else {
                loadReport()
            }
        }
    }

    /**
     * Per-category display data. The two circle drawables are the unselected and selected point
     * icons used by ChartSelectionHandler, and colorRes and fillGradientRes are the series colour
     * and fill.
     */
    enum class VeryProtettiType(
        val title: String,
        val subtitle: String,
        @ColorRes val colorRes: Int,
        @DrawableRes val circleFilledRes: Int,
        @DrawableRes val circleEmptyRes: Int,
        @DrawableRes val fillGradientRes: Int,
    ) {
        CONTENTUTI_WEB(
            "Filtro contenuti",
            "Siti web bloccati",
            R.color.veryprotetti_contenuti_web,
            R.drawable.ic_green_circle_filled,
            R.drawable.ic_green_circle_empty,
            R.drawable.green_gradient
        ),
        PRIVACY(
            "Protezione privacy",
            "Pubblicità e cookie bloccati",
            R.color.veryprotetti_privacy,
            R.drawable.ic_purple_circle_filled,
            R.drawable.ic_purple_circle_empty,
            R.drawable.purple_gradient
        ),
        NAVIGAZIONE_PROTETTA(
            "Protezione navigazione",
            "Virus o minacce bloccati",
            R.color.veryprotetti_navigazione_protetta,
            R.drawable.ic_blue_circle_filled,
            R.drawable.ic_blue_circle_empty,
            R.drawable.blue_gradient
        );
    }

    /**
     * label is computed once from range.value when the object is built; setting range afterwards
     * does not change it. A null range gives "30 giorni".
     */
    data class VeryChartData(
        val type: VeryProtettiType,
        val items: List<Long>,
        val startDate: Date,
        val range: MutableLiveData<PeriodType>,
        var selectedValue: MutableLiveData<String>,
        val infoEvent: () -> Unit,
        val changeValue: (Entry?) -> Unit
    ) {
        val label = when (range.value) {
            PeriodType.DAY -> "Oggi"
            PeriodType.YESTERDAY -> "Ieri"
            PeriodType.WEEK -> "7 giorni"
            else -> "30 giorni"
        }
    }

    class DateAxisFormatter(
        val startDate: Date,
        val max: Float,
        val intervalType: PeriodType
    ) : ValueFormatter() {

        /**
         * x values are treated as 1-based: for WEEK or MONTH, value 3 gives startDate plus 2 days
         * as "dd/MM", and for DAY or YESTERDAY it gives startDate plus 2 hours as "HH". Values
         * outside 0..max get no label, and fractions are truncated by toInt.
         */
        override fun getFormattedValue(value: Float): String {
            if (value < 0 || value > max) return ""

            return when (intervalType) {
                PeriodType.MONTH, PeriodType.WEEK ->
                    DateUtils.formatDate(DateUtils.addDays(startDate, value.toInt() - 1),
                        "dd/MM"
                    )
                PeriodType.DAY, PeriodType.YESTERDAY ->
                    DateUtils.formatDate(DateUtils.addHours(startDate, value.toInt() - 1),
                        "HH"
                    )
                else -> ""
            }
        }
    }

    /**
     * Works only on the first data set of lineData, switching point icons and forwarding the
     * chosen entry, or null on deselection, to the fragment's change*Value function.
     */
    class ChartSelectionHandler(
        var context: Context,
        var type: VeryProtettiType,
        var lineChart: LineChart,
        var lineData: LineData,
        private val changeValue: (Entry?) -> Unit
    ) : OnChartValueSelectedListener {

        override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
            updateHighlight(entry)
            changeValue(entry)
        }

        override fun onNothingSelected() {
            updateHighlight()
            changeValue(null)
        }

        // Resets every point to the empty circle, then fills the selected one
        private fun updateHighlight(LineEntry: Entry? = null) {
            // Every point is set back to the empty circle first, so at most one filled circle
            // remains after a selection.
            for (i in 0 until (lineData.dataSets[0] as ILineDataSet).entryCount) {

                (lineData.dataSets[0] as ILineDataSet).getEntryForIndex(i).setIcon(
                    context.getDrawable(
                        type.circleEmptyRes
                    ))
            }

            // Only entries whose x lies between 1 and the point count get a filled circle.
            if (
                (LineEntry?.x ?: 0F) < 1 ||
                (LineEntry?.x ?: 0F) > (lineData.dataSets[0] as ILineDataSet).entryCount
            )
                // A null entry counts as x = 0 and leaves here, so deselection only clears the
                // icons.
                return

            (lineData.dataSets[0] as ILineDataSet)
                .getEntryForXValue(
                    LineEntry?.x ?: return,
                    LineEntry.y
                )
                .setIcon(
                    context.getDrawable(type.circleFilledRes)
                )

            // Makes the chart pick up the changed icons.
            lineChart.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Called from loadReport's observer only when the response still matches the current
         * interval, so interval here equals the one requested.
         */
        private fun handleReportResponse(c: ReportVeryProtettiFragment, b: ResponseResult<AnalyticsCluster>?) {
            // This runs on the main thread (a LiveData observer); populateCharts publishes through
            // postValue. A null response is ignored. A failed response, or one without data, leads
            // to the error screen.
            b?.run {
                if (this.isResponseService() && data != null) {
                    val intervalType = c.viewModel.interval.value!!
                    // Only the first successful result per interval is cached; later results for
                    // the same interval are still drawn but do not replace it.
                    if (!c.analyticsByInterval.containsKey(intervalType))
                        c.analyticsByInterval[intervalType] = data!!

                    c.populateCharts(data!!, intervalType)
                } else {
                    c.navigateToError()
                }
            }
        }
    }

    /**
     * The flag is passed to the generic error destination as "pop_to_dashboard".
     */
    private fun navigateToError() {
        val bundle = Bundle().apply {
            putBoolean("pop_to_dashboard", true)
        }
        navigateTo(R.id.to_generic_error_fragment, bundle)
    }
}
