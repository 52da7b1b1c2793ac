/*
 * Shows a paged list of call, SMS or data traffic records for a period given in the fragment
 * arguments. createContentView copies those arguments into the view model, picks the row layout
 * and binding variable code for the category, inflates and binds the layout, and then calls
 * startLoading. Data traffic loads at once, while other categories wait for the view model's
 * summary to emit a non-null value after fetchTraffic. setupAndLoad builds the PagedAdapter and
 * feeds it the view model's paged list, and initState then observes the network state to clear the
 * spinner, update the footer and add one divider.
 */
package it.dalvara.dea.view.traffic.details

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.model2.PagedAdapter
import app.databinding.DetailsTrafficBinding3
import app.helpers.show
import app.helpers.showDialogWithNullableTitle
import app.inject.Destination
import it.very.mobile.R
import subscription.LoadState
import usage.UsageCategory
import java.util.Date

class DetailsTrafficFragment : BaseFragment() {

    private val viewModel: DetailsTrafficViewModel by viewModels()
    private lateinit var details: RecyclerView
    private lateinit var categoryDetailsAdapter: PagedAdapter

    private var itemLayoutId: Int = 0
    private var itemTypeCode: Int = 0
    private var footerLayoutId: Int = 0

    private var fromTimestamp: Long? = 0
    private var toTimestamp: Long? = 0
    private var showPaidData: Boolean? = false
    /**
     * Remembers the toggle's last state so that the adapter's retry callback reloads with the same
     * paid-only filter.
     */
    private var paidOnlyChecked: Boolean = false
    private lateinit var trafficType: UsageCategory
    private lateinit var periodLabel: View

    private fun startLoading() {
        // Only DATA skips the summary fetch; every other category reaches setupAndLoad through the
        // summary observer below.
        if (trafficType == UsageCategory.DATA) {
            setupAndLoad()
        } else {
            viewModel.summary.observe(
                this,
                {
                    it?.let {
                        // Dropping the observers on the first non-null summary makes setupAndLoad
                        // run once, so later summary emissions don't rebuild the adapter or add
                        // duplicate observers.
                        viewModel.summary.removeObservers(this)
                        setupAndLoad()
                    }
                }
            )
            viewModel.fetchTraffic()
        }
    }

    private fun setupAndLoad() {
        setupAdapter()
        initState()
    }

    private fun setupAdapter() {
        viewModel.setup(requireActivity(), 50)
        categoryDetailsAdapter = PagedAdapter(
            context = requireContext(),
            lifecycleOwner = activity,
            nameLayout = itemLayoutId,
            dataSourceVariable = itemTypeCode,
            optionalVariables = null,
            footerLayout = footerLayoutId,
            retry = {
                viewModel.retryLoad(paidOnlyChecked)
            }
        )
        // Clears old dividers so that initState, which adds one only when the count is zero, ends
        // with exactly one.
        while (details.itemDecorationCount > 0) {
            details.removeItemDecorationAt(0)
        }
        details.adapter = categoryDetailsAdapter
        // The observer captures this local reference, so a later reassignment of
        // categoryDetailsAdapter does not change which adapter receives these lists.
        val adapter = categoryDetailsAdapter
        viewModel.itemPagedList.observe(
            this,
            Observer {
                adapter.submitList(it)
            }
        )
    }

    private fun bindViews(binding: DetailsTrafficBinding3) {
        details = binding.list
        periodLabel = binding.headerSection.root

        binding.iconView.setOnClickListener {
            requireContext().showDialogWithNullableTitle(
                parentFragmentManager,
                getString(R.string.text_paid_traffic_dialog),
                closeButton = getString(R.string.close_button_dialog),
                isCancelable = true
            )
        }
        binding.toggle.setOnCheckedChangeListener { button, isChecked ->
            paidOnlyChecked = isChecked
            // isPressed separates user taps from programmatic state changes, so only a real tap
            // triggers a refresh, while paidOnlyChecked follows every change.
            if (button.isPressed) {
                viewModel.refreshData(isChecked)
            }
        }
        binding.summarySection.actionButton.setOnClickListener {
            // The view model is reset before navigating back to the traffic screen.
            viewModel.reset()
            popBackStackTo(R.id.traffic_fragment, false)
        }
        details.layoutManager = LinearLayoutManager(activity)
        periodLabel.show()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If the argument is missing or arguments are null, the screen falls back to CALL.
        trafficType = arguments?.getSerializable("detailType") as UsageCategory? ?: UsageCategory.CALL
        fromTimestamp = arguments?.getLong("from", 0)
        toTimestamp = arguments?.getLong("to", 0)
        viewModel.headerLabel.value = arguments?.getString("search_period") ?: ""
        // For example, a search_period of "March" sets smsFlag to true, while a missing or empty
        // label sets it to false.
        viewModel.smsFlag.value = viewModel.headerLabel.value != ""
        showPaidData = arguments?.getBoolean("show_paid_data")
        // This becomes null when there are no arguments, and false when the key is absent from an
        // existing bundle.
        viewModel.loading.value = showPaidData
        viewModel.trafficType.value = trafficType
        // Bundle.getLong returns 0 for a missing key, so with arguments present a missing bound
        // becomes Date(0); the dates are skipped only when arguments are null.
        fromTimestamp?.let { viewModel.startDate = Date(it) }
        toTimestamp?.let { viewModel.endDate = Date(it) }
        setLoading(true)
        setToolbarVisible(true)
        setNavigationType(Destination.BACK)
        // Any category other than SMS or CALL, DATA included, uses the data row layout and
        // message.
        when (trafficType) {
            UsageCategory.SMS -> {
                itemLayoutId = R.layout.details_traffic_item_sms
                itemTypeCode = 43
                viewModel.headerValue.value = getString(R.string.no_sms_in_period)
            }
            UsageCategory.CALL -> {
                itemLayoutId = R.layout.details_traffic_item_voice
                itemTypeCode = 51
                viewModel.headerValue.value = getString(R.string.no_call_in_period)
            }
            else -> {
                itemLayoutId = R.layout.details_traffic_item_data
                itemTypeCode = 21
                viewModel.headerValue.value = getString(R.string.no_data_in_period)
            }
        }
        footerLayoutId = R.layout.item_list_footer
        setTitle(getString(R.string.traffic_detail_title))
        val binding = DataBindingUtil.inflate<DetailsTrafficBinding3>(
            inflater,
            R.layout.details_traffic_fragment,
            container,
            false
        )
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        bindViews(binding)
        // This call comes after bindViews because setupAdapter and initState use the lateinit
        // details view that bindViews assigns.
        startLoading()
        return binding.root
    }

    private fun initState() {
        viewModel.getNetworkState().observe(
            this,
            Observer { state ->
                setLoading(false)
                // A null state is treated as DONE for the footer, and only INITIAL_ERROR sets
                // paidLoading.
                categoryDetailsAdapter.setLoadState(state ?: LoadState.DONE)
                if (state == LoadState.INITIAL_ERROR) {
                    viewModel.paidLoading.postValue(true)
                }
                Log.e("OK", "State is $state")
                // Network state emits repeatedly, so this guard keeps the list at a single
                // divider.
                if (details.itemDecorationCount == 0) {
                    details.addItemDecoration(DividerItemDecoration(details.context, DividerItemDecoration.VERTICAL))
                }
            }
        )
    }

    companion object {}

    override fun getAnalyticsScreenName() = "offerta_risultati_traffico"
}
