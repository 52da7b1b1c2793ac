/*
 * Declares the typed binding for the R.layout.activity_fullscreen screen. It holds a PhotoView, a
 * VideoView inside its RelativeLayout container, a progress bar and a toolbar with title and
 * subtitle text views as final fields. It also keeps three bindable variables: a User, a Message
 * and a FullscreenActivity. The static inflate and bind methods pass R.layout.activity_fullscreen
 * to ViewDataBinding to build the concrete binding. In ActivityFullscreenBindingImpl the user's
 * name fills the toolbar title, the message date fills the subtitle and the activity handles the
 * back button.
 */
package it.midetra.adam.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.domain.User;
import it.midetra.adam.module.im.ui.activity.FullscreenActivity;
import it.midetra.adam.very.R;

public abstract class ActivityFullscreenBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerVideo;

  @NonNull
  public final PhotoView fullScreenImage;

  @NonNull
  public final ImageView imageViewBackButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewToolbarSubtitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final VideoView videoPlayer;

  /**
   * The implementation puts its name in the toolbar title. Set it through setUser so the title is
   * refreshed.
   */
  @Bindable
  public User mUser;

  /**
   * The implementation uses only its date, for the toolbar subtitle. Set it through setMessage so
   * the subtitle is refreshed.
   */
  @Bindable
  public Message mMessage;

  /**
   * Read only when the back button is clicked, so changing it needs no view update.
   */
  @Bindable
  public FullscreenActivity mActivity;

  /**
   * The implementation passes 0 for _localFieldCount because none of the variables is observed
   * field by field.
   */
  public ActivityFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerVideo, PhotoView fullScreenImage, ImageView imageViewBackButton,
      ProgressBar progressBar, TextView textViewToolbarSubtitle, Toolbar toolbar,
      TextView toolbarTitle, VideoView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerVideo = containerVideo;
    this.fullScreenImage = fullScreenImage;
    this.imageViewBackButton = imageViewBackButton;
    this.progressBar = progressBar;
    this.textViewToolbarSubtitle = textViewToolbarSubtitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  public abstract void setActivity(@Nullable FullscreenActivity activity);

  @Nullable
  public FullscreenActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFullscreenBinding>inflateInternal(inflater, R.layout.activity_fullscreen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ActivityFullscreenBinding>inflateInternal(inflater, R.layout.activity_fullscreen, null, false, component);
  }

  public static ActivityFullscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ActivityFullscreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The deprecated form takes an explicit component. The cast assumes the view is the root of
    // R.layout.activity_fullscreen.
    return (ActivityFullscreenBinding) ViewDataBinding.bind(component, view, R.layout.activity_fullscreen);
  }
}
