/*
 * Gives RegisterInterruptDialog, a bottom sheet dialog, a Hilt component context and a one-time
 * injection. On attach, ensureComponentManager caches a wrapper around the base context.
 * injectIfNecessary then casts the generated component to RegisterInterruptDialogInjector and
 * passes this dialog to it. getContext and onGetLayoutInflater expose wrapped contexts, so
 * inflated sheet views resolve through the component. The injected flag makes the two onAttach
 * overloads inject only once between them.
 */
package login.errorscreen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dialogs.BaseBottomSheetDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RegisterInterruptDialogBase extends BaseBottomSheetDialog {
    public ContextWrapper componentContext;

    public boolean disableGetContext;

    public boolean injected = false;

    private void ensureComponentManager() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void injectIfNecessary() {
        if (!injected) {
            // Set first, so repeated calls, including the one from the other onAttach overload,
            // return straight away.
            injected = true;
            ((RegisterInterruptDialogInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRegisterInterruptDialog((RegisterInterruptDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // A detached dialog yields null unless the get-context fix is disabled, in which case the
        // wrapper from the first attach is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Rejects attaching to a different Activity than the wrapped one, then injects once.
     */
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach finds componentContext null and passes. Any later attach must come from
        // the Activity the cached wrapper belongs to, or checkState throws.
        Preconditions.checkState(
                componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentManager();
        injectIfNecessary();
    }
}
