/*
 * Styles and lays out a recycled row for a message the user sent. It mirrors the incoming holder
 * but has no sender label and puts the avatar after the bubble. applyStyle stores the style and
 * applies the margins and outgoing time text; it must run before onBind, which reads the lateinit
 * style. onBind adds the avatar only if the row has none yet, removes any earlier date header, and
 * adds a new header when date is set.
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

import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.module.im.ui.components.utils.ShapeImageView
import it.midetra.adam.very.R

abstract class BaseOutcomingMessageViewHolder(binding: ViewDataBinding) :
    BaseMessageViewHolder(binding), DefaultMessageViewHolder {

    /**
     * Set only by applyStyle; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var style: MessagesListStyle

    private var messageContainer: ViewGroup? = null
    private var mTextViewTime: TextView? = null

    /**
     * This block must stay below the field declarations, because Kotlin runs initializers in
     * textual order.
     */
    init {
        init()
    }

    private fun init() {
        mTextViewTime = binding.root.findViewById<TextView>(R.id.message_time)
        messageContainer = itemView.findViewById<ViewGroup>(R.id.root)
    }

    override fun applyStyle(style: MessagesListStyle) {
        this.style = style

        val group = itemView.findViewById<ViewGroup>(R.id.root)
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
            textViewTime.setTextColor(style.outcomingTimeTextColor)
            textViewTime.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                style.outcomingTimeTextSize.toFloat()
            )
            textViewTime.typeface = ResourcesCompat.getFont(
                textViewTime.context,
                style.outcomingTimeTextFontFamily
            )
        }
    }

    /**
     * Adds the avatar at the end of the bubble, with the avatar's end pinned to the parent end.
     * Its top and bottom follow the bubble, and its start and the bubble's end point at each
     * other. No chain style or bias is set here.
     */
    fun setOutcomingAvatar() {
        val ivUserAvatar = ShapeImageView(binding.root.context)
        ivUserAvatar.layoutParams =
            ConstraintLayout.LayoutParams(
                style.messageAvatarDim,
                style.messageAvatarDim
            ).also { it.verticalBias = style.messageAvatarPosition }
        ivUserAvatar.id = R.id.message_user_avatar
        ivUserAvatar.setImageDrawable(style.outcomingMessageAvatarPlaceholder)

        if (style.outcomingMessageAvatarBackground != null) {
            ivUserAvatar.background = style.outcomingMessageAvatarBackground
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
        // clone copies the current constraints of every child of the root, so connections from
        // earlier applies, such as a date header, are kept.
        var constraintSet = ConstraintSet()
        constraintSet.clone(layout)

        constraintSet.apply {
            connect(
                R.id.message_user_avatar,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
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
                ConstraintSet.START,
                R.id.bubble,
                ConstraintSet.END,
                0
            )
            connect(
                R.id.bubble,
                ConstraintSet.END,
                R.id.message_user_avatar,
                ConstraintSet.START,
                0
            )
        }
        constraintSet.applyTo(layout)

        // Margins are set after applyTo, because applyTo writes the set's margins (0 for each
        // connection above) into the avatar's params.
        val imageView = binding.root.findViewById<ImageView>(
            R.id.message_user_avatar
        )
        val imgLayoutParams =
            imageView.layoutParams as ConstraintLayout.LayoutParams

        imgLayoutParams.apply {
            this.topMargin = style.messageAvatarMargin
            this.bottomMargin = style.messageAvatarMargin
            this.marginStart = style.messageAvatarMargin
            this.marginEnd = style.messageAvatarMargin
        }

        imageView.layoutParams = imgLayoutParams
    }

    /**
     * The row may be recycled. The avatar is created only when missing, and the old header is
     * always removed before a new one may be added, so the row never holds two.
     */
    override fun onBind(data: Message) {
        if (isOutcomingAvatarEnable && binding.root.findViewById<View>(R.id.message_user_avatar) == null) {
            setOutcomingAvatar()
        }
        if (binding.root.findViewById<View>(R.id.message_list_date) != null) {
            messageContainer?.removeView(binding.root.findViewById<View>(R.id.message_list_date))
        }

        if (date != null) {
            setDataHeader(messageContainer, style)
        }
    }
}
