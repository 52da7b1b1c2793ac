/*
 * Binds a row layout with a ConstraintLayout root and a single LottieAnimationView, filling
 * MgmLottieItemRowBinding's animation view field from a two-slot array. setVariable routes
 * variable id 49 to setViewModel, which keeps a BannerItem in mState. executeBindings reads
 * nothing and pushes nothing to the views; it only clears the dirty flags that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import app.banner.BannerItem;
import it.very.mobile.R;

public class MgmLottieItemRowBindingImpl extends MgmLottieItemRowBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The animation view lands in slot 1 and the root takes slot 0, which is why mapBindings
        // is given a size of 2.
        sViewsWithIds.put(R.id.lottie_animation_view, 1);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    public MgmLottieItemRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MgmLottieItemRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 as the full-refresh marker. The constructor calls this method last,
                // overwriting the initial -1L.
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
        // Only id 49 is accepted. A value that is not a BannerItem throws ClassCastException at
        // the cast. Any other id returns false, so the caller learns it was not applied.
        if (49 == variableId) {
            setViewModel((BannerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BannerItem ViewModel) {
            // Sets no dirty bit and requests no rebind, so this call schedules nothing.
            this.mState = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
