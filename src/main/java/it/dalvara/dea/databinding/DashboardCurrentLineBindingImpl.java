/*
 * Binds a dashboard row to the view model's current-line title and subtitle LiveData, writing each
 * string into its own text view. setViewModel and the LiveData change handlers only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes those bits under the object lock,
 * re-reads only the sources whose bits are set, and writes text and visibility. Each text view is
 * hidden with GONE when its string is null or empty. The avatar image is located but never written
 * by these bindings.
 */
package it.dalvara.dea.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.dashboard.DashboardViewModel;

public class DashboardCurrentLineBindingImpl extends DashboardCurrentLineBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag: the avatar lands in slot 3 of the
        // four-slot array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public DashboardCurrentLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: slot 0 is the root layout, slots 1 and 2 the text views,
        // and slot 3 the avatar found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DashboardCurrentLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 (title) and 1 (subtitle)
        // used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.currentLineLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.currentLineValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 3 is in every mask in executeBindings (0xf, 0xd,
                // 0xe), so on its own it recomputes both title and subtitle.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // executeBindings zeroes the flags, so this returns false right after a pass until a
            // setter or LiveData change sets a bit again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 33 is accepted and routed to setViewModel; any other id changes nothing
        // and returns false.
        if (33 == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DashboardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is in both the 0xd and 0xe masks, so a new view model makes executeBindings
            // re-fetch and re-register both LiveData objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onTitleChanged((MutableLiveData<String>) object, fieldId);
        case 1 :
            return onSubtitleChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(MutableLiveData<String> ViewModelTitle, int fieldId) {
        // Only field id 0 counts as a change; any other field id returns false and requests no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        // Sets bit 1, which only the 0xe subtitle mask contains, so a subtitle change leaves the
        // title untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change arriving while views are written
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardViewModel viewModel = this.viewModel;
        String viewModelTitleGetValue = null;
        int viewModelTitleVisibility = 0;
        String viewModelSubtitleGetValue = null;
        int viewModelSubtitleVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is bits 0, 2 and 3. Example: only the subtitle fires, so dirtyFlags is 0x2,
                // 0x2 & 0xd is 0, and the title is neither re-read nor re-set.
                if ((dirtyFlags & 0xdL) != 0) {
                        LiveData<String> viewModelTitle = null;
                        if (viewModel != null) {
                            viewModelTitle = viewModel.getCurrentLineTitle();
                        }
                        // Points local field 0 at the current title LiveData so its later changes
                        // reach onTitleChanged; with no view model it receives null.
                        updateLiveDataRegistration(0, viewModelTitle);
                        if (viewModelTitle != null) {
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }

                        // A null value (no view model, no LiveData or no value yet) and a
                        // zero-length string both count as empty and hide the label.
                        boolean viewModelTitleGetValueIsEmpty = TextUtils.isEmpty(viewModelTitleGetValue);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelTitleGetValueIsEmpty) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                        // hidden when there is no title
                        viewModelTitleVisibility = ((viewModelTitleGetValueIsEmpty) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        LiveData<String> viewModelSubtitle = null;
                        if (viewModel != null) {
                            viewModelSubtitle = viewModel.getCurrentLineSubtitle();
                        }
                        updateLiveDataRegistration(1, viewModelSubtitle);
                        if (viewModelSubtitle != null) {
                            viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                        }

                        boolean viewModelSubtitleGetValueIsEmpty = TextUtils.isEmpty(viewModelSubtitleGetValue);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelSubtitleGetValueIsEmpty) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                        // hidden when there is no subtitle
                        viewModelSubtitleVisibility = ((viewModelSubtitleGetValueIsEmpty) ? (View.GONE) : (View.VISIBLE));
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.currentLineLabel.setVisibility(viewModelTitleVisibility);
            // Visibility and text come from the same read; TextViewBindingAdapter.setText leaves
            // the view alone when the text is unchanged.
            TextViewBindingAdapter.setText(this.currentLineLabel, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.currentLineValue.setVisibility(viewModelSubtitleVisibility);
            TextViewBindingAdapter.setText(this.currentLineValue, viewModelSubtitleGetValue);
        }
    }
    // bits 0-1: observed fields, bit 2: view model, bit 3: invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
