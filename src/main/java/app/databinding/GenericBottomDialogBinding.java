/*
 * Holds typed references to the views of a bottom dialog: a title text, a subtitle text, two
 * guidelines, two link texts, a divider view and an icon image. A subclass looks the views up and
 * passes them to the constructor, which keeps each in a final field so callers reach them
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GenericBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView firstLinkText;

  @NonNull
  public final AppCompatTextView secondLinkText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * The first three arguments go straight to ViewDataBinding; the remaining ones are stored
   * unchanged, so whatever view the subclass passes in a slot is what the matching field holds.
   */
  public GenericBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, Guideline startGuideline, Guideline endGuideline,
      AppCompatTextView firstLinkText, AppCompatTextView secondLinkText, View dividerView,
      AppCompatImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.firstLinkText = firstLinkText;
    this.secondLinkText = secondLinkText;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
  }
}
