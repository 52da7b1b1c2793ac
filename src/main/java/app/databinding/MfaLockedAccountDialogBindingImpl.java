/*
 * Binds the locked-account dialog layout, which has no data expressions. The constructor maps five
 * view slots, passes four to the base class, keeps the root and calls invalidateAll. From then on,
 * mDirtyFlags only says whether executeBindings still has to run, and that method just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;

public class MfaLockedAccountDialogBindingImpl extends MfaLockedAccountDialogBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Because of the constructor's argument order, the message in slot 3 becomes titleText and the
    // title in slot 2 becomes subtitleText.
    sViewsWithIds.put(R.id.topIcon, 1);
    sViewsWithIds.put(R.id.dialogTitle, 2);
    sViewsWithIds.put(R.id.dialogMessage, 3);
    sViewsWithIds.put(R.id.closeButton, 4);
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x1.
   */
  public long mDirtyFlags = -1l;

  public MfaLockedAccountDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 plus the four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public MfaLockedAccountDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0, since nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (AppCompatImageView) bindings[1]);
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding as pending, so the first executeBindings pass clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x1 is the only flag value this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // With no expressions to bind, clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
