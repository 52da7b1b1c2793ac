/*
 * Shows a single-choice list of line strings taken from the arguments bundle and reports the
 * chosen one. newInstance stores the strings under "lines". onCreateView wraps each one in an
 * MfaLine with the first preselected. A click on any row resets every selection flag and rebinds
 * the whole list. Continue dismisses the dialog and passes the selected string to the callback.
 */
package app.ui.mfa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.very.mobile.R

class MfaChooseLinesDialog(private val continueClicked: (String) -> Unit = {}) : BaseMfaFragment() {

    private lateinit var mfaAdapter: MfaLineAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val linesLogin = arguments?.getStringArrayList("lines")
        val view = inflater.inflate(R.layout.mfa_choose_liens_dialog, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_lines)!!
        val continueButton = view.findViewById<Button>(R.id.btn_continue)!!
        val lines: List<MfaLine> = linesLogin?.map { MfaLine(it, false) } ?: emptyList()
        lines[0].selected = true
        // Only the clicked line stays selected
        mfaAdapter = MfaLineAdapter { clickedLine ->
            lines.forEach { it.selected = it.line == clickedLine.line }
            // The lambda reads mfaAdapter only when clicked, after the lateinit field has been
            // assigned below.
            mfaAdapter.setLines(lines)
        }
        mfaAdapter.setLines(lines)
        with(recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@MfaChooseLinesDialog.activity)
            adapter = mfaAdapter
        }
        continueButton.setOnClickListener {
            val selectedLines = lines.filter { it.selected }
            // first() picks the flagged line; if two rows held the same string, both would be
            // flagged and the first would win.
            if (selectedLines.isNotEmpty()) {
                dismiss()
                continueClicked(selectedLines.first().line)
            }
        }
        return view
    }

    companion object {
        /**
         * The callback goes through the constructor, not the bundle.
         */
        fun newInstance(lines: List<String>, continueClicked: (String) -> Unit) = MfaChooseLinesDialog(continueClicked).apply {
            arguments = Bundle().apply {
                putStringArrayList("lines", ArrayList(lines))
            }
        }
    }
}
