/*
 * Builds the chat input bar in code, as one horizontal row, from a style parsed from the view's
 * XML attributes. Icons, sizes, margins, text and visibility all come from that style, and hidden
 * parts stay in the row as GONE. A click on the text option or the send button reads the field,
 * drops blank text and passes the rest to the input listener. The field is cleared only when the
 * listener returns true. A click on the second right button goes to the options listener.
 */
package it.midetra.adam.module.im.ui.components.messages

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import it.midetra.adam.very.R

/**
 * The chat's input bar, laid out from [MessageInputStyle]: an optional left option button, the
 * text field (`edit_text_input`), two optional right option buttons, the text option
 * (`text_view_input_right_option`) and the send button. The text option and the send button hand
 * the text to [InputListener.onSubmit]; the field is cleared when the listener accepts it.
 */
class MessageInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    interface InputListener {
        /** Returns true when the input was accepted (the field is then cleared). */
        fun onSubmit(input: CharSequence?): Boolean
    }

    interface EditTextOptionsListener {
        fun onActionSecondRightOption()
    }

    /**
     * Parsed in a property initializer, which Kotlin runs before the init block below, so the
     * style and the child views are ready when init uses them.
     */
    private val style: MessageInputStyle = MessageInputStyle.parse(context, attrs)

    /**
     * Public so callers can read or change the text directly; it gets a fixed resource id below,
     * while the buttons get generated ids.
     */
    val messageInput: EditText = EditText(context)
    private val leftOptionButton = ImageButton(context)
    private val firstRightOptionButton = ImageButton(context)
    private val secondRightOptionButton = ImageButton(context)
    private val textRightOption = TextView(context)
    private val sendButton = ImageButton(context)

    private var inputListener: InputListener? = null
    private var editTextOptionsListener: EditTextOptionsListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // A null background from the style keeps the layout's default; the field's background at
        // 498 follows the same rule.
        style.getMessageInputBackground()?.let { background = it }
        setPadding(style.messageInputPaddingLeftAndRight, style.messageInputPaddingTopAndBottom,
            style.messageInputPaddingLeftAndRight, style.messageInputPaddingTopAndBottom)

        // A fixed id lets the platform save and restore the field's text when the view hierarchy
        // is recreated.
        messageInput.id = R.id.edit_text_input
        messageInput.maxLines = style.editTextMaxLines
        messageInput.hint = style.editTextHint
        messageInput.setText(style.editTextContent)
        messageInput.setTextColor(style.editTextContentColor)
        messageInput.setHintTextColor(style.editTextHintColor)
        // The style's sizes are already pixels, so COMPLEX_UNIT_PX stops them being scaled a
        // second time as sp.
        messageInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.editTextContentSize.toFloat())
        style.editTextBackground?.let { messageInput.background = it }

        textRightOption.id = R.id.text_view_input_right_option
        textRightOption.text = style.textRightOptionInputText
        textRightOption.setTextColor(style.textRightOptionInputTextColor)
        textRightOption.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textRightOptionInputTextSize.toFloat())
        // Only a positive font resource id is looked up; a failing lookup is swallowed by
        // runCatching and the default typeface stays.
        if (style.textRightOptionInputTextFontFamily > 0) {
            runCatching { ResourcesCompat.getFont(context, style.textRightOptionInputTextFontFamily) }
                .getOrNull()?.let { textRightOption.typeface = it }
        }
        textRightOption.ellipsize = TextUtils.TruncateAt.END

        // The addView calls run in on-screen order from start to end: left button, field, first
        // right button, second right button, text option, send button.
        addButton(leftOptionButton, style.showLeftOptionInputButton(), style.getLeftOptionInputButtonIcon(),
            style.leftOptionInputButtonDimen, style.leftOptionInputButtonMarginLeft, style.leftOptionInputButtonMarginRight)
        // Width 0 with weight 1 gives the field all the width the other children leave.
        addView(messageInput, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addButton(firstRightOptionButton, style.showFirstRightOptionInputButton(), style.getFirstRightOptionInputButtonIcon(),
            style.firstRightOptionInputButtonDimen, style.firstRightOptionInputButtonMarginLeft, style.firstRightOptionInputButtonMarginRight)
        addButton(secondRightOptionButton, style.showSecondRightOptionInputButton(), style.getSecondRightOptionInputButtonIcon(),
            style.secondRightOptionInputButtonDimen, style.secondRightOptionInputButtonMarginLeft, style.secondRightOptionInputButtonMarginRight)
        addView(textRightOption, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = style.textRightOptionInputButtonMarginLeft
            marginEnd = style.textRightOptionInputButtonMarginRight
        })
        textRightOption.visibility = if (style.showTextRightOptionInputButton()) VISIBLE else GONE
        addButton(sendButton, style.showSendButton(), style.getSendButtonIcon(),
            style.sendButtonDimen, style.sendButtonMarginLeft, style.sendButtonMarginRight)

        // onClick handles only these three views; the left and first right buttons get no listener
        // in this class.
        secondRightOptionButton.setOnClickListener(this)
        textRightOption.setOnClickListener(this)
        sendButton.setOnClickListener(this)
    }

    private fun addButton(button: ImageButton, show: Boolean, icon: android.graphics.drawable.Drawable?,
                          dimen: Int, marginLeft: Int, marginRight: Int) {
        button.id = View.generateViewId()
        button.setImageDrawable(icon)
        button.background = null
        button.visibility = if (show) VISIBLE else GONE
        // A dimen of 0 or less means unset: 0 gives a WRAP_CONTENT box both ways, while 48 gives a
        // 48 by 48 pixel square.
        val size = if (dimen > 0) dimen else LayoutParams.WRAP_CONTENT
        addView(button, LayoutParams(size, size).apply {
            marginStart = marginLeft
            marginEnd = marginRight
        })
    }

    fun setInputListener(inputListener: InputListener) {
        this.inputListener = inputListener
    }

    fun setEditTextOptionsListener(listener: EditTextOptionsListener) {
        editTextOptionsListener = listener
    }

    override fun onClick(view: View) {
        // Compares the clicked view with the stored children; any other view matches no branch and
        // does nothing.
        when (view) {
            secondRightOptionButton -> editTextOptionsListener?.onActionSecondRightOption()
            textRightOption, sendButton -> submit()
        }
    }

    private fun submit() {
        val input = messageInput.text
        // Null or blank input, for example three spaces, never reaches the listener, and the field
        // keeps what was typed.
        if (input.isNullOrBlank()) return
        // With no listener set, or a listener returning false, the text stays in the field.
        if (inputListener?.onSubmit(input) == true) messageInput.setText("")
    }
}
