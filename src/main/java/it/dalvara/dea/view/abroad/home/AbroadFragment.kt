/*
 * Shows a list of continents and a country search box, both filled from the search results in the
 * view model. When a successful result arrives, each continent becomes a clickable row in the body
 * container, and every country name is collected, sorted and put into the search box's suggestion
 * adapter. Picking a suggestion looks up the country by the text in the box and opens the detail
 * screen with its id, name and first-position flag. createContentView assigns searchCountries and
 * calls bindLayout, which sets bodyContainer, before it calls observeViewModel, because the
 * observers use those lateinit fields.
 */
package it.dalvara.dea.view.abroad.home

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.auth.ChangeObserver
import app.databinding.AbroadFragmentBinding
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.showGenericErrorDialog
import app.inject.Destination
import app.roaming.Country
import app.roaming.CountryRegion
import app.subscription.SubscriptionChecker.isBundleExpired
import abroad.injection.AbroadFragmentHiltBase
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel

class AbroadFragment : AbroadFragmentHiltBase() {

    lateinit var allCountries: ArrayList<Country>
    lateinit var searchCountries: AutoCompleteTextView
    lateinit var arrayAdapter: ArrayAdapter<String>
    lateinit var countriesArrayFull: Array<String>
    lateinit var bodyContainer: LinearLayout

    /**
     * Copied from italySelected whenever that changes and passed on in the navigation bundle; it
     * is nullable because the LiveData value it copies can be null.
     */
    private var firstPosition: Boolean? = true
    private var countryId: String = ""
    private var countryName: String = ""
    private val abroadViewModel by viewModels<AbroadViewModel>()
    private val dashboardViewModel by activityViewModels<DashboardViewModel>()
    /**
     * A null or empty list returns early and leaves any rows already shown in place; otherwise all
     * rows are removed and rebuilt, one inflated continent_row per continent.
     */
    private fun populateContinents(continents: List<CountryRegion>?) {

        if (continents == null) return
        if (continents.isEmpty()) return

        bodyContainer.removeAllViews() // clear everything

        continents.forEach { continent ->
            val inflater = LayoutInflater.from(context)
            val child: View = inflater.inflate(R.layout.continent_row, bodyContainer, false)

            val continentItem = child.findViewById<RelativeLayout>(R.id.continent_item)
            val continentName = child.findViewById<TextView>(R.id.continent_name)

            continentName.text = continent.name

            // Clicking a row swaps in an adapter holding only this continent's names, in their
            // given unsorted order, and opens the dropdown; the next text change brings back the
            // full list.
            continentItem.setOnClickListener {
                val arrayContries = ArrayList<String>()
                continent.countries.forEach {
                    arrayContries.add(it.name)
                }
                val arrayFiltered = arrayContries.toTypedArray()

                arrayAdapter = ArrayAdapter(activity?.applicationContext, R.layout.country_row, arrayFiltered)
                searchCountries.setAdapter(arrayAdapter)

                searchCountries.showDropDown()
            }

            bodyContainer.addView(child)
        }
    }

    private fun observeViewModel() {
        abroadViewModel.italySelected.observe(viewLifecycleOwner) {
            firstPosition = abroadViewModel.italySelected.value
        }

        abroadViewModel.roamingUpdateEvent.observe(viewLifecycleOwner, ChangeObserver())

        // A non-null result always hides the loading indicator, whether it succeeded or failed.
        abroadViewModel.searchResults.observe(viewLifecycleOwner) {
            it?.also {
                setLoadingVisible(false)
                if (it.isResponseService()) {

                    it.data?.also { continents ->
                        populateContinents(continents)
                        val arrayContries = ArrayList<String>()
                        // Rebuilt on every successful result so that the name lookup in the item
                        // click listener matches the data on screen.
                        allCountries = arrayListOf()
                        continents.forEach { continent ->
                            continent.countries.forEach {
                                arrayContries.add(it.name)
                                allCountries.add(it)
                            }
                        }
                        countriesArrayFull = arrayContries.toTypedArray()
                        // Sorts in place by natural String order, which is case-sensitive, so
                        // "Zambia" comes before "austria".
                        countriesArrayFull.sort()
                        arrayAdapter = ArrayAdapter(activity?.applicationContext, R.layout.country_row, countriesArrayFull)
                        searchCountries.setAdapter(arrayAdapter)
                    }

                    // On every text change the full sorted list is restored, which undoes a
                    // continent filter so that typing searches all countries.
                    searchCountries.addTextChangedListener(object : TextWatcher {
                        override fun onTextChanged(c: CharSequence, start: Int, before: Int, count: Int) {
                            arrayAdapter = ArrayAdapter(activity?.applicationContext, R.layout.country_row, countriesArrayFull)
                            searchCountries.setAdapter(arrayAdapter)
                        }

                        override fun beforeTextChanged(c: CharSequence, start: Int, count: Int, after: Int) {
                        }

                        override fun afterTextChanged(c: Editable) {}
                    })

                    // The clicked position is not used; instead the box's text is matched against
                    // allCountries ignoring case, and the first match wins, so "france" finds a
                    // country named "France". If no name matches, nothing happens.
                    searchCountries.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->

                        val country: Country? = allCountries.find {
                            searchCountries.text.toString().equals(it.name, true)
                        }

                        if (country != null) {
                            countryId = country.id
                            countryName = country.name

                            val bundle = bundleOf(
                                "countryId" to countryId,
                                "countryName" to countryName,
                                "firstPosition" to firstPosition
                            )

                            // Navigation happens only when the box is not empty.
                            if (searchCountries.text.toString() != "") {
                                navigateTo(R.id.to_abroad_detail, bundle)
                            }
                        }
                    }
                } else if (it.isErrorResponse()) {
                    setLoadingVisible(false)
                    activity.showGenericErrorDialog(childFragmentManager)
                }
            }
        }
    }

    private fun bindLayout(binding: AbroadFragmentBinding) {

        // Loading stays visible until the first search result reaches the observer.
        setLoadingVisible(true)

        bodyContainer = binding.contentLayout

        binding.relativeLayout.setOnClickListener {
            // The roaming screen opens only while the bundle in the dashboard's line status has
            // not expired; otherwise the click does nothing.
            if (!dashboardViewModel.lineStatus.isBundleExpired()) {
                navigateTo(R.id.to_dashboard_roaming_fragment)
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // ADJUST_PAN pans the window when the keyboard opens instead of resizing the layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        setBottomBarVisible(true)
        setNavAction(Destination.BACK)
        setTitle("Estero")

        val viewDataBinding = DataBindingUtil.inflate<AbroadFragmentBinding>(inflater, R.layout.abroad_fragment, container, false)
        viewDataBinding.setViewModel(abroadViewModel)
        // Bindings and the observers below follow the fragment's view lifecycle.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        // Assigned here, ahead of observeViewModel, because the results observer reads and
        // configures this field.
        searchCountries = viewDataBinding.root.findViewById(R.id.search_countries) as AutoCompleteTextView
        bindLayout(viewDataBinding)
        observeViewModel()

        return viewDataBinding.root
    }

    override val screenName get() = "offerta_estero"
}
