/*
 * Binds a LoginViewModel to the password screen and passes it on to an included layout_insert_pwd
 * binding, header, nested inside layoutPassword. Three LiveData flags of the model drive the
 * parent's views: isVerifying chooses which of the login and register buttons shows, isResending
 * picks the eye icon of imagePassword, and isSubmitting picks that of imageEmail. Changes only set
 * bits in mDirtyFlags. executeBindings snapshots and clears them, recomputes each group whose mask
 * matches, writes the views, then runs header's own pending bindings. Invalidation, pending checks
 * and the lifecycle owner are all forwarded to header so parent and child stay in step.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import it.very.mobile.R;

public class InsertPwdFragmentBindingImpl extends InsertPwdFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 of the 12-slot array (layoutPassword) includes layout_insert_pwd, whose binding
        // goes into slot 6 and reaches the superclass as header.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_insert_pwd"},
            new int[] {6},
            new int[] {R.layout.layout_insert_pwd});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no expressions map to slots 7 to 11.
        sViewsWithIds.put(R.id.ll_center, 7);
        sViewsWithIds.put(R.id.fl_insert_pwd, 8);
        sViewsWithIds.put(R.id.pwd_insert, 9);
        sViewsWithIds.put(R.id.fl_confirm_pwd, 10);
        sViewsWithIds.put(R.id.pwd_confirm, 11);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public InsertPwdFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public InsertPwdFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields are observed: 0 is the header binding, and 1 to 3 are the LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 4
            , (LayoutInsertPwdBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[11]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[9]
            );
        // Makes header a contained binding of this one, so its views are updated from this
        // binding's passes through executeBindingsOn.
        setContainedBinding(this.header);
        this.imageEmail.setTag(null);
        this.imagePassword.setTag(null);
        this.buttonLogin.setTag(null);
        this.buttonRegister.setTag(null);
        this.layoutPassword.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask of executeBindings, so a full invalidation recomputes all
                // three groups and sends the model to header again.
                mDirtyFlags = 0x20L;
        }
        // header is invalidated as well, because its own bindings are not covered by this
        // binding's bits.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is still due when only the included layout has work left.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((it.dalvara.dea.view.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.login.LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is also in every mask, so a new model reruns all groups and reaches header.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // header gets the same owner so its LiveData observers follow the same lifecycle as this
        // binding's.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // As registered in executeBindings, id 1 carries the isVerifying LiveData, id 2
        // isResending and id 3 isSubmitting.
        switch (localFieldId) {
            case 0 :
                return onLayoutInsertPwdChange((LayoutInsertPwdBinding) object, fieldId);
            case 1 :
                return onEyeStateChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onInsertVisibleChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onConfirmVisibleChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onLayoutInsertPwdChange(LayoutInsertPwdBinding LayoutInsertPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is outside every mask in executeBindings, so a header change only
                    // leads to a pass that ends in executeBindingsOn(header).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onConfirmVisibleChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ConfirmVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 falls only in the 0x38 mask, so just imageEmail is refreshed.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onInsertVisibleChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> InsertVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 falls only in the 0x34 mask, so only imagePassword is refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEyeStateChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EyeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 falls only in the 0x32 mask, so just the two button visibilities are
                    // recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.dalvara.dea.view.login.LoginViewModel viewModel = this.viewModel;
        int loginVisibility = 0;
        int registerVisibility = 0;
        Drawable passwordEyeDrawable = null;
        Drawable emailEyeDrawable = null;

        // 0x3e is the union of bits 0x2 to 0x20. When it does not match, the locals above keep
        // their defaults, and each write below uses the same sub-mask as the block that computed
        // its value.
        if ((dirtyFlags & 0x3eL) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {

                    LiveData<java.lang.Boolean> isVerifying = null;
                    if (viewModel != null) {
                        // read viewModel.isVerifying
                        isVerifying = viewModel.getIsVerifying();
                    }
                    // Rebinds local field 1 to the current model's LiveData, or unregisters it
                    // when there is none.
                    updateLiveDataRegistration(1, isVerifying);


                    // read safe_unbox(viewModel.isVerifying.getValue())
                    boolean isVerifyingValue = ViewDataBinding.safeUnbox(isVerifying != null ? isVerifying.getValue() : null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(isVerifyingValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // Exactly one button shows. isVerifying true gives login VISIBLE and register
                    // GONE, while false, null or no model gives the reverse.
                    loginVisibility = isVerifyingValue ? View.VISIBLE : View.GONE;
                    registerVisibility = isVerifyingValue ? View.GONE : View.VISIBLE;
            }
            // Example: if only isResending changed, dirty is 0x4. 0x3e matches, 0x32 and 0x38 do
            // not, so only this block and the imagePassword write run.
            if ((dirtyFlags & 0x34L) != 0) {

                    LiveData<java.lang.Boolean> isResending = null;
                    if (viewModel != null) {
                        // read viewModel.isResending
                        isResending = viewModel.getIsResending();
                    }
                    updateLiveDataRegistration(2, isResending);


                    // read safe_unbox(viewModel.isResending.getValue())
                    boolean isResendingValue = ViewDataBinding.safeUnbox(isResending != null ? isResending.getValue() : null);
                if((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= isResendingValue ? 0x2000L : 0x1000L;
                }


                    // With no model or a null value, safeUnbox yields false and the disabled eye
                    // icon is chosen.
                    passwordEyeDrawable = isResendingValue
                            ? AppCompatResources.getDrawable(imagePassword.getContext(), R.drawable.ic_eye_active)
                            : AppCompatResources.getDrawable(imagePassword.getContext(), R.drawable.ic_eye_disabled);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    LiveData<java.lang.Boolean> isSubmitting = null;
                    if (viewModel != null) {
                        // read viewModel.isSubmitting
                        isSubmitting = viewModel.getIsSubmitting();
                    }
                    updateLiveDataRegistration(3, isSubmitting);


                    // read safe_unbox(viewModel.isSubmitting.getValue())
                    boolean isSubmittingValue = ViewDataBinding.safeUnbox(isSubmitting != null ? isSubmitting.getValue() : null);
                if((dirtyFlags & 0x38L) != 0) {
                    dirtyFlags |= isSubmittingValue ? 0x800L : 0x400L;
                }


                    // The same choice for imageEmail, keyed on isSubmitting.
                    emailEyeDrawable = isSubmittingValue
                            ? AppCompatResources.getDrawable(imageEmail.getContext(), R.drawable.ic_eye_active)
                            : AppCompatResources.getDrawable(imageEmail.getContext(), R.drawable.ic_eye_disabled);
            }
        }
        // header gets the model only when the model changes or on full invalidation, not when the
        // LiveData values change.
        if ((dirtyFlags & 0x30L) != 0) {

            this.header.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imageEmail, emailEyeDrawable);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imagePassword, passwordEyeDrawable);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.buttonLogin.setVisibility(loginVisibility);
            this.buttonRegister.setVisibility(registerVisibility);
        }
        // Runs header's pending bindings after the parent's views are set, which also applies a
        // model just handed to header above.
        executeBindingsOn(header);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutInsertPwd
        flag 1 (0x2L): eyeState
        flag 2 (0x4L): insertVisible
        flag 3 (0x8L): confirmVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isVerifying false
        flag 7 (0x80L): viewModel.isVerifying true
        flag 8 (0x100L): viewModel.isVerifying false
        flag 9 (0x200L): viewModel.isVerifying true
        flag 10 (0x400L): viewModel.isSubmitting false
        flag 11 (0x800L): viewModel.isSubmitting true
        flag 12 (0x1000L): viewModel.isResending false
        flag 13 (0x2000L): viewModel.isResending true
    flag mapping end*/
}
