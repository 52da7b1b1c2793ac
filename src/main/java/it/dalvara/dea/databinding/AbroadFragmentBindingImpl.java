/*
 * Binds the abroad screen layout to an AbroadViewModel. Eight LiveData values from the view model
 * are observed as local fields 0 to 7, and a change to any of them sets one bit in mDirtyFlags.
 * setViewModel sets bit 0x100 and invalidateAll sets bit 0x200, and every section mask includes
 * both, so either one forces a full recompute. executeBindings takes and clears the flags, reads
 * and re-registers only the dirty LiveData, then pushes text, colors, fonts and visibilities to
 * the views. Clicks on the two clickable layouts come back through _internalCallbackOnClick and
 * are forwarded to the view model.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.generated.callback.OnClickListener;
import it.dalvara.dea.view.abroad.home.AbroadViewModel;
import it.dalvara.dea.view.binding.AdaptersKt;

/**
 * Implements OnClickListener.Listener so the two listener objects built in the constructor call
 * back into _internalCallbackOnClick, each carrying its own source id.
 */
public class AbroadFragmentBindingImpl extends AbroadFragmentBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 10 to 17. Slots 0 to 9
        // hold the root and the nine bound views, which is why mapBindings is asked for 18 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs_container, 10);
        sViewsWithIds.put(R.id.roaming_traffic_layout, 11);
        sViewsWithIds.put(R.id.roaming_traffic_tooltip, 12);
        sViewsWithIds.put(R.id.search_countries_container, 13);
        sViewsWithIds.put(R.id.search_info_country, 14);
        sViewsWithIds.put(R.id.separator_2, 15);
        sViewsWithIds.put(R.id.body_container, 16);
        sViewsWithIds.put(R.id.dark_overlay, 17);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout roamingTrafficLayout;
    @NonNull
    public final TextView titleText2;
    @NonNull
    public final RelativeLayout tooltipLayout;
    @NonNull
    public final TextView searchInfoText;
    @NonNull
    public final View separatorView;
    @NonNull
    public final View darkOverlay;
    // listeners
    @Nullable
    public final View.OnClickListener roamingTrafficClickListener;
    @Nullable
    public final View.OnClickListener tooltipClickListener;

    public AbroadFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 18-slot array, which the other
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public AbroadFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local fields, one for each LiveData slot 0 to 7
        // registered in executeBindings. Indices 10 to 17 passed here must match the slots given
        // in sViewsWithIds.
        super(bindingComponent, root, 8
            , (LinearLayout) bindings[16]
            , (FrameLayout) bindings[17]
            , (RelativeLayout) bindings[11]
            , (ImageView) bindings[12]
            , (AppCompatTextView) bindings[7]
            , (AutoCompleteTextView) bindings[8]
            , (RelativeLayout) bindings[13]
            , (ImageView) bindings[14]
            , (TextView) bindings[9]
            , (View) bindings[15]
            , (LinearLayout) bindings[10]
            );
        // Each bound view's tag is reset to null once the view has been taken from the array, and
        // setRootTag then tags only the root.
        this.actionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roamingTrafficLayout = (RelativeLayout) bindings[1];
        this.roamingTrafficLayout.setTag(null);
        this.searchInput.setTag(null);
        this.detailText.setTag(null);
        this.titleText2 = (TextView) bindings[2];
        this.titleText2.setTag(null);
        this.tooltipLayout = (RelativeLayout) bindings[3];
        this.tooltipLayout.setTag(null);
        this.searchInfoText = (TextView) bindings[4];
        this.searchInfoText.setTag(null);
        this.separatorView = (View) bindings[5];
        this.separatorView.setTag(null);
        this.darkOverlay = (View) bindings[6];
        this.darkOverlay.setTag(null);
        setRootTag(root);
        // listeners
        this.roamingTrafficClickListener = new OnClickListener(this, 1);
        this.tooltipClickListener = new OnClickListener(this, 2);
        // Starting fully dirty makes the first executeBindings pass set every view, even when no
        // view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x200 is set, but every section mask in executeBindings includes it. As
                // a result, all views are recomputed and the click listeners, which are gated on
                // this bit alone, are attached.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any source bit is set, including the all-ones start value before
            // the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 33 is the only one this layout accepts; any other id returns false. A value
        // that is not an AbroadViewModel fails the cast with a ClassCastException.
        if (33 == variableId) {
            setViewModel((AbroadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AbroadViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every LiveData section mask, so a new view model causes all
            // eight LiveData to be re-read and re-registered in place of the old ones. The click
            // listeners are left alone because they hang only on 0x200.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(33);
        // Only schedules executeBindings; the views change on the next binding pass, not inside
        // this call.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so the
        // method names do not describe the data. Slot 1 is the title style, 3 the search info text
        // color, 4 the title text color and 7 the search info style. Any other slot returns false
        // and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangePriceFlag((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeGigaValue((MutableLiveData<Long>) object, fieldId);
            case 3 :
                return onChangeStatusValue((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeTextColor((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeRoamingFlag((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeDetailText((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeStyleValue((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed. Only then is bit 0x1 (the title
        // shown in searchInput) marked and true returned to ask for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePriceFlag(MutableLiveData<Integer> PriceFlag, int fieldId) {
        // Marks bit 0x2, which recomputes only the font of titleText2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatusValue(MutableLiveData<Integer> StatusValue, int fieldId) {
        // Marks bit 0x8, which recomputes only the text color of searchInfoText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRoamingFlag(MutableLiveData<Boolean> RoamingFlag, int fieldId) {
        // Marks bit 0x20, which recomputes the separator and the dark overlay visibility together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailText(MutableLiveData<String> DetailText, int fieldId) {
        // Marks bit 0x40, which recomputes only the text of detailText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStyleValue(MutableLiveData<Integer> StyleValue, int fieldId) {
        // Marks bit 0x80, which recomputes only the font of searchInfoText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextColor(MutableLiveData<Integer> TextColor, int fieldId) {
        // Marks bit 0x10, which recomputes only the text color of titleText2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGigaValue(MutableLiveData<Long> GigaValue, int fieldId) {
        // Marks bit 0x4, which recomputes the giga label on actionText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock. A LiveData change that arrives during
        // the pass therefore sets fresh bits and is handled by the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local variable, so a setViewModel call on another
        // thread cannot swap it partway through the pass.
        AbroadViewModel viewModel = this.viewModel;
        int searchInfoTextColor;
        int darkOverlayVisibility;
        String viewModelTitleGetValue;
        String titleFont;
        long viewModelGigaValue;
        int textColor;
        String viewModelDetailTextGetValue;
        String searchInfoFont;
        int separatorVisibility;

        // 0x3ff covers bits 0x1 through 0x200. Each section below runs when its own LiveData bit,
        // 0x100 or 0x200 is set, which is why every mask is 0x300 plus one bit.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                // Registering slot 0 makes later title changes arrive as onFieldChange(0, ...).
                // With no view model the LiveData is null, and registering null replaces whatever
                // was observed in that slot before.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                } else {
                    viewModelTitleGetValue = null;
                }
            } else {
                viewModelTitleGetValue = null;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<Integer> viewModelTitleStyle = null;
                if (viewModel != null) {
                    viewModelTitleStyle = viewModel.getTitleStyle();
                }
                updateLiveDataRegistration(1, viewModelTitleStyle);
                // safeUnbox turns a null value into 0, so only a style of exactly 1 means bold.
                // For example, a value of 1 gives "bold", while 0, 2 or null give "regular".
                boolean titleBold = ViewDataBinding.safeUnbox(viewModelTitleStyle != null ? viewModelTitleStyle.getValue() : null) == 1;
                if ((dirtyFlags & 0x302L) != 0) {
                    if (titleBold) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                titleFont = titleBold ? "bold" : "regular";
            } else {
                titleFont = null;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<Long> viewModelGiga = null;
                if (viewModel != null) {
                    viewModelGiga = viewModel.getGiga();
                }
                updateLiveDataRegistration(2, viewModelGiga);
                // A null LiveData or a null value unboxes to 0L, so setValueLabel still receives a
                // number.
                viewModelGigaValue = ViewDataBinding.safeUnbox(viewModelGiga != null ? viewModelGiga.getValue() : null);
            } else {
                viewModelGigaValue = 0L;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<Integer> viewModelSearchInfoTextColor = null;
                if (viewModel != null) {
                    viewModelSearchInfoTextColor = viewModel.getSearchInfoTextColor();
                }
                updateLiveDataRegistration(3, viewModelSearchInfoTextColor);
                searchInfoTextColor = ViewDataBinding.safeUnbox(viewModelSearchInfoTextColor != null ? viewModelSearchInfoTextColor.getValue() : null);
            } else {
                searchInfoTextColor = 0;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<Integer> viewModelTextColor = null;
                if (viewModel != null) {
                    viewModelTextColor = viewModel.getTextColor();
                }
                updateLiveDataRegistration(4, viewModelTextColor);
                textColor = ViewDataBinding.safeUnbox(viewModelTextColor != null ? viewModelTextColor.getValue() : null);
            } else {
                textColor = 0;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<Boolean> viewModelRoamingFlag = null;
                if (viewModel != null) {
                    viewModelRoamingFlag = viewModel.getRoamingFlag();
                }
                updateLiveDataRegistration(5, viewModelRoamingFlag);
                // A null flag unboxes to false and takes the non-roaming branch, which leaves the
                // overlay VISIBLE and the separator INVISIBLE.
                boolean roamingFlag = ViewDataBinding.safeUnbox(viewModelRoamingFlag != null ? viewModelRoamingFlag.getValue() : null);
                if ((dirtyFlags & 0x320L) != 0) {
                    if (roamingFlag) {
                            dirtyFlags |= 0x800L | 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400L | 0x10000L;
                    }
                }
                // the separator shows while the roaming flag is set, the overlay otherwise
                darkOverlayVisibility = roamingFlag ? View.INVISIBLE : View.VISIBLE;
                separatorVisibility = roamingFlag ? View.VISIBLE : View.INVISIBLE;
            } else {
                // Here 0 equals View.VISIBLE but is never applied, because the visibility setters
                // are gated by the same 0x320 mask.
                darkOverlayVisibility = 0;
                separatorVisibility = 0;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<String> viewModelDetailText = null;
                if (viewModel != null) {
                    viewModelDetailText = viewModel.getDetailText();
                }
                updateLiveDataRegistration(6, viewModelDetailText);
                if (viewModelDetailText != null) {
                    viewModelDetailTextGetValue = viewModelDetailText.getValue();
                } else {
                    viewModelDetailTextGetValue = null;
                }
            } else {
                viewModelDetailTextGetValue = null;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<Integer> viewModelSearchInfoStyle = null;
                if (viewModel != null) {
                    viewModelSearchInfoStyle = viewModel.getSearchInfoStyle();
                }
                updateLiveDataRegistration(7, viewModelSearchInfoStyle);
                boolean searchInfoBold = ViewDataBinding.safeUnbox(viewModelSearchInfoStyle != null ? viewModelSearchInfoStyle.getValue() : null) == 1;
                if ((dirtyFlags & 0x380L) != 0) {
                    if (searchInfoBold) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                searchInfoFont = searchInfoBold ? "bold" : "regular";
            } else {
                searchInfoFont = null;
            }
        } else {
            // These defaults cover a pass with no relevant bits set. None of them reaches a view,
            // because every setter below is gated by a mask that these bits would have matched.
            viewModelGigaValue = 0L;
            separatorVisibility = 0;
            titleFont = null;
            searchInfoTextColor = 0;
            searchInfoFont = null;
            viewModelTitleGetValue = null;
            viewModelDetailTextGetValue = null;
            textColor = 0;
            darkOverlayVisibility = 0;
        }
        // Click listeners are attached only on a full invalidation. They read the view model at
        // click time, so a later setViewModel does not need to rebind them.
        if ((dirtyFlags & 0x200L) != 0) {
            this.roamingTrafficLayout.setOnClickListener(this.roamingTrafficClickListener);
            this.tooltipLayout.setOnClickListener(this.tooltipClickListener);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // setLabelFont receives the string "bold" or "regular" derived from the title style
            // value.
            AdaptersKt.setLabelFont(this.titleText2, titleFont);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.titleText2.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            AdaptersKt.setLabelFont(this.searchInfoText, searchInfoFont);
        }
        // The color is the unboxed Integer from the view model, and it is 0 when the LiveData or
        // its value is null.
        if ((dirtyFlags & 0x308L) != 0) {
            this.searchInfoText.setTextColor(searchInfoTextColor);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.separatorView.setVisibility(separatorVisibility);
            this.darkOverlay.setVisibility(darkOverlayVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextView actionText = this.actionText;
            // The details_total_giga string is looked up from actionText's resources on every pass
            // and handed to setValueLabel together with the giga value.
            AdaptersKt.setValueLabel(actionText, viewModelGigaValue, actionText.getResources().getString(R.string.details_total_giga));
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // searchInput shows the view model's title text.
            TextViewBindingAdapter.setText(this.searchInput, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, viewModelDetailTextGetValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AbroadViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        // Both cases do nothing when no view model is bound, so a click before setViewModel is
        // dropped.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRoamingTrafficClick();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTooltipClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
