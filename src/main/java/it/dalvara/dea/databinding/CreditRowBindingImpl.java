/*
 * Binds one credit-list row: item fields are formatted into text and image views, and an
 * expandable detail layout is shown or hidden from a per-item boolean LiveData supplied by the
 * visibility handler. Clicking the icon routes through mIconClickCallback to
 * _internalCallbackOnClick, which asks the handler to toggle the item. A change in that LiveData
 * marks bit 0x1 through onFieldChange, and the next pass reads it again. Bits are 0x1 LiveData,
 * 0x2 item, 0x4 handler and 0x8 full pass; executeBindings copies and clears them under the lock
 * and runs only the matching updates.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import it.dalvara.windmanager.model.customs.DebitsCreditsRecharges;

public class CreditRowBindingImpl extends CreditRowBinding implements it.dalvara.dea.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView statusText;
    @Nullable
    public final android.view.View.OnClickListener mIconClickCallback;

    public CreditRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10, all cast in the three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        it.dalvara.windmanager.model.customs.DebitsCreditsRecharges item = mItem;
        // Fields are read at click time, so the click acts on whatever item and handler are bound
        // then; sourceId is not checked, and the constructor registers a single callback with id
        // 1.
        it.dalvara.dea.view.offer.credit.CreditFragment.VisibilityHandler visibilityHandler = mVisibilityHandler;
        boolean visibilityHandlerJavaLangObjectNull = false;

        // With no handler the click does nothing.
        visibilityHandlerJavaLangObjectNull = (visibilityHandler) != (null);
        if (visibilityHandlerJavaLangObjectNull) {
            visibilityHandler.toggle(item);
        }
    }

    public final boolean onChangeVisibilityHandlerLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VisibilityHandlerLiveData, int fieldId) {
        // Only whole-value changes (fieldId 0) of the registered LiveData are handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.dalvara.windmanager.model.customs.DebitsCreditsRecharges item = mItem;
        it.dalvara.dea.view.offer.credit.CreditFragment.VisibilityHandler visibilityHandler = mVisibilityHandler;
        int rowLayoutVisible = 0;
        java.lang.String itemDateTimeString = null;
        java.lang.String itemDescription = null;
        java.lang.Boolean visibilityHandlerLiveDataValue = null;

        // 0xf means any change, including the handler's LiveData firing, and each one fetches the
        // LiveData again for the current item and handler.
        if ((dirtyFlags & 0xfL) != 0) {
            // Date and description are read only for item or full changes (0xa) and stay null for
            // a null item.
            if (((dirtyFlags & 0xaL) != 0) && (item != null)) {
                // read item.dateTimeString
                itemDateTimeString = item.getDateTimeString();
                // read item.description
                itemDescription = item.getDescription();
            }
            LiveData<Boolean> visibilityHandlerLiveData = (visibilityHandler != null) ? visibilityHandler.visibilityOf(item) : null;
            // Registers in local field slot 0, replacing any previous instance so only the current
            // item's visibility is observed.
            updateLiveDataRegistration(0, visibilityHandlerLiveData);
            if (visibilityHandlerLiveData != null) {
                visibilityHandlerLiveDataValue = visibilityHandlerLiveData.getValue();
            }
            // A null handler, a null LiveData or an unset value all unbox to false, so the detail
            // layout is GONE until the handler reports true.
            boolean safeUnboxVisibilityHandlerLiveData = ViewDataBinding.safeUnbox(visibilityHandlerLiveDataValue);
            if (safeUnboxVisibilityHandlerLiveData) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            rowLayoutVisible = safeUnboxVisibilityHandlerLiveData ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The arrow adapter receives the boxed value, which may be null.
            it.dalvara.dea.view.binding.AdaptersKt.setArrowDirection(this.iconView, visibilityHandlerLiveDataValue);
            this.rowLayout.setVisibility(rowLayoutVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // These run only for item or full changes; the adapters receive the item itself, which
            // may be null.
            it.dalvara.dea.view.binding.AdaptersKt.setAccordionVisibility(this.iconView, item);
            it.dalvara.dea.view.binding.AdaptersKt.setDebitFormatted(this.titleText, item);
            it.dalvara.dea.view.binding.AdaptersKt.setCreditImage(this.secondaryIcon, item);
            it.dalvara.dea.view.binding.AdaptersKt.setCreditItemLabel(this.amountText, itemDescription, item);
            it.dalvara.dea.view.binding.AdaptersKt.setDebitType(this.dateText, item);
            it.dalvara.dea.view.binding.AdaptersKt.setCreditDate(this.descriptionText, itemDateTimeString);
            it.dalvara.dea.view.binding.AdaptersKt.setCreditAmount(this.valueText, item);
            it.dalvara.dea.view.binding.AdaptersKt.setCheckDiscount(this.labelText, item);
            it.dalvara.dea.view.binding.AdaptersKt.setDebitType(this.statusText, item);
        }
        // The listener object never changes, so it is attached only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.iconView.setOnClickListener(mIconClickCallback);
        }
    }

    public void setItem(@Nullable DebitsCreditsRecharges Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Same id that setVariable maps back to setItem; 26 plays the same role for the handler.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setVisibilityHandler(@Nullable it.dalvara.dea.view.offer.credit.CreditFragment.VisibilityHandler VisibilityHandler) {
        this.mVisibilityHandler = VisibilityHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
                // Only a full pass attaches the click listener; the other bits never do.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only local field, holding the handler's LiveData.
                return onChangeVisibilityHandlerLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setItem((it.dalvara.windmanager.model.customs.DebitsCreditsRecharges) variable);
        }
        else if (26 == variableId) {
            setVisibilityHandler((it.dalvara.dea.view.offer.credit.CreditFragment.VisibilityHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public CreditRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, for the visibility LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.secondaryIcon.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.descriptionText.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.valueText = (android.widget.TextView) bindings[10];
        this.valueText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[8];
        this.labelText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[9];
        this.statusText.setTag(null);
        this.rowLayout.setTag(null);
        setRootTag(root);
        // listeners
        mIconClickCallback = new it.dalvara.dea.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
}
