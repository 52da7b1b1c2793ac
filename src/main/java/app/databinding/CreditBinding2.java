/*
 * Binds one DebitsCreditsRecharges entry to a list row with an expandable detail section. setOffer
 * and setListener store their values and raise dirty bits. executeBindings asks the listener for
 * the entry's loading LiveData, observes it in local slot 0, and uses its value to expand or
 * collapse rowContainer and to orient the arrow; text and images are refreshed only when the offer
 * changes. A tap on imageView goes through mCallback9 to _internalCallbackOnClick, which asks the
 * listener to toggle loading for the current offer. mModel and mListener are shared by the bind
 * pass and the click handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import app.click.ClickListener;
import app.ledger.DebitsCreditsRecharges;
import it.dalvara.dea.view.offer.credit.CreditFragment;

/**
 * Binds one DebitsCreditsRecharges to a row whose detail part is shown or hidden by a loading LiveData.
 * Dirty bits: 0x1 LiveData, 0x2 offer, 0x4 listener, 0x8 invalidate-all.
 */
public class CreditBinding2 extends CreditBinding implements ClickListener.ItemClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout mboundView0;

  @NonNull
  public final TextView mboundView10;

  @NonNull
  public final TextView mboundView8;

  @NonNull
  public final TextView mboundView9;

  @Nullable
  public final View.OnClickListener mCallback9;

  public long mDirtyFlags = -1L;

  static {
    // There are no includes and no id-only views, so all 11 slots are filled from tagged views.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public CreditBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public CreditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves slot 0 for the loading LiveData returned by
    // listener.getLoading.
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[6]
        , (TextView) bindings[5]
        , (AppCompatImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[7]
        );
    // Each view's binding tag is cleared once the view has been mapped to its field.
    this.imageView.setTag(null);
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.valueView.setTag(null);
    this.labelView.setTag(null);
    this.subtitleView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.rowContainer.setTag(null);
    setRootTag(root);
    // Callback id 1 identifies this click source when ClickListener calls back into
    // _internalCallbackOnClick.
    mCallback9 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 alone satisfies every mask tested in executeBindings, so the next pass rebinds
        // everything and attaches the click listener.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 22 sets the offer and id 50 sets the listener; any other id returns false.
    if (22 == variableId) {
      setOffer((DebitsCreditsRecharges) variable);
    }
    else if (50 == variableId) {
      setListener((CreditFragment.CardLoadingStates) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOffer(@Nullable DebitsCreditsRecharges Offer) {
    // The offer is stored in mModel, which both executeBindings and the click handler read.
    this.mModel = Offer;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  public void setListener(@Nullable CreditFragment.CardLoadingStates Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeData((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeData(MutableLiveData<Boolean> Data, int fieldId) {
    // Only field id 0, meaning the LiveData value changed, marks bit 0x1; other ids return false.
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
    // The fields are read once into locals so the whole pass works on one consistent offer and
    // listener.
    DebitsCreditsRecharges offer = mModel;
    CreditFragment.CardLoadingStates listener = mListener;
    int listenerLoadingOfferValueViewVISIBLEViewGONE = 0;
    Boolean listenerLoadingOfferValue = null;
    String modelDateTimeString = null;
    String modelDescription = null;
    LiveData<Boolean> listenerLoadingOffer = null;

    // The mask 0xf covers all four bits, so any change fetches the loading LiveData again. For
    // example, a LiveData update sets only 0x1: this block runs, but the 0xa block below is
    // skipped, so the text views keep their current values.
    if ((dirtyFlags & 0xfL) != 0) {

        if ((dirtyFlags & 0xaL) != 0) {
            if (offer != null) {
                // read offer.dateTimeString
                modelDateTimeString = offer.getDateTimeString();
                // read offer.description
                modelDescription = offer.getDescription();
            }
        }

        // With a null listener the LiveData and its value stay null, the value unboxes to false,
        // and the row becomes GONE.
        if (listener != null) {
            // read listener.getLoading(offer)
            listenerLoadingOffer = listener.getLoading(offer);
        }
        // Registering on every pass moves the slot 0 observation onto the LiveData for the current
        // listener and offer, or drops it when that LiveData is null.
        updateLiveDataRegistration(0, listenerLoadingOffer);

        if (listenerLoadingOffer != null) {
            // read listener.getLoading(offer).getValue()
            listenerLoadingOfferValue = listenerLoadingOffer.getValue();
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(listener.getLoading(offer).getValue())
        boolean safeUnboxListenerLoadingOfferValue = ViewDataBinding.safeUnbox(listenerLoadingOfferValue);
        // For a true value, bit 0x20 records the branch taken; otherwise bit 0x10 does.
        if ((dirtyFlags & 0xfL) != 0) {
            if (safeUnboxListenerLoadingOfferValue) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(listener.getLoading(offer).getValue()) ? View.VISIBLE : View.GONE
        listenerLoadingOfferValueViewVISIBLEViewGONE = ((safeUnboxListenerLoadingOfferValue) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0xfL) != 0) {
        // The arrow adapter receives the raw Boolean, which is null when there is no listener or
        // no value has been posted yet.
        BindingAdapters.setArrowDirection(this.imageView, listenerLoadingOfferValue);
        // When not loading, GONE collapses the detail row so that it takes no space.
        this.rowContainer.setVisibility(listenerLoadingOfferValueViewVISIBLEViewGONE);
    }
    // The mask 0xa matches the offer bit (0x2) or invalidate-all (0x8). A listener or LiveData
    // change alone does not reach this block.
    if ((dirtyFlags & 0xaL) != 0) {
        BindingAdapters.setAccordionVisibility(this.imageView, offer);
        BindingAdapters.setCreditAmount(this.titleView, offer);
        BindingAdapters.setCreditImage(this.iconView, offer);
        BindingAdapters.setCreditItemLabel(this.valueView, modelDescription, offer);
        BindingAdapters.setDebitType(this.labelView, offer);
        BindingAdapters.setCreditDate(this.subtitleView, modelDateTimeString);
        BindingAdapters.setCheckDiscount(this.mboundView10, offer);
        BindingAdapters.setDebitAmount(this.mboundView8, offer);
        // setDebitType is applied to both labelView and mboundView9 with the same offer.
        BindingAdapters.setDebitType(this.mboundView9, offer);
    }
    // The listener is attached only on invalidate-all, because mCallback9 is final and never needs
    // replacing.
    if ((dirtyFlags & 0x8L) != 0) {

        this.imageView.setOnClickListener(mCallback9);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View view) {
    DebitsCreditsRecharges offer = mModel;
    CreditFragment.CardLoadingStates listener = mListener;
    // listener != null
    boolean offerListener = false;



    // A tap with no listener does nothing; the offer is passed through as is, even when it is
    // null.
    offerListener = (listener) != (null);
    if (offerListener) {



        listener.toggleLoading(offer);
    }
  }
}
