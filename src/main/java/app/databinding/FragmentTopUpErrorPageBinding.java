/*
 * Keeps the six views of the top-up error page as final fields. The constructor sets them once,
 * after the binding component, root and local-field count go to ViewDataBinding. A generated
 * subclass resolves and casts each view and passes it in, so the argument order must match what
 * that subclass supplies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the top-up error page layout's views. There are no layout variables, so text and icon must be set
 * from code.
 */
public abstract class FragmentTopUpErrorPageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * startGuideline and endGuideline are stored as given; the implementation in this package passes
   * guideline_end as start and guideline_start as end.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  public FragmentTopUpErrorPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, AppCompatImageView iconImage, Guideline startGuideline,
      Guideline endGuideline, AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
