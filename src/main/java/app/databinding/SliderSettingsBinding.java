/*
 * Abstract base binding for a settings panel of three icons and three rows, where each row pairs a
 * SeekBar with a label. It stores the views it is given and a bindable RoamingCounterItem.
 * setSliderState is left to a subclass, which is where any value reaches the seek bars and labels.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dashboard2.OffersAdapter;

public abstract class SliderSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconMiddle;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final ConstraintLayout firstRow;

  @NonNull
  public final SeekBar firstSeekBar;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ConstraintLayout secondRow;

  @NonNull
  public final SeekBar secondSeekBar;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ConstraintLayout thirdRow;

  @NonNull
  public final SeekBar thirdSeekBar;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Starts null; this class never assigns it, so it holds only what a subclass or caller stores.
   */
  @Bindable
  public OffersAdapter.RoamingCounterItem mSliderState;

  /**
   * Views arrive grouped: first the three icons, then the row, seek bar and label for the first,
   * second and third rows in turn.
   */
  public SliderSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconStart, AppCompatImageView iconMiddle, AppCompatImageView iconEnd,
      ConstraintLayout firstRow, SeekBar firstSeekBar, TextView firstLabel,
      ConstraintLayout secondRow, SeekBar secondSeekBar, TextView secondLabel,
      ConstraintLayout thirdRow, SeekBar thirdSeekBar, TextView thirdLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconStart = iconStart;
    this.iconMiddle = iconMiddle;
    this.iconEnd = iconEnd;
    this.firstRow = firstRow;
    this.firstSeekBar = firstSeekBar;
    this.firstLabel = firstLabel;
    this.secondRow = secondRow;
    this.secondSeekBar = secondSeekBar;
    this.secondLabel = secondLabel;
    this.thirdRow = thirdRow;
    this.thirdSeekBar = thirdSeekBar;
    this.thirdLabel = thirdLabel;
  }

  public abstract void setSliderState(@Nullable OffersAdapter.RoamingCounterItem sliderState);
}
