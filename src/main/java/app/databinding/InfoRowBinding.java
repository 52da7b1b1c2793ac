/*
 * Abstract base binding for an information row that keeps references to its text views, content
 * layout and guideline, plus a bindable LineTrafficGdpItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.detail.LineTrafficGdpItem;

public abstract class InfoRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView footerText;

  /**
   * No setter is declared here, so this field starts null and only changes when a subclass or
   * caller writes it.
   */
  @Bindable
  public LineTrafficGdpItem mInfoState;

  public InfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView bodyText, LinearLayoutCompat contentLayout,
      TextView captionText, Guideline guideline, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.contentLayout = contentLayout;
    this.captionText = captionText;
    this.guideline = guideline;
    this.footerText = footerText;
  }
}
