package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.inject.BaseFragment

/**
 * Base of screens that build their content in createView (written from its caller,
 * RecoveryPassword).
 */
abstract class CreateViewFragment : BaseFragment() {

    abstract fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = createView(inflater, container, savedInstanceState)
}
