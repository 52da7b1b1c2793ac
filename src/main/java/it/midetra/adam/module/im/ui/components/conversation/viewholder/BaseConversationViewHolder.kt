/*
 * Holds the logic shared by conversation rows. It looks up the common views once at construction,
 * then applies a ConversationListStyle to them, and subclasses implement onBind. applyStyle stores
 * the style in a lateinit field that the subclass binds read, so it must be called before the
 * first bind. isSelected is set from outside for each item. isSelectionModeEnabled is copied from
 * the adapter's shared value once, when the holder is created.
 */
package it.midetra.adam.module.im.ui.components.conversation.viewholder

import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import it.midetra.adam.module.im.ui.components.commons.BaseViewHolder
import it.midetra.adam.module.im.ui.components.conversation.ConversationListAdapter
import it.midetra.adam.module.im.ui.components.conversation.ConversationListStyle
import it.midetra.adam.very.R

abstract class BaseConversationViewHolder constructor(binding: ViewDataBinding) : BaseViewHolder<ConversationListAdapter.ConversationWrapper>(binding), DefaultConversationViewHolder {

    /**
     * Each view stays null when the layout lacks its id, and its styling block in applyStyle is
     * then skipped.
     */
    private var mTextViewLastMessageTime: TextView? = null
    private var mTextViewLastMessage: TextView? = null
    private var mTextViewName: TextView? = null
    private var mTextViewCountUnreadMessage: TextView? = null
    private var mTextViewCountUnreadBackground: ConstraintLayout? = null
    private var mImageViewSelectedImage: ImageView? = null
    private var mImageViewAvatar: ImageView? = null
    /**
     * This is a snapshot taken at construction, so later changes to the adapter's flag are not
     * seen by this holder.
     */
    val isSelectionModeEnabled: Boolean = ConversationListAdapter.isSelectionModeEnabled
    var isSelected: Boolean = false
    /**
     * Reading this before applyStyle throws UninitializedPropertyAccessException.
     */
    lateinit var style: ConversationListStyle

    /**
     * The field initializers above run before this block, so the lookups are not reset to null
     * afterwards.
     */
    init {
        init()
    }


    private fun init() {
        mTextViewLastMessageTime = itemView.findViewById(R.id.text_view_last_message_date)
        mTextViewLastMessage = itemView.findViewById(R.id.text_view_last_message)
        mTextViewName = itemView.findViewById(R.id.message_name)
        mTextViewCountUnreadMessage = itemView.findViewById(R.id.text_view_unread_messages)
        mTextViewCountUnreadBackground = itemView.findViewById(R.id.constraint_layout_unread_messages)
        mImageViewSelectedImage = itemView.findViewById(R.id.image_view_selected_image)
        mImageViewAvatar = itemView.findViewById(R.id.image_view_avatar)
    }

    override fun applyStyle(style: ConversationListStyle) {
        // The style is stored before any view is touched, so it is set even when every view below
        // is missing.
        this.style = style

        mTextViewLastMessageTime?.let {
            it.setTextColor(style.conversationLastMessageTimeTextColor)
            // Style sizes are pixels, so COMPLEX_UNIT_PX prevents a second scaling as sp.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.conversationLastMessageTimeTextSize.toFloat())
            it.typeface = ResourcesCompat.getFont(it.context, style.conversationLastMessageTimeTextFontFamily)
        }

        mTextViewLastMessage?.let {
            it.setTextColor(style.conversationLastMessageTextColor)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.conversationLastMessageTextSize.toFloat())
            it.typeface = ResourcesCompat.getFont(it.context, style.conversationLastMessageTextFontFamily)
        }

        mTextViewName?.let {
            it.setTextColor(style.conversationNameTextColor)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.conversationNameTextSize.toFloat())
            it.typeface = ResourcesCompat.getFont(it.context, style.conversationNameTextFontFamily)
        }

        mTextViewCountUnreadMessage?.let {
            it.setTextColor(style.conversationCountUnreadMessageTextColor)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.conversationCountUnreadMessageTextSize.toFloat())
            it.typeface = ResourcesCompat.getFont(it.context, style.conversationCountUnreadMessageTextFontFamily)
        }

        mTextViewCountUnreadBackground?.let {
            // Width and height are written into the view's existing layout params, which keeps its
            // other settings such as constraints and margins.
            it.layoutParams.width = style.conversationCountUnreadMessageBackgroundWidth
            it.layoutParams.height = style.conversationCountUnreadMessageBackgroundHeight
            ViewCompat.setBackground(it, style.getConversationUnreadCountBackground())
        }

        mImageViewSelectedImage?.let {
            it.layoutParams.width = style.conversationSelectedDrawableWidth
            it.layoutParams.height = style.conversationSelectedDrawableHeight
            // The selected drawable is set as the background, not as the image content.
            ViewCompat.setBackground(it, style.getViewConversationDrawableConversationSelected())
        }

        mImageViewAvatar?.let {
            // The avatar only gets a size here; no colour, font or background is applied to it.
            it.layoutParams.width = style.conversationAvatarWidth
            it.layoutParams.height = style.conversationAvatarHeight
        }
    }
}
