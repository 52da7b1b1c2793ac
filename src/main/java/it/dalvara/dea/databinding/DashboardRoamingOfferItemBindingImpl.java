/*
 * Binds a dashboard roaming offer row. An OfferItem and a RoamingCounterItem arrive through their
 * setters or setVariable; each setter ORs a bit into mDirtyFlags and requests a rebind, and
 * executeBindings later snapshots those bits to decide which views to refresh. The offer drives
 * the title, the renewal text and, through a LiveData of RestartableProduct observed as local
 * field 1, whether the root layout and action button show. The counter item sets the visibility of
 * an included counter layout and is handed to that child binding, whose own changes arrive as
 * local field 0. Every read and write of mDirtyFlags in the methods happens inside
 * synchronized(this).
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.very.mobile.R;

public class DashboardRoamingOfferItemBindingImpl extends DashboardRoamingOfferItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 21 binding slots, the same count mapBindings receives; setIncludes places the
        // counter layout inside the view in slot 3 and puts its binding in slot 7, which is why
        // the constructor casts bindings[7] to DashboardRoamingCounterItemBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(3, 
            new String[] {"dashboard_roaming_counter_item"},
            new int[] {7},
            new int[] {R.layout.dashboard_roaming_counter_item});
        // Views located by resource id fill slots 8 to 20; slots 0 to 6 are the tagged views and
        // slot 7 is the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.offerNameContainer, 8);
        sViewsWithIds.put(R.id.listIcon, 9);
        sViewsWithIds.put(R.id.body_container, 10);
        sViewsWithIds.put(R.id.donut_layout_container, 11);
        sViewsWithIds.put(R.id.guideline_start, 12);
        sViewsWithIds.put(R.id.guideline_middle, 13);
        sViewsWithIds.put(R.id.progress_bar_internet, 14);
        sViewsWithIds.put(R.id.remaining_traffic, 15);
        sViewsWithIds.put(R.id.total_traffic, 16);
        sViewsWithIds.put(R.id.donutGuideline, 17);
        sViewsWithIds.put(R.id.restart_container, 18);
        sViewsWithIds.put(R.id.guideline_middle_two, 19);
        sViewsWithIds.put(R.id.guideline_end, 20);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public DashboardRoamingOfferItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 21-slot array that the second
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public DashboardRoamingOfferItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: id 0 is the included counter binding and id
        // 1 the restartable LiveData, matching the cases of onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (it.ixretro.android.view.speedometer.DonutView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (it.dalvara.dea.databinding.DashboardRoamingCounterItemBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // Once the slots are filled, the tags that located the bound views are cleared, and
        // setRootTag then ties the root view to this binding.
        this.rootLayout.setTag(null);
        this.offerNameView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.dataTextView.setTag(null);
        this.unitTextView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. The assignment replaces the all-ones initial
                // value, and because each mask tested in executeBindings (0x14, 0x18, 0x1a)
                // contains 0x10, the next pass rebinds every view.
                mDirtyFlags = 0x10L;
        }
        // The included counter binding keeps its own flags, so it is invalidated separately.
        counterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this binding's flags are
        // clear.
        if (counterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 11 and 24 are the only ones handled here; any other id stores nothing and returns
        // false.
        if (11 == variableId) {
            setRoamingCounterItem((it.dalvara.dea.view.dashboard.pager.DashboardOptionsAdapter.RoamingCounterItem) variable);
        }
        else if (24 == variableId) {
            setOfferItem((it.dalvara.dea.view.dashboard.pager.OfferItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRoamingCounterItem(@Nullable it.dalvara.dea.view.dashboard.pager.DashboardOptionsAdapter.RoamingCounterItem RoamingCounterItem) {
        this.mRoamingCounterItem = RoamingCounterItem;
        synchronized(this) {
            // 0x4 is part of the 0x14 mask, so only the counter-related bindings are recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row can share one pass.
        super.requestRebind();
    }
    public void setOfferItem(@Nullable it.dalvara.dea.view.dashboard.pager.OfferItem OfferItem) {
        this.mOfferItem = OfferItem;
        synchronized(this) {
            // 0x8 falls inside both the 0x18 and 0x1a masks, which refreshes the title, the
            // renewal text and the restartable visibilities.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows this row's
        // lifecycle.
        this.counterBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCounterBinding((it.dalvara.dea.databinding.DashboardRoamingCounterItemBinding) object, fieldId);
            case 1 :
                return onTalbeBexItemAsOptionItemRestartableDataProduct((androidx.lifecycle.MutableLiveData<it.dalvara.windmanager.model.dashboard.RestartableProduct>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCounterBinding(it.dalvara.dea.databinding.DashboardRoamingCounterItemBinding CounterBinding, int fieldId) {
        // Only a fieldId of 0 marks the binding dirty; any other field id returns false and leaves
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is in none of the masks tested by executeBindings, so the child's change
                    // is applied only through executeBindingsOn at the end of that method.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTalbeBexItemAsOptionItemRestartableDataProduct(androidx.lifecycle.MutableLiveData<it.dalvara.windmanager.model.dashboard.RestartableProduct> OfferItemAsOptionItemRestartableDataProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies in the 0x1a mask, so a new RestartableProduct value re-reads
                    // isRestartable without re-reading the title.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter that runs during
            // binding leaves fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.dalvara.dea.view.dashboard.pager.DashboardOptionsAdapter.RoamingCounterItem roamingCounterItem = mRoamingCounterItem;
        it.dalvara.dea.view.dashboard.pager.OfferItem offerItem = mOfferItem;
        androidx.lifecycle.LiveData<it.dalvara.windmanager.model.dashboard.RestartableProduct> offerItemAsOptionItemRestartableDataProduct = null;
        it.dalvara.windmanager.model.dashboard.RestartableProduct offerItemAsOptionItemRestartableDataProductGetValue = null;
        java.lang.String title = null;
        int offerItemIsShowDashboardTitleViewGONE = 0;
        boolean isRestartable = false;
        int rootVisibility = 0;
        int actionVisibility = 0;
        boolean smsDataIsNull = false;
        boolean voiceInDataIsNull = false;
        boolean counterVoiceOutDataIsNull = false;
        int counterVisibility = 0;
        it.dalvara.dea.view.dashboard.pager.OfferItem.OptionItem offerItemAsOptionItem = null;

        // Runs when the counter item was set or everything was invalidated; a null item counts as
        // missing SMS data.
        if ((dirtyFlags & 0x14L) != 0) {

                // read RoamingCounterItem.smsData
                smsDataIsNull = (roamingCounterItem != null ? roamingCounterItem.getSmsData() : null) == (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(smsDataIsNull) {
                        // 0x40 records that SMS data is missing and later gates the voice-in read;
                        // 0x20 records the opposite.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // The title and its visibility depend only on the offer, so a restartable-data
                // change on its own (0x2) skips these reads.
                if ((dirtyFlags & 0x18L) != 0 && offerItem != null) {
                    // The returned int is applied unchanged as offerNameView's visibility; with a
                    // null offer it stays 0, which equals View.VISIBLE.
                    offerItemIsShowDashboardTitleViewGONE = offerItem.getShowDashboardTitle();
                    // read OfferItem.title
                    title = offerItem.getTitle();
                }

                // asOptionItem is read whenever this block runs because both the LiveData lookup
                // and dataTextView need it; 0x18 is a subset of 0x1a, so the value is always
                // current when the text is set.
                if (offerItem != null) {
                    // read OfferItem.asOptionItem
                    offerItemAsOptionItem = offerItem.asOptionItem();
                }


                if (offerItemAsOptionItem != null) {
                    // read OfferItem.asOptionItem.getRestartableData()
                    offerItemAsOptionItemRestartableDataProduct = offerItemAsOptionItem.getRestartableData();
                }
            // The LiveData is registered as local field 1 on every pass, so observation follows a
            // replaced offer and its updates come back through onFieldChange as bit 0x2.
            updateLiveDataRegistration(1, offerItemAsOptionItemRestartableDataProduct);
                if (offerItemAsOptionItemRestartableDataProduct != null) {
                    // read OfferItem.asOptionItem.getRestartableData().getValue()
                    offerItemAsOptionItemRestartableDataProductGetValue = offerItemAsOptionItemRestartableDataProduct.getValue();
                }


                // A missing LiveData or value leaves isRestartable false.
                if (offerItemAsOptionItemRestartableDataProductGetValue != null) {
                    // read OfferItem.asOptionItem.getRestartableData().getValue().isRestartable()
                    isRestartable = offerItemAsOptionItemRestartableDataProductGetValue.isRestartable();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(isRestartable) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // Example: if isRestartable is true, both views get VISIBLE. If it is false,
                // rootLayout becomes INVISIBLE and keeps its space, while actionButton becomes
                // GONE.
                rootVisibility = ((isRestartable) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            if((dirtyFlags & 0x1aL) != 0) {
                if(isRestartable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                actionVisibility = ((isRestartable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // voiceInDataIsNull ends up true only while sms and voice-in data are both missing
        if ((dirtyFlags & 0x40L) != 0) {
                // Evaluated only when bit 0x40 is set, that is, when SMS data is missing.
                voiceInDataIsNull = (roamingCounterItem != null ? roamingCounterItem.getVoiceInData() : null) == (null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                if (!smsDataIsNull) {
                    voiceInDataIsNull = false;
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(voiceInDataIsNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        else {
                // Outside the counter group this stays false, so bit 0x4000 is never set and the
                // voice-out read below is skipped.
                voiceInDataIsNull = false;
        }
        // counterVoiceOutDataIsNull ends up true only while sms, voice-in and voice-out data are all missing
        if ((dirtyFlags & 0x4000L) != 0) {
                // Evaluated only when bit 0x4000 marked both SMS and voice-in data as missing.
                counterVoiceOutDataIsNull = (roamingCounterItem != null ? roamingCounterItem.getVoiceOutData() : null) == (null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                if (!voiceInDataIsNull) {
                    counterVoiceOutDataIsNull = false;
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(counterVoiceOutDataIsNull) {
                            dirtyFlags |= 0x1000L;
                    }
                else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Trace: with SMS and voice-in null but voice-out present,
                // counterVoiceOutDataIsNull is false and the counter is VISIBLE. With all three
                // null, or with a null item, it becomes INVISIBLE. Any non-null SMS data forces
                // VISIBLE.
                counterVisibility = ((counterVoiceOutDataIsNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
            if ((dirtyFlags & 0x1aL) != 0) {

                this.rootLayout.setVisibility(rootVisibility);
                this.actionButton.setVisibility(actionVisibility);
            }
            if ((dirtyFlags & 0x18L) != 0) {

                this.offerNameView.setVisibility(offerItemIsShowDashboardTitleViewGONE);

                // setRenewalText receives the OptionItem, which is null when there is no offer or
                // when asOptionItem returns null.
                it.dalvara.dea.view.binding.AdaptersKt.setRenewalText(this.dataTextView, offerItemAsOptionItem);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitTextView, title);
            }
            if ((dirtyFlags & 0x14L) != 0) {

                // Visibility is set on the included layout's root, and the same counter item is
                // passed down to that binding.
                this.counterBinding.getRoot().setVisibility(counterVisibility);
                this.counterBinding.setCounterItem(roamingCounterItem);
            }
        // The child's pending bindings run on every pass, which is how changes flagged only by 0x1
        // reach the counter view.
        executeBindingsOn(counterBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
