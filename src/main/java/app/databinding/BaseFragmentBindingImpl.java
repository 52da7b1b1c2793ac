/*
 * Binds a BaseViewModel's four LiveData to the base screen layout. navigationAction sets the logo
 * image's action icon, showNavigation picks a white or transparent root background, showToolbar
 * sets the content layout's top bar and title sets the message text. setViewModel and each
 * LiveData change set bits in dirtyFlags and request a rebind. executeBindings then takes and
 * clears the flags under the lock and re-reads only the LiveData whose masks match. Bit n (0 to 3)
 * is LiveData local field n, bit 4 is the view model and bit 5 is a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import app.inject.Destination;
import it.very.mobile.R;
import it.dalvara.dea.view.base.BaseViewModel;

public class BaseFragmentBindingImpl extends BaseFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewIdToIndex;

  static {
    includes = null;
    // Views with no binding expression are found by id and go to slots 4 to 7 of the bindings
    // array. Slots 0 to 3 hold the root, the content layout, the logo image and the message text,
    // which the constructor reads from the same array.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.alt_cta, 4);
    viewIdToIndex.put(R.id.guideline, 5);
    viewIdToIndex.put(R.id.guideline2, 6);
    viewIdToIndex.put(R.id.content, 7);
  }

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
   * any bind.
   */
  public long dirtyFlags = -1L;

  public BaseFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the size of the bindings array, one slot for each of the view indexes 0 to 7 used by
    // the other constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdToIndex));
  }

  public BaseFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observed LiveData, with local ids 0 to 3 as in onFieldChange. Slot 4
    // (alt_cta) becomes iconView, slot 7 (content) becomes frameLayout, and slots 5 and 6 become
    // the top and bottom guidelines.
    super(bindingComponent, root, 4, (AppCompatImageView) bindings[4], (FrameLayout) bindings[7], (Guideline) bindings[5], (Guideline) bindings[6], (AppCompatImageView) bindings[2], (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // mapBindings located these views by their tags; clearing them leaves setTag free for other
    // uses.
    this.rootLayout.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.logoImage.setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is contained in all four read masks (0x31, 0x32, 0x34, 0x38), so the next pass
        // reads and registers every LiveData. Assigning it instead of OR-ing loses nothing,
        // because those masks already cover the whole pass.
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 5 is the variable id of viewModel. Any other id is refused with false and nothing is stored.
    if (5 == variableId) {
      setViewModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 is in every read mask, so a new or null view model re-reads all four LiveData and
      // re-registers them under the new model. With null, each registration is dropped and the
      // views get false or null.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The local field id is the one given to updateLiveDataRegistration: 0 navigationAction, 1
        // showNavigation, 2 showToolbar, 3 title. Each handler sets the bit with the same number.
        return onStatusChanged((MutableLiveData<Destination>) object, fieldId);
      case 1 :
        return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onTitleChanged((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  public final boolean onStatusChanged(MutableLiveData<Destination> MutableLiveData, int fieldId) {
    // LiveData changes arrive with fieldId 0. Returning true marks the bit and lets the binding
    // schedule a rebind; any other id is ignored and returns false. The three handlers below
    // follow the same pattern.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onLoadingChanged(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onVisibleChanged(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  public final boolean onTitleChanged(MutableLiveData<String> MutableLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed under the lock. A change that arrives during this pass
      // sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BaseViewModel viewModel = mViewModel;
    boolean viewModelShowToolbarValue = false;
    int viewModelLoadingValueBackgroundColor = 0;
    LiveData<Destination> viewModelNavigationAction = null;
    boolean viewModelLoadingValue = false;
    Destination viewModelNavigationActionValue = null;
    LiveData<Boolean> viewModelShowToolbar = null;
    LiveData<Boolean> viewModelLoading = null;
    String viewModelTitleValue = null;
    LiveData<String> viewModelTitle = null;

    if ((dirtyFlags & 0x3fL) != 0) {


        // 0x31 is flag 0 (navigationAction) plus 0x10 (view model) and 0x20 (full rebind). For
        // example, if only title changed, dirtyFlags is 0x8: only the 0x38 block reads and only
        // the message text is rebound.
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                // read viewModel.navigationAction
                viewModelNavigationAction = viewModel.getNavigationAction();
            }
            // Registering under id 0 replaces whatever LiveData was observed under that id before.
            // Passing null, as happens with no view model, simply drops it.
            updateLiveDataRegistration(0, viewModelNavigationAction);


            if (viewModelNavigationAction != null) {
                // read viewModel.navigationAction.getValue()
                viewModelNavigationActionValue = viewModelNavigationAction.getValue();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.showNavigation
                viewModelLoading = viewModel.getShowNavigation();
            }
            updateLiveDataRegistration(1, viewModelLoading);


            if (viewModelLoading != null) {
                // read viewModel.showNavigation.getValue()
                viewModelLoadingValue = safeUnbox(viewModelLoading.getValue());
            }
            if ((dirtyFlags & 0x32L) != 0) {
                dirtyFlags |= viewModelLoadingValue ? 0x80L : 0x40L;
            }


            // read viewModel.showNavigation.getValue() ? @android:color/white : @color/transparent
            viewModelLoadingValueBackgroundColor = getColorFromResource(rootLayout, viewModelLoadingValue ? android.R.color.white : R.color.transparent);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                // read viewModel.showToolbar
                viewModelShowToolbar = viewModel.getShowToolbar();
            }
            updateLiveDataRegistration(2, viewModelShowToolbar);


            if (viewModelShowToolbar != null) {
                // read viewModel.showToolbar.getValue()
                viewModelShowToolbarValue = safeUnbox(viewModelShowToolbar.getValue());
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            updateLiveDataRegistration(3, viewModelTitle);


            if (viewModelTitle != null) {
                // read viewModel.title.getValue()
                viewModelTitleValue = viewModelTitle.getValue();
            }
        }
    }
    // Views are written only after all reads, each under the same mask as the read that fed it. A
    // view is touched only when its own LiveData, the view model or a full rebind is pending.
    if ((dirtyFlags & 0x32L) != 0) {

        ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(viewModelLoadingValueBackgroundColor));
    }
    if ((dirtyFlags & 0x34L) != 0) {

        BindingAdapters.setTopBarVisible(this.contentLayout, viewModelShowToolbarValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        BindingAdapters.setTopBarActionIcon(this.logoImage, viewModelNavigationActionValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        BindingAdapters.setTopBarTitle(this.messageText, viewModelTitleValue);
    }
  }
}
