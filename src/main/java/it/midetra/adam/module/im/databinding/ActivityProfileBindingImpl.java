/*
 * Binds the profile layout to a ProfileActivity variable. The public constructor looks up the root
 * and 13 views through the static id table and passes them, cast by slot, to the base class.
 * invalidateAll then marks bindings as pending and asks for a rebind. With no binding expressions,
 * executeBindings only clears the dirty flags, and setActivity just stores the reference.
 */
package it.midetra.adam.module.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.module.im.ui.activity.ProfileActivity;
import it.midetra.adam.very.R;

/** Binds activity_profile: the activity variable is only kept (the screen fills its views itself). */
public class ActivityProfileBindingImpl extends ActivityProfileBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so the slots here
    // run 1 to 13 and must match the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.container_profile_nickname, 2);
    sViewsWithIds.put(R.id.container_profile_status, 3);
    sViewsWithIds.put(R.id.image_view_edit, 4);
    sViewsWithIds.put(R.id.image_view_edit_nickname, 5);
    sViewsWithIds.put(R.id.image_view_edit_status, 6);
    sViewsWithIds.put(R.id.image_view_profile, 7);
    sViewsWithIds.put(R.id.text_view_nickname, 8);
    sViewsWithIds.put(R.id.text_view_nickname_title, 9);
    sViewsWithIds.put(R.id.text_view_status, 10);
    sViewsWithIds.put(R.id.text_view_status_title, 11);
    sViewsWithIds.put(R.id.toolbar, 12);
    sViewsWithIds.put(R.id.toolbar_title, 13);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: the root plus the 13 ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3],
        (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ShapeableImageView) bindings[7],
        (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
        (Toolbar) bindings[12], (TextView) bindings[13]);
    ((View) bindings[0]).setTag(null);
    // Tags the root so the binding can be found from it again, then forces a first pending rebind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    if (BR.activity == variableId) {
      setActivity((ProfileActivity) variable);
      return true;
    }
    // Unknown variable ids return false so the caller can tell the variable was not taken.
    return false;
  }

  @Override
  public void setActivity(@Nullable ProfileActivity activity) {
    this.mActivity = activity;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
