/*
 * Records each bound ViewHolder in holders under its adapter position, after the subclass's bind
 * runs, so the holder last bound at a position stays reachable.
 */
package app.ui.offer

import android.util.SparseArray
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

abstract class CachingAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    val holders = SparseArray<VH>()

    @CallSuper
    override fun onBindViewHolder(holder: VH, position: Int) {
        bind(holder, position)
        holders.put(position, holder)
    }

    abstract fun bind(holder: VH, position: Int)
}
