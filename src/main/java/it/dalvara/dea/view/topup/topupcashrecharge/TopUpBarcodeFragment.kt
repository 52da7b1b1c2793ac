/*
 * Shows a cash top-up barcode for a line and amount taken from the fragment arguments. createView
 * fills the texts and asks the view model for a barcode, then observes the returned LiveData with
 * BarcodeResponseObserver. On success that observer stores the pan and the reformatted expiry on
 * the fragment, then calls drawBarcode. drawBarcode renders the pan as Code 128 into a bitmap,
 * shows the expiry and makes a tap on the image share the content. The observer must set
 * expiryDate before calling drawBarcode, because drawBarcode reads it.
 */
package it.dalvara.dea.view.topup.topupcashrecharge

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import it.very.mobile.R
import android.content.Intent
import androidx.lifecycle.Observer
import app.databinding.TopUpBarcodeBinding as TopupBarcodeFragmentBinding
import app.error2.ResponseResult
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.showGenericErrorDialog
import app.model5.BarcodeResponse
import it.dalvara.dea.constants.Screens
import it.dalvara.dea.view.base.BaseFragment
import app.inject.Destination
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

class TopUpBarcodeFragment: BaseFragment() {
    /**
     * Built with the default factory and scoped to this fragment.
     */
    private val topupBarcodeViewModel: TopUpBarcodeViewModel by viewModels()

    override val toolbarTitle: String
        get() = Screens.topUpBarcodeTitle

    override fun onBackPressed(): (() -> Unit)? {
        findNavController()
        return null
    }

    private lateinit var binding: TopupBarcodeFragmentBinding
    /**
     * Stays empty until a successful response arrives.
     */
    private var barcodeValue: String = ""
    private var expiryDate: String = ""
    /**
     * numTel and amount stay empty when the arguments are missing or lack the "line" and "amount"
     * keys.
     */
    private var numTel: String = ""
    private var amount: String = ""
    /**
     * Holds the LiveData that requestBarcode returns, assigned in createView.
     */
    private lateinit var barcodeResponse: LiveData<ResponseResult<BarcodeResponse>>

    override fun createView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
        arguments?.let {
            numTel = it.getString("line", "")
            amount = it.getString("amount", "")
        }
        setToolbarVisible(true)
        setBackVisible(true)
        setToolbarWithTitle(Destination.BACK, getString(R.string.cash_recharge_top_up_section_title))
        binding = DataBindingUtil.inflate<TopupBarcodeFragmentBinding>(
            inflater, R.layout.topup_barcode_fragment, container, false)
        binding.viewModel = topupBarcodeViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.apply {
            // getString puts numTel into the string resource, and the formatted result becomes the
            // label.
            valueText.text = String.format(getString(R.string.num_to_recharge, this@TopUpBarcodeFragment.numTel))
            titleText.text = String.format(getString(R.string.amount_to_recharge, this@TopUpBarcodeFragment.amount))
            actionButton.setOnClickListener(CloseClickListener(this@TopUpBarcodeFragment))
        }

        // Each createView call starts a new request and observes it with the fragment, not its
        // view, as lifecycle owner.
        topupBarcodeViewModel.requestBarcode(amount, numTel).also {
            barcodeResponse = it
        }.observe(this, BarcodeResponseObserver(this))

        return binding.root
    }

    override fun onDestroyView() = super.onDestroyView()

    private fun formatExpiryDate(date: String): String {
        val newFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ITALY)
        // Only the leading part must match this pattern; extra trailing text is ignored, and the
        // time of day is dropped. Input that doesn't match is shown as it came.
        val oldFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ITALY)
        // The ParsePosition overload returns null on failure instead of throwing ParseException.
        // That null is what makes the fallback work; an empty expiry therefore comes back as "".
        val parsedDate = oldFormat.parse(date, ParsePosition(0)) ?: return date
        return newFormat.format(parsedDate)
    }

    private fun drawBarcode(barcodeContent: String) {
        // 300 and 150 are the requested matrix dimensions. The writer keeps them as a minimum and
        // can widen the matrix if the content needs more modules.
        val bitMatrix = Code128Writer().encode(generateCustomCode(barcodeContent), BarcodeFormat.CODE_128, 300, 150)
        val height = bitMatrix.height
        val width = bitMatrix.width
        // RGB_565 has no alpha channel, which is enough for a barcode that is only black and
        // white.
        val bitmapBarcode = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                // A set module in the matrix is a bar and is painted black. Every other pixel is
                // painted white.
                bitmapBarcode.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }

        binding.apply {
            barcodeImage.setImageBitmap(bitmapBarcode)
            // Reads the expiryDate that BarcodeResponseObserver stored just before calling
            // drawBarcode.
            val exp = String.format(getString(R.string.expiry_date, expiryDate))
            subtitleText.text = exp

            barcodeImage.setOnClickListener(ShareClickListener(this@TopUpBarcodeFragment, barcodeContent,
                bitmapBarcode))
        }
    }

    // A leading FNC1 character makes the Code 128 writer emit a GS1-128 barcode
    private fun generateCustomCode(value: String) = "\u00f1" + value

    /** Goes back to the dashboard (the screen's done button). */
    class CloseClickListener(private val fragment: TopUpBarcodeFragment) : View.OnClickListener {
        override fun onClick(v: View) = fragment.navigateToDashboard()
    }

    /** Shares the barcode's content (what a cashier types in when the code cannot be scanned). */
    class ShareClickListener(private val fragment: TopUpBarcodeFragment, private val content: String,
                             private val bitmap: Bitmap) : View.OnClickListener {
        override fun onClick(v: View) {
            // Only the text content goes into the share intent. Passing null to createChooser
            // leaves the chooser without a custom title.
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content)
            fragment.startActivity(Intent.createChooser(send, null))
        }
    }

    /** Draws the code the gateway generated, with its expiry; a failure shows the generic error. */
    class BarcodeResponseObserver(private val fragment: TopUpBarcodeFragment) : Observer<ResponseResult<BarcodeResponse>?> {
        override fun onChanged(value: ResponseResult<BarcodeResponse>?) {
            // When the response matches neither helper, the observer does nothing and the screen
            // stays as it is.
            if (value.isResponseService()) {
                // A missing pan or missing data falls back to an empty string, so the barcode
                // holds only the leading FNC1.
                fragment.barcodeValue = value?.data?.pan ?: ""
                // This assignment comes before drawBarcode because that method shows expiryDate.
                fragment.expiryDate = fragment.formatExpiryDate(value?.data?.expiryDate ?: "")
                fragment.drawBarcode(fragment.barcodeValue)
            } else if (value.isErrorResponse()) {
                fragment.activity.showGenericErrorDialog(fragment.childFragmentManager)
            }
        }
    }
}
