package it.midetra.adam.module.im.ui

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import it.midetra.adam.module.im.domain.BasicConversation
import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.adam.module.im.domain.User
import it.midetra.adam.module.im.helper.ExtensionMethod.Companion.toDateForBobble
import it.midetra.adam.module.im.helper.ExtensionMethod.Companion.toLastActivity
import it.midetra.adam.module.im.helper.ExtensionMethod.Companion.toMessagePreview
import it.midetra.adam.module.im.helper.ImageLoader
import it.midetra.adam.very.R

/**
 * Data binding adapters
 */
object DataBindingAdapters {

    /**
     * Populate the last activity text
     */
    @JvmStatic
    @BindingAdapter("lastActivity")
    fun lastActivity(view: TextView, user: User?) {
        user?.let {
            // Buddies and a null user get no text at all, so the view keeps its previous content.
            if (!it.isBuddy) {
                when (it.chatState) {
                    User.UserChatState.COMPOSING -> {
                        view.text = view.context.getString(R.string.user_chat_status_composing)
                    }
                    // PAUSED shows the "available" text whatever the user's availability is.
                    User.UserChatState.PAUSED -> {
                        view.text = view.context.getString(R.string.user_chat_status_available)
                    }
                    else -> {
                        // Chat states other than COMPOSING and PAUSED fall back to availability,
                        // then to the last access time.
                        if (user.availability == User.UserAvailability.AVAILABLE)
                            view.text = view.context.getString(R.string.user_chat_status_available)
                        else if (user.lastAccess >= 0 && user.lastAccess != 0L)
                            view.text = user.lastAccess.toLastActivity()

                    }
                }
            }
        }
    }

    /**
     * Load a location google map static
     * @param view target view
     * @param latitude latitude
     * @param longitude longitude
     * @param fallbackValue fallback value in case of null or empty path
     */
    @JvmStatic
    @BindingAdapter(value = ["latitude", "longitude", "fallbackValue"], requireAll = true)
    fun glide(view: ImageView, latitude: String?, longitude: String?, fallbackValue: Int) {
        if (latitude.isNullOrEmpty() || longitude.isNullOrEmpty()) {
            view.setImageResource(fallbackValue)
        } else {
            val key = view.context.getString(R.string.im_app_key_android)
            // The map is always 300x300 at zoom 15 with one marker at the given coordinates; the
            // key comes from string resources.
            val path =
                "https://maps.googleapis.com/maps/api/staticmap?size=300x300&key=$key&maptype=roadmap&zoom=15&markers=$latitude,$longitude"
            ImageLoader.loadImage(view.context, view, path, fallbackValue)
        }
    }

    /**
     * Binds date format
     */
    @JvmStatic
    @BindingAdapter(value = ["dateTime"], requireAll = true)
    fun formatDate(view: TextView, date: Long) {
        view.text = date.toDateForBobble()
    }

    /**
     * Binds message status color
     */
    @JvmStatic
    @BindingAdapter(value = ["messageTextColor"], requireAll = true)
    fun setMessageTextColor(view: TextView, status: MessageStatus) {
        view.setTextColor(
            when (status) {
                // RECEIVED and RECEIVED_READ count as incoming here, in messageBackground and in
                // messageGravity; the three lists must stay in agreement, or text colour, bubble
                // and side will mismatch.
                MessageStatus.RECEIVED -> ContextCompat.getColor(
                    view.context,
                    android.R.color.black
                )
                MessageStatus.RECEIVED_READ -> ContextCompat.getColor(
                    view.context,
                    android.R.color.black
                )
                else -> ContextCompat.getColor(view.context, android.R.color.white)
            }
        )
    }

    /**
     * Binds message status background
     *
     * @param view target view to apply the background
     * @param status message status
     */
    @JvmStatic
    @BindingAdapter(value = ["backgroundBinding"], requireAll = true)
    fun messageBackground(view: ConstraintLayout, status: MessageStatus) {
        view.setBackgroundResource(
            when (status) {
                MessageStatus.RECEIVED -> R.drawable.background_incoming_message
                MessageStatus.RECEIVED_READ -> R.drawable.background_incoming_message
                else -> R.drawable.background_sending_message
            }
        )

    }

    /**
     * Binds selected background color
     */
    @JvmStatic
    @BindingAdapter(value = ["selectedBackgroundColor"], requireAll = true)
    fun selectedBackgroundColor(view: View, selected: Boolean) {
        view.setBackgroundColor(ContextCompat.getColor(view.context, if (selected) R.color.backGroundSelectedMessage else R.color.white))
    }

    /**
     * Binds message preview, prefixed by the username when present
     */
    @JvmStatic
    @BindingAdapter(value = ["payload", "type", "username"], requireAll = false)
    fun messagePreview(view: TextView, payload: String?, type: String, username: String?) {
        // A null payload gives an empty preview, so a present username still shows as "name : ".
        val preview = payload?.toMessagePreview(type, view.context) ?: ""
        view.text = if (username.isNullOrEmpty()) preview else "$username : $preview"
    }

    /**
     * Hides the view when visibleGone is true
     */
    @JvmStatic
    @BindingAdapter(value = ["visibleGone"], requireAll = true)
    fun visibleGone(view: View, visibleGone: Boolean) {
        view.visibility = if (visibleGone) View.GONE else View.VISIBLE
    }

    /**
     * Binds message status icon
     */
    @JvmStatic
    @BindingAdapter(value = ["srcMessageStatus"], requireAll = true)
    fun setImageFromStatus(view: ImageView, messageStatus: MessageStatus?) {
        view.setImageResource(
            when (messageStatus) {
                MessageStatus.TO_SEND -> R.drawable.ic_sending
                MessageStatus.SENDING -> R.drawable.ic_sending
                MessageStatus.SEND -> R.drawable.ic_sent
                MessageStatus.DELIVERED -> R.drawable.ic_delivered
                MessageStatus.READ -> R.drawable.ic_read
                MessageStatus.RECEIVED -> R.drawable.ic_delivered
                MessageStatus.RECEIVED_READ -> R.drawable.ic_read
                MessageStatus.ERROR -> R.drawable.ic_sending_error
                else -> R.drawable.ic_sending_error
            }
        )
    }

    /**
     * Binds message bubble alignment
     */
    @JvmStatic
    @BindingAdapter(value = ["bindingLayoutGravity", "bubble"], requireAll = true)
    fun messageGravity(view: ConstraintLayout, status: MessageStatus, bubble: View) {
        // The set starts empty, so only the bubble's size and connections added below are applied
        // to the layout.
        val constraint = ConstraintSet()
        constraint.constrainHeight(bubble.id, ConstraintSet.WRAP_CONTENT)
        constraint.constrainWidth(bubble.id, ConstraintSet.WRAP_CONTENT)
        // 0 is ConstraintSet.PARENT_ID, so the bubble is anchored to this layout; margins passed
        // to connect are in pixels.
        constraint.connect(bubble.id, ConstraintSet.TOP, 0, ConstraintSet.TOP, 6)

        // Only one horizontal side is connected, so a wrap-content bubble sits against the start
        // edge for incoming messages and the end edge for all others.
        when (status) {
            MessageStatus.RECEIVED -> {
                constraint.connect(bubble.id, ConstraintSet.START, 0, ConstraintSet.START, 0)
            }
            MessageStatus.RECEIVED_READ -> {
                constraint.connect(bubble.id, ConstraintSet.START, 0, ConstraintSet.START, 0)
            }
            else -> {
                constraint.connect(bubble.id, ConstraintSet.END, 0, ConstraintSet.END, 0)
            }
        }

        constraint.applyTo(view)
    }

    /**
     * Populates text visibility
     */
    @JvmStatic
    @BindingAdapter(value = ["setTextVisibility"], requireAll = true)
    fun setTextToVisibility(view: View, text: String?) {
        // A null text leaves visibility unchanged; only an empty string hides the view.
        text?.let {
            view.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Binds user availability visibility
     */
    @JvmStatic
    @BindingAdapter(value = ["setVisibility"], requireAll = true)
    fun setVisibility(view: View, user: User) {
        view.visibility =
            if (user.availability == User.UserAvailability.AVAILABLE)
                View.VISIBLE
            else
                View.GONE
    }

    /**
     * Binds selection visibility
     */
    @JvmStatic
    @BindingAdapter(value = ["setSelectVisibility"], requireAll = true)
    fun setSelectVisibility(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Binds pinned status visibility
     */
    @JvmStatic
    @BindingAdapter(value = ["setStatusVisibility"], requireAll = true)
    fun setStatusVisibility(view: ImageView, basicConversation: BasicConversation) {
        // The icon is set only when pinned; an unpinned view is hidden, so its image does not
        // matter.
        view.visibility = if (basicConversation.isPinned) View.VISIBLE else View.GONE
        if (basicConversation.isPinned) {
            view.setImageResource(R.drawable.ic_pinned)
        }
    }

    /**
     * Load and show a video bitmap
     *
     * @param view target view
     * @param video video path
     * @param fallbackValue fallback value in case of null or empty path
     */
    @JvmStatic
    @BindingAdapter(value = ["videoPreviewBinding", "fallbackValue"], requireAll = true)
    fun setVideoPreview(view: ImageView, video: String?, fallbackValue: Int) {
        if (video.isNullOrEmpty())
            view.setImageResource(fallbackValue)
        else {
            // The thumbnail is built synchronously during binding; a null result clears the image
            // instead of showing the fallback.
            val bitmap = ThumbnailUtils.createVideoThumbnail(video, MediaStore.Images.Thumbnails.MINI_KIND)
            view.setImageBitmap(bitmap)
        }
    }

    /**
     * Load a base64 image
     *
     * @param view ImageView reference
     * @param base64 base64 path
     * @param fallbackValue fallback value in case of null or empty base64
     */
    @JvmStatic
    @BindingAdapter(value = ["base64", "fallbackValue"], requireAll = true)
    fun setBase64Preview(view: ImageView, base64: String?, fallbackValue: Int) {
        if (base64.isNullOrEmpty())
            view.setImageResource(fallbackValue)
        else {
            // Malformed Base64 makes decode throw; bytes that are not an image make
            // decodeByteArray return null, which clears the view instead of using the fallback.
            val imageBytes = Base64.decode(base64, Base64.DEFAULT)
            val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

            view.setImageBitmap(decodedImage)
        }
    }

    /**
     * Binds user status
     *
     * @param view TextView reference
     * @param user the user
     */
    @JvmStatic
    @BindingAdapter("userStatus")
    fun userStatus(
        view: TextView,
        user: User?
    ) {
        // A null user or null status leaves the view empty; the composing text is hard-coded here,
        // unlike lastActivity, which reads it from resources.
        view.text =
            if (user?.chatState == User.UserChatState.COMPOSING)
                "sta scrivendo..."
            else user?.status
    }

    /**
     * Binding for a message recording; currently does nothing
     *
     * @param view target view
     * @param audioPath audio path
     */
    @JvmStatic
    @BindingAdapter(value = ["srcRecording"], requireAll = true)
    fun setRecordPlayer(view: View, audioPath: String?) {
    }

    /**
     * Gets a compact text for a value, in thousands when at least 1000
     *
     * @param view TextView reference
     * @param value the value to show
     */
    @JvmStatic
    @BindingAdapter("toText")
    fun formatDate(view: TextView, value: Int) {
        // Integer division truncates toward zero, so 999 shows "999", 1999 shows "1k" and -1500
        // shows "-1k"; Math.abs lets negative values get the suffix too.
        val scaleValue = value / 1000
        view.text =
            (if (Math.abs(scaleValue) >= 1) scaleValue.toString() + "k" else value.toString())
    }

    /**
     * Loads an image uri.
     *
     * @param view ImageView reference
     * @param imageUri image resource
     * @param fallbackValue fallback value in case of null or empty path
     */
    @JvmStatic
    @BindingAdapter(value = ["srcBinding", "fallbackValue"], requireAll = true)
    fun setImageUri(view: ImageView, imageUri: String?, fallbackValue: Int) {
        if (imageUri.isNullOrEmpty())
            // The fallback is used only for a null or empty string, not for a URI that fails to
            // load.
            view.setImageResource(fallbackValue)
        else
            view.setImageURI(Uri.parse(imageUri))
    }

    /**
     * Sets a background drawable.
     *
     * @param view target view
     * @param drawable drawable resource
     */
    @JvmStatic
    @BindingAdapter("backgroundDrawable")
    fun setBackgroundDrawable(view: View, drawable: Drawable) {
        ViewCompat.setBackground(view, drawable)
    }
}
