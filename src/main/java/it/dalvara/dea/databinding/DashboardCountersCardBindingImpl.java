/*
 * Binds a counters card: it hands items from counterRows to three included counter-row bindings,
 * picks labels and visibility from pageType, and on a full refresh sets fixed titles and the
 * action button's text and image. Changes to the two variables or to any included binding set bits
 * in mDirtyFlags: 0x1 to 0x8 for the four included bindings, 0x10 for counterRows, 0x20 for
 * pageType and 0x40 for a full refresh. invalidateAll, hasPendingBindings and setLifecycleOwner
 * are all forwarded to the four included bindings. executeBindings ends by running each child's
 * bindings, so parent and children update in one pass.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import it.very.mobile.R;
import it.dalvara.dea.common.Functions;
import it.dalvara.dea.view.dashboard.CounterRowItem;
import it.dalvara.dea.view.dashboard.PageType;

import java.util.List;

public class DashboardCountersCardBindingImpl extends DashboardCountersCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Layout slot 1, the inner ConstraintLayout, includes the button layout into binding slot
        // 2 and three counter_row layouts into slots 3, 4 and 5; the order of these arrays fixes
        // which binding lands in which slot.
        sIncludes.setIncludes(1, 
            new String[] {"text_image_button", "counter_row", "counter_row", "counter_row"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.text_image_button,
                R.layout.counter_row, R.layout.counter_row, R.layout.counter_row});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 6);
        sViewsWithIds.put(R.id.end_guideline, 7);
        sViewsWithIds.put(R.id.bottom_guideline, 8);
    }
    // views
    @NonNull
    public final CardView mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;
    public long mDirtyFlags = -1L;

    public DashboardCountersCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root, inner layout, four includes and three guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public DashboardCountersCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4, one per included binding, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
        , (Guideline) bindings[8]
        , (Guideline) bindings[7]
        , (CounterRowBinding) bindings[3]
        , (CounterRowBinding) bindings[4]
        , (TextImageButtonBinding) bindings[2]
        , (Guideline) bindings[6]
        , (CounterRowBinding) bindings[5]
        );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40, which every parent-level mask in executeBindings includes.
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated as well, so their own views refresh and not only the values
        // this card pushes into them.
        actionButton.invalidateAll();
        firstCounterRow.invalidateAll();
        secondCounterRow.invalidateAll();
        thirdCounterRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts, since executeBindings runs the children too.
        if (actionButton.hasPendingBindings()) {
            return true;
        }
        if (firstCounterRow.hasPendingBindings()) {
            return true;
        }
        if (secondCounterRow.hasPendingBindings()) {
            return true;
        }
        if (thirdCounterRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setCounterRows((List<CounterRowItem>) variable);
        }
        else if (15 == variableId) {
            setPageType((PageType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCounterRows(@Nullable List<CounterRowItem> CounterRows) {
        this.counterRows = CounterRows;
        synchronized(this) {
            // 0x10 makes the next pass re-read the row items and the action button visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setPageType(@Nullable PageType PageType) {
        this.pageType = PageType;
        synchronized(this) {
            // 0x20 makes the next pass recompute the first row's visibility and the second row's
            // subtitle.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner to each child lets their own LiveData observers follow the same
        // lifecycle.
        this.actionButton.setLifecycleOwner(lifecycleOwner);
        this.firstCounterRow.setLifecycleOwner(lifecycleOwner);
        this.secondCounterRow.setLifecycleOwner(lifecycleOwner);
        this.thirdCounterRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 map to the first row, second row, action button and third row; a change
        // reported by a child marks its bit, which keeps hasPendingBindings true until the next
        // pass.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstCounterRow((CounterRowBinding) object, fieldId);
            case 1 :
                return onChangeSecondCounterRow((CounterRowBinding) object, fieldId);
            case 2 :
                return onChangeActionButton((TextImageButtonBinding) object, fieldId);
            case 3 :
                return onChangeThirdCounterRow((CounterRowBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFirstCounterRow(CounterRowBinding FirstCounterRow, int fieldId) {
        // Only fieldId 0 marks the bit; the other three handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondCounterRow(CounterRowBinding SecondCounterRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeActionButton(TextImageButtonBinding ActionButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdCounterRow(CounterRowBinding ThirdCounterRow, int fieldId) {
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
            // Snapshot and clear under the lock, so changes during the pass set bits for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<CounterRowItem> counterRows = this.counterRows;
        PageType pageType = this.pageType;
        CounterRowItem counterRowsGet = null;
        CounterRowItem counterRowsGet2 = null;
        CounterRowItem counterRowsGet3 = null;
        int actionButtonVisibility = 0;
        String nationalGigaLabel = null;
        int firstCounterRowVisibility = 0;

        if ((dirtyFlags & 0x50L) != 0) {
                // getFromList returns null for an index beyond the list, so a short list leaves
                // some rows without an item; for example two items give the third row index 1, the
                // second row index 0 and the first row null.
                if (counterRows != null) {
                    // read counterRows.get(1)
                    counterRowsGet = ViewDataBinding.getFromList(counterRows, 1);
                    // read counterRows.get(2)
                    counterRowsGet2 = ViewDataBinding.getFromList(counterRows, 2);
                    // read counterRows.get(0)
                    counterRowsGet3 = ViewDataBinding.getFromList(counterRows, 0);
                }

                long counterRowsGet3GetActualValue = 0L;
                long counterRowsGet3GetMaxValue = 0L;
                // A missing first item leaves both values at 0, so isPlus receives (0, 0).
                if (counterRowsGet3 != null) {
                    // read counterRows.get(0).getActualValue()
                    counterRowsGet3GetActualValue = counterRowsGet3.getActualValue();
                    // read counterRows.get(0).getMaxValue()
                    counterRowsGet3GetMaxValue = counterRowsGet3.getMaxValue();
                }
                boolean viewModelRestartActionVisible = Functions.isPlus(counterRowsGet3GetActualValue, counterRowsGet3GetMaxValue);
            if((dirtyFlags & 0x50L) != 0) {
                if(viewModelRestartActionVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // INVISIBLE rather than GONE keeps the button's space in the layout while it is
                // hidden.
                actionButtonVisibility = viewModelRestartActionVisible ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // read pageType == PageType.EUROPE
                boolean viewModelIsEurope = pageType == PageType.EUROPE;
            if((dirtyFlags & 0x60L) != 0) {
                if(viewModelIsEurope) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
                // EUROPE switches the second row's subtitle to the extended label and shows the
                // first row; any other type uses the plain label and hides the first row with
                // GONE.
                nationalGigaLabel = getRoot().getResources().getString(viewModelIsEurope ? R.string.national_giga_extended : R.string.national_giga);
                firstCounterRowVisibility = viewModelIsEurope ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x60L) != 0) {
                this.firstCounterRow.getRoot().setVisibility(firstCounterRowVisibility);
                this.secondCounterRow.setSubtitle(nationalGigaLabel);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                // Rows are filled out of list order: the first row gets item 2, the second row
                // item 0 and the third row item 1.
                this.firstCounterRow.setItem(counterRowsGet2);
                this.secondCounterRow.setItem(counterRowsGet3);
                this.actionButton.getRoot().setVisibility(actionButtonVisibility);
                this.thirdCounterRow.setItem(counterRowsGet);
        }
        // Fixed texts and the button image are set only on a full refresh (0x40), that is the
        // first pass and any later invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
                this.firstCounterRow.setTitle(getRoot().getResources().getString(R.string.actual_giga));
                this.firstCounterRow.setSubtitle(getRoot().getResources().getString(R.string.europe_giga));
                this.secondCounterRow.setTitle(getRoot().getResources().getString(R.string.actual_giga));
                this.actionButton.setText(getRoot().getResources().getString(R.string.restart_label));
                this.actionButton.setImage(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.ic_avatar));
                this.thirdCounterRow.setTitle(getRoot().getResources().getString(R.string.voice_and_sms));
                this.thirdCounterRow.setSubtitle(getRoot().getResources().getString(R.string.blank));
        }
        // The children run after their variables were set above, so they bind the new values in
        // this same pass.
        executeBindingsOn(actionButton);
        executeBindingsOn(firstCounterRow);
        executeBindingsOn(secondCounterRow);
        executeBindingsOn(thirdCounterRow);
    }
}
