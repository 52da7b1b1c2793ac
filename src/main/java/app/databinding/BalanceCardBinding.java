/*
 * Binds an offer card to a DashboardOffer: setCallbacks stores the offer, and executeBindings
 * pushes its title, title visibility and plan form into the views through BindingAdapters. It also
 * observes the offer's blocked LiveData, whose value is shown in subtitleText. mDirtyFlags holds
 * 0x1 for a LiveData change, 0x2 for a new offer and 0x4 for a full invalidation. Setters and
 * observers only raise bits and request a rebind; executeBindings later takes and clears the bits
 * and updates only the views those bits cover.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;

import app.binding.BindingAdapters;

public class BalanceCardBinding extends OfferActionsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Views that have an id but no binding expression; mapBindings puts them at indexes 7 to 9,
     * after the seven bound views at 0 to 6.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.layout_shield, 8);
        sViewsWithIds.put(R.id.btnGestisci, 9);
    }
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout shieldLayout;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Starts as all ones, but the constructor's invalidateAll call replaces it with 0x4 before any
     * binding pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public BalanceCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, sViewsWithIds));
    }
    public BalanceCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only one observable, the blocked LiveData, is
        // tracked, in slot 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.titleText.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.shieldLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.shieldLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[6];
        this.titleView.setTag(null);
        this.messageText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, not 0x7; because 0x4 falls inside both the 0x6 and 0x7 masks,
                // every view is still refreshed.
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
        // Any id other than 19 is declined with false, so the caller knows the variable was not
        // consumed.
        if (19 == variableId) {
            setCallbacks((app.dashboard2.DashboardOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallbacks(@Nullable app.dashboard2.DashboardOffer Callbacks) {
        this.mViewModel = Callbacks;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCallbacksBlocked((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCallbacksBlocked(androidx.lifecycle.MutableLiveData<java.lang.Long> CallbacksBlocked, int fieldId) {
        // Only fieldId 0 raises 0x1 and reports a change; any other id is ignored with false.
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
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Long> blocked = null;
        app.dashboard2.DashboardOffer callbacks = mViewModel;
        java.lang.String message = null;
        app.dashboard2.DashboardOffer.PlanOffer dataAsPlan = null;
        int visibility = 0;
        java.lang.Long blockedGetValue = null;

        // Example: a blocked LiveData update leaves dirtyFlags at 0x1. This block then runs, the
        // 0x6 reads are skipped and only subtitleText is rewritten below. A new offer (0x2) or a
        // full invalidation (0x4) refreshes every view.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0 && callbacks != null) {
                    // read Callbacks.title
                    message = callbacks.getTitle();
                    // read Callbacks.showDashboardTitle
                    visibility = callbacks.getShowDashboardTitle();
                    // read Callbacks.asPlan
                    dataAsPlan = callbacks.asPlan();
            }

                // Read again on every pass in this block, so slot 0 follows the current offer;
                // with a null offer, blocked stays null and the observation in slot 0 is dropped.
                if (callbacks != null) {
                    // read Callbacks.blocked
                    blocked = callbacks.getBlocked();
                }
            updateLiveDataRegistration(0, blocked);

                if (blocked != null) {
                    // read Callbacks.blocked.getValue()
                    blockedGetValue = blocked.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null offer these get defaults: visibility 0 (View.VISIBLE), null text and a
            // null plan passed to each adapter.
            this.titleText.setVisibility(visibility);
            BindingAdapters.setShieldBackground(this.shieldLayout, dataAsPlan);
            BindingAdapters.setRenewalOptionLabel(this.titleView, dataAsPlan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
            BindingAdapters.setShieldDescription(this.amountText, dataAsPlan);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Gets null when there is no offer or the LiveData holds no value yet.
            BindingAdapters.setSecurityCount(this.subtitleText, blockedGetValue);
        }
    }
}
