/*
 * Shows internet-setup FAQs in a FaqLayout, plus a button that opens the chat. createContentView
 * inflates the binding and bindViews caches its views and wires the chat button. onViewCreated
 * then reads the bundled faq.json into fapJson and calls loadFaqList, which registers the fragment
 * with FaqApiRequestManager and requests the list. Both response callbacks go through setDataFaq
 * and then swap the progress layout for the FAQ layout. The listener is removed in onDestroyView.
 */
package it.dalvara.dea.view.support.internet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import app.customer.Line
import app.databinding.SetInternetFragmentBinding
import app.inject.Destination
import app.inject.internet.SetInternetBaseFragment

import analytics.TrackingKeys

import io.swagger.client.ApiResponseListener

import it.dea.faq.api.FaqApiRequestManager
import it.dea.faq.model.Faq
import it.ixretro.android.view.speedometer.layouts.FaqLayout
import it.very.mobile.R
import it.dalvara.dea.view.support.chat.ChatActivity
import it.dalvara.dea.view.support.faq.FaqViewModel

import java.io.IOException
import java.util.Calendar

class SetInternetFragment : SetInternetBaseFragment(), FaqLayout.FaqLayoutListener,
    ApiResponseListener {

    /**
     * Scoped to this fragment; the chat button observes its dea state.
     */
    val viewModel by viewModels<FaqViewModel>()
    lateinit var faqFeature: FaqLayout
    lateinit var layoutPrgFaq: LinearLayout
    lateinit var layoutFaq: LinearLayout
    lateinit var btnChat: Button
    lateinit var layoutChat: LinearLayout
    /**
     * Holds the faq.json text read in onViewCreated and stays empty if that read fails; only the
     * null-data path of setDataFaq uses it.
     */
    var fapJson: String = ""

    /**
     * The FaqLayoutListener overrides below have empty bodies, so FaqLayout events change nothing
     * in this fragment.
     */
    override fun onErrorLoadingFaq() {

    }

    override fun onSuccessLoadingFaq() {

    }

    override fun onSearchResult(result: List<Faq>?) {

    }

    override fun onClickFaq(faqs: Faq?, input: Boolean) {

    }

    override fun onSearchFaqs(query: String?) {

    }

    override fun onClickReloadFaq(faq: Faq?) {

    }

    override fun onBackFaq(faq: Faq?) {

    }

    /**
     * The data is handed to setDataFaq before the progress layout is hidden, so the FAQ layout
     * appears already filled.
     */
    override fun onResponseSuccess(data: Any?, version: Int, requestAction: String?) {
        setDataFaq(data)
        faqFeature?.setFaqLayoutListener(this)
        layoutPrgFaq.visibility = View.GONE
        layoutFaq.visibility = View.VISIBLE
    }

    override fun onResponseError(data: String?, source: Int, requestAction: String?) {
        // On failure, fall back to the FAQs bundled in the assets
        setDataFaq(null)
        faqFeature?.setFaqLayoutListener(this)

        // Both callbacks end with the same visibility swap, so the progress layout is hidden
        // whichever way the request ends.
        layoutPrgFaq.visibility= View.GONE
        layoutFaq.visibility= View.VISIBLE
    }

    /**
     * Sends the timestamp of data already held by faqFeature, or null when it holds none; the
     * listener is registered before the request so the callback can reach this fragment.
     */
    fun loadFaqList() {
        var timestamp: String? = null
        if (faqFeature != null && faqFeature!!.data != null) {
            timestamp = faqFeature!!.data.timestamp.toString()



        }
        FaqApiRequestManager.getInstance().addRequestManagerListener(this)
        FaqApiRequestManager.getInstance().getListFaq(timestamp, null, null, 1)
    }

    /**
     * Must run before any response callback, because those use the lateinit views assigned here.
     */
    fun bindViews(binding: SetInternetFragmentBinding) {
        faqFeature = binding.faqList
        layoutPrgFaq = binding.thirdLayout
        layoutFaq = binding.secondLayout
        btnChat = binding.closeButton
        layoutChat = binding.firstLayout
        layoutChat.visibility= View.VISIBLE

        // Each tap shows loading and waits for the first non-null Line; the observer then removes
        // itself, so one value launches ChatActivity only once. Null values keep the loading
        // indicator up.
        btnChat.setOnClickListener { view: View? ->
            val fragmentInt = this
            fragmentInt.setLoadingVisible(true)
            val deaState = viewModel.observeDeaState()
            deaState.observe(fragmentInt, object : Observer<Line?> {
                override fun onChanged(myLine: Line?) {
                if (myLine != null) {
                    deaState.removeObserver(this)
                    fragmentInt.setLoadingVisible(false)
                    val intent = Intent(this@SetInternetFragment.activity, ChatActivity::class.java)
                    intent.putExtra("SHOW_INPUT_CHAT", true)
                    // With FLAG_ACTIVITY_CLEAR_TOP, an existing ChatActivity in the task is
                    // brought forward and the activities above it are closed.
                    intent
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // requireActivity would throw if the fragment were detached by the time the
                    // Line arrives.
                    if (activity != null) requireActivity().startActivity(
                        intent
                    )
                }
                }
            })
        }
    }


    /**
     * Sizes the buffer from available() and reads once; returns "" on IOException.
     */
    fun readFaqFromAssets(): String {
        return try {
            val `is` = this.requireActivity().assets.open("faq.json")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            return String(buffer, charset("UTF-8"))
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Non-empty list: shown and saved with a time in seconds, e.g. 90500 ms gives 90. Empty list:
     * cached FAQs are shown again if any. Null: built from fapJson, and any exception is dropped.
     */
    fun setDataFaq(data: Any?) {
        if (data != null) {
            val faqs = data as List<Faq>?
            if (faqs != null && faqs.isNotEmpty()) {
                faqFeature!!.setData(faqs, "Configurare internet")
                // Save time in seconds
                val timestamp = Calendar.getInstance().timeInMillis / 1000
                faqFeature!!.saveData(timestamp, faqs)
            } else {
                faqFeature!!.data?.let { faqFeature!!.setData(it.faqs, "Configurare internet") }
            }
        } else {
            try {
                faqFeature!!.setDataFromDevice("Configurare internet", fapJson)
            } catch (e: Exception) {

            }
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setBottomBarVisible(true)
        setNavAction(Destination.BACK)
        setTitle("Configura Internet")
        // bindViews runs right after inflation so the views exist before onViewCreated starts the
        // request.
        val binding = DataBindingUtil.inflate<SetInternetFragmentBinding>(
            inflater, R.layout.set_internet_fragment, container, false
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        bindViews(binding)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            // Read before loadFaqList, so the error path already has the bundled JSON.
            fapJson = readFaqFromAssets()

        loadFaqList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated registers again for the next view.
        FaqApiRequestManager.getInstance().removeRequestManagerListener(this)
    }

    override val screenName: String
        get() = TrackingKeys.configureInternet

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
}
