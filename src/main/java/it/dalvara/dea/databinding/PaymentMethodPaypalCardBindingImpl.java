/*
 * Binds a PayPal agreement to a card that shows the agreement's email as its title and offers a
 * remove action. Setters set bits in mDirtyFlags (2 agreement, 4 remove handler, 8 full refresh)
 * and request a rebind. executeBindings then refreshes the title when bit 2 or 8 is set, and
 * attaches the single listener on a full refresh. The remove click reads the handler and agreement
 * when it happens.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.very.mobile.R;
import it.dalvara.dea.generated.callback.OnClickListener;
import it.dalvara.dea.view.profile.paymentmethods.EditItemClickHandler;
import it.dalvara.dea.view.profile.paymentmethods.RemoveItemClickHandler;
import it.dalvara.windmanager.model.topup.PayPalAgreement;

public class PaymentMethodPaypalCardBindingImpl extends PaymentMethodPaypalCardBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The PayPal icon has no binding, so mapBindings finds it by id and places it at index 3
        // of the four-slot array.
        viewIdMap.put(R.id.icon_paypal, 3);
    }

    // listeners
    @Nullable
    public final View.OnClickListener removeClickListener;

    // dirty flag
    public long mDirtyFlags = -1L;

    public PaymentMethodPaypalCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public PaymentMethodPaypalCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (CardView) bindings[0], (ImageView) bindings[3], (TextView) bindings[1]);
        this.titleText.setTag((Object) null);
        this.cardView.setTag((Object) null);
        this.removeText.setTag((Object) null);
        setRootTag(root);
        // There is only one listener, so the callback ignores its source id.
        this.removeClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks executeBindings tests, so the first pass sets the title and
            // attaches the listener.
            this.mDirtyFlags = 8;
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

    /**
     * Unknown ids return false. Each accepted value is cast to its setter's type, so a value of
     * the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (31 == variableId) {
            setEditHandler((EditItemClickHandler) variable);
            variableSet = true;
        } else if (20 == variableId) {
            setPayPalAgreement((PayPalAgreement) variable);
            variableSet = true;
        } else if (3 == variableId) {
            setRemoveHandler((RemoveItemClickHandler) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 4 is not tested anywhere in executeBindings; the new handler is used at the next click
     * instead.
     */
    public void setRemoveHandler(@Nullable RemoveItemClickHandler RemoveHandler) {
        this.mRemoveHandler = RemoveHandler;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setPayPalAgreement(@Nullable PayPalAgreement PayPalAgreement) {
        this.mPayPalAgreement = PayPalAgreement;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = null;
        PayPalAgreement payPalAgreement = this.mPayPalAgreement;
        // 10 is 8 | 2, so the email is read on an agreement change or a full refresh; a null
        // agreement leaves the title text null.
        if (((10 & j) != 0) && payPalAgreement != null) {
            str = payPalAgreement.getEmail();
        }
        if ((10 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
        }
        if ((j & 8) != 0) {
            this.removeText.setOnClickListener(this.removeClickListener);
        }
    }

    /**
     * A null handler makes the click do nothing; a null agreement is still passed on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean removeHandlerJavaLangObjectNull = false;
        PayPalAgreement payPalAgreement = this.mPayPalAgreement;
        RemoveItemClickHandler removeHandler = this.mRemoveHandler;
        removeHandlerJavaLangObjectNull = removeHandler != null;
        if (removeHandlerJavaLangObjectNull) {
            removeHandler.removePayPalAgreement(payPalAgreement);
        }
    }

    // The PayPal card has no edit action, so the handler is ignored.
    public void setEditHandler(@Nullable EditItemClickHandler EditHandler) {
    }
}
