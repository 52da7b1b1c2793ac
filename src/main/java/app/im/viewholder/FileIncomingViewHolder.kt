/*
 * Shows an incoming file message in the chat list and opens the file in another app when its
 * bubble is tapped. applyStyle copies colors, pixel sizes and fonts from MessagesListStyle onto
 * whichever optional views are set, and onBind pushes the style, message and file payload into the
 * data-binding layout. Only container and icon are filled from the binding in init; the other
 * views stay null unless assigned from outside, and the ?. calls then skip them. On a tap, the
 * payload path becomes a FileProvider content URI, a MIME type is chosen, and an ACTION_VIEW
 * intent goes to an app that can resolve it.
 */
package app.im.viewholder

import androidx.databinding.ViewDataBinding
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import app.databinding.DeaItemIncomingFileMessageBinding
import it.midetra.adam.module.im.domain.FileMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.helper.imagepicker.util.FileUtil
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.module.im.ui.components.messages.viewholder.BaseIncomingMessageViewHolder
import it.midetra.eime.core.services.logging.AdamLogger
import java.io.File

/**
 * Message File Viewholder
 */
open class FileIncomingViewHolder(binding: ViewDataBinding) : BaseIncomingMessageViewHolder(binding) {
    var container: ConstraintLayout? = null
    var bubble: ViewGroup? = null
    var icon: ImageView? = null
    var extension: TextView? = null
    var fileName: TextView? = null
    var fileSize: TextView? = null

    init {
        // The row's binding gives the click target and the icon whose context opens the file.
        (binding as? DeaItemIncomingFileMessageBinding)?.let { container = it.bubbleLayout; icon = it.fileIcon }
    }

    /**
     * Apply the message style
     * @param style The style to be applied
     */

    override fun applyStyle(style: MessagesListStyle) {
        super.applyStyle(style)

        bubble?.apply {
            setPadding(
                style.outcomingDefaultBubblePaddingLeft, style.outcomingDefaultBubblePaddingTop,
                style.outcomingDefaultBubblePaddingRight, style.outcomingDefaultBubblePaddingBottom
            )
        }

        extension?.apply {
            setTextColor(style.incomingFileExtensionTextColor)
            // The style size is applied as raw pixels; the plain setTextSize overload would read
            // the value as sp and scale it.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                style.incomingFileExtensionTextSize.toFloat()
            )
            typeface = ResourcesCompat.getFont(context, style.incomingFileExtensionTextFontFamily)
        }
        fileName?.apply {
            setTextColor(style.incomingFileNameTextColor)
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                style.incomingFileNameTextSize.toFloat()
            )
            typeface = ResourcesCompat.getFont(context, style.incomingFileNameTextFontFamily)
        }
        fileSize?.apply {
            setTextColor(style.incomingFileSizeTextColor)
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                style.incomingFileSizeTextSize.toFloat()
            )
            typeface = ResourcesCompat.getFont(context, style.incomingFileSizeTextFontFamily)
        }
    }

    /**
     * Binds the file message to the views
     * @param data The message to bind
     */

    override fun onBind(data: Message) {
        super.onBind(data)
        bubble?.apply {
            // Mirrors the holder's selection onto the bubble so state-based drawables on it
            // reflect selection.
            isSelected = this@FileIncomingViewHolder.isSelected
        }

        // updates the style, message and payload associated to the binding
        binding.run {
            // Other binding types skip these assignments instead of failing; the layout's
            // expressions read the style, message and payload variables set here.
            if (this is DeaItemIncomingFileMessageBinding) {
                this.style = this@FileIncomingViewHolder.style
                this.message = data
                // Nullable cast: a null payload binds as null, but a payload of another type
                // throws ClassCastException.
                this.payload = data.payload as FileMessagePayloadModel?
            }
        }

        // opens the file with an external app able to view it
        container?.setOnClickListener {
            // A view keeps a single click listener, so each bind replaces the previous one, and
            // the lambda captures this bind's data, so a recycled row opens its current message's
            // file. Unlike the cast in onBind, this cast is non-null, so a null or non-file
            // payload throws on tap.
            val payloadModel: FileMessagePayloadModel = data.payload as FileMessagePayloadModel
            val filePath = payloadModel.path

            // Without a local path there is nothing to open, so the tap is ignored.
            if (filePath == null) {
                return@setOnClickListener
            }
            val file = File(filePath)
            // Relies on the icon set in init, so the holder must be built with
            // DeaItemIncomingFileMessageBinding.
            val context: Context = icon!!.context
            val apkURI = FileProvider.getUriForFile(
                context,
                context.packageName + ".adam.provider",
                file
            )
            val intent = Intent()

            intent.action = Intent.ACTION_VIEW

            // Grants the receiving app temporary read access to the content URI; without this flag
            // the viewer is refused access.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val mimeType = FileUtil.getMimeType(filePath)

            val packageManager:PackageManager? = context.packageManager

            if(packageManager == null){
                return@setOnClickListener
            }

            if (mimeType == null || mimeType.isEmpty()) {
                intent.setDataAndType(apkURI, "application/*")
            } else {
                intent.setDataAndType(apkURI, mimeType)
            }

            // Checks that some activity can handle the intent; startActivity with no match would
            // throw ActivityNotFoundException.
            val resolveActivity = intent.resolveActivity(packageManager)

            AdamLogger.i(FileIncomingViewHolder::class.java.simpleName, "resolveActivity $resolveActivity")

            // No handler found: a short toast is shown and nothing is started.
            if (resolveActivity == null) {
                Toast.makeText(context, "Impossibile aprire il file!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            AdamLogger.i(FileIncomingViewHolder::class.java.simpleName, "resolveActivity.className " + resolveActivity.className)

            context.startActivity(intent)
        }

    }

}
