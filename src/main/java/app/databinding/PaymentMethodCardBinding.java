/*
 * Binds a stored credit card to a card layout and routes two clicks to callbacks. setItem and the
 * two listener setters store a value, set a dirty bit (0x4 item, 0x2 select listener, 0x1 delete
 * listener) and request a rebind. executeBindings fills the texts, icon and visibilities when the
 * item or a full invalidation (0x8) is dirty. The click listeners are attached only on 0x8 and
 * read the listener and card fields at click time, so a new listener takes effect without a
 * rebind.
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

import app.binding.BindingAdapters;
import app.helpers.AppUtilsKt;
import app.model4.StoredCreditCard;
import app.paymentmethods.dialog.WeakCardCallback;
import app.paymentmethods.dialog.WeakPaymentCallback;
import it.very.mobile.R;

public class PaymentMethodCardBinding extends CardBinding2 implements it.dalvara.dea.generated.callback.OnClickListener.Listener {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewsWithIds = null;
	// dirty flag
	public long mDirtyFlags = -1L;
	// listeners
	@Nullable
	public final View.OnClickListener mCallback2;
	@Nullable
	public final View.OnClickListener mCallback1;

	public PaymentMethodCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
	}

	/**
	 * sourceId 1 comes from mCallback1 on captionText and calls the select listener; sourceId 2
	 * comes from mCallback2 on footerText and calls the delete listener. A null listener turns the
	 * click into a no-op, while a null card is still forwarded.
	 */
	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		if (sourceId == 1) {
			WeakCardCallback onSelectListener = cardAction;
			StoredCreditCard item = cardModel;
			if (onSelectListener != null) {
				onSelectListener.forwardCreditCard(item);
			}
		}
		else if (sourceId == 2) {
			WeakPaymentCallback onDeleteListener = cardState;
			StoredCreditCard item = cardModel;
			if (onDeleteListener != null) {
				onDeleteListener.forwardCreditCard(item);
			}
		}
	}

	public void setOnSelectListener(@Nullable WeakCardCallback OnSelectListener) {
		this.cardAction = OnSelectListener;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}
	public void setOnDeleteListener(@Nullable WeakPaymentCallback OnDeleteListener) {
		this.cardState = OnDeleteListener;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}
	public void setItem(@Nullable StoredCreditCard Item) {
		this.cardModel = Item;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		StoredCreditCard cardModel = this.cardModel;
		String cardModelDigitalId = null;
		String paymentMethodName = null;
		String cardModelFormattedExpirationDate = null;
		int expiredVisibility = 0;
		int captionVisibility = 0;
		// The mask 0xc means item or invalidation, so listener bits 0x1 and 0x2 on their own
		// change no view.
		long itemFlags = dirtyFlags & 0xcL;

		if (itemFlags != 0L) {
			if (cardModel != null) {
				cardModelFormattedExpirationDate = cardModel.getFormattedExpirationDate();
				cardModelDigitalId = cardModel.getDigitalId();
			}
			// panUI and isExpired are called even when the card is null, so they can receive null
			// as their argument.
			paymentMethodName = AppUtilsKt.panUI(cardModel);
			boolean isCardExpired = AppUtilsKt.isExpired(cardModel);
			if (itemFlags != 0L) {
				dirtyFlags |= isCardExpired ? 0x20L : 0x10L;
			}
			// the expiry label is shown only for expired cards
			expiredVisibility = isCardExpired ? View.VISIBLE : View.GONE;
			// A null digital id counts as not empty, so the caption stays visible; only an empty
			// string hides it.
			boolean isDigitalIdEmpty;
			if (cardModelDigitalId != null) {
				isDigitalIdEmpty = cardModelDigitalId.isEmpty();
			}
			else {
				isDigitalIdEmpty = false;
			}
			if ((dirtyFlags & 0xcL) != 0L) {
				dirtyFlags |= isDigitalIdEmpty ? 0x80L : 0x40L;
			}
			captionVisibility = isDigitalIdEmpty ? View.GONE : View.VISIBLE;
		}

		if ((dirtyFlags & 0xcL) != 0L) {
			TextView titleText = this.titleText;
			// Each label combines a string resource with the card value through
			// setFormattedHtmlText.
			BindingAdapters.setFormattedHtmlText(titleText, titleText.getResources().getString(R.string.topup_dialog_payment_method_name), paymentMethodName);
			TextView valueText = this.valueText;
			BindingAdapters.setFormattedHtmlText(valueText, valueText.getResources().getString(R.string.payment_methods_card_expire_date), cardModelFormattedExpirationDate);
			this.subtitleText.setVisibility(expiredVisibility);
			BindingAdapters.setCreditCardIcon(this.iconImage, cardModel);
			this.captionText.setVisibility(captionVisibility);
		}
		// Only a full invalidation reattaches the click listeners, and the constructor's
		// invalidateAll sets exactly 0x8 for this purpose.
		if ((dirtyFlags & 0x8L) != 0L) {
			this.captionText.setOnClickListener(mCallback1);
			this.footerText.setOnClickListener(mCallback2);
		}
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
				mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Ids 10, 9 and 17 match the properties that the three setters notify.
		if (10 == variableId) {
			setOnDeleteListener((WeakPaymentCallback) variable);
		}
		else if (9 == variableId) {
			setOnSelectListener((WeakCardCallback) variable);
		}
		else if (17 == variableId) {
			setItem((StoredCreditCard) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * bindings[0] is the CardView root; the other six views are passed in superclass order.
	 */
	public PaymentMethodCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (TextView) bindings[3]
			, (CardView) bindings[0]
			, (TextView) bindings[5]
			, (TextView) bindings[4]
			, (AppCompatImageView) bindings[6]
			, (TextView) bindings[1]
			, (TextView) bindings[2]
			);
		this.titleText.setTag(null);
		this.cardView.setTag(null);
		this.valueText.setTag(null);
		this.subtitleText.setTag(null);
		this.iconImage.setTag(null);
		this.captionText.setTag(null);
		this.footerText.setTag(null);
		setRootTag(root);
		// listeners
		mCallback2 = new it.dalvara.dea.generated.callback.OnClickListener(this, 2);
		mCallback1 = new it.dalvara.dea.generated.callback.OnClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
