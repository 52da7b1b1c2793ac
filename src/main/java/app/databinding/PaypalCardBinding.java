/*
 * Binds a PayPalAgreement and a WeakPaymentCallback to a card layout. The agreement's email goes
 * into titleText, and taps on valueText are routed through a ClickListener back into this class,
 * which forwards the current agreement to the callback. The agreement and handler setters mark
 * bits in mDirtyFlags (0x2 for the agreement, 0x4 for the handler, 0x8 for full invalidation) and
 * request a rebind. executeBindings then clears the bits and applies only what they cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.click.ClickListener;
import app.model4.PayPalAgreement;
import app.paymentmethods.dialog.WeakCardCallback;
import app.paymentmethods.dialog.WeakPaymentCallback;
import it.very.mobile.R;

public class PaypalCardBinding extends CardBinding3 implements ClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View.OnClickListener mClickListener;
    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only the PayPal icon is mapped by id, to slot 3. Slots 0 to 2 come from the layout's
        // binding tags.
        sViewsWithIds.put(R.id.icon_paypal, 3);
    }

    public PaypalCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    public PaypalCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing here observes LiveData or observables, so onFieldChange never
        // has work to do.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (CardView) bindings[0]
                , (AppCompatImageView) bindings[3]
                , (TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.cardView.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Created after the views exist. Source id 1 is what _internalCallbackOnClick receives,
        // and the listener is attached to valueText on a full bind.
        mClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9, 37 and 10 are the variable ids for the card data, the agreement and the handler. Any
        // other id returns false.
        if (9 == variableId) {
            setCardData((WeakCardCallback) variable);
        } else if (37 == variableId) {
            setPaypalItem((PayPalAgreement) variable);
        } else if (10 == variableId) {
            setCardHandler((WeakPaymentCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCardData(@Nullable WeakCardCallback info) {
        this.info = info;
    }

    public void setCardHandler(@Nullable WeakPaymentCallback detail) {
        // The handler is read again at click time, so a new handler takes effect on the next tap.
        this.detail = detail;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setPaypalItem(@Nullable PayPalAgreement item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x2 falls under the 0xa mask, so the next pass rewrites titleText.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemEmail = null;
        PayPalAgreement item = this.item;

        // 0xa covers the agreement bit or a full rebind. A null agreement leaves itemEmail null,
        // which clears titleText.
        if ((dirtyFlags & 0xaL) != 0) {
            if (item != null) {
                // read item.email
                itemEmail = item.getEmail();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemEmail);
        }
        // The listener is attached only on full rebinds (0x8) because the listener object never
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.valueText.setOnClickListener(mClickListener);
        }
    }

    /**
     * Reads item and detail when the tap happens rather than at bind time. With no handler the tap
     * is ignored, and a null agreement is passed through unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables
        // item
        PayPalAgreement item = this.item;
        // detail != null
        boolean detailJavaLangObjectNull = false;
        // detail
        WeakPaymentCallback detail = this.detail;

        detailJavaLangObjectNull = (detail) != (null);
        if (detailJavaLangObjectNull) {
            detail.forwardPaypal(item);
        }
    }
}
