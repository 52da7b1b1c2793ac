package it.midetra.adam.module.im.ui.helpers

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes

/**
 * The contextual action mode of the lists' selection mode: started on a row, its menu items are
 * added and removed as the selection changes, and a click or the mode's end goes to the listener.
 */
class PrimaryActionModeCallback : ActionMode.Callback {

    interface OnActionItemClickListener {
        fun onActionItemClick(item: MenuItem)
        fun onActionModeFinished()
    }

    @set:JvmName("assignOnActionItemClickListener")
    var onActionItemClickListener: OnActionItemClickListener? = null
    var mode: ActionMode? = null
    var menuItemIds: IntArray = intArrayOf()

    @MenuRes
    private var menuResId: Int = 0

    fun setOnActionItemClickListener(listener: OnActionItemClickListener) {
        onActionItemClickListener = listener
    }

    fun startActionMode(view: View, @MenuRes menuResId: Int) {
        this.menuResId = menuResId
        view.startActionMode(this)
    }

    fun finishActionMode() {
        mode?.finish()
    }

    /** Adds the item once (a second add of the same id is ignored). */
    fun addMenuItem(id: Int, order: Int, @StringRes title: Int, @DrawableRes icon: Int) {
        val menu = mode?.menu ?: return
        if (menu.findItem(id) != null) return
        menu.add(Menu.NONE, id, order, title).apply {
            if (icon > 0) setIcon(icon)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    fun removeMenuItem(id: Int) {
        mode?.menu?.removeItem(id)
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        this.mode = mode
        if (menuResId != 0) mode.menuInflater.inflate(menuResId, menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        onActionItemClickListener?.onActionItemClick(item)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        this.mode = null
        onActionItemClickListener?.onActionModeFinished()
    }
}
