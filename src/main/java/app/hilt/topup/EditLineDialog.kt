/*
 * A dialog where the user either picks one of the given lines from a list or types a number, and
 * the choice goes to the LineSelectionListener. onCreate fills the list through LineAdapter and
 * watches the text field so that the confirm button shows only for a plausible number. Confirming
 * a typed number or picking a line logs an analytics event through submit, which needs the host
 * activity to be a MainActivity. The listener is a public field the caller sets; if it is null,
 * the dialog still closes and logs.
 */
package app.hilt.topup

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvents
import analytics.TrackingKeys
import app.customer.Line
import it.very.mobile.R
import it.dalvara.dea.view.MainActivity

class EditLineDialog(
    private val activity: FragmentActivity,
    private val lines: List<Line>,
    private val initialText: String,
    private val isCashRecharge: Boolean
) : Dialog(activity) {
    private lateinit var lstMsisdn: RecyclerView
    private lateinit var editText: EditText
    private lateinit var conferma: Button
    private lateinit var imgEdit: ImageView
    private var layoutManager: RecyclerView.LayoutManager? = null
    var listener: LineSelectionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_select_edit_line)
        imgEdit = findViewById(R.id.img_edit)
        lstMsisdn = findViewById(R.id.rv_topup_msisdn)
        layoutManager = LinearLayoutManager(activity)
        lstMsisdn.layoutManager = layoutManager
        // The callback gets a Line when a row's title is tapped and null when the first row's icon
        // is tapped. Both close the dialog, but only a real line is logged and forwarded.
        lstMsisdn.adapter = LineAdapter(lines,
            lstMsisdn.context,
            object : Function1<Line?, Unit> {
                override fun invoke(line: Line?) {
                    dismiss()
                    if (line != null) {
                        submit()
                        listener?.onLineSelected(line)
                    }
                }
            })
        conferma = findViewById(R.id.edit_number_confirm)
        conferma.setOnClickListener { view -> onConfirmClick(view) }
        editText = findViewById(R.id.edit_line)
        // A prefilled number shows the confirm button at once, without the length and prefix check
        // that the watcher applies to later edits.
        if (initialText != "") {
            editText.setText(initialText)
            conferma.visibility = View.VISIBLE
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                when {
                    // The edit icon switches to its active image as soon as the field holds any
                    // text.
                    s.isEmpty() -> imgEdit.setImageResource(R.mipmap.ic_edit_idle)
                    else -> imgEdit.setImageResource(R.mipmap.ic_edit_active)
                }
                // Confirm is offered only for a 9 or 10 character number starting with '3'
                if ((s.length == 9 || s.length == 10) && s.startsWith('3')) {
                    // For example, "3331234567" (10 characters, starting with '3') shows the
                    // button, while "0331234567" or an 8-character number hides it.
                    conferma.visibility = View.VISIBLE
                } else {
                    conferma.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun submit() {
        // The logged screen name depends on whether the dialog serves a cash recharge or a top-up.
        // The event and the confirm key are the same in both cases.
        val screenName = if (isCashRecharge) {
            TrackingKeys.cashRechargeScreen
        } else {
            TrackingKeys.topUpScreen
        }
        (activity as MainActivity).analyticsManager.trackEventCTA(
            AnalyticsEvents.selectContentEvent,
            screenName,
            TrackingKeys.confirmScreen
        )
    }


    /**
     * Passes the raw typed text to the listener before logging and closing, so the listener sees
     * the string exactly as entered.
     */
    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        listener?.onNumberConfirmed(editText.text.toString())
        submit()
        dismiss()
    }

    /**
     * Covers the two ways the dialog ends with a choice: a typed number as a string, or a selected
     * Line.
     */
    interface LineSelectionListener {
        fun onNumberConfirmed(line: String)
        fun onLineSelected(line: Line)
    }
}
