/*
 * Binds the FAQ screen, which includes a layout_searchview layout as a child binding. mapBindings
 * creates the included binding in slot 2; it is stored as headerBinding and registered as
 * contained. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward
 * to it, so the child is invalidated, checked, given the owner and executed along with this
 * binding. This binding's own pass writes no view and only clears its flags, and the FaqViewModel
 * is just stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FaqFragmentBindingImpl extends FaqFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in total; setIncludes says the view at slot 1 holds one include of
        // layout_searchview, whose binding goes to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_searchview"},
            new int[] {2},
            new int[] {it.very.mobile.R.layout.layout_searchview});
        // These ids fill slots 3 to 9; slots 0 to 2 are the root, the include's parent and the
        // included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.very.mobile.R.id.ll_prgbar_faq, 3);
        sViewsWithIds.put(it.very.mobile.R.id.splash_lottie_animation_view, 4);
        sViewsWithIds.put(it.very.mobile.R.id.txt_title_faq_list, 5);
        sViewsWithIds.put(it.very.mobile.R.id.faq_layout, 6);
        sViewsWithIds.put(it.very.mobile.R.id.ll_chat, 7);
        sViewsWithIds.put(it.very.mobile.R.id.bubble_layout, 8);
        sViewsWithIds.put(it.very.mobile.R.id.chat_button, 9);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1L;

    public FaqFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FaqFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (it.ixretro.android.view.speedometer.layouts.bubble.BubbleLinearLayout) bindings[8]
            , (android.widget.Button) bindings[9]
            , (it.ixretro.android.view.speedometer.layouts.FaqLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (app.databinding.LayoutSearchviewBinding) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.detailsLayout.setTag(null);
        // Registers headerBinding, already stored by the super constructor, as contained in this
        // binding.
        setContainedBinding(this.headerBinding);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, so both are fully rebound on the next pass.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setFaqViewModel((it.dalvara.dea.view.support.faq.FaqViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFaqViewModel(@Nullable it.dalvara.dea.view.support.faq.FaqViewModel FaqViewModel) {
        // Stores the model only; no flag is set and no rebind is requested.
        this.mFaqViewModel = FaqViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is treated as the included search-view binding; any other field
                // returns false.
                return onChangeSearchView((app.databinding.LayoutSearchviewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSearchView(app.databinding.LayoutSearchviewBinding searchViewBinding, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        switch (fieldId) {
            // Bit 0x1 records the change, and returning true asks for a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner gives the included binding the same lifecycle for any LiveData it
        // observes.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerBinding);
    }
}
