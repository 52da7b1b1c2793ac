package it.dalvara.dea.view.tellevan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.GigaGreenFragmentBindingImpl
import app.helpers.isResponseService
import app.inject.BaseFragment
import app.prefs.PreferencesStore
import it.very.mobile.R
import java.io.File
import java.io.FileOutputStream

/**
 * The giga_green tab. The first visit opens the welcome and onboarding pages; then the line's green
 * agreement is read: without it the agreement page opens, with it the initiative's page is loaded
 * for the line. The page's save button asks the activity for the storage permission, and once it is
 * granted MainActivity calls saveScreenshot.
 */
class TelleVanFragment : BaseFragment() {

    interface ActivityCallback {
        fun requestStoragePermission(fragment: TelleVanFragment)
    }

    override val screenName: String get() = "tellevan"

    private lateinit var binding: GigaGreenFragmentBindingImpl
    private val viewModel by activityViewModels<TelleVanViewModel>()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.giga_green_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.addJavascriptInterface(PageActions(), "Android")
        setBottomBarVisible(true)
        setTitle("")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (PreferencesStore(requireContext()).isFirstTimeTelleVan()) {
            navigateTo(R.id.to_tellevan)
            return
        }
        val lineId = viewModel.getAgreementId() ?: return
        setLoadingVisible(true)
        viewModel.getLineDetails(lineId).observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            setLoadingVisible(false)
            if (!result.isResponseService()) {
                navigateTo(R.id.to_very_wrong, Bundle().apply {
                    putString("TITLE_KEY", "Qualcosa è andato storto")
                    putString("MESSAGE_KEY", "Riprova più tardi")
                })
            } else if (result.data?.isAuthorized.toBoolean()) {
                loadPage(lineId)
            } else {
                navigateTo(R.id.giga_green_set_agreement)
            }
        }
    }

    /** The initiative's page, opened with the line's token. */
    private fun loadPage(lineId: String) {
        val contractId = viewModel.currentContractId() ?: return
        viewModel.requestCredentials(contractId, lineId).observe(viewLifecycleOwner) { result ->
            val token = result?.data?.token ?: return@observe
            binding.webView.loadUrl("$PAGE_URL?token=$token")
        }
    }

    /** Called by the page's script. */
    inner class PageActions {
        @JavascriptInterface
        fun saveScreenshot() {
            view?.post { (activity as? ActivityCallback)?.requestStoragePermission(this@TelleVanFragment) }
        }
    }

    /**
     * Saves what the fragment's view shows as a PNG in the app's pictures folder. Without a laid
     * out view nothing is saved.
     */
    fun saveScreenshot(context: Context) {
        val content = view ?: return
        if (content.width == 0 || content.height == 0) return
        val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
        content.draw(Canvas(bitmap))
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        FileOutputStream(File(dir, "giga_green_${System.currentTimeMillis()}.png")).use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    companion object {
        const val PAGE_URL = "https://telco.example/giga_green_app"
    }
}
