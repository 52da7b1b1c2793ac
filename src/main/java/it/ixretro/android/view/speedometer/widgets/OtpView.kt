package it.ixretro.android.view.speedometer.widgets

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

/**
 * One-time-code field (written from its callers): a single numeric box that reports a complete
 * code of [OTP_LENGTH] digits through otpFinished and any shorter input through otpNotCompleted.
 */
class OtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OtpViewListener {
        fun otpFinished(otpCode: String?)
        fun otpNotCompleted()
    }

    private var listener: OtpViewListener? = null

    val editText: EditText = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(OTP_LENGTH))
    }

    init {
        orientation = HORIZONTAL
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                if (code.length == OTP_LENGTH) listener?.otpFinished(code) else listener?.otpNotCompleted()
            }
        })
    }

    fun setOtpViewListener(listener: OtpViewListener?) {
        this.listener = listener
    }

    fun getOtp(): String = editText.text?.toString().orEmpty()

    fun setOtp(code: String?) {
        editText.setText(code.orEmpty())
    }

    companion object {
        const val OTP_LENGTH = 6
    }
}
