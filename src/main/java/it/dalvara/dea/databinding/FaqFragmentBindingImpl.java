/*
 * Binds the FAQ screen, whose only bound content is an included search-view layout with its own
 * binding. setViewModel stores nothing, so most of the work is delegation to layoutSearchview.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each handle this
 * binding's own state and then call through to the child. The child is local field 0, and a change
 * reported from it sets bit 0x1 so this binding is marked dirty too.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;

import it.ixretro.android.view.speedometer.layouts.FaqLayout;
import it.ixretro.android.view.speedometer.layouts.bubble.BubbleLinearLayout;
import it.very.mobile.R;
import it.dalvara.dea.view.support.faq.FaqViewModel;

public class FaqFragmentBindingImpl extends FaqFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are ten slots in all. Slot 1, the content LinearLayout, includes layout_searchview,
    // and that layout's binding goes into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, 
            new String[] {"layout_searchview"},
            new int[] {2},
            new int[] {R.layout.layout_searchview});
    // The remaining ids fill slots 3 to 9, with slot 0 being the root ScrollView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_prgbar_faq, 3);
    sViewsWithIds.put(R.id.splash_lottie_animation_view, 4);
    sViewsWithIds.put(R.id.txt_title_faq_list, 5);
    sViewsWithIds.put(R.id.faq_layout, 6);
    sViewsWithIds.put(R.id.ll_chat, 7);
    sViewsWithIds.put(R.id.bubble_layout, 8);
    sViewsWithIds.put(R.id.chat_button, 9);
  }

  @NonNull
  public final ScrollView rootScrollView;

  public FaqFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public FaqFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: the included search-view binding at index 0.
    super(bindingComponent, root, 1
        , (BubbleLinearLayout) bindings[8]
        , (Button) bindings[9]
        , (FaqLayout) bindings[6]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[3]
        , (LayoutSearchviewBinding) bindings[2]
        , (LottieAnimationView) bindings[4]
        , (TextView) bindings[5]
        );
    // contentLayout is assigned by the parent constructor, so its tag can only be cleared after
    // super returns.
    this.contentLayout.setTag(null);
    this.rootScrollView = (ScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x4L;
    }
    // The child is invalidated too, so a full rebind also refreshes the search view.
    layoutSearchview.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here, so anyone waiting on this binding also
    // waits for the search view.
    if (layoutSearchview.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (33 == variableId) {
      setViewModel((FaqViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FaqViewModel viewModel) {
    // The layout does not use the view model.
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field id 0 belongs to the search-view binding, which is why this cast is used.
        return onChangeLayoutSearchview((LayoutSearchviewBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeLayoutSearchview(LayoutSearchviewBinding LayoutSearchview, int fieldId) {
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // This binding's flags are cleared first, and then the child runs its own pending bindings.
    executeBindingsOn(layoutSearchview);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same owner, so any LiveData it observes follows this screen's lifecycle.
    layoutSearchview.setLifecycleOwner(lifecycleOwner);
  }
  /**
   * Starts with every bit set. The instance initializer runs before the constructor body, so
   * invalidateAll there replaces the value with 0x4.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
