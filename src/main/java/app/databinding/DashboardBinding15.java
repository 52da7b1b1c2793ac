/*
 * Holds typed references to the views of one layout and two view-model slots, with both variable
 * setters left abstract. The constructor gives the binding component, root view and local field
 * count to ViewDataBinding, then receives every view in a fixed order and stores each in a final
 * field, so these references never change after construction. The two view-model fields start
 * null, and the abstract setters are the typed way to supply them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;

import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.veryprotetti.VeryProtettiViewModel;

/**
 * Abstract, so instances come from a subclass that implements the two setters; the subclass
 * decides how a view model that reaches a setter is applied to the views.
 */
public abstract class DashboardBinding15 extends ViewDataBinding {

   /**
    * Non-null here is a promise the caller keeps: the constructor stores whatever it is given
    * without a check.
    */
   @NonNull
  public final ConstraintLayout rootLayout;

   @NonNull
  public final View divider;

   @NonNull
  public final AppCompatButton buttonPrimary;

   @NonNull
  public final AppCompatButton buttonSecondary;

   @NonNull
  public final AppCompatButton buttonTertiary;

   @NonNull
  public final AppCompatButton buttonQuaternary;

   @NonNull
  public final AppCompatButton buttonQuinary;

   @NonNull
  public final AppCompatButton buttonSenary;

   @NonNull
  public final CardView cardBalance;

   @NonNull
  public final CardView cardData;

   @NonNull
  public final CardView cardTraffic;

   @NonNull
  public final CardView cardOffers;

   @NonNull
  public final CardView cardPromo;

   @NonNull
  public final CardView cardRoaming;

   @NonNull
  public final Guideline guidelineStart;

   @NonNull
  public final Guideline guidelineEnd;

   @NonNull
  public final ImageView iconFirst;

   @NonNull
  public final ImageView iconSecond;

   @NonNull
  public final ImageView iconThird;

   /**
    * Declared between the image fields rather than with the other radio buttons; the constructor
    * parameters follow this same declaration order, so position, not type grouping, decides which
    * argument lands here.
    */
   @NonNull
  public final RadioButton radioFirst;

   @NonNull
  public final ImageView iconFourth;

   @NonNull
  public final ImageView iconFifth;

   @NonNull
  public final ConstraintLayout layoutLeft;

   @NonNull
  public final ConstraintLayout layoutRight;

   @NonNull
  public final LinearLayoutCompat summaryLayout;

   @NonNull
  public final LinearLayoutCompat detailLayout;

   @NonNull
  public final View dividerLower;

   @NonNull
  public final NestedScrollView scrollContainer;

   @NonNull
  public final RadioButton radioSecond;

   /**
    * Pie chart view from the imported charting library; this class only holds the reference and
    * sets no data on it.
    */
   @NonNull
  public final PieChart usageChart;

   /**
    * Held apart from the four RadioButton fields; nothing in this class ties those buttons to this
    * group or reads a checked state.
    */
   @NonNull
  public final RadioGroup radioGroup;

   /**
    * Swipe-to-refresh container; this class sets no listener or refreshing state on it.
    */
   @NonNull
  public final SwipeRefreshLayout refreshLayout;

   @NonNull
  public final CardView cardHeader;

   @NonNull
  public final RadioButton radioThird;

   @NonNull
  public final ImageView iconSixth;

   @NonNull
  public final TextView titleLabel;

   @NonNull
  public final View dividerBottom;

   @NonNull
  public final RadioButton radioFourth;

   /**
    * Eighteen text fields of one type in a row: their constructor arguments differ only by
    * position, so swapping two of them still compiles but shows text in the wrong view.
    */
   @NonNull
  public final AppCompatTextView firstText;

   @NonNull
  public final AppCompatTextView secondText;

   @NonNull
  public final AppCompatTextView thirdText;

   @NonNull
  public final AppCompatTextView fourthText;

   @NonNull
  public final AppCompatTextView fifthText;

   @NonNull
  public final AppCompatTextView sixthText;

   @NonNull
  public final AppCompatTextView seventhText;

   @NonNull
  public final AppCompatTextView eighthText;

   @NonNull
  public final AppCompatTextView ninthText;

   @NonNull
  public final AppCompatTextView tenthText;

   @NonNull
  public final AppCompatTextView eleventhText;

   @NonNull
  public final AppCompatTextView twelfthText;

   @NonNull
  public final AppCompatTextView thirteenthText;

   @NonNull
  public final AppCompatTextView fourteenthText;

   @NonNull
  public final AppCompatTextView fifteenthText;

   @NonNull
  public final AppCompatTextView sixteenthText;

   @NonNull
  public final AppCompatTextView seventeenthText;

   @NonNull
  public final AppCompatTextView eighteenthText;

  /**
   * Bindable and public, but not final and not set by the constructor, so it is null until
   * assigned, for example through setVeryProtettiViewModel.
   */
  @Bindable
  public VeryProtettiViewModel mVeryProtettiViewModel;

  /**
   * Same rules as the field above: null after construction, bindable, and replaced through
   * setDashboardViewModel.
   */
  @Bindable
  public DashboardViewModel mDashboardViewModel;

  /**
   * Argument order must match the field declaration order exactly; several types repeat (six
   * AppCompatButton, seven CardView, six ImageView, four RadioButton), so the compiler cannot
   * catch a misplaced argument of the same type.
   */
  public DashboardBinding15(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View divider, AppCompatButton buttonPrimary,
      AppCompatButton buttonSecondary, AppCompatButton buttonTertiary,
      AppCompatButton buttonQuaternary, AppCompatButton buttonQuinary,
      AppCompatButton buttonSenary, CardView cardBalance, CardView cardData, CardView cardTraffic,
      CardView cardOffers, CardView cardPromo, CardView cardRoaming, Guideline guidelineStart,
      Guideline guidelineEnd, ImageView iconFirst, ImageView iconSecond, ImageView iconThird,
      RadioButton radioFirst, ImageView iconFourth, ImageView iconFifth, ConstraintLayout layoutLeft,
      ConstraintLayout layoutRight,
      LinearLayoutCompat summaryLayout, LinearLayoutCompat detailLayout, View dividerLower,
      NestedScrollView scrollContainer, RadioButton radioSecond, PieChart usageChart,
      RadioGroup radioGroup, SwipeRefreshLayout refreshLayout, CardView cardHeader,
      RadioButton radioThird, ImageView iconSixth, TextView titleLabel, View dividerBottom,
      RadioButton radioFourth,  AppCompatTextView firstText,
      AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText,
      AppCompatTextView fifthText, AppCompatTextView sixthText, AppCompatTextView seventhText,
      AppCompatTextView eighthText, AppCompatTextView ninthText, AppCompatTextView tenthText,
      AppCompatTextView eleventhText, AppCompatTextView twelfthText,
      AppCompatTextView thirteenthText, AppCompatTextView fourteenthText,
      AppCompatTextView fifteenthText, AppCompatTextView sixteenthText,
      AppCompatTextView seventeenthText, AppCompatTextView eighteenthText) {
    // The superclass receives the component, root and local field count first; the assignments
    // after it only copy references and do no view lookups.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.buttonTertiary = buttonTertiary;
    this.buttonQuaternary = buttonQuaternary;
    this.buttonQuinary = buttonQuinary;
    this.buttonSenary = buttonSenary;
    this.cardBalance = cardBalance;
    this.cardData = cardData;
    this.cardTraffic = cardTraffic;
    this.cardOffers = cardOffers;
    this.cardPromo = cardPromo;
    this.cardRoaming = cardRoaming;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.radioFirst = radioFirst;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.summaryLayout = summaryLayout;
    this.detailLayout = detailLayout;
    this.dividerLower = dividerLower;
    this.scrollContainer = scrollContainer;
    this.radioSecond = radioSecond;
    this.usageChart = usageChart;
    this.radioGroup = radioGroup;
    this.refreshLayout = refreshLayout;
    this.cardHeader = cardHeader;
    this.radioThird = radioThird;
    this.iconSixth = iconSixth;
    this.titleLabel = titleLabel;
    this.dividerBottom = dividerBottom;
    this.radioFourth = radioFourth;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.thirteenthText = thirteenthText;
    this.fourteenthText = fourteenthText;
    this.fifteenthText = fifteenthText;
    this.sixteenthText = sixteenthText;
    this.seventeenthText = seventeenthText;
    this.eighteenthText = eighteenthText;
  }

  /**
   * Accepts null; the implementing subclass decides how the new value reaches the views and
   * whether a rebind is scheduled.
   */
  public abstract void setVeryProtettiViewModel(@Nullable VeryProtettiViewModel veryProtettiViewModel);

  /**
   * Same contract as setVeryProtettiViewModel, applied to the dashboard view-model slot.
   */
  public abstract void setDashboardViewModel(@Nullable DashboardViewModel dashboardViewModel);

}
