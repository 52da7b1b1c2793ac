/*
 * Shows a support FAQ screen that fills a FaqLayout with a FAQ list fetched through
 * FaqApiRequestManager, falling back to a bundled JSON asset, and lets the user search, drill into
 * topics and open a chat. createContentView inflates the binding and assigns the lateinit view
 * fields, so they exist only from then on. onViewCreated reads the asset, registers the fragment
 * as request listener and starts the request, and onDestroyView unregisters it. Both response
 * callbacks go through applyFaqResponse, then swap the progress footer for the details layout and
 * attach the fragment as FaqLayout listener. The FaqLayout callbacks update the title, chat
 * visibility and analytics.
 */
package it.dalvara.dea.view.support.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import analytics.AnalyticsEvents
import app.inject.BaseFragment
import app.databinding.FaqFragmentBinding
import app.inject.Destination
import io.swagger.client.ApiResponseListener
import it.dea.faq.api.FaqApiRequestManager
import it.dea.faq.model.Faq
import it.ixretro.android.view.speedometer.layouts.FaqLayout
import it.very.mobile.R
import it.dalvara.dea.view.support.chat.ChatActivity
import java.io.IOException
import java.nio.charset.Charset
import java.util.Calendar

class FaqFragment : BaseFragment(), FaqLayout.FaqLayoutListener, ApiResponseListener {

    private val viewModelLazy = viewModels<FaqViewModel>()
    private val viewModel: FaqViewModel
        get() = viewModelLazy.value

    // region private variables
    private var faqJson = ""
    /**
     * Views taken from the binding in bindViews; reading them before createContentView throws.
     */
    private lateinit var faqFeature: FaqLayout
    private lateinit var txtTitleList: TextView
    private lateinit var btnChat: Button
    private lateinit var layoutChat: LinearLayout
    private lateinit var layoutFaq: LinearLayout
    private lateinit var layoutPrgFaq: LinearLayout
    /**
     * Context sent with search analytics, reset to "Scegli un argomento" whenever no FAQ title is
     * available.
     */
    private lateinit var currentFaqTitle: String
    private lateinit var searchView: SearchView
    /**
     * Assigned only in onQueryTextChange and read by onSearchResult as the search term for
     * analytics.
     */
    private lateinit var currentFaqText: String
    // endregion

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Restores the title and search view, which onErrorLoadingFaq may have hidden, then lets the
     * layout step back one FAQ level. Only when it does not consume the back press does the
     * default navigation run, and any exception pops straight to the support destination.
     */
    override fun navigateBack() {
        try {
            txtTitleList.visibility = View.VISIBLE
            searchView.visibility = View.VISIBLE
            if (!faqFeature.onBackPressed()) {
                super.navigateBack()
            }
        } catch (e: Exception) {
            popBackStackTo(R.id.navigation_support, false)
        }
    }

    /**
     * Same as navigateBack, except that an unconsumed back press pops to the support destination
     * instead of calling the default navigation.
     */
    override val backCallback: (() -> Unit)? get() = {
        try {
            txtTitleList.visibility = View.VISIBLE
            searchView.visibility = View.VISIBLE
            if (!faqFeature.onBackPressed()) {
                popBackStackTo(R.id.navigation_support, false)
            }
        } catch (e: Exception) {
            popBackStackTo(R.id.navigation_support, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before the request is sent, because a failed, null or empty response falls back to
        // this text.
        faqJson = readFaqAsset()
        // Load type 1 marks the first load and 2 a reload; the value travels through the request
        // into the response callback and on to FaqLayout.
        loadFaqs(1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated registers again for the next view.
        FaqApiRequestManager.getInstance().removeRequestManagerListener(this)
    }

    private fun loadFaqs(loadType: Int) {
        // Timestamp of the data the layout already holds, as a string, or null when it holds none.
        val timestamp =
            faqFeature.data?.timestamp?.toString()

        // The listener is added before the request starts, so the callback has a receiver when the
        // response arrives.
        FaqApiRequestManager.getInstance().addRequestManagerListener(this)
        FaqApiRequestManager.getInstance()
            .getListFaq(timestamp, null, null, loadType)
    }

    private fun bindViews(binding: FaqFragmentBinding) {
        with(binding) {
            faqFeature = faqLayout
            txtTitleList = emptyText
            btnChat = contactButton
            layoutChat = listLayout
            layoutFaq = detailsLayout
            layoutPrgFaq = footerLayout
            searchView = headerBinding.searchView
            currentFaqTitle = "Scegli un argomento"
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // A submitted query is searched as typed, without the length check applied
                    // while typing.
                    faqFeature.onSearch(query, 1)
                    searchView.clearFocus()
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Queries of up to 2 characters search with an empty text
                    val length = newText?.length ?: 0
                    // Example: "ab" gives an empty search text and no analytics event, while "abc"
                    // is tracked and searched as "abc".
                    currentFaqText = if (length > 2) newText.orEmpty() else ""
                    if (length > 2) {
                        trackSupportSearch(AnalyticsEvents.supportSearchEvent, currentFaqTitle, currentFaqText)
                    }
                    faqFeature.onSearch(currentFaqText, 1)
                    return true
                }

            })

            searchView.setOnClickListener(this@FaqFragment::openSearchView)
            btnChat.setOnClickListener { onChatButtonClick(this@FaqFragment, it) }
        }
    }

    private fun openSearchView(view: View?) {
        searchView.isIconified = false
    }

    /**
     * Sizes the buffer with available() and fills it with one read call, decoding it as UTF-8; an
     * IOException yields an empty string.
     */
    private fun readFaqAsset() = try {
        val inputStream = requireActivity().assets.open("faq.json")
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        inputStream.close()
        String(buffer, Charset.forName("UTF-8"))
    } catch (ex: IOException) {
        ex.printStackTrace()
        ""
    }

    private fun applyFaqResponse(response: Any?, loadType: Int) {
        // Unchecked cast: a non-list response would throw here.
        val responseData = response as List<Faq>?
        when {
            responseData == null -> {
                faqFeature.setDataFromDevice(loadType, this.faqJson)
            }
            // Example: a read at 5_500 ms is saved as timestamp 5, because milliseconds are
            // divided by 1000 with integer division.
            responseData.isNotEmpty() -> {
                faqFeature.setData(responseData, loadType)
                val now = Calendar.getInstance()
                // seconds since epoch
                val timestampLong = now.timeInMillis / 1000
                faqFeature.saveData(timestampLong, responseData)
            }
            // An empty list from the server keeps showing the FAQs the layout already holds; only
            // when it holds none is the asset used.
            faqFeature.data != null && faqFeature.data!!.faqs != null -> {
                faqFeature.setData(faqFeature.data!!.faqs)
            }
            else -> {
                faqFeature.setDataFromDevice(loadType, this.faqJson)
            }
        }
    }

    // region Api Listener
    override fun onResponseSuccess(response: Any?, loadType: Int, mVolleyError: String?) {
        applyFaqResponse(response, loadType)
        // The layout listener is attached only after data arrives, so FaqLayout callbacks reach
        // the fragment only from this point.
        faqFeature.setFaqLayoutListener(this@FaqFragment)
        layoutPrgFaq.visibility = View.GONE
        layoutFaq.visibility = View.VISIBLE
    }

    override fun onResponseError(
        mMJSoapResponse: String?,
        loadType: Int,
        mVolleyError: String?
    ) {
        // An error response is handled like a null response, so the bundled asset is shown.
        applyFaqResponse(null, loadType)
        faqFeature.setFaqLayoutListener(this@FaqFragment)
        layoutPrgFaq.visibility = View.GONE
        layoutFaq.visibility = View.VISIBLE
    }
    // endregion

    // region Faq Listener
    override fun onClickFaq(faq: Faq?, isLast: Boolean) {
        if (faq?.title != null) {
            currentFaqTitle = faq.title
            txtTitleList.text = currentFaqTitle
            trackSupportView(AnalyticsEvents.supportViewEvent, currentFaqTitle)
        } else {
            currentFaqTitle = "Scegli un argomento"
            txtTitleList.text = currentFaqTitle
        }
        // The chat entry is shown only when the tapped FAQ is the last level of its branch.
        if (isLast)
            layoutChat.visibility = View.VISIBLE
        else
            layoutChat.visibility = View.GONE

    }

    override fun onBackFaq(faq: Faq?) {
        // Going back a level always hides the chat entry, because the new level is not a last one.
        layoutChat.visibility = View.GONE
        if (faq?.title != null) {
            currentFaqTitle = faq.title
            txtTitleList.text = currentFaqTitle
        } else {
            currentFaqTitle = "Scegli un argomento"
            txtTitleList.text = currentFaqTitle
        }
    }


    override fun onClickReloadFaq(faq: Faq?) {
        // Shows the progress footer again until the reload response hides it.
        layoutPrgFaq.visibility = View.VISIBLE
        layoutFaq.visibility = View.GONE
        loadFaqs(2)
    }

    override fun onErrorLoadingFaq() {
        // These stay hidden until onSuccessLoadingFaq or a back navigation shows them again.
        txtTitleList.visibility = View.GONE
        searchView.visibility = View.GONE
    }

    override fun onSuccessLoadingFaq() {
        txtTitleList.visibility = View.VISIBLE
        searchView.visibility = View.VISIBLE
    }

    override fun onSearchFaqs(faqs: String?) {
        txtTitleList.text = faqs
    }

    override fun onSearchResult(size: List<Faq>?) {
        // The result count becomes the string "null" when the list is null.
        trackSupportSearch(AnalyticsEvents.supportResultEvent,
            currentFaqTitle,
            currentFaqText,
            size?.size.toString())
    }
    // endregion

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setBottomBarVisible(true)
        setNavAction(Destination.BACK)
        setTitle(getString(R.string.faq_section_title))

        val binding: FaqFragmentBinding = DataBindingUtil.inflate(
            inflater ,
            R.layout.faq_fragment,
            container,
            false
        )
        // Gives the layout's bindings access to the view model.
        binding.faqViewModel = viewModel
        // Bound LiveData follows the lifecycle of the fragment's view.
        binding.lifecycleOwner = viewLifecycleOwner

        // Must run before the returned view is used, because every lateinit view field is assigned
        // here.
        bindViews(binding)

        return binding.root
    }

    companion object {

        /**
         * Shows the loading indicator and opens ChatActivity with input enabled as soon as the
         * view model's state emits a non-null value.
         */
        fun onChatButtonClick(fragment: FaqFragment, v: View) {
            with(fragment) {
                setLoadingVisible(true)

                // The loading indicator stays until a non-null state arrives. Each click replaces
                // the previous observer tied to the fragment.
                viewModel.observeDeaState().removeObservers(fragment)
                viewModel.observeDeaState().observe(fragment) { response ->
                    if (response != null) {
                        // Removed before starting the activity so later emissions cannot open the
                        // chat again.
                        viewModel.observeDeaState().removeObservers(fragment)
                        fragment.setLoadingVisible(false)
                        val intent = Intent(activity, ChatActivity::class.java)
                        intent.putExtra("SHOW_INPUT_CHAT", true)
                        // With this flag, if ChatActivity is already in the task, the activities
                        // above it are cleared.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        activity?.startActivity(intent)
                    }
                }
            }
        }

    }


}
