/*
 * Binds a card holding one included icon-text button and three included counter rows to a list of
 * Quota items and a Scope. setUsageItems and setRegion store their value and set a dirty bit, and
 * the four included bindings report their changes through onFieldChange. executeBindings then
 * reads the accumulated bits in mDirtyFlags to decide which groups of views to update. Bits 0x1 to
 * 0x8 mark changes in the four includes, 0x10 new items, 0x20 a new region and 0x40 a full
 * refresh. Because 0x40 is in every mask, a full refresh rewrites everything. The four includes
 * are invalidated, checked, given the lifecycle owner and executed together with this binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.dashboard.Quota;
import app.dashboard.Scope;
import app.utils.QuotaUtils;
import it.very.mobile.R;

import java.util.List;

public class CounterSummaryBinding extends app.databinding.GuidelinesLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are nine slots: the card at 0, the content layout at 1, the button layout at 2,
        // the three counter rows at 3 to 5, and the guidelines, found by id, at 6 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[]{"text_image_button", "counter_row", "counter_row", "counter_row"},
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.text_image_button, R.layout.counter_row, R.layout.counter_row, R.layout.counter_row});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 6);
        sViewsWithIds.put(R.id.end_guideline, 7);
        sViewsWithIds.put(R.id.bottom_guideline, 8);
    }
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public CounterSummaryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CounterSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed, one per included binding. The superclass receives the
        // includes and guidelines in its own parameter order, not in slot order.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (app.databinding.TextPairBinding) bindings[3]
                , (app.databinding.TextPairBinding) bindings[4]
                , (app.databinding.IconTextBinding) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (app.databinding.TextPairBinding) bindings[5]
                );
        setContainedBinding(this.europeRow);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(this.nationalRow);
        setContainedBinding(this.restartButton);
        setContainedBinding(this.voiceRow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is needed, because the item mask 0x50, the region mask 0x60 and the
                // test for the fixed strings all include it.
                mDirtyFlags = 0x40L;
        }
        restartButton.invalidateAll();
        europeRow.invalidateAll();
        nationalRow.invalidateAll();
        voiceRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending work makes the whole card report pending work.
        if (restartButton.hasPendingBindings()) {
            return true;
        }
        if (europeRow.hasPendingBindings()) {
            return true;
        }
        if (nationalRow.hasPendingBindings()) {
            return true;
        }
        if (voiceRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        restartButton.setLifecycleOwner(lifecycleOwner);
        europeRow.setLifecycleOwner(lifecycleOwner);
        nationalRow.setLifecycleOwner(lifecycleOwner);
        voiceRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setUsageItems((java.util.List<app.dashboard.Quota>) variable);
        }
        else if (35 == variableId) {
            setRegion((app.dashboard.Scope) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUsageItems(@Nullable java.util.List<app.dashboard.Quota> UsageItems) {
        // Setting items raises 0x10 only, so the next pass rewrites the three rows' quotas and the
        // restart button but leaves the region-dependent views alone.
        this.mItems = UsageItems;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setRegion(@Nullable app.dashboard.Scope Region) {
        // Setting the region raises 0x20 only, which updates the Europe row's visibility and the
        // national row's subtitle without touching the quotas.
        this.mState = Region;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets its own bit. None of the bits 0x1 to 0x8 is part of any mask in
        // executeBindings, so such a change only leads to that include's own executeBindingsOn.
        switch (localFieldId) {
            case 0 :
                return onChangeSubItemOne((app.databinding.TextPairBinding) object, fieldId);
            case 1 :
                return onChangeSubItemTwo((app.databinding.TextPairBinding) object, fieldId);
            case 2 :
                return onChangeButtonRow((app.databinding.IconTextBinding) object, fieldId);
            case 3 :
                return onChangeSubItemThree((app.databinding.TextPairBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSubItemOne(app.databinding.TextPairBinding binding, int fieldId) {
        // Like the other three handlers, this counts only field id 0; other ids return false and
        // change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubItemTwo(app.databinding.TextPairBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButtonRow(app.databinding.IconTextBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubItemThree(app.databinding.TextPairBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive while views are being
            // updated set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<Quota> usageItems = mItems;
        Scope region = mState;
        int europeRowVisibility = 0;
        // This is nonzero when the items changed (0x10) or a full refresh is due (0x40).
        long itemsDirtyFlags = dirtyFlags & 0x50L;
        Quota secondItem;
        Quota thirdItem;
        Quota firstItem;
        int restartButtonVisibility;
        if (itemsDirtyFlags != 0) {
            if (usageItems != null) {
                // Positions map as 0 to the national row, 1 to the voice row and 2 to the Europe
                // row. getFromList returns null for a position past the end, so a list of two
                // items leaves the Europe row with a null quota.
                secondItem = ViewDataBinding.getFromList(usageItems, 1);
                thirdItem = ViewDataBinding.getFromList(usageItems, 2);
                firstItem = ViewDataBinding.getFromList(usageItems, 0);
            } else {
                firstItem = null;
                secondItem = null;
                thirdItem = null;
            }
            long actualValue;
            long maxValue;
            // A missing first item is treated as 0 used of 0, and that pair is what decides the
            // restart button.
            if (firstItem != null) {
                actualValue = firstItem.getActualValue();
                maxValue = firstItem.getMaxValue();
            } else {
                maxValue = 0L;
                actualValue = 0L;
            }
            boolean restartable = QuotaUtils.isRestartable(actualValue, maxValue);
            if (itemsDirtyFlags != 0) {
                dirtyFlags |= restartable ? 0x1000L : 0x800L;
            }
            // Example: if isRestartable returns true the button is View.VISIBLE (0), otherwise
            // View.INVISIBLE (4), so it keeps its space in the layout either way.
            restartButtonVisibility = restartable ? View.VISIBLE : View.INVISIBLE;
        } else {
            // These placeholders are never written to views, because the block that applies them
            // is guarded by the same 0x50 mask, which was zero here.
            firstItem = null;
            restartButtonVisibility = 0;
            secondItem = null;
            thirdItem = null;
        }
        // This is nonzero when the region changed (0x20) or on a full refresh (0x40).
        long regionDirtyFlags = dirtyFlags & 0x60L;
        String nationalTitle;
        if (regionDirtyFlags != 0) {
            // A null region is not EUROPE, so it takes the non-Europe branch.
            boolean isEurope = region == Scope.EUROPE;
            if (regionDirtyFlags != 0) {
                if (isEurope) {
                    dirtyFlags |= 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x80L | 0x200L;
                }
            }
            // Example: with EUROPE the national row's subtitle uses national_giga_extended and the
            // Europe row keeps its default visibility 0 (View.VISIBLE); any other scope gives
            // national_giga and View.GONE.
            nationalTitle = getRoot().getResources()
                    .getString(isEurope ? R.string.national_giga_extended : R.string.national_giga);
            // the Europe counter is only shown for the Europe scope
            if (!isEurope) {
                europeRowVisibility = View.GONE;
            }
        } else {
            nationalTitle = null;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // This is written only when a region change or a full refresh is pending, so updates
            // to the items never change the row's visibility.
            this.europeRow.getRoot().setVisibility(europeRowVisibility);
            this.nationalRow.setSubtitle(nationalTitle);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.europeRow.setQuota(thirdItem);
            this.nationalRow.setQuota(firstItem);
            this.restartButton.getRoot().setVisibility(restartButtonVisibility);
            this.voiceRow.setQuota(secondItem);
        }
        // The fixed texts and the icon depend on no variable, so they are written only on a full
        // refresh, such as the one the constructor triggers.
        if ((dirtyFlags & 0x40L) != 0) {
            this.europeRow.setTitle(getRoot().getResources().getString(R.string.actual_giga));
            this.europeRow.setSubtitle(getRoot().getResources().getString(R.string.europe_giga));
            this.nationalRow.setTitle(getRoot().getResources().getString(R.string.actual_giga));
            this.restartButton.setText(getRoot().getResources().getString(R.string.restart_label));
            this.restartButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_avatar));
            this.voiceRow.setTitle(getRoot().getResources().getString(R.string.voice_and_sms));
            this.voiceRow.setSubtitle(getRoot().getResources().getString(R.string.blank));
        }
        // Each include is flushed after its inputs were set above, so it binds this pass's values;
        // the calls run whatever the flags.
        executeBindingsOn(restartButton);
        executeBindingsOn(europeRow);
        executeBindingsOn(nationalRow);
        executeBindingsOn(voiceRow);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x40.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
