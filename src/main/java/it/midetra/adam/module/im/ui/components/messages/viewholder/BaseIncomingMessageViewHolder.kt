/*
 * Styles and lays out a recycled chat row for a message from another user, adding views in code
 * instead of inflating them. applyStyle stores the style and must run before onBind, because the
 * avatar, sender and date-header builders all read the lateinit style. On each bind, onBind
 * creates the avatar and sender label only when no view with their ID exists yet, and otherwise
 * just updates the sender text. It also replaces any earlier date header. New views are placed by
 * cloning a ConstraintLayout into a ConstraintSet, adding connections and applying the set back.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout

import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.module.im.ui.components.utils.ShapeImageView
import it.midetra.adam.very.R

abstract class BaseIncomingMessageViewHolder(binding: ViewDataBinding) : BaseMessageViewHolder(binding),
    DefaultMessageViewHolder {

    /**
     * Set only by applyStyle; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var style: MessagesListStyle

    /**
     * Holds the row's R.id.root view; avatar and date header views are added to it. If the lookup
     * found nothing, nothing gets added.
     */
    private var messageContainer: ViewGroup? = null
    private var mTextViewTime: TextView? = null

    /**
     * This block must stay below the field declarations. Kotlin runs initializers in textual
     * order, so above them the = null initializers would erase the lookups.
     */
    init {
        init()
    }

    private fun init() {
        mTextViewTime = binding.root.findViewById<TextView>(R.id.message_time)
        messageContainer = itemView.findViewById<ViewGroup>(R.id.root)
    }

    /**
     * Builds the sender label for one of two bubble layouts. If the row has a view with ID
     * barrier, the bubble is treated as a ConstraintLayout; otherwise it is treated as a
     * FlexboxLayout. onBind calls this only when no message_sender view exists, so each row gets
     * at most one label.
     */
    private fun setIncomingSender(senderName: String?) {
        val textViewSender = TextView(binding.root.context)

        if (binding.root.findViewById<View>(R.id.barrier) != null) {
            textViewSender.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // onBind finds the label by this ID on later binds, and the ConstraintSet below uses
            // it to address the label.
            textViewSender.id = R.id.message_sender

            textViewSender.text = senderName

            val layout = itemView.rootView.findViewById<ConstraintLayout>(R.id.bubble)

            textViewSender.setTextColor(style.senderHeaderTextColor)
            textViewSender.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.senderHeaderTextSize.toFloat())
            textViewSender.typeface =
                ResourcesCompat.getFont(
                    binding.root.context,
                    style.senderHeaderTextFontFamily
                )
            layout.addView(textViewSender)
            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)
            constraintSet.connect(
                R.id.message_sender,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            constraintSet.connect(
                R.id.message_sender,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                0
            )
            constraintSet.connect(
                R.id.message_sender,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                0
            )
            // This connection and the next tie the label and the barrier to each other in both
            // directions. The label's top stays on the parent's top, which places the label above
            // the barrier.
            constraintSet.connect(
                R.id.message_sender,
                ConstraintSet.BOTTOM,
                R.id.barrier,
                ConstraintSet.TOP,
                0
            )
            constraintSet.connect(
                R.id.barrier,
                ConstraintSet.TOP,
                R.id.message_sender,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.applyTo(layout)
        } else {
            val params = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.MATCH_PARENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            )
            params.order = 1
            textViewSender.layoutParams = params
            textViewSender.id = R.id.message_sender
            textViewSender.text = senderName
            textViewSender.setTextColor(style.senderHeaderTextColor)
            textViewSender.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.senderHeaderTextSize.toFloat())
            textViewSender.typeface =
                ResourcesCompat.getFont(
                    binding.root.context,
                    style.senderHeaderTextFontFamily
                )

            (binding.root.findViewById(R.id.bubble) as FlexboxLayout).addView(textViewSender)
        }
    }

    /**
     * Applies the row margins and the incoming time text style, and stores the style for the
     * builder methods. Subclasses call it through super before their own styling.
     */
    override fun applyStyle(style: MessagesListStyle) {
        this.style = style

        val group = itemView.findViewById<ConstraintLayout>(R.id.root)
        if (group != null) {
            // The cast assumes the root sits directly in a RecyclerView; any other params type
            // throws ClassCastException.
            val layoutParams = group.layoutParams as RecyclerView.LayoutParams
            layoutParams.marginStart = style.rootMarginLeft
            layoutParams.marginEnd = style.rootMarginRight
            layoutParams.topMargin = style.rootMarginTop
            layoutParams.bottomMargin = style.rootMarginBottom
        }

        mTextViewTime?.let { textViewTime ->
            textViewTime.setTextColor(style.incomingTimeTextColor)
            textViewTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.incomingTimeTextSize.toFloat())
            textViewTime.typeface = ResourcesCompat.getFont(
                textViewTime.context,
                style.incomingTimeTextFontFamily
            )
        }
    }

    /**
     * Adds a square avatar of size messageAvatarDim to the start of the bubble. It takes the
     * placeholder, the optional background and the optional padding from the style.
     */
    fun setIncomingAvatar() {
        val ivUserAvatar = ShapeImageView(binding.root.context)
        val params = ConstraintLayout.LayoutParams(
            style.messageAvatarDim,
            style.messageAvatarDim
        ).also { it.verticalBias = style.messageAvatarPosition }

        ivUserAvatar.layoutParams = params
        ivUserAvatar.id = R.id.message_user_avatar
        ivUserAvatar.setImageDrawable(style.incomingMessageAvatarPlaceholder)
        if (style.incomingMessageAvatarBackground != null) {
            ivUserAvatar.background = style.incomingMessageAvatarBackground
        }
        style.messageAvatarPadding?.let { padding ->
            ivUserAvatar.setPadding(
                padding.toInt(),
                padding.toInt(),
                padding.toInt(),
                padding.toInt()
            )
        }

        messageContainer?.addView(ivUserAvatar)

        val layout = itemView.rootView.findViewById<ConstraintLayout>(R.id.root)
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)

        // The avatar's top and bottom follow the bubble, so verticalBias moves it within the
        // bubble's height. Avatar end and bubble start point at each other, which forms a
        // horizontal chain from the parent start.
        constraintSet.apply {
            connect(
                R.id.message_user_avatar,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            connect(
                R.id.message_user_avatar,
                ConstraintSet.TOP,
                R.id.bubble,
                ConstraintSet.TOP,
                0
            )
            connect(
                R.id.message_user_avatar,
                ConstraintSet.BOTTOM,
                R.id.bubble,
                ConstraintSet.BOTTOM,
                0
            )
            connect(
                R.id.message_user_avatar,
                ConstraintSet.END,
                R.id.bubble,
                ConstraintSet.START,
                0
            )
            connect(
                R.id.bubble,
                ConstraintSet.START,
                R.id.message_user_avatar,
                ConstraintSet.END,
                0
            )

        }
        constraintSet.applyTo(layout)

        // Margins are set only after applyTo, because applyTo writes the set's margins (0 for each
        // connection above) into the view's params.
        val imageView = binding.root.findViewById<ImageView>(R.id.message_user_avatar)
        val imgLayoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams

        imgLayoutParams.apply {
            this.topMargin = style.messageAvatarMargin
            this.bottomMargin = style.messageAvatarMargin
            this.marginStart = style.messageAvatarMargin
            this.marginEnd = style.messageAvatarMargin
            // A packed chain with bias 0 keeps the avatar and bubble together against the start
            // edge.
            horizontalChainStyle = ConstraintSet.CHAIN_PACKED
            horizontalBias = 0.0F
        }

        imageView.layoutParams = imgLayoutParams
    }

    /**
     * The row may be recycled, so each step checks for views left by an earlier bind before
     * creating new ones.
     */
    override fun onBind(data: Message) {
        if (isOutcomingAvatarEnable && binding.root.findViewById<View>(R.id.message_user_avatar) == null) {
            setIncomingAvatar()
        }
        // In group conversations the label is built once; later binds only change its text.
        if (isConversationGroup) {
            val sender = binding.root.findViewById<TextView>(R.id.message_sender)
            if (sender == null) setIncomingSender(data.senderUser.name) else sender.text = data.senderUser.name
        }
        // The old header is removed first, so a recycled row neither keeps a stale header nor
        // gains a second one.
        if (binding.root.findViewById<View>(R.id.message_list_date) != null) {
            messageContainer?.removeView(binding.root.findViewById<View>(R.id.message_list_date))
        }

        // A non-null date adds a header above the bubble for this bind.
        if (date != null) {
            setDataHeader(messageContainer, style)
        }
    }
}
