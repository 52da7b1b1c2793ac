package app.helpers

import android.view.View

/**
 * Shows the view (VISIBLE) or hides it (GONE), as show() and hide() do; MainActivity switches its
 * progress views and bottom bar with it.
 */
fun View.setViewShown(shown: Boolean) {
    if (shown) show() else hide()
}
