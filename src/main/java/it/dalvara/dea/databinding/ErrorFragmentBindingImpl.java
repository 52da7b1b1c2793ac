/*
 * Keeps titleText showing the current string of the view model's text LiveData. setViewModel and
 * LiveData changes set dirty bits. executeBindings then takes and clears those bits under the
 * lock, re-reads getTextData, re-registers the LiveData as local field 0 and writes its value to
 * titleText. The registered LiveData reports back through onFieldChange, which sets bit 0x1 so the
 * next pass refreshes the text.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.login.LoginViewModel;

public class ErrorFragmentBindingImpl extends ErrorFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 0 and 1, the root and titleText, are not listed here. The ids fill slots 2 to 6, so
    // mapBindings is asked for 7 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_header_error, 2);
    sViewsWithIds.put(R.id.title_error, 3);
    sViewsWithIds.put(R.id.ll_body_error, 4);
    sViewsWithIds.put(R.id.message_error, 5);
    sViewsWithIds.put(R.id.error_close, 6);
  }

  @NonNull
  public final ScrollView rootScrollView;

  // Dirty bits: 0x1 text data, 0x2 view model, 0x4 full rebind.
  public long mDirtyFlags = 0xffffffffffffffffL;
  public ErrorFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ErrorFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 tells the base class there is one observed local field, the text LiveData at index 0.
    super(bindingComponent, root, 1
        , (Button) bindings[6]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[2]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[3]
        );
    this.rootScrollView = (ScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Only variable id 33 is accepted and routed to setViewModel. Any other id returns false, so
    // callers know it was ignored.
    if (33 == variableId) {
      setViewModel((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LoginViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Setting this bit makes executeBindings re-fetch the LiveData, because its 0x7 mask
      // includes 0x2.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The cast holds because executeBindings is the only place that registers local field 0,
        // always with the LiveData from getTextData.
        return onChangeTextData((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeTextData(MutableLiveData<String> TextData, int fieldId) {
    // Returning true tells the base class the change matters and a rebind should follow. Other
    // field ids are ignored.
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
      // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String textDataGet = null;
    LiveData<String> textData = null;
    LoginViewModel viewModel = this.viewModel;

    // Any of the three bits triggers a re-read. For example, after setViewModel the flags are 0x2,
    // and 0x2 & 0x7 is nonzero. A null view model leaves textData null, so the registration gets
    // null and titleText is given null text.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          textData = viewModel.getTextData();
        }
        updateLiveDataRegistration(0, textData);

        if (textData != null) {
          textDataGet = textData.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, textDataGet);
    }
  }
}
