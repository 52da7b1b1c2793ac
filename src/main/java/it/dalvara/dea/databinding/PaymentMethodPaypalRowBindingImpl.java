/*
 * Binds a PayPal agreement to a selectable top-up row that shows the agreement's email. The row is
 * grey with its action button visible when the view model reports this agreement as the default,
 * and white with the button hidden otherwise. Setters set bits in mDirtyFlags (1 agreement, 2 view
 * model, 4 full refresh) and request a rebind, and executeBindings recomputes only what those bits
 * affect. Clicks on the row and the button go to the view model through _internalCallbackOnClick.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import it.very.mobile.R;
import it.dalvara.dea.generated.callback.OnClickListener;
import it.dalvara.dea.view.topup.TopUpViewModel;
import it.dalvara.windmanager.model.topup.PayPalAgreement;

public class PaymentMethodPaypalRowBindingImpl extends PaymentMethodPaypalRowBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // The guidelines and the preferred-method icon have no bindings, so mapBindings finds them
        // by id at indices 3, 4 and 5.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.guideline_start, 3);
        viewIdMap.put(R.id.guideline_end, 4);
        viewIdMap.put(R.id.icon_preferred_payment_method, 5);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener actionClickListener;
    @Nullable
    public final View.OnClickListener rowClickListener;

    // dirty flag
    public long mDirtyFlags = -1L;

    public PaymentMethodPaypalRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    public PaymentMethodPaypalRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts go by position: the index order must follow the superclass constructor's
        // parameters.
        super(bindingComponent, root, 0, (Guideline) bindings[4], (Guideline) bindings[3], (ImageView) bindings[5], (Button) bindings[2], (AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.nameText.setTag((Object) null);
        setRootTag(root);
        // Source id 1 is the row click and 2 is the action button, matching the cases in
        // _internalCallbackOnClick.
        this.actionClickListener = new OnClickListener(this, 2);
        this.rowClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside every mask tested in executeBindings, so the constructor's call
            // binds everything.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (20 == variableId) {
            setPayPalAgreement((PayPalAgreement) variable);
            variableSet = true;
        } else if (33 == variableId) {
            setViewModel((TopUpViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 1 is in masks 5 and 7, so a new agreement refreshes both the email and the default-state
     * styling.
     */
    public void setPayPalAgreement(@Nullable PayPalAgreement PayPalAgreement) {
        this.mPayPalAgreement = PayPalAgreement;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Bit 2 is only in mask 7, so a new view model restyles the row without rewriting the email.
     */
    public void setViewModel(@Nullable TopUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        String str = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PayPalAgreement payPalAgreement = this.mPayPalAgreement;
        TopUpViewModel viewModel = this.mViewModel;
        int rootLayoutAndroidColorWhiteRootLayoutR_color_grey_background = 0;
        int actionButtonVisibility = 0;
        boolean viewModelIsUserDefaultPayPalAgreement = false;
        // Mask 7 covers any pending change, because the default check needs both the agreement and
        // the view model.
        if ((7 & j) != 0) {
            // The email is read only when bit 1 or 4 is set. For example, with flags 2, 5 & 2 == 0
            // leaves str null, and the setText below is skipped as well, so the email already
            // shown stays in place.
            if ((5 & j) != 0 && payPalAgreement != null) {
                str = payPalAgreement.getEmail();
            }
            // A null view model leaves the flag false, which gives a white row with the button
            // hidden.
            if (viewModel != null) {
                viewModelIsUserDefaultPayPalAgreement = viewModel.isUserDefaultPaymentMethod(payPalAgreement);
            }
            if ((7 & j) != 0) {
                if (viewModelIsUserDefaultPayPalAgreement) {
                    j |= 16;
                } else {
                    j |= 8;
                }
                if (viewModelIsUserDefaultPayPalAgreement) {
                    j |= 64;
                } else {
                    j |= 32;
                }
            }
            rootLayoutAndroidColorWhiteRootLayoutR_color_grey_background = ViewDataBinding.getColorFromResource(this.rootLayout, viewModelIsUserDefaultPayPalAgreement ? R.color.grey_background : android.R.color.white);
            // 0 and 4 are View.VISIBLE and View.INVISIBLE; INVISIBLE keeps the button's space in
            // the layout.
            if (viewModelIsUserDefaultPayPalAgreement) {
                actionButtonVisibility = 0;
            } else {
                actionButtonVisibility = 4;
            }
        }
        if ((7 & j) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutAndroidColorWhiteRootLayoutR_color_grey_background));
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        // The listeners are fixed, so they are attached only on a full refresh.
        if ((4 & j) != 0) {
            this.rootLayout.setOnClickListener(this.rowClickListener);
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
        // Uses the same mask as the email read above, so the name is never overwritten with null
        // when only the view model changed.
        if ((5 & j) != 0) {
            TextViewBindingAdapter.setText(this.nameText, str);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        TopUpViewModel viewModel;
        // Both variables are read when the click happens. A null view model makes either click do
        // nothing, and a null agreement is still passed to selectPaymentMethod.
        switch (sourceId) {
            case 1:
                PayPalAgreement payPalAgreement = this.mPayPalAgreement;
                TopUpViewModel viewModel2 = this.mViewModel;
                boolean viewModelJavaLangObjectNull = viewModel2 != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel2.selectPaymentMethod(payPalAgreement);
                    return;
                }
                return;
            case 2:
                boolean viewModelJavaLangObjectNull2 = false;
                viewModel = this.mViewModel;
                viewModelJavaLangObjectNull2 = viewModel != null;
                if (viewModelJavaLangObjectNull2) {
                    viewModel.onActionClick();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
