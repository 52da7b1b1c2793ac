/*
 * Keeps the email and SMS radio buttons of the method-choice screen in step with the channel
 * LiveData of an MfaViewModel. Setting the view model, or a change in that LiveData, ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings later reads and clears the flags under
 * the lock, registers the current LiveData and sets both buttons. The constructor maps the views
 * first and then calls invalidateAll, so the first pass sees the full-rebind bit even when no view
 * model has been set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.mfa.MfaViewModel;
import app.ui.mfa.MfaMethod;

public class MfaChooseMethodBindingImpl extends MfaChooseMethodBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 and 2 are missing because
        // the radio buttons are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mfa_choose_method_header, 3);
        sViewsWithIds.put(R.id.imgInfo, 4);
        sViewsWithIds.put(R.id.mfa_choose_method_body, 5);
        sViewsWithIds.put(R.id.viewLineEmail, 6);
        sViewsWithIds.put(R.id.viewLineSMS, 7);
        sViewsWithIds.put(R.id.viewLineFooter, 8);
        sViewsWithIds.put(R.id.btnContinue, 9);
    }
    // Bit set of pending binding changes; 0x4 requests a full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public MfaChooseMethodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 is the root, slots 1–2 are the radio buttons and slots 3–9 are the
        // views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MfaChooseMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the channel LiveData observed at index 0. The arguments follow the base
        // constructor's order, not slot order.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[9]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatRadioButton) bindings[1]
            , (AppCompatRadioButton) bindings[2]
            , (View) bindings[6]
            , (View) bindings[8]
            , (View) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the binding tags on the bound views stops them from being read as binding
        // markers again.
        this.rootLayout.setTag(null);
        this.emailRadio.setTag(null);
        this.smsRadio.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone already falls inside the 0x7
                // mask that executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 49 goes to setViewModel. Any other id leaves the binding alone and
        // returns false.
        if (49 == variableId) {
            setViewModel((MfaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MfaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model as replaced. notifyPropertyChanged then tells listeners on
            // this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the channel LiveData registered in executeBindings. No other field id
        // is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeChannel((MutableLiveData<MfaMethod>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeChannel(MutableLiveData<MfaMethod> ModelOrOverlay, int fieldId) {
        // Field id 0 means the whole LiveData value changed and sets 0x1. Any other id is not
        // treated as a change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked block. A change that arrives during the
            // pass then sets fresh bits instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MfaViewModel viewModel = mViewModel;
        boolean emailChecked = false;
        boolean smsChecked = false;
        // A non-zero result means at least one of 0x1 (channel value), 0x2 (view model) or 0x4
        // (full rebind) is set.
        long channelDirty = dirtyFlags & 0x7L;

        if (channelDirty != 0) {
            MfaMethod channel = null;
            LiveData<MfaMethod> modelChannel = null;
            if (viewModel != null) {
                modelChannel = viewModel.getChannel();
            }
            // Registering the current LiveData, or null when there is no view model, moves the
            // observer off the channel of any earlier view model.
            updateLiveDataRegistration(0, modelChannel);
            if (modelChannel != null) {
                channel = modelChannel.getValue();
            }
            // Example: a channel value of SMS gives emailChecked false and smsChecked true. A null
            // view model or a null value leaves both false, so neither button is checked.
            emailChecked = channel == MfaMethod.Email;
            smsChecked = channel == MfaMethod.SMS;
            if (channelDirty != 0) {
                dirtyFlags |= emailChecked ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= smsChecked ? 0x40L : 0x20L;
            }
        }
        // Both buttons are set together, so the two checked states always come from the same
        // channel value.
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.emailRadio, emailChecked);
            CompoundButtonBindingAdapter.setChecked(this.smsRadio, smsChecked);
        }
    }
}
