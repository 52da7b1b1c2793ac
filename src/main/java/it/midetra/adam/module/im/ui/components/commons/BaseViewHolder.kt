package it.midetra.adam.module.im.ui.components.commons

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

/**
 * Base {@link RecyclerView.ViewHolder} which can be used by {@link BaseDataBoundListAdapter}
 *
 * @param <DATA> Type data for main object that contain info for building the view
 */
abstract class BaseViewHolder<DATA>(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root), LifecycleOwner {

    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    abstract fun onBind(data: DATA)

    fun markAttach() {
        // Once detached the state stays DESTROYED; a destroyed holder is never moved back to
        // STARTED.
        if(lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Moving to DESTROYED stops and unregisters LiveData observers that use this holder as their
     * owner.
     */
    fun markDetach() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

}
