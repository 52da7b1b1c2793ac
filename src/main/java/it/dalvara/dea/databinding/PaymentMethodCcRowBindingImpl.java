/*
 * Binds a credit card to a selectable payment-method row during top-up. The row shows the card's
 * name and brand icon; it turns grey with a visible action button when the view model reports the
 * card as the user's default, and is white with the button hidden otherwise. Setters set bits in
 * mDirtyFlags (1 view model, 2 card, 4 full refresh) and request a rebind, and executeBindings
 * then updates only the views those bits touch. Row and button clicks are forwarded to the view
 * model through _internalCallbackOnClick.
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
import androidx.databinding.adapters.ViewBindingAdapter;

import it.very.mobile.R;
import it.dalvara.dea.common.Extensions;
import it.dalvara.dea.generated.callback.OnClickListener;
import it.dalvara.dea.view.binding.AdaptersKt;
import it.dalvara.dea.view.topup.TopUpViewModel;
import it.dalvara.windmanager.model.topup.CreditCard;

public class PaymentMethodCcRowBindingImpl extends PaymentMethodCcRowBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // The two guidelines have no bindings, so mapBindings finds them by view id and stores
        // them at indices 4 and 5 of the six-slot array; the other views are found through binding
        // tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.guideline_start, 4);
        viewIdMap.put(R.id.guideline_end, 5);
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

    public PaymentMethodCcRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    public PaymentMethodCcRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 5 and 4 are the guidelines registered above. The cast order must follow the
        // superclass constructor's parameters.
        super(bindingComponent, root, 0, (Guideline) bindings[5], (Guideline) bindings[4], (ImageView) bindings[1], (Button) bindings[3], (AppCompatTextView) bindings[2]);
        this.cardIcon.setTag((Object) null);
        // The root is held here because this class binds its background and its click listener.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.nameText.setTag((Object) null);
        setRootTag(root);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on: 1 is row selection and
        // 2 is the action button.
        this.actionClickListener = new OnClickListener(this, 2);
        this.rowClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-refresh bit 4 is inside every mask executeBindings tests, so the constructor's
            // call writes all views.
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
        // Unknown ids return false and leave all state unchanged; the casts throw if a value of
        // another type is passed.
        if (33 == variableId) {
            setViewModel((TopUpViewModel) variable);
            variableSet = true;
        } else if (28 == variableId) {
            setCreditCard((CreditCard) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 2 is in both the 7 and the 6 masks, so a new card refreshes the name, icon, background
     * and button visibility.
     */
    public void setCreditCard(@Nullable CreditCard CreditCard) {
        this.mCreditCard = CreditCard;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Bit 1 is only in the 7 mask. A new view model recomputes the background and button
     * visibility but leaves the name and icon alone: for dirty flags 1, 1 & 6 == 0.
     */
    public void setViewModel(@Nullable TopUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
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
        TopUpViewModel viewModel = this.mViewModel;
        CreditCard creditCard = this.mCreditCard;
        int actionButtonVisibility = 0;
        int rootLayoutAndroidColorWhiteRootLayoutR_color_grey_background = 0;
        // The default check needs both variables, so it runs when either changes or a full refresh
        // is pending. A null view model counts as not default.
        if ((j & 7) != 0) {
            boolean viewModelIsUserDefaultPaymentMethodCreditCard2;
            if (viewModel != null) {
                viewModelIsUserDefaultPaymentMethodCreditCard2 = viewModel.isUserDefaultPaymentMethod(creditCard);
            } else {
                viewModelIsUserDefaultPaymentMethodCreditCard2 = false;
            }
            if ((j & 7) != 0) {
                if (viewModelIsUserDefaultPaymentMethodCreditCard2) {
                    j |= 16;
                } else {
                    j |= 8;
                }
                if (viewModelIsUserDefaultPaymentMethodCreditCard2) {
                    j |= 64;
                } else {
                    j |= 32;
                }
            }
            // Default rows use grey_background and all others use white; for example, a null view
            // model resolves to the white color.
            rootLayoutAndroidColorWhiteRootLayoutR_color_grey_background = ViewDataBinding.getColorFromResource(this.rootLayout, viewModelIsUserDefaultPaymentMethodCreditCard2 ? R.color.grey_background : android.R.color.white);
            // These values are View constants: 0 is VISIBLE and 4 is INVISIBLE, so a non-default
            // row hides the button but keeps its space in the layout.
            if (viewModelIsUserDefaultPaymentMethodCreditCard2) {
                actionButtonVisibility = 0;
            } else {
                actionButtonVisibility = 4;
            }
        }
        // The name and icon depend only on the card, so a change to the view model alone skips
        // them.
        if ((j & 6) != 0) {
            str = Extensions.getCardDisplayName(creditCard);
        }
        if ((j & 6) != 0) {
            AdaptersKt.setCreditCardIcon(this.cardIcon, creditCard);
            AdaptersKt.setHtmlFormattedText(this.nameText, this.nameText.getResources().getString(R.string.topup_dialog_payment_method_name), str);
        }
        if ((j & 7) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutAndroidColorWhiteRootLayoutR_color_grey_background));
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        // The listeners never change after construction, so they are attached only on a full
        // refresh.
        if ((j & 4) != 0) {
            this.rootLayout.setOnClickListener(this.rowClickListener);
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        TopUpViewModel viewModel;
        // Variables are read at click time, so setters take effect without a rebind. With a null
        // view model both clicks are ignored, and a null card is still passed to
        // selectPaymentMethod.
        switch (sourceId) {
            case 1:
                boolean viewModelJavaLangObjectNull = false;
                viewModel = this.mViewModel;
                CreditCard creditCard = this.mCreditCard;
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectPaymentMethod(creditCard);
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
