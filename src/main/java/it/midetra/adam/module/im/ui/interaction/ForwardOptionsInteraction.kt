package it.midetra.adam.module.im.ui.interaction

import android.view.MenuItem

/** What the forward selection's action mode reports: a menu item picked, or the mode ended. */
interface ForwardOptionsInteraction {
    fun onOptionItemClick(item: MenuItem)
    fun onOptionsFinished()
}
