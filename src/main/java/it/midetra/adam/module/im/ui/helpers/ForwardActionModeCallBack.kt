/*
 * Runs the contextual action bar of the forward selection. startActionMode records which menu to
 * inflate and asks the view to start the mode. The callback keeps the mode it is given, so
 * finishActionMode can end it later. Item clicks and the mode's end go to the interaction, if one
 * is set.
 */
package it.midetra.adam.module.im.ui.helpers

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.MenuRes
import it.midetra.adam.module.im.ui.interaction.ForwardOptionsInteraction

/** The forward screen's selection action mode: its menu items and its end go to the options interaction. */
class ForwardActionModeCallBack : ActionMode.Callback {

    var actionMode: ActionMode? = null
        private set

    @MenuRes
    private var menuResId = 0
    private var forwardOptionsInteraction: ForwardOptionsInteraction? = null

    fun setForwardOptionsInteraction(interaction: ForwardOptionsInteraction) {
        forwardOptionsInteraction = interaction
    }

    /**
     * The menu id is stored before the mode starts because onCreateActionMode inflates whatever id
     * is stored; 0 would not be a valid menu.
     */
    fun startActionMode(view: View, @MenuRes menuResId: Int) {
        this.menuResId = menuResId
        view.startActionMode(this)
    }

    fun finishActionMode() {
        actionMode?.finish()
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        actionMode = mode
        mode.menuInflater.inflate(menuResId, menu)
        return true
    }

    /**
     * Returning false says the menu is not changed after it is created.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    /**
     * Returns true so the click counts as handled even when no interaction is set.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        forwardOptionsInteraction?.onOptionItemClick(item)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // Cleared before the callback, so finishActionMode called after the mode ends does
        // nothing.
        actionMode = null
        forwardOptionsInteraction?.onOptionsFinished()
    }
}
