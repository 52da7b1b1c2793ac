/*
 * Binds a traffic-details header, where the view model's header LiveData drives the text of
 * titleText. Setting the view model or a change in that LiveData sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then clears the bits, re-registers the LiveData at local slot
 * 0 and copies its current value into the view. The bits are 0x1 for the LiveData, 0x2 for the
 * view model and 0x4 for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.traffic.details.DetailsTrafficViewModel;

public class ConfirmTalbeBexBinding2 extends TrafficDetailsBinding2 {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Maps the title id to bindings index 2, which the constructor passes to the superclass as
		// its second TextView.
		sViewsWithIds.put(R.id.confirm_change_offer_title, 2);
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	// views
	@NonNull
	public final ConstraintLayout rootLayout;

	public ConfirmTalbeBexBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	@Override
	public void setViewModel(@Nullable DetailsTrafficViewModel ViewModel) {
		this.detailsViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(49);
		super.requestRebind();
	}

	/**
	 * Reached through onFieldChange for slot 0. Only fieldId 0 marks the header dirty; any other
	 * id returns false and triggers no rebind.
	 */
	public final boolean onTitleChanged(MutableLiveData<String> TitleLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		DetailsTrafficViewModel viewModel = detailsViewModel;
		String viewModelHeaderValueGetValue = null;
		// Any of the three bits forces the header to be rebuilt. For example, a new view model
		// sets 0x2, and 0x2 & 0x7 is non-zero.
		long headerFlags = dirtyFlags & 0x7L;

		if (headerFlags != 0) {
			LiveData<String> viewModelHeaderValue;
			if (viewModel != null) {
				viewModelHeaderValue = viewModel.getHeaderValue();
			}
			else {
				viewModelHeaderValue = null;
			}

			// Registering slot 0 here makes later LiveData changes come back through
			// onFieldChange. A null view model leaves a null LiveData and therefore a null title.
			updateLiveDataRegistration(0, viewModelHeaderValue);

			if (viewModelHeaderValue != null) {
				viewModelHeaderValueGetValue = viewModelHeaderValue.getValue();
			}
		}
		if (headerFlags != 0) {
			TextViewBindingAdapter.setText(this.titleText, viewModelHeaderValueGetValue);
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
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	public ConfirmTalbeBexBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
			, (TextView) bindings[1]
			, (TextView) bindings[2]
			);
		this.titleText.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		if (localFieldId != 0) {
			return false;
		}
		return onTitleChanged((MutableLiveData<String>) object, fieldId);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (49 == variableId) {
			setViewModel((DetailsTrafficViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
}
