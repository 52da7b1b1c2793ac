/*
 * Binds the support screen's title and one navigation button to a SupportViewModel passed under
 * variable id 49. Three dirty bits drive rebinding: 0x1 when the observed chatEnabled LiveData
 * changes, 0x2 when a new model is set, and 0x4 from invalidateAll. executeBindings takes and
 * clears the bits under the lock and reads only what the set bits require. It re-registers
 * chatEnabled as local field 0, writes the app version into titleText and passes the chat flag as
 * a badge to sixthNavButton.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.very.mobile.R;

public class SupportFragmentBindingImpl extends SupportFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 3 to 12. mapBindings finds slots 1 and 2 (sixthNavButton and
        // titleText) and slot 0 (the root) from tags, giving the count of 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.middle_guide, 5);
        sViewsWithIds.put(R.id.list_faq_button, 6);
        sViewsWithIds.put(R.id.internet_settings_button, 7);
        sViewsWithIds.put(R.id.chat_button, 8);
        sViewsWithIds.put(R.id.find_shops_button_without_chat, 9);
        sViewsWithIds.put(R.id.activate_new_sim, 10);
        sViewsWithIds.put(R.id.find_shops_button, 11);
        sViewsWithIds.put(R.id.video_tutorial, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SupportFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public SupportFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: chatEnabled is local field 0, which
        // onFieldChange routes.
        super(bindingComponent, root, 1
            , (it.dalvara.dea.widget.NavigationButton) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (it.dalvara.dea.widget.NavigationButton) bindings[8]
            , (it.dalvara.dea.widget.NavigationButton) bindings[11]
            , (it.dalvara.dea.widget.NavigationButton) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (it.dalvara.dea.widget.NavigationButton) bindings[7]
            , (it.dalvara.dea.widget.NavigationButton) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (it.dalvara.dea.widget.NavigationButton) bindings[1]
            , (it.dalvara.dea.widget.NavigationButton) bindings[12]
            );
        // Only these two views are written by executeBindings, so their layout tags are cleared
        // here.
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sixthNavButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks tested in executeBindings, so this call rewrites both
                // the title and the badge.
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
        // Any other id returns false, which tells the caller that this binding has no such
        // variable.
        if (49 == variableId) {
            setSupportViewModel((it.dalvara.dea.view.support.SupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSupportViewModel(@Nullable it.dalvara.dea.view.support.SupportViewModel SupportViewModel) {
        this.mSupportViewModel = SupportViewModel;
        synchronized(this) {
            // The OR keeps bits that are already pending, such as a 0x1 from a chatEnabled change
            // not yet applied.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that variable 49 changed; the views update later, when
        // the scheduled rebind runs.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the chatEnabled LiveData registered in executeBindings; no other local
            // field is observed.
            case 0 :
                return onChangeSupportViewModelChatEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSupportViewModelChatEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SupportViewModelChatEnabled, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and leaves the flags alone.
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
            // Copying and clearing inside the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean supportViewModelChatEnabledBoolean = false;
        java.lang.String supportViewModelAppVersion = null;
        java.lang.Boolean supportViewModelChatEnabled = null;
        it.dalvara.dea.view.support.SupportViewModel supportViewModel = mSupportViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> supportViewModelChatEnabledMutableLiveData = null;

        // 0x7 matches any of the three bits, so a new model, invalidateAll or a chatEnabled change
        // each refresh the badge.
        if ((dirtyFlags & 0x7L) != 0) {

            // The version is read only for 0x2 or 0x4. A chatEnabled change alone (0x1) gives 0x1
            // & 0x6 = 0 and leaves titleText untouched.
            if ((dirtyFlags & 0x6L) != 0) {

                if (supportViewModel != null) {
                    // read supportViewModel.appVersion
                    supportViewModelAppVersion = supportViewModel.getAppVersion();
                }
            }

                if (supportViewModel != null) {
                    // read supportViewModel.chatEnabled
                    supportViewModelChatEnabledMutableLiveData = supportViewModel.getChatEnabled();
                }
                // Re-registering moves the observer to the current model's LiveData; passing null
                // when there is no model drops any earlier observer in slot 0.
                updateLiveDataRegistration(0, supportViewModelChatEnabledMutableLiveData);


                // With a null model, LiveData or value, the Boolean stays null and safeUnbox turns
                // it into false, so setHasBadge receives false.
                if (supportViewModelChatEnabledMutableLiveData != null) {
                    // read supportViewModel.chatEnabled.getValue()
                    supportViewModelChatEnabled = supportViewModelChatEnabledMutableLiveData.getValue();
                }


                // read supportViewModel.chatEnabled.getValue().booleanValue()
                supportViewModelChatEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(supportViewModelChatEnabled);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, supportViewModelAppVersion);
        }
        // Reached for any dirty bit, so the badge is set again even when only the model or
        // invalidate bit triggered the pass.
        if ((dirtyFlags & 0x7L) != 0) {

            app.binding.BindingAdapters.setHasBadge(this.sixthNavButton, supportViewModelChatEnabledBoolean);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): supportViewModel.chatEnabled
        flag 1 (0x2L): supportViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
