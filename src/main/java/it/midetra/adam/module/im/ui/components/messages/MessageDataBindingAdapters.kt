/*
 * Data-binding adapters that turn message fields from layout expressions into view state: times,
 * map previews, decoded thumbnails, download and delivery icons, HTML text and dynamically
 * rendered message bodies. Each adapter is static so that generated binding code can call it
 * directly. Most adapters take the MessagesListStyle bound in the same layout and fall back to one
 * of its drawables when their input is null or empty. Remote map images go through ImageLoader,
 * and dynamic content goes to a new DynamicMessageRenderer on each call.
 */
package it.midetra.adam.module.im.ui.components.messages

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.text.Spanned
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import it.midetra.adam.module.im.domain.DynamicMessagePayloadModel
import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.adam.module.im.helper.DynamicMessageRenderer
import it.midetra.adam.module.im.helper.ImageLoader
import it.midetra.adam.module.im.helper.URLImageParser
import it.midetra.talk.eime.presentation.helpers.html.UlTagHandler
import it.midetra.adam.module.im.helper.Utils
import it.midetra.adam.module.im.ui.components.utils.DateFormatter
import it.midetra.adam.very.R
import java.util.Date
import kotlin.jvm.JvmStatic

object MessageDataBindingAdapters {

    @BindingAdapter("formatDate")
    @JvmStatic
    fun formatDate(view: TextView, date: Long) {
        // The Long is wrapped in a Date as epoch milliseconds and formatted with DateFormatter's
        // TIME template.
        view.text = DateFormatter.format(Date(date), DateFormatter.Template.TIME)
    }


    /**
     * With requireAll set, generated binding code uses this adapter only when all three attributes
     * are present on the view.
     */
    @BindingAdapter(value = ["latitude", "longitude", "messageListStyle"], requireAll = true)
    @JvmStatic
    fun glide(
        view: ImageView,
        latitude: String?,
        longitude: String?,
        messageListStyle: MessagesListStyle
    ) {
        // Both coordinates must be non-empty; if either is missing, the location fallback is shown
        // and nothing is loaded remotely.
        if (!latitude.isNullOrEmpty() && !longitude.isNullOrEmpty()) {
            // Builds a 300x300 roadmap static-map URL at zoom 15 with a single marker, so latitude
            // 45.1 and longitude 7.6 give markers=45.1,7.6; the key is read from a string
            // resource.
            val googleMapLink =
                "https://maps.googleapis.com/maps/api/staticmap?size=300x300&key=${view.context.getString(
                    R.string.im_app_key_android
                )}" + "&maptype=roadmap&zoom=15&markers=${latitude},${longitude}"
            // The location fallback drawable is also handed to ImageLoader as its fallback image.
            ImageLoader.loadImage(
                view.context,
                view,
                googleMapLink,
                messageListStyle.locationFallback
            )
        } else {
            view.setImageResource(messageListStyle.locationFallback)
        }
    }

    @BindingAdapter(value = ["base64", "messageListStyle"], requireAll = true)
    @JvmStatic
    fun setBase64Preview(view: ImageView, base64: String?, messageListStyle: MessagesListStyle) {
        // A null or empty string shows the video fallback drawable instead of decoding anything.
        if (base64.isNullOrEmpty()) {
            view.setImageResource(messageListStyle.videoFallback)
        } else {
            // The string is decoded to bytes and then to a Bitmap synchronously, on whatever
            // thread runs the binding.
            val decodedString: ByteArray = Base64.decode(base64, Base64.DEFAULT)
            val decodedByte: Bitmap =
                BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            view.setImageBitmap(decodedByte)
        }
    }

    @BindingAdapter(
        value = ["srcDownloadBinding", "messageListStyle", "loadingView"],
        requireAll = true
    )
    @JvmStatic
    fun setDownloadStatus(
        view: ImageView,
        filePath: String?,
        messageListStyle: MessagesListStyle, loadingView: View
    ) {
        // An empty path is treated as not yet downloaded, so the download icon shows with the
        // loading view visible; once a path is bound, the file icon replaces it and the loading
        // view is set to GONE.
        if (filePath.isNullOrEmpty()) {
            view.setImageResource(messageListStyle.fileDownloadIcon)
            loadingView.visibility = View.VISIBLE
        } else {
            view.setImageResource(messageListStyle.fileIcon)
            loadingView.visibility = View.GONE
        }
    }


    @BindingAdapter(value = ["srcBinding", "messageListStyle"], requireAll = true)
    @JvmStatic
    fun setImageUri(view: ImageView, imageUri: String?, messageListStyle: MessagesListStyle) {

        // A null or empty value shows the image fallback; otherwise the string is parsed as a Uri
        // and the ImageView loads it itself.
        if (imageUri.isNullOrEmpty()) {
            view.setImageResource(messageListStyle.imageFallback)

        } else {
            view.setImageURI(Uri.parse(imageUri))
        }
    }


    @BindingAdapter(value = ["messageStatus", "messageListStyle"], requireAll = true)
    @JvmStatic
    fun setMessageStatus(view: ImageView, messageStatus: MessageStatus, messageListStyle: MessagesListStyle) {
        // The when is used as an expression without an else, so every MessageStatus constant needs
        // a branch here; several statuses share an icon, e.g. TO_SEND and SENDING both show the
        // sending icon.
        view.setImageResource(
            when (messageStatus) {
                MessageStatus.TO_SEND -> messageListStyle.statusMessageSendingIcon
                MessageStatus.SENDING -> messageListStyle.statusMessageSendingIcon
                MessageStatus.SEND -> messageListStyle.statusMessageSentIcon
                MessageStatus.RECEIVED -> messageListStyle.statusMessageDeliveredIcon
                MessageStatus.DELIVERED -> messageListStyle.statusMessageDeliveredIcon
                MessageStatus.READ -> messageListStyle.statusMessageReadIcon
                MessageStatus.RECEIVED_READ -> messageListStyle.statusMessageReadIcon
                MessageStatus.ERROR -> messageListStyle.statusMessageSendingErrorIcon
            }
        )
    }

    @BindingAdapter("textHtml")
    @JvmStatic
    fun setTextHtml(
        view: TextView,
        html: String?
    ) {
        // A null html leaves whatever text the view already had.
        if (html != null) {
            val sequence: Spanned =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml(
                        html,
                        HtmlCompat.FROM_HTML_MODE_COMPACT,
                        URLImageParser(view, view.context),
                        null
                    )
                } else {
                    HtmlCompat.fromHtml(
                        html, HtmlCompat.FROM_HTML_MODE_COMPACT,
                        URLImageParser(view, view.context), UlTagHandler()
                    )
                }
            // The Spanned result from compact-mode parsing passes through
            // Utils.trimTrailingWhitespace before it becomes the view's text.
            view.text = Utils.trimTrailingWhitespace(sequence)
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["root", "dynamicMessage", "conversationId", "messageId", "messageListStyle"],
        requireAll = true
    )
    /**
     * The bound LinearLayout is the container, and root is a separate ConstraintLayout; both, with
     * the ids and style, go to a renderer built on the parent's context.
     */
    fun inflateDynamicMessage(
        parent: LinearLayout,
        root: ConstraintLayout,
        payload: DynamicMessagePayloadModel,
        conversationId: String,
        messageId: String,
        style: MessagesListStyle
    ) {
        DynamicMessageRenderer(parent.context).renderMessage(
            root,
            parent,
            payload,
            conversationId,
            messageId,
            style
        )
    }

}
