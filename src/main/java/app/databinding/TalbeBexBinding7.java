/*
 * Binds a TalbeBexViewModel to a scrolling screen that nests an offer card binding and a details
 * binding inside one container. The view model's selected-offer LiveData is followed down to its
 * item. That item goes to the card binding, and its short text goes to a text view. The details
 * binding receives the whole view model. setViewModel, the change callbacks and invalidateAll
 * raise bits in dirtyFlags, and executeBindings consumes them and then always runs both nested
 * bindings, which also share the lifecycle owner, the pending check and invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.changeorder.ChangeOrderOffer;
import it.very.mobile.R;
import it.dalvara.dea.view.offer.change.TalbeBexViewModel;

public class TalbeBexBinding7 extends TalbeBexBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Nine slots in all. Both includes sit inside the view at slot 1, and their bindings fill
        // slots 3 and 4 in that order.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(1,
                new String[]{"cardview_offer", "change_offer_details_layout"},
                new int[]{3, 4},
                new int[]{R.layout.cardview_offer, R.layout.change_offer_details_layout});
        // The listed ids take slots 5 to 8, which the array constructor reads back by index.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title, 5);
        viewIdMap.put(R.id.view_separator, 6);
        viewIdMap.put(R.id.tv_attuale_offerta, 7);
        viewIdMap.put(R.id.btn_prosegui_offer, 8);
    }

    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;
    /**
     * Bits: 1 card binding changed, 2 details binding changed, 4 selected offer changed, 8 new
     * view model, 16 full refresh.
     */
    public long dirtyFlags = -1L;

    public TalbeBexBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    /**
     * Bit 8 is in both masks of executeBindings, so a new view model refreshes the details binding
     * and the selected-offer values.
     */
    @Override
    public void setViewModel(@Nullable TalbeBexViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Both nested bindings get the same owner so they can observe their own LiveData.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.cardViewOffer.setLifecycleOwner(lifecycleOwner);
        this.detailsLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local fields 0 and 1 are the nested bindings, and 2 is the selected-offer LiveData
     * registered in executeBindings. Each handler reacts only to field id 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCardViewOffer((ProductDetailsBinding) object, fieldId);
            case 1:
                return onChangeDetailsLayout((TalbeBexBinding8) object, fieldId);
            case 2:
                return onTalbeBexState((MutableLiveData<TalbeBexViewModel.SelectedOption>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeDetailsLayout(TalbeBexBinding8 DetailsLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeCardViewOffer(ProductDetailsBinding CardViewOffer, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    public final boolean onTalbeBexState(MutableLiveData<TalbeBexViewModel.SelectedOption> OfferState, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits under the lock, so updates during this pass request another
        // one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LiveData<TalbeBexViewModel.SelectedOption> offerState = null;
        String offerItemGetShortText = null;
        TalbeBexViewModel.SelectedOption offerGetValue = null;
        TalbeBexViewModel viewModel = this.viewModel;
        ChangeOrderOffer offerItem = null;

        // Mask 28 is 16 + 8 + 4. The chain from view model to LiveData, value and item stops at
        // the first null, which leaves the item and the text null so the card and text are
        // cleared.
        if ((dirtyFlags & 28L) != 0) {
            if (viewModel != null) {
                // read viewModel.offerState
                offerState = viewModel.getSelectedOffer();
            }
            // Observes the current LiveData as local field 2, so a new selection raises bit 4
            // through onTalbeBexState.
            updateLiveDataRegistration(2, offerState);

            if (offerState != null) {
                // read viewModel.offerState.getValue()
                offerGetValue = offerState.getValue();
            }

            if (offerGetValue != null) {
                // read viewModel.offerState.getValue().item
                offerItem = offerGetValue.getItem();
            }

            if (offerItem != null) {
                // read viewModel.offerState.getValue().item.getShortText()
                offerItemGetShortText = offerItem.getShortText();
            }
        }
        // Mask 24 leaves out bit 4. With a new selection alone, dirtyFlags is 4 and 4 & 24 is 0,
        // so this write is skipped. The offer writes below still run because 4 & 28 is 4.
        if ((dirtyFlags & 24L) != 0) {
            this.detailsLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 28L) != 0) {
            this.cardViewOffer.setDetails(offerItem);
            TextViewBindingAdapter.setText(this.offerShortText, offerItemGetShortText);
        }
        // The nested bindings execute on every pass, after receiving any new inputs above.
        ViewDataBinding.executeBindingsOn(cardViewOffer);
        ViewDataBinding.executeBindingsOn(detailsLayout);
    }

    /**
     * Pending work in either nested binding counts as pending here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (cardViewOffer.hasPendingBindings()) {
            return true;
        }
        if (detailsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 16 matches both masks; the nested bindings are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        cardViewOffer.invalidateAll();
        detailsLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Only id 49, the view model, is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((TalbeBexViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Three observable local fields: the two nested bindings and the LiveData. The constructor
     * registers the nested bindings as contained, clears the tags on the root, the container and
     * the short text view, then invalidates everything.
     */
    public TalbeBexBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (AppCompatButton) bindings[8]
                , (TalbeBexBinding8) bindings[4]
                , (ProductDetailsBinding) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (View) bindings[6]
        );
        setContainedBinding(this.detailsLayout);
        setContainedBinding(this.cardViewOffer);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.offerShortText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
