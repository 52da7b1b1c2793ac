/*
 * Keeps a reference to every view of the screen and to two bindable models: an MgmViewModel that
 * has an abstract setter, and a DashboardViewModel that has none. The constructor passes the root
 * and the local field count to ViewDataBinding and then stores each view. Which view ends up in
 * which field depends only on the order of the arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.mgm.MgmViewModel;

/**
 * Views of the refer-a-friend layout (mgm_fragment) and its bound models; MgmFragmentBindingImpl passes the
 * views in and binds them. Written from its callers, MgmFragmentBindingImpl and MgmFragment.
 */
public abstract class MgmFragmentBinding extends ViewDataBinding {
  @NonNull public final TextView descriptionText;
  @NonNull public final AppCompatButton shareButton;
  @NonNull public final LinearLayoutCompat bonusContainer;
  @NonNull public final Guideline guidelineEnd;
  @NonNull public final Guideline guidelineStart;
  @NonNull public final AppCompatImageView mgmImage;
  /**
   * Despite its name this is an AppCompatImageView, so it has no button text or button styling of
   * its own.
   */
  @NonNull public final AppCompatImageView copyButton;
  @NonNull public final ConstraintLayout mgmRoot;
  @NonNull public final TextView activeFriendsLabel;
  @NonNull public final TextView activeFriendsText;
  @NonNull public final TextView bonusLabel;
  @NonNull public final TextView bonusText;
  @NonNull public final TextView infoButton;
  @NonNull public final TextView tokenText;
  @NonNull public final TextView bonusAmountText;
  @NonNull public final TextView invitedFriendsLabel;
  @NonNull public final TextView invitedFriendsText;
  /**
   * This is a plain View rather than a TextView, so only generic view properties such as
   * visibility or background apply to it.
   */
  @NonNull public final View grayView;

  @Bindable
  public MgmViewModel viewModel;

  /**
   * Unlike viewModel, this model has no abstract setter here; it is assigned directly or by a
   * subclass.
   */
  @Bindable
  public DashboardViewModel dashboardViewModel;

  /**
   * The eighteen view parameters come in runs of the same type, mostly TextViews, so swapping two
   * of them still compiles but stores the wrong view. Keep the argument order matched to the field
   * list.
   */
  public MgmFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      TextView descriptionText, AppCompatButton shareButton, LinearLayoutCompat bonusContainer,
      Guideline guidelineEnd, Guideline guidelineStart, AppCompatImageView mgmImage,
      AppCompatImageView copyButton, ConstraintLayout mgmRoot, TextView activeFriendsLabel,
      TextView activeFriendsText, TextView bonusLabel, TextView bonusText, TextView infoButton,
      TextView tokenText, TextView bonusAmountText, TextView invitedFriendsLabel,
      TextView invitedFriendsText, View grayView) {
    super(bindingComponent, root, localFieldCount);
    this.descriptionText = descriptionText;
    this.shareButton = shareButton;
    this.bonusContainer = bonusContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.mgmImage = mgmImage;
    this.copyButton = copyButton;
    this.mgmRoot = mgmRoot;
    this.activeFriendsLabel = activeFriendsLabel;
    this.activeFriendsText = activeFriendsText;
    this.bonusLabel = bonusLabel;
    this.bonusText = bonusText;
    this.infoButton = infoButton;
    this.tokenText = tokenText;
    this.bonusAmountText = bonusAmountText;
    this.invitedFriendsLabel = invitedFriendsLabel;
    this.invitedFriendsText = invitedFriendsText;
    this.grayView = grayView;
  }

  public abstract void setViewModel(@Nullable MgmViewModel viewModel);
}
