/*
 * Shared base for chat row holders. It holds per-row flags, the date header's date and formatter,
 * and two helpers that subclasses call. configureLinksBehavior makes links in a TextView respect
 * selection mode while still passing touches to the row. setDataHeader builds a date header
 * TextView and places it above the bubble.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding

import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.ui.components.commons.BaseViewHolder
import it.midetra.adam.module.im.ui.components.messages.MessagesListAdapter
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.module.im.ui.components.utils.DateFormatter
import it.midetra.adam.very.R

import java.util.Date

abstract class BaseMessageViewHolder(binding: ViewDataBinding) : BaseViewHolder<Message>(binding) {

    /**
     * Checked first by setDataHeader; when it is null or returns null, the style's format is used
     * instead.
     */
    var dateHeadersFormatter: DateFormatter.Formatter? = null
    var date: Date? = null

    var isSelected = false
    var isIncomingAvatarEnable = false
    var isOutcomingAvatarEnable = false
    var isConversationGroup = false
    /**
     * Read once when the holder is built; the touch handler below reads the adapter's flag again
     * on every event.
     */
    val isSelectionModeEnabled = MessagesListAdapter.isSelectionModeEnabled

    /**
     * In selection mode a touch skips link handling and returns false. Every touch is also passed
     * to itemView.onTouchEvent, so row clicks and long presses still fire when they start on the
     * text.
     */
    fun configureLinksBehavior(text: TextView) {
        text.linksClickable = false
        text.movementMethod = object : LinkMovementMethod() {
            override fun onTouchEvent(widget: TextView?, buffer: Spannable, event: MotionEvent): Boolean {
                val isSelectionModeEnabled = MessagesListAdapter.isSelectionModeEnabled
                val result = if (isSelectionModeEnabled) false else super.onTouchEvent(widget, buffer, event)
                itemView.onTouchEvent(event)
                return result
            }
        }
    }

    /**
     * Each call adds a new message_list_date view, so callers remove the previous one first. If
     * style.dateHeaderFormat is null, the day-month-year template is used.
     */
    fun setDataHeader(messageContainer: ViewGroup?, style: MessagesListStyle) {
        var dateHeaderFormat =
            style.dateHeaderFormat ?: DateFormatter.Template.STRING_DAY_MONTH_YEAR.get()

        val ivDateHeaderView = TextView(binding.root.context)
        ivDateHeaderView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        ivDateHeaderView.alpha = style.dateHeaderAlpha
        ivDateHeaderView.id = R.id.message_list_date

        var text = dateHeadersFormatter?.format(date)
        if (text == null) {
            text = DateFormatter.format(date, dateHeaderFormat)
        }
        ivDateHeaderView.text = text

        ivDateHeaderView.setTextColor(style.dateHeaderTextColor)
        ivDateHeaderView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, style.dateHeaderTextSize.toFloat()
        )
        ivDateHeaderView.typeface = ResourcesCompat.getFont(
            ivDateHeaderView.context,
            style.dateHeaderTextFontFamily
        )
        ivDateHeaderView.setPadding(
            style.dateHeaderPaddingLeft,
            style.dateHeaderPaddingTop,
            style.dateHeaderPaddingRight,
            style.dateHeaderPaddingBottom
        )
        ivDateHeaderView.background = style.dateHeaderBackground
        ivDateHeaderView.isAllCaps = style.dateHeaderTextAllCaps

        messageContainer?.addView(ivDateHeaderView)

        // The subclasses pass this same R.id.root view as messageContainer, so the header is a
        // direct child of the layout being constrained.
        val layout = binding.root.findViewById<ConstraintLayout>(R.id.root)
        val constraintSet = ConstraintSet()

        constraintSet.clone(layout)
        constraintSet.connect(
            R.id.message_list_date,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            style.dateHeaderMargin
        )
        constraintSet.connect(
            R.id.message_list_date,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            style.dateHeaderMargin
        )
        constraintSet.connect(
            R.id.message_list_date,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
            style.dateHeaderMargin
        )
        // The header bottom and the bubble top point at each other, which pushes the bubble below
        // the header. dateHeaderMargin spaces both sides.
        constraintSet.connect(
            R.id.message_list_date,
            ConstraintSet.BOTTOM,
            R.id.bubble,
            ConstraintSet.TOP,
            style.dateHeaderMargin
        )
        constraintSet.connect(
            R.id.bubble,
            ConstraintSet.TOP,
            R.id.message_list_date,
            ConstraintSet.BOTTOM,
            style.dateHeaderMargin
        )
        constraintSet.applyTo(layout)
    }
}
