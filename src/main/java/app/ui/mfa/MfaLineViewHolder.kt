/*
 * Row holder that finds the radio button in the item view. Its own click handler does nothing, so
 * only the radio button listener set by the adapter reacts to taps.
 */
package app.ui.mfa

import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import it.very.mobile.R

class MfaLineViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {

    var radioButton: AppCompatRadioButton? = null

    init {
        v.setOnClickListener(this)
        radioButton = itemView.findViewById(R.id.radioButtonLine)
    }

    override fun onClick(v: View?) = Unit
}
