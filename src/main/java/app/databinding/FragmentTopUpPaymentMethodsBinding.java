/*
 * Declares the typed view handles and the view model slot of the top-up payment screen, and leaves
 * all binding logic to a subclass. The subclass maps the layout, casts each slot of its bindings
 * array and passes the views to the constructor, which stores each one once in a final field.
 * After construction, a caller supplies the view model through setViewModel. The subclass stores
 * it in the protected viewModel field and schedules a rebind, and getViewModel reads that field
 * back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

import it.dalvara.dea.view.topup.TopUpViewModel;

/**
 * Base binding of fragment_top_up_payment_methods (missing from the tree; written from its
 * subclass FragmentTopUpPaymentMethodsBindingImpl, which passes the views in this order): one field per view id,
 * the two included method cards, and the top-up view model variable.
 */
public abstract class FragmentTopUpPaymentMethodsBinding extends ViewDataBinding {
    @NonNull public final ConstraintLayout clPsd2Regulation;
    /**
     * Null when the included card view is absent, because the subclass calls bind only on a
     * non-null include root.
     */
    @Nullable public final PaymentCardBinding creditCard;
    @NonNull public final MaterialEditText customerCodeField;
    @NonNull public final Guideline guidelineEnd;
    @NonNull public final Guideline guidelineStart;
    @NonNull public final FrameLayout layoutBtnCreditCard;
    @NonNull public final FrameLayout layoutBtnModifyPaymentMethod;
    @NonNull public final FrameLayout layoutBtnPaypal;
    @NonNull public final LinearLayout layoutTermsConditions;
    /**
     * Null for the same reason as creditCard when the PayPal include root is absent.
     */
    @Nullable public final PaypalItemBinding paypal;
    @NonNull public final AppCompatTextView paypalNotAvailable;
    @NonNull public final Barrier proceedBarrier;
    @NonNull public final Space space;
    @NonNull public final Button topupModifyPaymentMethod;
    @NonNull public final Button topupPaymentContinue;
    @NonNull public final AppCompatButton topupPaymentContinueDisabled;
    @NonNull public final Button topupPaymentPaypalContinue;
    @NonNull public final TextView tvAuthSecureEmail;
    @NonNull public final TextView tvEmailTitle;
    @NonNull public final TextView tvPsd2Regulation;
    @NonNull public final TextView txtTermsConditions;

    /**
     * Written only through the subclass's setViewModel, so getViewModel returns null until a model
     * is set.
     */
    @Bindable
    protected TopUpViewModel viewModel;

    /**
     * Parameters are stored by position. Views of the same type, such as the three plain Buttons
     * or the four TextViews, can be swapped by a caller without a compile error. The subclass
     * passes 1 as localFieldCount, which reserves its one observed slot for the customer-code
     * LiveData.
     */
    protected FragmentTopUpPaymentMethodsBinding(Object component, View root, int localFieldCount,
            ConstraintLayout clPsd2Regulation, PaymentCardBinding creditCard, MaterialEditText customerCodeField,
            Guideline guidelineEnd, Guideline guidelineStart, FrameLayout layoutBtnCreditCard,
            FrameLayout layoutBtnModifyPaymentMethod, FrameLayout layoutBtnPaypal, LinearLayout layoutTermsConditions,
            PaypalItemBinding paypal, AppCompatTextView paypalNotAvailable, Barrier proceedBarrier, Space space,
            Button topupModifyPaymentMethod, Button topupPaymentContinue, AppCompatButton topupPaymentContinueDisabled,
            Button topupPaymentPaypalContinue, TextView tvAuthSecureEmail, TextView tvEmailTitle,
            TextView tvPsd2Regulation, TextView txtTermsConditions) {
        super(component, root, localFieldCount);
        this.clPsd2Regulation = clPsd2Regulation;
        this.creditCard = creditCard;
        this.customerCodeField = customerCodeField;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.layoutBtnCreditCard = layoutBtnCreditCard;
        this.layoutBtnModifyPaymentMethod = layoutBtnModifyPaymentMethod;
        this.layoutBtnPaypal = layoutBtnPaypal;
        this.layoutTermsConditions = layoutTermsConditions;
        this.paypal = paypal;
        this.paypalNotAvailable = paypalNotAvailable;
        this.proceedBarrier = proceedBarrier;
        this.space = space;
        this.topupModifyPaymentMethod = topupModifyPaymentMethod;
        this.topupPaymentContinue = topupPaymentContinue;
        this.topupPaymentContinueDisabled = topupPaymentContinueDisabled;
        this.topupPaymentPaypalContinue = topupPaymentPaypalContinue;
        this.tvAuthSecureEmail = tvAuthSecureEmail;
        this.tvEmailTitle = tvEmailTitle;
        this.tvPsd2Regulation = tvPsd2Regulation;
        this.txtTermsConditions = txtTermsConditions;
    }

    /**
     * Implementations must also mark the binding dirty and request a rebind, so that the
     * customer-code text and its LiveData observation follow the new model. Assigning the field
     * alone changes nothing on screen.
     */
    public abstract void setViewModel(@Nullable TopUpViewModel viewModel);

    @Nullable
    public TopUpViewModel getViewModel() {
        return viewModel;
    }
}
