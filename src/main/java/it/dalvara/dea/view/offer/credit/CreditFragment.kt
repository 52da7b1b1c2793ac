/*
 * Shows the account's debits, credits and recharges as a list, filled from CreditViewModel's
 * LiveData. createContentView inflates the binding, wires the RecyclerView to the shared
 * creditCards list, then subscribes to the view model and starts a refresh while a loading
 * indicator is visible. The companion handlers react to each emission: credits replace the list
 * and hide the loader, and a non-null result hides the loader and shows a generic error dialog
 * when it is an error. CardLoadingStates keeps one loading flag per row, and the adapter passes it
 * to each row through a binding variable.
 */
package it.dalvara.dea.view.offer.credit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingRecyclerAdapter
import app.credit.HiltCreditFragment
import app.databinding.CreditListBinding
import app.error2.ResponseResult
import app.helpers.NavigationTags
import app.helpers.isErrorResponse
import app.helpers.logDebug
import app.helpers.showGenericErrorDialog
import app.inject.Destination
import app.ledger.DebitsCreditsRecharges
import it.very.mobile.R

/**
 * A fragment representing a list of Items.
 */
class CreditFragment : HiltCreditFragment() {
    /**
     * Hands each row its own observable loading flag, created on first use and kept in a map keyed
     * by the entry, so entries equal as map keys share one flag.
     */
    class CardLoadingStates {
        private val loadingByCard = hashMapOf<DebitsCreditsRecharges, MutableLiveData<Boolean>>()

        /**
         * Rows that ask before any toggle get a new flag starting at false.
         */
        fun getLoading(creditCard: DebitsCreditsRecharges): MutableLiveData<Boolean> {
            if (loadingByCard.containsKey(creditCard))
                return loadingByCard[creditCard]!!

            loadingByCard[creditCard] = MutableLiveData(false)
            return loadingByCard[creditCard]!!
        }

        /**
         * A first toggle stores a new flag already set to true. Later toggles post the negation,
         * so the change reaches observers asynchronously on the main thread, and a null value
         * counts as false.
         */
        fun toggleLoading(creditCard: DebitsCreditsRecharges) {
            if (!loadingByCard.containsKey(creditCard)) {
                loadingByCard[creditCard] = MutableLiveData(true)
            } else {
                val loadingOfCard = loadingByCard[creditCard]
                loadingOfCard?.postValue(!(loadingOfCard.value ?: false))
            }
        }
    }

    /**
     * onCreditsLoaded clears and refills this same list in place rather than assigning a new one,
     * then notifies the adapter.
     */
    private val creditCards = mutableListOf<DebitsCreditsRecharges>()

    private val cardLoadingStates = CardLoadingStates()

    private val creditViewModel: CreditViewModel by viewModels()
    lateinit var recycler: RecyclerView

    override val screenName: String
        get() = "offerta_addebiti_accrediti"

    /**
     * Both observers are bound to the view lifecycle, and the loader stays visible until a handler
     * receives a non-null value.
     */
    private fun observeViewModel() {
        creditViewModel.credits.observe(viewLifecycleOwner, { value ->
            onCreditsLoaded(
                    this,
                    value
            )
        })
        creditViewModel.result.observe(viewLifecycleOwner, { value -> onRequestResult(this, value) })

        setLoadingVisible(true)
        creditViewModel.refreshCredits()
    }

    private fun setupRecycler(binding: CreditListBinding) {
        setLoadingVisible(true)

        recycler = binding.recyclerView
        recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recycler.addItemDecoration(
                DividerItemDecoration(
                        recycler.context,
                        (recycler.layoutManager as LinearLayoutManager).orientation
                )
        )


        // 22 and 50 are data-binding variable ids
        recycler.adapter = BindingRecyclerAdapter(
                creditCards,
                R.layout.credit_row,
                22,
                activity,
                optionalVariables = mapOf(50 to cardLoadingStates),
                null
        )
    }

    override fun createContentView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        setBottomBarVisible(true)
        setNavAction(Destination.BACK)
        setTitle(getString(R.string.credit_section_title))

        val binding = DataBindingUtil.inflate<CreditListBinding>(
                inflater, R.layout.credit_fragment, container, false
        )
        binding.viewModel = creditViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Must run before observeViewModel, because an observer may fire as soon as it subscribes
        // and onCreditsLoaded dereferences the lateinit recycler.
        setupRecycler(binding)
        observeViewModel()

        return binding.root
    }

    companion object {
        fun onCreditsLoaded(
                fragment: CreditFragment,
                credits: List<DebitsCreditsRecharges>?
        ) {
            logDebug("Credit fragment $credits", NavigationTags.deaErrorTag)

            // Null emissions, such as the one the view model sets in init, leave the loader
            // showing. An empty list clears the rows and hides it.
            if (credits != null) {
                with(fragment) {
                    creditCards.clear()
                    creditCards.addAll(credits)

                    recycler.adapter?.notifyDataSetChanged()
                    setLoadingVisible(false)
                }
            }
        }

        fun onRequestResult(
                fragment: CreditFragment,
                result: ResponseResult<Void>?
        ) {
            // Any non-null result ends loading, whether it succeeded or failed.
            if (result != null) {
                fragment.setLoadingVisible(false)
                if (result.isErrorResponse())
                    fragment.activity.showGenericErrorDialog(
                            fragment.childFragmentManager
                    )
            }
        }
    }
}
