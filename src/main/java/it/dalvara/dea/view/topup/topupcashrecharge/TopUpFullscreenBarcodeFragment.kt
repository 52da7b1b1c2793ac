/*
 * Shows a cash top-up barcode full screen and lets the user save it as a PNG image. On view
 * creation the line and amount arguments go to the activity-scoped view model's barcode request.
 * The first non-null response either draws the returned pan as a rotated CODE_128 bitmap with its
 * expiry date or shows a generic error dialog. The pay button snapshots the barcode container into
 * a bitmap field, then saves it through MediaStore or a direct file write, depending on the API
 * level. Where write permission is missing, the request goes through the hosting activity's
 * ActivityCallback, which must be set before any button is tapped.
 */
package it.dalvara.dea.view.topup.topupcashrecharge

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import app.topup.ui.TopUpBaseFragment
import app.error2.ResponseResult
import app.model5.BarcodeResponse
import app.inject.Destination
import app.databinding.TopUpBarcodeBinding3
import app.helpers.isResponseService
import app.helpers.isErrorResponse
import app.helpers.showToast
import app.helpers.showGenericErrorDialog

import analytics.AnalyticsEvents
import analytics.TrackingKeys
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

import it.very.mobile.R
import it.dalvara.dea.view.MainActivity

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

open class TopUpFullscreenBarcodeFragment : TopUpBaseFragment() {
    /**
     * Implemented by the hosting activity, which runs the runtime permission request on this
     * fragment's behalf.
     */
    interface ActivityCallback {
        fun requestStoragePermission(fragment: TopUpFullscreenBarcodeFragment)
    }

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * state.
     */
    private val viewModel by activityViewModels<TopUpBarcodeViewModel>()

    private lateinit var barcodeImageView: ImageView
    /**
     * Reassigned on each observeBarcodeResponse call and kept so the observer can detach itself
     * from it.
     */
    private lateinit var barcodeResponse: LiveData<ResponseResult<BarcodeResponse>>
    /**
     * Holds the last pay-button snapshot, which saveScreenshot writes out, possibly later, after a
     * permission grant.
     */
    private lateinit var barcodeScreenshot: Bitmap

    /**
     * Filled from the fragment arguments in createView and sent with the barcode request. They
     * stay empty when no arguments are present.
     */
    private var line: String = ""
    private var amount: String = ""
    private var pan: String = ""
    private lateinit var barcode: Bitmap
    private lateinit var expirationDateTextView: TextView
    private lateinit var panTextView: TextView
    private lateinit var activityCallback: ActivityCallback

    /**
     * True on API 29 and above without checking, since MediaStore inserts there need no write
     * permission. Below that, the grant is checked.
     */
    fun hasStoragePermission(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED


    /**
     * Encodes the pan as a CODE_128 matrix and copies it pixel by pixel into an RGB_565 bitmap.
     */
    fun createBarcodeBitmap(pan: String): Bitmap {
        val multiFormatWriter = MultiFormatWriter()
        val bitMatrix: BitMatrix
        // The pan is prefixed with a fixed character before encoding, so the bars carry more than
        // the visible pan text.
        bitMatrix = multiFormatWriter.encode("ñ$pan", BarcodeFormat.CODE_128, 300, 150)
        val barcodeEncoder = bitMatrix.height
        val barcodeEncoder_width = bitMatrix.width
        // Sized from the matrix dimensions, which ZXing may widen past the requested 300 when the
        // content needs more modules.
        val bmp = Bitmap.createBitmap(barcodeEncoder_width, barcodeEncoder, Bitmap.Config.RGB_565)
        for (x in 0 until barcodeEncoder_width) {
            for (y in 0 until barcodeEncoder) {
                // -0x1000000 is opaque black (0xFF000000) for set modules, and -0x1 is opaque
                // white (0xFFFFFFFF) for the rest.
                bmp?.setPixel(x, y, if (bitMatrix.get(x, y)) -0x1000000 else -0x1)
            }
        }
        return bmp
    }


    /**
     * Starts a new barcode request for the current amount and line, then handles only its first
     * non-null result.
     */
    fun observeBarcodeResponse() {
        barcodeResponse = getBarcodeViewModel().requestBarcode(amount, line)
        barcodeResponse.observe(this, Observer<ResponseResult<BarcodeResponse>?> { response ->
            response?.let {
                // On success, a missing pan or expiry date falls back to an empty string. The
                // barcode is still built, and an empty expiry leaves the date text unchanged.
                if (it.isResponseService()) {
                    val responseBody = it.data
                    pan = responseBody?.pan ?: ""
                    val expiryDate = responseBody?.expiryDate ?: ""
                    // The raw timestamp is reformatted before it goes into the localized expiry
                    // label.
                    if (expiryDate.isNotEmpty()) expirationDateTextView.text = String.format(getString(R.string.expiry_date, formatExpiryDate(expiryDate)))
                    panTextView.text = pan
                    barcode = createBarcodeBitmap(pan)
                    val matrix = Matrix()
                    // Rotating 90 degrees turns a 300 by 150 barcode into a 150 by 300 one, laid
                    // out vertically beside the pan text.
                    matrix.postRotate(90f)
                    barcode = Bitmap.createBitmap(barcode, 0, 0, barcode.width, barcode.height, matrix, true)
                    barcodeImageView.setImageBitmap(barcode)
                    showLoading(false)
                } else if (it.isErrorResponse()) {
                    showLoading(false)
                    activity.showGenericErrorDialog(childFragmentManager)
                }
                // Detaching after the first non-null result means later emissions from this
                // LiveData are ignored.
                barcodeResponse.removeObservers(this)
            }
        })
    }

    fun formatExpiryDate(expiryDate: String): String {
        // parse with a ParsePosition returns null instead of throwing on a mismatch. Input that is
        // not in the yyyy-MM-ddTHH:mm:ss shape comes back unchanged, and a match becomes
        // day/month/year.
        val expirationDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ITALY).parse(expiryDate, ParsePosition(0)) ?: return expiryDate
        return SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(expirationDate)
    }

    /**
     * Fills the header texts from the arguments, keeps references to the views the observer writes
     * into, and wires both buttons. It must run before observeBarcodeResponse, because the
     * lateinit views are assigned here.
     */
    @SuppressLint("DefaultLocale")
    fun bindViews(binding: TopUpBarcodeBinding3) {
        binding.apply {
            hintText.text = String.format(getString(R.string.num_to_recharge, requireArguments().getString("line", "")))
            titleText.text = String.format(getString(R.string.amount_to_recharge, requireArguments().getString("amount", "")))
            expirationDateTextView = amountText
            panTextView = verticalText
            barcodeImageView = barcodeImage
            scanButton.setOnClickListener {
                navigateToDashboard()
            }
            payButton.setOnClickListener {
                // Capture the barcode area on a white background and save it as an image
                containerLayout.setBackgroundColor(Color.WHITE)
                // The bitmap uses the container's already measured size, so this only works once
                // the layout has been measured.
                barcodeScreenshot = Bitmap.createBitmap(containerLayout.measuredWidth, containerLayout.measuredHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(barcodeScreenshot)
                containerLayout.apply {
                    // Re-applying the current bounds before drawing makes the container render at
                    // its on-screen position and size into the canvas.
                    layout(left, top, right, bottom)
                    draw(canvas)
                }
                // The snapshot is already stored in the field, so a save deferred until a
                // permission grant still has an image to write.
                requestStorageAndSave(requireContext())
                // The white background is only needed while drawing, so transparent areas come out
                // white in the PNG.
                containerLayout.setBackgroundColor(Color.TRANSPARENT)
                getTracker().trackContentEvent(
                    AnalyticsEvents.selectContentEvent,
                    TrackingKeys.cashierTopUp,
                    TrackingKeys.saveTheCode
                )
            }
        }
    }

    /**
     * Writes barcodeScreenshot as a timestamp-named PNG. A toast and the success event follow only
     * when saveBitmap returns true.
     */
    fun saveScreenshot(context: Context) {
        // Android 10+ saves through MediaStore, older versions write the file directly
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (context.contentResolver != null) {
                ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis().toString() + ".png")
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    // Places the image in a fixed subfolder of the shared Pictures directory.
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Brightline")
                    val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this)
                    if (uri != null) {
                        val outputStream = context.contentResolver.openOutputStream(uri)
                        // Returning here skips the toast and the success tracking.
                        if (!saveBitmap(barcodeScreenshot, outputStream)) return
                        context.showToast(layoutInflater, getString(R.string.barcode_saved))
                        getTracker().trackContentEvent(
                            AnalyticsEvents.selectContentEvent,
                            TrackingKeys.cashierTopUp,
                            TrackingKeys.saveCodeOk
                        )
                    }
                }
            }
        } else {
            // Before API 29, the file goes straight into the external storage root and is
            // registered with MediaStore afterwards so it shows up as an image.
            val dir = File(Environment.getExternalStorageDirectory().toString() + "/")
            if (!dir.exists()) dir.mkdirs()
            val fileName = System.currentTimeMillis().toString() + ".png"
            val file = File(dir, fileName)
            if (!file.exists()) file.createNewFile()
            val fOut: OutputStream = FileOutputStream(file)
            if (!saveBitmap(barcodeScreenshot, fOut)) return
            val values = createImageValues()

            // Before API 29, MediaStore learns where the file is through its absolute path in the
            // DATA column.
            values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            context.showToast(layoutInflater, getString(R.string.barcode_saved))
            getTracker().trackContentEvent(
                AnalyticsEvents.selectContentEvent,
                TrackingKeys.cashierTopUp,
                TrackingKeys.saveCodeOk
            )
        }
    }

    /**
     * Only MIME type and timestamps are set. DATE_ADDED is in seconds, hence the division by 1000,
     * while DATE_TAKEN stays in milliseconds.
     */
    fun createImageValues(): ContentValues {
        return ContentValues().apply {
            @Suppress("DEPRECATION")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            @Suppress("DEPRECATION")
            put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
            @Suppress("DEPRECATION")
            put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
        }
    }

    /**
     * Saves at once when no runtime permission is needed or it is already granted. Otherwise it
     * asks through the activity callback, first showing an explanation dialog if the system
     * recommends a rationale.
     */
    fun requestStorageAndSave(context: Context) {
        // Below API 23, permissions are granted at install time, so there is nothing to request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            saveScreenshot(context)
        } else if (hasStoragePermission(context)) {
            saveScreenshot(context)
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val dialogBuilder = AlertDialog.Builder(activity, R.style.DialogTheme)
                .apply {
                    setTitle(R.string.external_storage_explanation_title)
                    setMessage(R.string.external_storage_explanation)
                    // The permission request is sent only after the user acknowledges the
                    // explanation, and the dialog cannot be dismissed by touching outside it.
                    setPositiveButton("Ok") { dialog: DialogInterface, _: Int ->
                        requireActivityCallback().requestStoragePermission(this@TopUpFullscreenBarcodeFragment)
                        dialog.dismiss()
                    }
                }
            val dialog = dialogBuilder.create()
            dialog.run {
                setCanceledOnTouchOutside(false)
                // Button colors are set in the show listener, because the dialog's buttons exist
                // only once it is shown.
                setOnShowListener {
                    getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                    getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                }
                show()
            }
        } else {
            requireActivityCallback().requestStoragePermission(this)
        }
    }

    /**
     * The stream is closed after compressing, so callers must not reuse it.
     */
    fun saveBitmap(bitmap: Bitmap, outputStream: OutputStream?): Boolean {
        // A null stream writes nothing. Compression or close failures are printed and give false
        // for callers to check.
        return try {
            outputStream?.let {
                val saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                it.close()
                saved
            } ?: false
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    /**
     * The order matters here: the callback is set first, then the views are bound, and only then
     * does the request start. This way the observer and the buttons find their lateinit fields
     * assigned.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            line = it.getString("line", "")
            amount = it.getString("amount", "")
        }
        showLoading(true)
        setToolbarVisible(true)
        setToolbarNavigation(Destination.BACK)
        setToolbarTitle(getString(R.string.cash_recharge_barcode_section))
        val binding =
            DataBindingUtil.inflate<TopUpBarcodeBinding3>(inflater, R.layout.topup_fullscreen_barcode_fragment, container, false).apply {
                viewModel = getBarcodeViewModel()
                // Bound to the fragment view's lifecycle.
                lifecycleOwner = viewLifecycleOwner
            }
        // The cast ties this fragment to being hosted by MainActivity, which serves as its
        // ActivityCallback.
        setCallback(activity as MainActivity)
        bindViews(binding)
        observeBarcodeResponse()
        val bundle = Bundle()
        bundle.putString(TrackingKeys.PAYMENT_TYPE, TrackingKeys.CASHIER)
        // The amount is read again from the required arguments, so this throws if the fragment was
        // created without arguments.
        bundle.putString(TrackingKeys.SELECTED_AMOUNT, requireArguments().getString("amount", ""))
        getTracker().trackPageWithParams(TrackingKeys.CASHIER_TOP_UP, bundle)
        return binding.root
    }

    fun setCallback(callback: ActivityCallback) {
        activityCallback = callback
    }

    /**
     * Throws if setCallback has not run, because activityCallback is lateinit.
     */
    fun requireActivityCallback(): ActivityCallback = activityCallback

    fun getBarcodeViewModel() = viewModel

    companion object {
    }
}
