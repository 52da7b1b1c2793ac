/*
 * Binds the fullscreen layout. The user, message and activity setters each set one dirty bit,
 * invalidateAll sets a fourth, and executeBindings turns the collected bits into view updates. The
 * toolbar title follows the user's name, the subtitle follows the message date through
 * DataBindingAdapters.formatDate, and the back button listener is attached only on a full rebind.
 * A click reads mActivity at that moment and calls onBackPressed when it is set.
 */
package it.midetra.adam.module.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.domain.User;
import it.midetra.adam.module.im.generated.callback.OnClickListener;
import it.midetra.adam.module.im.ui.DataBindingAdapters;
import it.midetra.adam.very.R;

public class ActivityFullscreenBindingImpl extends ActivityFullscreenBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These ids fill slots 4 to 8. Slots 0 to 3 are the root, back button, title and subtitle,
    // which have no entry here.
    sViewsWithIds.put(R.id.full_screen_image, 4);
    sViewsWithIds.put(R.id.container_video, 5);
    sViewsWithIds.put(R.id.videoPlayer, 6);
    sViewsWithIds.put(R.id.progressBar, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  // dirty flags
  private long mDirtyFlags = -1L;

  public ActivityFullscreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots, indexes 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityFullscreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[5]
        , (com.github.chrisbanes.photoview.PhotoView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.VideoView) bindings[6]
        );
    // Clears the tags on the views that carry bindings or the click listener, after mapBindings
    // has used them to find these views.
    this.imageViewBackButton.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textViewToolbarSubtitle.setTag(null);
    this.toolbarTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit layout: 0x1 user, 0x2 message, 0x4 activity, 0x8 rebind all.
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
    if (BR.user == variableId) {
      setUser((it.midetra.adam.module.im.domain.User) variable);
    }
    else if (BR.message == variableId) {
      setMessage((it.midetra.adam.module.im.domain.Message) variable);
    }
    else if (BR.activity == variableId) {
      setActivity((it.midetra.adam.module.im.ui.activity.FullscreenActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable it.midetra.adam.module.im.domain.User User) {
    this.mUser = User;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.user);
    super.requestRebind();
  }
  @Override
  public void setMessage(@Nullable it.midetra.adam.module.im.domain.Message Message) {
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.message);
    super.requestRebind();
  }
  @Override
  public void setActivity(@Nullable it.midetra.adam.module.im.ui.activity.FullscreenActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // No view reads the activity, so this bit alone triggers no update.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // user
        User user = mUser;
        // message
        Message message = mMessage;
        // user.name
        java.lang.String userName = null;
        // message date
        long messageDate = 0;

        // 0x9 is the user bit plus rebind-all. A null user leaves userName null, and the title is
        // still set, to null.
        if ((dirtyFlags & 0x9L) != 0 && user != null) {
            userName = user.getName();
        }
        // 0xa is the message bit plus rebind-all, and a null message leaves the date at 0, which
        // formatDate still receives. For example, setMessage alone leaves 0x2. 0x2 & 0xa is
        // nonzero, so the subtitle updates, while 0x2 & 0x9 is 0, so the title is left untouched.
        if ((dirtyFlags & 0xaL) != 0 && message != null) {
            messageDate = message.getDate();
        }

    if ((dirtyFlags & 0x8L) != 0) {
        // Set only on a full rebind. The handler fetches the activity on each click, so
        // setActivity never needs to reattach it.
        this.imageViewBackButton.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        DataBindingAdapters.formatDate(this.textViewToolbarSubtitle, messageDate);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        TextViewBindingAdapter.setText(this.toolbarTitle, userName);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Activity

    it.midetra.adam.module.im.ui.activity.FullscreenActivity Activity = mActivity;
    // Activity != null
    boolean activityNotNull = false;

    activityNotNull = (Activity) != (null);
    if (activityNotNull) {
      // A click with no activity bound does nothing.
      Activity.onBackPressed();
    }
  }
}
