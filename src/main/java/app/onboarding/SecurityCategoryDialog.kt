package app.onboarding

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import app.helpers.openLink
import app.util.TextFormatter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.very.mobile.R

/**
 * A bottom sheet that explains a security category, with its layout chosen by an integer level
 * stored in the arguments by newInstance. onCreateView inflates that layout, wires up the close
 * button and formats the terms string through TextFormatter. linkTermsAndConditions then turns one
 * phrase into a tappable link that opens a web page. LinkMovementMethod is set on the text view so
 * the link receives taps.
 */
class SecurityCategoryDialog : BottomSheetDialogFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Arguments must have been set, as newInstance does, or the !! throws; a Bundle without the
    // "level" key gives 0.
    val level = arguments!!.getInt("level")
    // Levels 0, 1 and 2 map to three layouts; any other value, such as 5 or -1, uses the level-0
    // layout.
    val v = when (level) {
      0 -> inflater.inflate(R.layout.security_category_dialog, container, false)
      1 -> inflater.inflate(R.layout.security_category_medium_dialog, container, false)
      2 -> inflater.inflate(R.layout.security_category_high_dialog, container, false)
      else -> inflater.inflate(R.layout.security_category_dialog, container, false)
    }

    // Every one of the three layouts must contain btn_close and tv_terms.
    v.findViewById<Button>(R.id.btn_close).setOnClickListener { dismissDialog(it) }
    val tvTerms = v.findViewById<AppCompatTextView>(R.id.tv_terms)
    // The cast requires toSpanned to return a SpannableStringBuilder, because the spans are edited
    // in place.
    val spannableString = (TextFormatter.instance.toSpanned(
      getString(R.string.security_category_term_conds)
    ) as SpannableStringBuilder)

    linkTermsAndConditions(spannableString)
    tvTerms.text = spannableString
    tvTerms.movementMethod = LinkMovementMethod.getInstance()
    return v
  }

  private fun dismissDialog(it: View) {
    dismiss()
  }

  private fun linkTermsAndConditions(editable: SpannableStringBuilder) {
    // Removes every existing span, including any formatting from toSpanned, so the link is the
    // only span left.
    editable.clearSpans()
    val termsClickableSpan = object : ClickableSpan() {
      override fun onClick(widget: View) {
        this@SecurityCategoryDialog.openLink(
          "https://operator.example/a/security/")
      }
    }
    // The search is exact and case-sensitive and links only the first match. For example, a match
    // starting at index 10 gets a span from 10 to 30, since the phrase is 20 characters long. With
    // no match, the text is shown without a link.
    var linkStart = editable.indexOf("termini e condizioni")
    if (linkStart >= 0) {
      editable.setSpan(
        termsClickableSpan,
        linkStart,
        linkStart + "termini e condizioni".length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
  }

  companion object {
    /**
     * Stores level under the "level" key that onCreateView reads.
     */
    fun newInstance(level: Int) =
      SecurityCategoryDialog().apply {
          arguments = Bundle().apply {
            putInt("level", level)
          }
      }
  }
}
