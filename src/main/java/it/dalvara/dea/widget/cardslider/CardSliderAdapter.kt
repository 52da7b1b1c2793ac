/*
 * Keeps the bound view holders by adapter position in holders, filled after each bindItem call.
 */
package it.dalvara.dea.widget.cardslider

import android.util.SparseArray
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

abstract class CardSliderAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    val holders = SparseArray<VH>()

    /**
     * Overrides must call super, or bindItem and holder tracking are skipped.
     */
    @CallSuper
    override fun onBindViewHolder(holder: VH, position: Int) {
        bindItem(holder, position)

        holders.put(position, holder)
    }

    abstract fun bindItem(holder: VH, position: Int)

}
