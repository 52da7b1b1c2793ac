/*
 * Binds the debt section of a dashboard to three LiveData values from a DashboardViewModel: a line
 * status, a savings amount and a list of balance entries. setDashboardViewModel sets bit 0x20 and
 * requests a rebind. Each LiveData change sets its own bit through onFieldChange (0x1 status, 0x2
 * amount, 0x4 entries), and invalidateAll sets 0x40. executeBindings snapshots and clears the
 * bits, re-registers only the LiveData whose inputs changed, then updates a view only when a bit
 * it depends on is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.media.R;

import app.binding.BindingAdapters;
import app.credit2.Debt;
import app.dashboard2.DashboardOffer;
import app.subscription.SubscriptionChecker;
import it.dalvara.dea.view.dashboard.DashboardViewModel;

import java.util.List;

public class DashboardDebtBinding extends DashboardBodyDebtBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    // No includes. Slots 0 to 5 are views tagged for binding, and slots 6 to 15 are views found by
    // id, 16 in all.
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.title, 6);
    viewIdMap.put(it.very.mobile.R.id.start_guideline, 7);
    viewIdMap.put(it.very.mobile.R.id.end_guideline, 8);
    viewIdMap.put(it.very.mobile.R.id.titleGuideline, 9);
    viewIdMap.put(it.very.mobile.R.id.layout_container, 10);
    viewIdMap.put(it.very.mobile.R.id.debt_header, 11);
    viewIdMap.put(it.very.mobile.R.id.debt_activation, 12);
    viewIdMap.put(it.very.mobile.R.id.debt_renew, 13);
    viewIdMap.put(it.very.mobile.R.id.debt_footer, 14);
    viewIdMap.put(it.very.mobile.R.id.bottom_guideline_1, 15);
  }

  public DashboardDebtBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
  }
  public DashboardDebtBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, one for each LiveData slot used by updateLiveDataRegistration and
    // onFieldChange.
    super(bindingComponent, root, 3
        , (ConstraintLayout) bindings[0]
        , (View) bindings[15]
        , (TextView) bindings[12]
        , (TextView) bindings[1]
        , (TextView) bindings[14]
        , (TextView) bindings[3]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (TextView) bindings[2]
        , (Guideline) bindings[8]
        , (LinearLayout) bindings[10]
        , (AppCompatButton) bindings[5]
        , (AppCompatButton) bindings[4]
        , (Guideline) bindings[7]
        , (AppCompatTextView) bindings[6]
        , (Guideline) bindings[9]
        );
    // Removes the binding tags that mapBindings used to find these bound views.
    this.container.setTag(null);
    this.balances.setTag(null);
    this.billing.setTag(null);
    this.renewAmountText.setTag(null);
    this.offers.setTag(null);
    this.sms.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Leaves only bit 0x40, which every input mask in executeBindings contains, so the next
        // pass recomputes everything.
        mDirtyFlags = 0x40L;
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
    // Three variable ids are accepted, 45, 12 and 49; any other id returns false.
    if (45 == variableId) {
      setDebtState((DashboardOffer) variable);
    }
    else if (12 == variableId) {
      setRenewLabel((String) variable);
    }
    else if (49 == variableId) {
      setDashboardViewModel((DashboardViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot numbers match the updateLiveDataRegistration calls (0 line status, 1 savings, 2
      // balance entries); the casts depend on that match.
      case 0 :
        return onDebtChanged((MutableLiveData<SubscriptionChecker.SubscriptionStatus>) object, fieldId);
      case 1 :
        return onAmountChanged((MutableLiveData<Double>) object, fieldId);
      case 2 :
        return onItemsChanged((MutableLiveData<List<Debt>>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is a change of the whole LiveData value and is the only id that sets a bit; the
   * other two handlers follow the same rule with bits 0x2 and 0x4.
   */
  public final boolean onDebtChanged(MutableLiveData<SubscriptionChecker.SubscriptionStatus> Debt, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
    }
    return false;
  }
  public final boolean onAmountChanged(MutableLiveData<Double> Amount, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
            return true;
        }
    }
    return false;
  }
  public final boolean onItemsChanged(MutableLiveData<List<Debt>> Items, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
            return true;
        }
    }
    return false;
  }

  @Override
  public void setDashboardViewModel(@Nullable DashboardViewModel dashboardViewModel) {
    this.viewModel = dashboardViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public void setDebtState(@Nullable DashboardOffer debtState) {
    // Stores only: no dirty bit is set, no rebind is requested, and executeBindings does not read
    // this field.
    this.debtState = debtState;
  }

  public void setRenewLabel(@Nullable String renewLabel) {
    // Like setDebtState, the label is stored but not read by executeBindings.
    this.renewLabel = renewLabel;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    DashboardViewModel dashboardViewModel = this.viewModel;
    int debtStateSuspendedVISIBLEGONE = 0;
    int debtStateRestrictedVISIBLEGONE = 0;
    Double amountValue = null;
    List<Debt> itemsValue = null;
    boolean amountNotNull = false;
    String amountValueString = null;
    String amountValueString2 = null;

    // 0x67 covers every input bit; when none is set, the 0x100 bit cannot be set either, so the
    // pass changes nothing.
    if ((dirtyFlags & 0x67L) != 0) {
        if ((dirtyFlags & 0x61L) != 0) {
            MutableLiveData<SubscriptionChecker.SubscriptionStatus> debtStatePointerState = null;
            if (dashboardViewModel != null) {
                // Without a view model the LiveData stays null, and registering null drops any
                // earlier observer in slot 0.
                debtStatePointerState = dashboardViewModel.getLineStatus();
            }
            updateLiveDataRegistration(0, debtStatePointerState);
            // safeUnbox turns a null Boolean into false, so a null result from the checker hides
            // the matching view.
            boolean notSuspended = ViewDataBinding.safeUnbox(SubscriptionChecker.INSTANCE.isNotSuspended(debtStatePointerState));
            boolean restricted = ViewDataBinding.safeUnbox(SubscriptionChecker.INSTANCE.isRestricted(debtStatePointerState));
            if((dirtyFlags & 0x61L) != 0) {
                if(notSuspended) {
                        // Bits 0x400/0x200 and 0x1000/0x800 only record which branch was taken;
                        // nothing below reads them.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x61L) != 0) {
                if(restricted) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // sms follows notSuspended and offers follows restricted, each either VISIBLE or GONE,
            // and GONE also frees the space.
            debtStateSuspendedVISIBLEGONE = ((notSuspended) ? (View.VISIBLE) : (View.GONE));
            debtStateRestrictedVISIBLEGONE = ((restricted) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x66L) != 0) {
            LiveData<Double> amountGet = null;
            LiveData<List<Debt>> debtStateValue = null;
            if (dashboardViewModel != null) {
                // Both LiveData are fetched and re-registered when either one changes, because the
                // billing text needs both values.
                amountGet = dashboardViewModel.getSavings();
                debtStateValue = dashboardViewModel.getBalanceEntries();
            }
            updateLiveDataRegistration(1, amountGet);
            updateLiveDataRegistration(2, debtStateValue);
            if (amountGet != null) {
                amountValue = amountGet.getValue();
            }
            if (debtStateValue != null) {
                itemsValue = debtStateValue.getValue();
            }
            // Trace: a savings value of 12.5 with bit 0x2 set gives amountNotNull true and sets
            // 0x100, so the resource string is formatted with 12.5. A null value sets 0x80
            // instead, and the text becomes empty.
            if ((dirtyFlags & 0x62L) != 0) {
                amountNotNull = amountValue != null;
                if(amountNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
    }
    // The format runs only on the non-null branch marked by 0x100.
    if ((dirtyFlags & 0x100L) != 0) {
        amountValueString = String.format(this.renewAmountText.getResources().getString(it.very.mobile.R.string.novsc_debt_renew_amount), amountValue);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        amountValueString2 = amountNotNull ? amountValueString : "";
    }
    if ((dirtyFlags & 0x64L) != 0) {
        BindingAdapters.setSmsValue(this.balances, itemsValue);
    }
    if ((dirtyFlags & 0x66L) != 0) {
        // Takes both the list and the amount, so it reruns when either LiveData, the view model or
        // a full invalidation changes.
        BindingAdapters.setUserDebtWithRenewal(this.billing, itemsValue, amountValue);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        TextViewBindingAdapter.setText(this.renewAmountText, amountValueString2);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        this.offers.setVisibility(debtStateRestrictedVISIBLEGONE);
        this.sms.setVisibility(debtStateSuspendedVISIBLEGONE);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
