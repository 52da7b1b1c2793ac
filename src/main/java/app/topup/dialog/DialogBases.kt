package app.topup.dialog

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

// Bases of the top-up bottom sheets (missing from the tree; named by their callers, in the place of
// the generated Hilt bases). The sheets take their view model from the activity; the one @Inject
// member (TerminateAutoTopUpDialog.analyticsManager) is set through TerminateAutoTopUpDialogInjector.

/** Base of EmailDialog. */
abstract class BaseEmailDialogFragment : BottomSheetDialogFragment()

/** Base of SavePaymentMethodDialog. */
abstract class BasePaymentMethodDialogFragment : BottomSheetDialogFragment()

/** Base of TerminateAutoTopUpDialog: on attach the fragment component sets its analytics tracker. */
abstract class BaseTerminateDialogFragment : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var componentContext: ContextWrapper? = null
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        val base = super.getContext() ?: return null
        return componentContext ?: FragmentComponentManager.createContextWrapper(base, this).also { componentContext = it }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as TerminateAutoTopUpDialogInjector).injectTerminateAutoTopUpDialog(this as TerminateAutoTopUpDialog)
        }
    }
}

/** Injects the analytics tracker of a TerminateAutoTopUpDialog. */
interface TerminateAutoTopUpDialogInjector {
    fun injectTerminateAutoTopUpDialog(dialog: TerminateAutoTopUpDialog)
}
