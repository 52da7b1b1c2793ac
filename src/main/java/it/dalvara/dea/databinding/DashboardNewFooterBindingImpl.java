/*
 * Binds the dashboard footer views to a DashboardViewModel. Button visibility and credit
 * visibility follow the model's line status. The bonus icon and the fallback text follow the
 * current line. AdaptersKt fills the credit text and title from three values: the line credit, the
 * offer option's renewal date and the model credit. Setting the model, or a change in any observed
 * LiveData, only sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock, re-reads only the values they cover and updates only the views
 * that depend on them.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.helpers.line.LineHelper;
import it.dalvara.dea.view.binding.AdaptersKt;
import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.dashboard.pager.OfferItem;
import it.dalvara.windmanager.model.dashboard.Option;
import it.dalvara.windmanager.model.main.Line;

public class DashboardNewFooterBindingImpl extends DashboardNewFooterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit set of pending work: 0x1 line status, 0x2 credit, 0x4 line, 0x10 model, 0x20 full
     * invalidation. Bits from 0x40 up only record which branch a boolean took inside
     * executeBindings. The field starts with every bit set and the constructor narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;

    static {
        // The status container is the only view located by id, and it takes slot 6 of the binding
        // array.
        sViewsWithIds.put(R.id.status_container, 6);
    }

    public DashboardNewFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array that the second constructor reads by index, so the
        // slot numbers used in the two places must agree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DashboardNewFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots and matches the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (TextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (LinearLayout) bindings[6]
            );
        // Clears each bound view's tag once mapBindings has located the views.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.textView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so every view is set even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x20 lies inside every mask that executeBindings
                // tests, so this one bit is enough to re-read every value and set every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 33 are the label and model variables; the header and overlay bindings use 33
        // for their view model too. Any other id returns false.
        if (9 == variableId) {
            setLabel((String) variable);
        }
        else if (33 == variableId) {
            setModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable String Label) {
    }

    @Override
    public void setModel(@Nullable DashboardViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 lies in every mask, so a new model makes the next pass re-read all three
            // LiveData and register observers on the new instances.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a LiveData registered through updateLiveDataRegistration changes. The slot
        // number selects which dirty bit to set, and returning true makes the binding request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLineStatus((MutableLiveData<LineHelper.LineStatus>) object, fieldId);
            case 1 :
                return onChangeModelCredit((MutableLiveData<Double>) object, fieldId);
            case 2 :
                return onChangeModelLine((MutableLiveData<Line>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelLineStatus(MutableLiveData<LineHelper.LineStatus> ModelLineStatus, int fieldId) {
        // A LiveData change reports field id 0; any other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeModelCredit(MutableLiveData<Double> ModelCredit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeModelLine(MutableLiveData<Line> ModelLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means changes that arrive while the
            // views are being updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DashboardViewModel model = mModel;
        double modelLineCreditUnbox = 0.0;
        int creditVisibility;
        int firstButtonVisibility;
        int secondButtonVisibility;
        Double modelLineCredit;
        boolean hasLineCredit;
        int creditBonusVisibility;
        String modelOfferItemOptionRenewalDate;
        double modelCreditUnbox;

        if ((dirtyFlags & 0x37L) != 0L) {
            // 0x31 is line status, model and full invalidation; only these change which buttons
            // and credit views are visible.
            long lineStatusDirty = dirtyFlags & 0x31L;
            if (lineStatusDirty != 0L) {
                MutableLiveData<LineHelper.LineStatus> modelLineStatus;
                if (model != null) {
                    modelLineStatus = model.getLineStatus();
                } else {
                    modelLineStatus = null;
                }
                // Points the slot-0 observer at the current model's status LiveData, or drops it
                // when that is null, so later status changes reach onChangeModelLineStatus.
                updateLiveDataRegistration(0, modelLineStatus);
                LineHelper lineHelper = LineHelper.INSTANCE;
                boolean showsCredit = lineHelper.showsCredit(modelLineStatus);
                boolean showsFirstButton = lineHelper.showsFirstButton(modelLineStatus);
                boolean showsSecondButton = lineHelper.showsSecondButton(modelLineStatus);
                boolean showsCreditUnbox = ViewDataBinding.safeUnbox(Boolean.valueOf(showsCredit));
                boolean showsFirstButtonUnbox = ViewDataBinding.safeUnbox(Boolean.valueOf(showsFirstButton));
                boolean showsSecondButtonUnbox = ViewDataBinding.safeUnbox(Boolean.valueOf(showsSecondButton));
                if (lineStatusDirty != 0L) {
                    // Of the branch bits, only 0x80 is read later, so bits 0x100 to 0x8000 have no
                    // effect on the views.
                    dirtyFlags |= showsCreditUnbox ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x31L) != 0L) {
                    dirtyFlags |= showsFirstButtonUnbox ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x31L) != 0L) {
                    dirtyFlags |= showsSecondButtonUnbox ? 0x2000L : 0x1000L;
                }
                creditVisibility = showsCreditUnbox ? View.VISIBLE : View.GONE;
                firstButtonVisibility = showsFirstButtonUnbox ? View.VISIBLE : View.GONE;
                secondButtonVisibility = showsSecondButtonUnbox ? View.VISIBLE : View.GONE;
            } else {
                // These zeros are never applied, because the setVisibility calls below test the
                // same 0x31 bits.
                creditVisibility = 0;
                firstButtonVisibility = 0;
                secondButtonVisibility = 0;
            }
            // 0x36 is credit, line, model and full invalidation. The credit, line and offer item
            // are read together because the two AdaptersKt calls need all three.
            if ((dirtyFlags & 0x36L) != 0L) {
                LiveData<Double> modelCredit;
                OfferItem modelOfferItem;
                LiveData<Line> modelLine;
                if (model != null) {
                    modelCredit = model.getCredit();
                    modelLine = model.getLine();
                    modelOfferItem = model.getOfferItem();
                } else {
                    modelOfferItem = null;
                    modelLine = null;
                    modelCredit = null;
                }
                updateLiveDataRegistration(1, modelCredit);
                updateLiveDataRegistration(2, modelLine);
                Double modelCreditValue = modelCredit != null ? modelCredit.getValue() : null;
                Line modelLineValue;
                if (modelLine != null) {
                    modelLineValue = modelLine.getValue();
                } else {
                    modelLineValue = null;
                }
                OfferItem.OptionItem modelOfferItemOptionItem;
                if (modelOfferItem != null) {
                    modelOfferItemOptionItem = modelOfferItem.getOptionItem();
                } else {
                    modelOfferItemOptionItem = null;
                }
                // safeUnbox turns a missing credit into 0.0, so a null value reaches the adapters
                // as zero.
                modelCreditUnbox = ViewDataBinding.safeUnbox(modelCreditValue);
                if (modelLineValue != null) {
                    modelLineCredit = modelLineValue.getCredit();
                } else {
                    modelLineCredit = null;
                }
                Option modelOfferItemOption;
                if (modelOfferItemOptionItem != null) {
                    modelOfferItemOption = modelOfferItemOptionItem.getOption();
                } else {
                    modelOfferItemOption = null;
                }
                modelLineCreditUnbox = ViewDataBinding.safeUnbox(modelLineCredit);
                modelOfferItemOptionRenewalDate = modelOfferItemOption != null ? modelOfferItemOption.getRenewalDate() : null;
                // 0x34 is line, model and full invalidation, so a change to the credit alone (0x2)
                // leaves the text and the bonus icon untouched.
                long lineDirty = dirtyFlags & 0x34L;
                if (lineDirty != 0L) {
                    // Only presence counts here: a line credit of 0.0 still counts as having
                    // credit and gets formatted.
                    hasLineCredit = modelLineCredit != null;
                    if (lineDirty != 0L) {
                        dirtyFlags |= hasLineCredit ? 0x80L : 0x40L;
                    }
                } else {
                    hasLineCredit = false;
                }
                long creditBonusDirty = dirtyFlags & 0x34L;
                if (creditBonusDirty != 0L) {
                    // A missing line counts as a bonus of 0.0 and hides the icon; a bonus of 2.5
                    // would show it.
                    boolean hasCreditBonus = (modelLineValue != null ? modelLineValue.getCreditBonus() : 0.0) > 0.0;
                    if (creditBonusDirty != 0L) {
                        dirtyFlags |= hasCreditBonus ? 0x800L : 0x400L;
                    }
                    creditBonusVisibility = hasCreditBonus ? View.VISIBLE : View.GONE;
                } else {
                    creditBonusVisibility = 0;
                }
            } else {
                // Reached when only status bits are set. These values are not applied, because the
                // text step and the adapter step test 0x34 and 0x36.
                modelCreditUnbox = 0.0;
                modelOfferItemOptionRenewalDate = null;
                modelLineCredit = null;
                creditBonusVisibility = 0;
                hasLineCredit = false;
            }
        } else {
            modelCreditUnbox = 0.0;
            modelOfferItemOptionRenewalDate = null;
            modelLineCredit = null;
            creditVisibility = 0;
            firstButtonVisibility = 0;
            creditBonusVisibility = 0;
            secondButtonVisibility = 0;
            hasLineCredit = false;
        }
        String residualCreditFormatted;
        String residualCredit;
        // the decimal separator is shown as a comma
        if ((dirtyFlags & 0x80L) != 0L && (residualCreditFormatted = String.format(textView.getResources().getString(R.string.residual_credit), modelLineCredit)) != null) {
            // replace swaps every '.' in the formatted result, including any in the resource text;
            // a result of 12.50 is shown as 12,50.
            residualCredit = residualCreditFormatted.replace('.', ',');
        } else {
            residualCredit = null;
        }
        long textDirty = 0x34L & dirtyFlags;
        // A line with credit gets the residual-credit string and a line without one gets the blank
        // string resource. The value is null only when no 0x34 bit is set, and then it is not
        // applied.
        String creditText = textDirty != 0L ? (hasLineCredit ? residualCredit : textView.getResources().getString(R.string.blank)) : null;
        if (textDirty != 0L) {
            this.imageView.setVisibility(creditBonusVisibility);
            TextViewBindingAdapter.setText(this.textView, creditText);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.firstButton.setVisibility(firstButtonVisibility);
            this.secondButton.setVisibility(secondButtonVisibility);
            // The credit text and its title share one visibility, derived from the line status.
            this.textView.setVisibility(creditVisibility);
            this.titleView.setVisibility(creditVisibility);
        }
        if ((dirtyFlags & 0x36L) != 0L) {
            // These calls run after the setText above in the same pass, so when both steps run,
            // the adapter call is the last to touch textView.
            AdaptersKt.setCreditText(this.textView, modelLineCreditUnbox, modelOfferItemOptionRenewalDate, modelCreditUnbox);
            AdaptersKt.setCreditTitle(this.titleView, modelLineCreditUnbox, modelOfferItemOptionRenewalDate, modelCreditUnbox);
        }
    }
}
