package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.inject.BaseFragment

/**
 * Base of screens that build their content in onCreateContentView (written from its caller,
 * EnvSelectorActivity).
 */
abstract class BaseScreen : BaseFragment() {

    abstract fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = onCreateContentView(inflater, container, savedInstanceState)
}
