/*
 * Dialog that lets the user either pick one of the given lines from a list or type a number, and
 * reports the choice to listener. onCreate builds the list with RecyclerAdapterLines and wires the
 * confirm button. It also watches the text field to switch the edit icon and show or hide confirm.
 * Both paths close the dialog and log one analytics event, whose screen depends on isCashRecharge.
 */
package it.dalvara.dea.view.topup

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
import it.very.mobile.R
import it.dalvara.dea._di.applicationComponent
import it.dalvara.dea.analytics.AnalyticsConstants
import it.dalvara.dea.analytics.AnalyticsManager
import it.dalvara.dea.analytics.AnalyticsValues
import it.dalvara.windmanager.model.main.Line

class SelectorMsisdn(
    private val activity: FragmentActivity,
    private val lines: List<Line>,
    private var editLine: String,
    private val isCashRecharge: Boolean
): Dialog(activity)
{
    private val analyticsManager: AnalyticsManager = applicationComponent.analyticsManager
    private lateinit var imgEdit: ImageView
    private lateinit var lstMsisdn: RecyclerView
    private lateinit var editText: EditText
    private lateinit var conferma: Button
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * This may stay null; the dialog still closes and logs the event but reports nothing.
     */
    var listener: SelectorMsisdnListener ?=null

    private fun trackConfirmation()
    {
        // Cash recharges are logged under topUpAtCounter and all others under topUpAlt; the action
        // is always confirmNumber.
        val screen = if (isCashRecharge) AnalyticsValues.topUpAtCounter else AnalyticsValues.topUpAlt

        analyticsManager.trackEventCTA(
            AnalyticsConstants.SELECT_CONTENT,
            screen,
            AnalyticsValues.confirmNumber
        )
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, because Android rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.dialog_select_edit_line)
        imgEdit =findViewById(R.id.img_edit)
        lstMsisdn = findViewById(R.id.rv_topup_msisdn)
        layoutManager = LinearLayoutManager(activity)
        lstMsisdn.layoutManager = layoutManager
        // A null line, which comes from the row-0 image tap, only closes the dialog. A real line
        // is logged and passed to onLineSelected.
        lstMsisdn.adapter = RecyclerAdapterLines(lines,  lstMsisdn.context, { line ->
            dismiss()
            line?.let{
                trackConfirmation()
                listener?.onLineSelected(line)
            }
        } )
        conferma = findViewById(R.id.edit_number_confirm) as Button
        // The click reads editText, which is assigned below. This works because a click can only
        // happen after onCreate has finished.
        conferma.setOnClickListener {
            listener?.onNumberConfirmed(editText.text.toString())
            trackConfirmation()
            dismiss()
        }
        editText = findViewById(R.id.edit_line) as EditText
        // Any non-empty prefill shows confirm at once. setText runs before the watcher is
        // attached, so the length check is not applied to it.
        if (!editLine.equals("")) {
            editText.setText(editLine)
            conferma.visibility = View.VISIBLE
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // For example, "3471234567" shows confirm, while "0471234567" or "34712" hides it.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.isEmpty())
                {
                    imgEdit.setImageResource(R.mipmap.ic_edit_idle)
                }
                else
                {
                    imgEdit.setImageResource(R.mipmap.ic_edit_active)
                }
                // Only 9 or 10 digit numbers starting with 3 can be confirmed
                if ((s.length == 9 || s.length == 10) && s.startsWith('3')) {
                    conferma.visibility = View.VISIBLE
                } else {
                    conferma.visibility = View.GONE
                }
            }
        })
    }



    /**
     * The caller implements this and sets it on listener. onNumberConfirmed receives the typed
     * text untrimmed; onLineSelected receives the tapped Line.
     */
    interface SelectorMsisdnListener
    {
        fun onNumberConfirmed(msisdn: String)

        fun onLineSelected(line: Line)
    }
}
