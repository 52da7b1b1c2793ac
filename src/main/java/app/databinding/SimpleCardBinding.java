/*
 * Holds references to an icon, two text views, an action button and two guidelines of one layout,
 * and passes component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleCardBinding extends ViewDataBinding {

   @NonNull
  public final AppCompatImageView icon;

   @NonNull
  public final AppCompatTextView titleText;

   @NonNull
  public final AppCompatTextView subtitleText;

   @NonNull
  public final AppCompatButton actionButton;

   @NonNull
  public final Guideline guidelineStart;

   @NonNull
  public final Guideline guidelineEnd;

  /**
   * Arguments are stored in declaration order; titleText and subtitleText share a type, as do the
   * two guidelines, so swapping either pair compiles but wires the wrong view.
   */
  public SimpleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatButton actionButton, Guideline guidelineStart, Guideline guidelineEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
  }

}
