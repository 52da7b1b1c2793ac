/*
 * Binds the welcome screen layout to a LoginViewModel, and the only value it writes is the app
 * version text; the other views are just looked up and handed to the base class. The constructor
 * maps the views into an array and then calls invalidateAll, which sets flag 0x2 and requests a
 * rebind. setViewModel sets flag 0x1. executeBindings reads and clears the flags under the lock,
 * and when either bit is set it writes getAppVersion(), or null, into appVersionText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.very.mobile.R;
import it.dalvara.dea.view.login.LoginViewModel;

public class WelcomeFragmentBindingImpl extends WelcomeFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array; slots 0 and 1 are not listed, and the
        // constructor reads them as the root layout and the version text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buy_new_sim, 2);
        sViewsWithIds.put(R.id.info_privacy_label, 3);
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(R.id.btnActivate, 5);
        sViewsWithIds.put(R.id.label_info_access, 6);
        sViewsWithIds.put(R.id.btnLogin, 7);
        sViewsWithIds.put(R.id.label_info_enrichment, 8);
        sViewsWithIds.put(R.id.label_enrichment_access, 9);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public WelcomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 covers slots 0 to 9, all of which the other constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public WelcomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (AppCompatButton) bindings[5]
            , (Button) bindings[7]
            , (LinearLayout) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[3]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[8]
            );
        this.appVersionText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so the version text is written even if no view model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 49 is accepted; any other id changes nothing and returns false.
        if (49 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORing keeps any bit that is already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here observes fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a change during binding
            // sets them again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelGetAppVersion = null;
        LoginViewModel viewModel = this.viewModel;
        // For example, after setViewModel the flags are 0x1, 0x1 & 0x3 is nonzero, and the text is
        // written; with the flags at 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAppVersion()
                    viewModelGetAppVersion = viewModel.getAppVersion();
                }
            // With no view model the value stays null and the text is cleared.
            TextViewBindingAdapter.setText(this.appVersionText, viewModelGetAppVersion);
        }
    }
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
