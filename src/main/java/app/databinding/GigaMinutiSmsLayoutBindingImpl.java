/*
 * Binds one ChangeOrderOffer plan to thirteen views by handing the plan's insights list to
 * adapters in BindingAdapters. setPlan sets bit 0x1, fires property 2 and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the object
 * lock, reads the insights once if either bit is set, and passes that same list to every adapter,
 * which derive each view's text, weight or visibility from it. Nothing inside the plan is
 * observed, so only a new plan or invalidateAll starts a fresh pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import it.very.mobile.R;

public class GigaMinutiSmsLayoutBindingImpl extends GigaMinutiSmsLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the roaming layout is found by id, at slot 12; the views held in fields at slots 0
        // to 11 get their tags cleared in the constructor.
        sViewsWithIds.put(R.id.roaming_traffic_layout, 12);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView9;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    public long dirtyFlags = -1L;
    public GigaMinutiSmsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public GigaMinutiSmsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means changes inside the plan do not trigger a rebind; slots 1, 12, 8
        // and 2 go to the base class in this order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Three of the four views passed to the base class are tag-cleared here, alongside the
        // views this class holds.
        this.headerLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.valueView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the plan; setPlan passes the same id to notifyPropertyChanged.
        if (2 == variableId) {
            setPlan((app.changeorder.ChangeOrderOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlan(@Nullable app.changeorder.ChangeOrderOffer Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            // Bit 0x1 marks a new plan; OR keeps a pending invalidate bit as well.
            dirtyFlags |= 0x1L;
        }
        // Listeners of property 2 are notified before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setPlan during this pass sets a bit
            // again and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The plan is read once outside the lock; a later setPlan is picked up by the next pass.
        app.changeorder.ChangeOrderOffer plan = mPlan;
        java.util.List<app.changeorder.ChangeOrderInsight> planInsights = null;

        // Mask 0x3 covers the plan bit and the invalidate bit; after setPlan alone the flags are
        // 0x1, and 0x1 & 0x3 = 0x1 is nonzero, so the list is read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no plan, planInsights stays null and each adapter receives null.
                if (plan != null) {
                    // read plan.insights
                    planInsights = plan.getInsights();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Every adapter gets the same list, possibly null, and decides its view's state from
            // it.
            app.binding.BindingAdapters.setHideIfDataOnly(this.headerLayout, planInsights);
            app.binding.BindingAdapters.setGigaMinutesSmsVisibility(this.mboundView0, planInsights);
            app.binding.BindingAdapters.setGigaValue(this.mboundView10, planInsights);
            app.binding.BindingAdapters.setGigaRoamingValue(this.mboundView11, planInsights);
            app.binding.BindingAdapters.setWeightVoiceInOut(this.mboundView3, planInsights);
            app.binding.BindingAdapters.setVoiceInOutVisibility(this.mboundView4, planInsights);
            app.binding.BindingAdapters.setVoiceInValue(this.mboundView5, planInsights);
            app.binding.BindingAdapters.setVoiceOutValue(this.mboundView6, planInsights);
            app.binding.BindingAdapters.setMinutesValue(this.mboundView7, planInsights);
            // Two adapters act on mboundView7, in this order.
            app.binding.BindingAdapters.setHasVoiceVisibility(this.mboundView7, planInsights);
            app.binding.BindingAdapters.showIfDataOnly(this.mboundView9, planInsights);
            app.binding.BindingAdapters.setSmsValue(this.valueView, planInsights);
            // titleView is set by the same adapter as mboundView11.
            app.binding.BindingAdapters.setGigaRoamingValue(this.titleView, planInsights);
        }
    }
}
