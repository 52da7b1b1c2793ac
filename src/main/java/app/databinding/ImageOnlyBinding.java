/*
 * Abstract binding whose only field is a single image view, stored as passed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public abstract class ImageOnlyBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * The int is forwarded to ViewDataBinding as the count of observable local fields.
   */
  public ImageOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
