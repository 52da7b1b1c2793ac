/*
 * Binds a dashboard section in which two LiveData values decide visibility. Whether the last plan
 * offer is restartable shows or hides actionButton, and the view model's getMgmEnabled value hides
 * or shows footerDivider. Setters and LiveData callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings reads and clears the bits, re-registers each LiveData in its slot and
 * applies only the views whose bits are set. The bits are 0x1 for slot 0, 0x2 for slot 1, 0x4 for
 * the view model and 0x8 for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.dashboard2.DashboardOffer;
import app.offer.RestartableProduct;
import it.ixretro.android.view.speedometer.DonutView;
import it.very.mobile.R;
import it.dalvara.dea.view.dashboard.DashboardViewModel;

public class DashboardBinding8 extends DashboardBinding6 {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewsWithIds = new SparseIntArray();
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	static {
		// Indices 3 to 12 come from view ids. Indices 0 to 2 are the tagged views whose tags the
		// constructor clears.
		viewsWithIds.put(R.id.donut_layout_container, 3);
		viewsWithIds.put(R.id.guideline_start, 4);
		viewsWithIds.put(R.id.guideline_middle, 5);
		viewsWithIds.put(R.id.progress_bar_internet, 6);
		viewsWithIds.put(R.id.remaining_traffic, 7);
		viewsWithIds.put(R.id.total_traffic, 8);
		viewsWithIds.put(R.id.restart_container, 9);
		viewsWithIds.put(R.id.guideline_middle_two, 10);
		viewsWithIds.put(R.id.guideline_end, 11);
		viewsWithIds.put(R.id.dashboard_divider, 12);
	}

	public DashboardBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
	}

	@Override
	public void setViewModel(@Nullable DashboardViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(49);
		super.requestRebind();
	}

	/**
	 * Called for slot 0, which holds the getMgmEnabled LiveData. Only fieldId 0 sets bit 0x1.
	 */
	public final boolean onLoadingChanged(MutableLiveData<Boolean> LoadingLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
				return true;
			}
		}
		return false;
	}

	public final boolean onSummaryChanged(MutableLiveData<RestartableProduct> SummaryLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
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
		DashboardViewModel viewModel = this.mViewModel;
		int restartVisibility = 0;
		int infoVisibility = 0;

		if ((0xfL & dirtyFlags) != 0) {
			Boolean loadingData = null;
			// The mask 0xe covers slot 1, the view model and invalidation but not slot 0, so a
			// change in getMgmEnabled alone skips this path: dirty 0x1 gives 0x1 & 0xe = 0.
			long summaryFlags = dirtyFlags & 0xeL;
			if (summaryFlags != 0) {
				DashboardOffer lastOffer;
				if (viewModel != null) {
					lastOffer = viewModel.getLastOffer();
				}
				else {
					lastOffer = null;
				}
				DashboardOffer.PlanOffer lastOfferAsPlan;
				if (lastOffer != null) {
					lastOfferAsPlan = lastOffer.asPlan();
				}
				else {
					lastOfferAsPlan = null;
				}
				// A null at any link of viewModel, getLastOffer, asPlan or getRestartableData
				// leaves a null LiveData. Slot 1 is then registered with that null, and the offer
				// counts as not restartable.
				LiveData<RestartableProduct> SummaryLiveData;
				if (lastOfferAsPlan != null) {
					SummaryLiveData = lastOfferAsPlan.getRestartableData();
				}
				else {
					SummaryLiveData = null;
				}

				updateLiveDataRegistration(1, SummaryLiveData);

				RestartableProduct summaryData;
				if (SummaryLiveData != null) {
					summaryData = SummaryLiveData.getValue();
				}
				else {
					summaryData = null;
				}
				boolean isRestartable = ViewDataBinding.safeUnbox(Boolean.valueOf(summaryData != null ? summaryData.getRestartable() : false));
				if (summaryFlags != 0) {
					dirtyFlags |= isRestartable ? 0x80L : 0x40L;
				}
				// the restart button is shown only for restartable offers
				restartVisibility = isRestartable ? View.VISIBLE : View.GONE;
			}

			// The mask 0xd covers slot 0, the view model and invalidation, so a change in the
			// restartable data alone (0x2) does not touch footerDivider.
			long loadingFlags = dirtyFlags & 0xdL;
			if (loadingFlags != 0) {
				LiveData<Boolean> LoadingLiveData;
				if (viewModel != null) {
					LoadingLiveData = viewModel.getMgmEnabled();
				}
				else {
					LoadingLiveData = null;
				}

				updateLiveDataRegistration(0, LoadingLiveData);

				// safeUnbox turns a null LiveData or a null value into false, and loadingData only
				// serves as that null fallback. For example, a value of true hides footerDivider,
				// while null shows it.
				boolean isLoading = ViewDataBinding.safeUnbox(LoadingLiveData != null ? LoadingLiveData.getValue() : loadingData);
				if (loadingFlags != 0) {
					dirtyFlags |= isLoading ? 0x20L : 0x10L;
				}
				infoVisibility = isLoading ? View.GONE : View.VISIBLE;
			}
		}

		// Each view is written under the same mask as its computation, so a path that did not run
		// never overwrites a view with the default 0 (VISIBLE).
		if ((dirtyFlags & 0xeL) != 0) {
			this.actionButton.setVisibility(restartVisibility);
		}
		if ((dirtyFlags & 0xdL) != 0) {
			((AppCompatTextView) this.footerDivider).setVisibility(infoVisibility);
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
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
			case 1 :
				return onSummaryChanged((MutableLiveData<RestartableProduct>) object, fieldId);
		}
		return false;
	}

	/**
	 * The local field count of 2 matches the two LiveData slots. The array order follows the
	 * superclass constructor, not the index order.
	 */
	public DashboardBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 2
			, (LinearLayout) bindings[0]
			, (View) bindings[12]
			, (LinearLayout) bindings[3]
			, (Guideline) bindings[11]
			, (Guideline) bindings[5]
			, (Guideline) bindings[10]
			, (Guideline) bindings[4]
			, (DonutView) bindings[6]
			, (TextView) bindings[7]
			, (Button) bindings[1]
			, (LinearLayout) bindings[9]
			, (TextView) bindings[8]
			, (View) bindings[2]
			);
		this.container.setTag(null);
		this.actionButton.setTag(null);
		this.footerDivider.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (49 == variableId) {
			setViewModel((DashboardViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
}
