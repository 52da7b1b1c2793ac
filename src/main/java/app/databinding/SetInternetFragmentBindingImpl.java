/*
 * Binds the internet-settings layout to the views of its base class. Seven view ids map to slots 1
 * to 7, the constructor turns the inflated tree into a slot array and hands each slot to the base
 * constructor by position, and the root ConstraintLayout stays in slot 0. setVariable routes id 49
 * to setViewModel. The dirty flag set by invalidateAll is reported by hasPendingBindings until
 * executeBindings zeroes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import it.ixretro.android.view.speedometer.layouts.FaqLayout;
import it.ixretro.android.view.speedometer.layouts.bubble.BubbleLinearLayout;
import it.very.mobile.R;
import it.dalvara.dea.view.support.faq.FaqViewModel;

/**
 * Binds the internet-settings layout. No view field is bound to an expression, so a pass only clears the flags.
 */
public class SetInternetFragmentBindingImpl extends SetInternetFragmentBinding{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_prgbar_faq_internet, 1);
        sViewsWithIds.put(R.id.splash_lottie_animation_view, 2);
        sViewsWithIds.put(R.id.ll_faq_internet, 3);
        sViewsWithIds.put(R.id.faq_layout_internet, 4);
        sViewsWithIds.put(R.id.ll_chat_internet, 5);
        sViewsWithIds.put(R.id.bubble_layout_internet, 6);
        sViewsWithIds.put(R.id.chat_button_internet, 7);
    }

    /**
     * All bits start set, so a pending pass is reported until invalidateAll in the constructor
     * narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public SetInternetFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in all. A change here must stay in step with the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Slots do not follow the field names: thirdLayout takes slot 1, secondLayout slot 3 and
     * firstLayout slot 5, and the animation view is slot 2.
     */
    public SetInternetFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field ids: no observable is registered, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (BubbleLinearLayout) bindings[6]
            , (Button) bindings[7]
            , (FaqLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (LottieAnimationView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once it is captured, then setRootTag ties the root to this
        // binding before the first rebind is requested.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending pass, and executeBindings resets it to zero.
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
        // The cast runs before the value is stored, so an object of another type throws
        // ClassCastException. Null passes the cast and clears the model.
        if (49 == variableId) {
            setViewModel((FaqViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FaqViewModel ViewModel) {
        // Storing the view model marks nothing dirty and requests no rebind. executeBindings never
        // reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field was registered, so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
