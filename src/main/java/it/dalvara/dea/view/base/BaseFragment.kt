package it.dalvara.dea.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.inject.Destination

/**
 * Base of the screens that build their content in createView and name their page through
 * toolbarTitle (written from its caller, the cash top-up barcode screen, whose base was missing):
 * app.inject.BaseFragment's members under the names the screen calls; the back press runs what
 * onBackPressed gives, or goes back one page.
 */
abstract class BaseFragment : app.inject.BaseFragment() {

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createView(inflater, container, savedInstanceState)

    open val toolbarTitle: String? get() = null

    override val screenName: String?
        get() = toolbarTitle

    open fun onBackPressed(): (() -> Unit)? = null

    override val backCallback: (() -> Unit)?
        get() = onBackPressed()

    fun setToolbarVisible(visible: Boolean) = setBottomBarVisible(visible)

    fun setNavigationType(action: Destination) = setNavAction(action)

    fun setToolbarTitle(title: String) = setTitle(title)

    fun setBackVisible(visible: Boolean) = setNavAction(if (visible) Destination.BACK else Destination.NONE)

    fun setToolbarWithTitle(action: Destination, title: String) {
        setNavAction(action)
        setTitle(title)
    }
}
