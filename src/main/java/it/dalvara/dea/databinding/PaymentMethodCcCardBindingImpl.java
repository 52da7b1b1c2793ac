/*
 * Binds a saved credit card to a card layout: it shows the card's display name, formatted expiry
 * and brand icon, switches two views on or off by card state, and sends two clicks back to edit
 * and remove handlers. Each setter stores its value, ORs a bit into mDirtyFlags (0x1 remove
 * handler, 0x2 edit handler, 0x4 card, 0x8 full refresh) and asks for a rebind. executeBindings
 * later copies and clears those bits under the lock and updates only the views the set bits cover.
 * Clicks arrive in _internalCallbackOnClick carrying the id given to each OnClickListener, and the
 * handlers are read when the click happens, not when views are bound.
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

import it.very.mobile.R;
import it.dalvara.dea.common.Extensions;
import it.dalvara.dea.generated.callback.OnClickListener;
import it.dalvara.dea.view.binding.AdaptersKt;
import it.dalvara.dea.view.profile.paymentmethods.EditItemClickHandler;
import it.dalvara.dea.view.profile.paymentmethods.RemoveItemClickHandler;
import it.dalvara.windmanager.model.topup.CreditCard;

public class PaymentMethodCcCardBindingImpl extends PaymentMethodCcCardBinding implements OnClickListener.Listener {

    /**
     * Both are null, so mapBindings finds every view through the layout's binding tags rather than
     * by view id.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    public final View.OnClickListener editClickListener;
    @Nullable
    public final View.OnClickListener removeClickListener;

    /**
     * Inflation entry point: mapBindings collects the root's seven bound views into an array
     * indexed by binding tag, and the array constructor then casts them.
     */
    public PaymentMethodCcCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The casts go by position, so the index order must match the superclass constructor's
     * parameter order; changing the layout's bound views means changing both.
     */
    public PaymentMethodCcCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (CardView) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The tags are cleared once the views are mapped, because they served only to locate views
        // during mapBindings.
        this.cardTitle.setTag(null);
        this.cardView.setTag(null);
        this.cardExpiry.setTag(null);
        this.cardHolder.setTag(null);
        this.cardBrandIcon.setTag(null);
        this.removeLabel.setTag(null);
        this.cardDigits.setTag(null);
        setRootTag(root);
        // listeners
        removeClickListener = new OnClickListener(this, 2);
        editClickListener = new OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings writes every view and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending bits are replaced by the
                // full-refresh bit 0x8, which every branch of executeBindings tests.
                mDirtyFlags = 0x8L;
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

    /**
     * Sends a variable id to its typed setter. An unknown id returns false and changes nothing,
     * while a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setRemoveHandler((RemoveItemClickHandler) variable);
        }
        else if (31 == variableId) {
            setEditHandler((EditItemClickHandler) variable);
        }
        else if (28 == variableId) {
            setCreditCard((CreditCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, which executeBindings never tests, so a new handler causes no view
     * update; it takes effect at the next click, because the callback reads the field then.
     */
    public void setRemoveHandler(@Nullable RemoveItemClickHandler RemoveHandler) {
        this.removeItemHandler = RemoveHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setEditHandler(@Nullable EditItemClickHandler EditHandler) {
        this.editItemHandler = EditHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is inside the 0xc mask, so a new card refreshes the title, expiry, visibilities and
     * icon on the next binding pass.
     */
    public void setCreditCard(@Nullable CreditCard CreditCard) {
        this.creditCard = CreditCard;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreditCard creditCard = this.creditCard;
        String cardName = null;
        String cardNumber = null;
        String cardExpire = null;
        boolean cardVisible = false;
        boolean cardNumberEmpty = false;

        if ((dirtyFlags & 0xcL) != 0) {


                // With a null card, the expiry and digital id stay null, but the display-name and
                // notice helpers below are still called with null.
                if (creditCard != null) {
                    // read creditCard::getFormattedExpirationDate()
                    cardExpire = creditCard.getFormattedExpirationDate();
                    // read creditCard::getDigitalId()
                    cardNumber = creditCard.getDigitalId();
                }
                cardName = Extensions.getCardDisplayName(creditCard);
                cardVisible = Extensions.hasNotice(creditCard);


            if((dirtyFlags & 0xcL) != 0) {
                if(cardVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // A null digital id counts as not empty. An empty id gives true here and hides
            // removeLabel below; a null or non-empty id gives false and shows it.
            cardNumberEmpty = cardNumber != null ? cardNumber.isEmpty() : false;
            if((dirtyFlags & 0xcL) != 0) {
                if(cardNumberEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Each text passes a string resource and the card value to the shared adapter; when
            // the card is null, those null values are passed on unchanged.
            AdaptersKt.setHtmlFormattedText(this.cardTitle, this.cardTitle.getResources().getString(R.string.topup_dialog_payment_method_name), cardName);
            AdaptersKt.setHtmlFormattedText(this.cardExpiry, this.cardExpiry.getResources().getString(R.string.payment_methods_card_expire_date), cardExpire);
            this.cardHolder.setVisibility((cardVisible) ? View.VISIBLE : View.GONE);
            AdaptersKt.setCreditCardIcon(this.cardBrandIcon, creditCard);
            this.removeLabel.setVisibility(cardNumberEmpty ? View.GONE : View.VISIBLE);
        }
        // The listeners are fixed objects created in the constructor, so they are attached only on
        // a full refresh, not on every card change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.removeLabel.setOnClickListener(editClickListener);
            this.cardDigits.setOnClickListener(removeClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // The handler and card are read fresh at each click. A null handler makes the click do
        // nothing, and a null card is handed to the handler unchanged.
        switch(sourceId) {
            case 1: {
                EditItemClickHandler editHandler = editItemHandler;
                CreditCard creditCard = this.creditCard;
                boolean editHandlerJavaLangObjectNull = false;



                editHandlerJavaLangObjectNull = (editHandler) != (null);
                if (editHandlerJavaLangObjectNull) {

                    editHandler.editCard(creditCard);
                }
                break;
            }
            case 2: {
                CreditCard creditCard = this.creditCard;
                RemoveItemClickHandler removeHandler = removeItemHandler;
                boolean removeHandlerJavaLangObjectNull = false;



                removeHandlerJavaLangObjectNull = (removeHandler) != (null);
                if (removeHandlerJavaLangObjectNull) {

                    removeHandler.removeCard(creditCard);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
