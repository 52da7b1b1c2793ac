/*
 * Binds the roaming home screen to an AbroadViewModel. The header text follows the model's
 * instructions LiveData, and the two tab labels follow its two colour LiveData. Taps on the two
 * tab containers call the model's reset methods. Three events each set a dirty bit and request a
 * rebind: setViewModel, observed LiveData updates and invalidateAll. executeBindings then clears
 * the bits and rereads all three LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import it.dalvara.dea.view.abroad.home.AbroadViewModel;
import it.very.mobile.R;

/**
 * The roaming home's binding (abroad_fragment), which the mapper names and the tree lacks: the
 * views of AbroadFragmentBinding, the view model's search instructions in the header text, and its
 * two tabs (binding_1 from Italy, binding_3 from abroad), whose taps switch the view model's side
 * and whose labels (binding_2, binding_4) take the view model's tab colours.
 */
public class AbroadFragmentBinding2 extends AbroadFragmentBinding {
  /**
   * Slot in the bindings array for each id-only view, 10 to 17. Slots 0 to 9 come from the
   * layout's tagged views, which is why mapBindings gets 18 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tabs_container, 10);
    sViewsWithIds.put(R.id.roaming_traffic_layout, 11);
    sViewsWithIds.put(R.id.roaming_traffic_tooltip, 12);
    sViewsWithIds.put(R.id.search_countries_container, 13);
    sViewsWithIds.put(R.id.search_info_country, 14);
    sViewsWithIds.put(R.id.separator_2, 15);
    sViewsWithIds.put(R.id.body_container, 16);
    sViewsWithIds.put(R.id.dark_overlay, 17);
  }

  /**
   * Bits: 0x1 means an observed LiveData changed, 0x2 a new view model, 0x4 a full rebind. The
   * field is read and written under the binding's lock.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final TextView firstTab;
  @NonNull
  private final TextView secondTab;

  public AbroadFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private AbroadFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 local fields: slot 0 is the instructions text, slot 1 the first tab colour and slot 2 the
    // second, matching the registrations in executeBindings.
    super(bindingComponent, root, 3
        , (LinearLayout) bindings[10]
        , (FrameLayout) bindings[17]
        , (RelativeLayout) bindings[11]
        , (AppCompatImageView) bindings[12]
        , (AppCompatTextView) bindings[7]
        , (AutoCompleteTextView) bindings[8]
        , (RelativeLayout) bindings[13]
        , (AppCompatImageView) bindings[14]
        , (TextView) bindings[9]
        , (View) bindings[15]
        , (LinearLayout) bindings[16]);
    ((View) bindings[0]).setTag(null);
    headerText.setTag(null);
    firstTab = (TextView) bindings[2];
    secondTab = (TextView) bindings[4];
    firstTab.setTag(null);
    secondTab.setTag(null);
    ((View) bindings[1]).setOnClickListener(v -> { if (mViewModel != null) mViewModel.resetToItaly(); });
    ((View) bindings[3]).setOnClickListener(v -> { if (mViewModel != null) mViewModel.resetToAbroad(); });
    // The tab listeners above read mViewModel at tap time, so taps before a model is set do
    // nothing.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The variableId is not compared. Any AbroadViewModel or null becomes the model and returns
    // true; anything else returns false.
    if (variable instanceof AbroadViewModel || variable == null) {
      setViewModel((AbroadViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable AbroadViewModel viewModel) {
    mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any change in slots 0 to 2 sets 0x1, and returning true makes ViewDataBinding request a
    // rebind.
    if (localFieldId <= 2) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Because the flags are copied and cleared under the lock, a change that arrives while the
      // views update sets a fresh bit for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AbroadViewModel viewModel = mViewModel;
    // 0x7 covers every bit, so any reason rebinds all three values. For example, a colour update
    // (0x1) also rewrites the header text.
    if ((dirtyFlags & 0x7L) != 0) {
      LiveData<String> instructions = viewModel != null ? viewModel.getInstructionsText() : null;
      // Registering null drops the old observer in that slot, so a cleared model stops driving the
      // views.
      updateLiveDataRegistration(0, instructions);
      TextViewBindingAdapter.setText(headerText, instructions != null ? instructions.getValue() : null);
      LiveData<Integer> first = viewModel != null ? viewModel.getFirstTabColor() : null;
      LiveData<Integer> second = viewModel != null ? viewModel.getSecondTabColor() : null;
      updateLiveDataRegistration(1, first);
      updateLiveDataRegistration(2, second);
      // A missing colour leaves the tab's current colour in place, whereas a missing instructions
      // value sets the header text to null.
      if (first != null && first.getValue() != null) firstTab.setTextColor(first.getValue());
      if (second != null && second.getValue() != null) secondTab.setTextColor(second.getValue());
    }
  }
}
