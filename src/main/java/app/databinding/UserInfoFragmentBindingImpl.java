/*
 * Shows profile values from a UserInfoViewModel, passed under variable id 49, in the text views of
 * the user-info screen, and sets the logout entry's visibility. Each of nine MutableLiveData
 * fields is observed as local field 0 to 8 with its own dirty bit (0x1 to 0x100). A new model sets
 * 0x200 and invalidateAll sets 0x400. A LiveData change goes through onFieldChange to the matching
 * onValueChangedN, which sets its bit. executeBindings then copies and clears the bits, and for
 * each group whose mask meets them it re-registers that group's LiveData, reads the values and
 * writes only that group's views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import it.very.mobile.R;

public class UserInfoFragmentBindingImpl extends UserInfoFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The ids take slots 8 to 24. Slots 1 to 7 and the root in slot 0 are found from layout tags,
     * which together give the 25 slots passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.guideline_start, 8);
        viewIdMap.put(R.id.guideline_end, 9);
        viewIdMap.put(R.id.user_info_box, 10);
        viewIdMap.put(R.id.icon_user, 11);
        viewIdMap.put(R.id.cf_title, 12);
        viewIdMap.put(R.id.space1, 13);
        viewIdMap.put(R.id.address_title, 14);
        viewIdMap.put(R.id.space2, 15);
        viewIdMap.put(R.id.contacts_title, 16);
        viewIdMap.put(R.id.user_info_buttons, 17);
        viewIdMap.put(R.id.middle_guide, 18);
        viewIdMap.put(R.id.username_button, 19);
        viewIdMap.put(R.id.consents_button, 20);
        viewIdMap.put(R.id.payment_methods_management_button, 21);
        viewIdMap.put(R.id.delete_account_button, 22);
        viewIdMap.put(R.id.switch_simulation, 23);
        viewIdMap.put(R.id.logout, 24);
    }
    /**
     * All bits are set at the start, so the binding is pending until invalidateAll narrows the
     * value to 0x400 and the first executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.ScrollView scrollView;

    public UserInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includes, viewIdMap));
    }
    public UserInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of observed LiveData fields, matching the nine cases in
        // onFieldChange. The views follow the base class's parameter order, not slot order.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (it.dalvara.dea.widget.NavigationButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (it.dalvara.dea.widget.NavigationButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (it.dalvara.dea.widget.NavigationButton) bindings[7]
            , (it.dalvara.dea.widget.NavigationButton) bindings[21]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (it.dalvara.dea.widget.NavigationButton) bindings[19]
            );
        // These are the views executeBindings writes; their layout tags are cleared here as the
        // root's is.
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.phoneText.setTag(null);
        this.birthText.setTag(null);
        this.textThird.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.navLogout.setTag(null);
        this.textFive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 lies inside every mask tested in executeBindings, since each contains
                // 0x600, so one call rewrites every bound view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this binding has no such
        // variable.
        if (49 == variableId) {
            setViewModel((it.dalvara.dea.view.profile.userinfo.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.profile.userinfo.UserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is also in every mask, so a new model makes the next pass re-read and
            // re-register all nine LiveData fields.
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners that variable 49 changed; the views update later, when the requested
        // rebind runs.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id matches the first argument of an updateLiveDataRegistration call in
        // executeBindings; for example, 1 is the phone number and 8 is the first name.
        switch (localFieldId) {
            case 0 :
                return onValueChanged0((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onValueChanged1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onValueChanged2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onValueChanged3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onValueChanged4((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onValueChanged5((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onValueChanged6((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onValueChanged7((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onValueChanged8((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onValueChanged0(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastName, int fieldId) {
        // Only fieldId 0 is acted on; any other id returns false and sets no bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onValueChanged1(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Example: a new phone number reports fieldId 0 and bit 0x2 is set. The
                        // next executeBindings finds 0x602 & 0x2 nonzero and rewrites phoneText,
                        // while no other view's mask matches.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onValueChanged2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelZipCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onValueChanged3(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x8 reaches only the 0x608 group, so textThird is the one view
                        // refreshed.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onValueChanged4(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFiscalCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onValueChanged5(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBirthDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x20 reaches only the 0x620 group, which writes birthText.
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onValueChanged6(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProvince, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x40 lies inside 0x6c4, so a province change also re-reads postal
                        // code and city for the combined text.
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onValueChanged7(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onValueChanged8(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x100 lies inside 0x701, so a first-name change re-reads the surname
                        // as well.
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a LiveData change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelZipCodeGetValue = null;
        java.lang.String viewModelPhoneNumberGetValue = null;
        int viewModelNavLogoutHiddenViewINVISIBLEViewVISIBLE = 0;
        java.lang.String viewModelFirstNameGetValue = null;
        // The model is read once into a local, so a setViewModel call during this pass affects
        // only the next pass.
        it.dalvara.dea.view.profile.userinfo.UserInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelZipCode = null;
        java.lang.String viewModelFiscalCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProvince = null;
        java.lang.String viewModelProvinceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        java.lang.String viewModelCityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCity = null;
        java.lang.String viewModelLastNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFiscalCode = null;
        boolean viewModelNavLogoutHidden = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBirthDate = null;
        java.lang.String viewModelBirthDateGetValue = null;

        // 0x701 covers surname (0x1), name (0x100), model (0x200) and invalidateAll (0x400). Both
        // values feed textFive, so a change to either re-reads both.
        if ((dirtyFlags & 0x701L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getSurname()
                    viewModelLastName = viewModel.getSurname();
                    // read viewModel.getName()
                    viewModelFirstName = viewModel.getName();
                }
            // Runs even with a null model: passing null drops any earlier observer in that slot,
            // so an old model's LiveData stops marking this binding dirty.
            updateLiveDataRegistration(0, viewModelLastName);
            updateLiveDataRegistration(8, viewModelFirstName);


                // A null LiveData or a null value leaves the string null, and it is passed on to
                // the view as is.
                if (viewModelLastName != null) {
                    // read viewModel.getSurname().getValue()
                    viewModelLastNameGetValue = viewModelLastName.getValue();
                }
                if (viewModelFirstName != null) {
                    // read viewModel.getName().getValue()
                    viewModelFirstNameGetValue = viewModelFirstName.getValue();
                }
        }
        // 0x602 is the phone bit together with the model and invalidate bits.
        if ((dirtyFlags & 0x602L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getPhoneNumber()
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
            updateLiveDataRegistration(1, viewModelPhoneNumber);


                if (viewModelPhoneNumber != null) {
                    // read viewModel.getPhoneNumber().getValue()
                    viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                }
        }
        // 0x6c4 joins postal code (0x4), province (0x40) and city (0x80) with 0x600, because all
        // three go into one formatted text.
        if ((dirtyFlags & 0x6c4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getPostalCode()
                    viewModelZipCode = viewModel.getPostalCode();
                    // read viewModel.getProvince()
                    viewModelProvince = viewModel.getProvince();
                    // read viewModel.getCity()
                    viewModelCity = viewModel.getCity();
                }
            // Slots 2, 6 and 7 must match the onValueChanged methods that set 0x4, 0x40 and 0x80,
            // or a change would mark the wrong group.
            updateLiveDataRegistration(2, viewModelZipCode);
            updateLiveDataRegistration(6, viewModelProvince);
            updateLiveDataRegistration(7, viewModelCity);


                if (viewModelZipCode != null) {
                    // read viewModel.getPostalCode().getValue()
                    viewModelZipCodeGetValue = viewModelZipCode.getValue();
                }
                if (viewModelProvince != null) {
                    // read viewModel.getProvince().getValue()
                    viewModelProvinceGetValue = viewModelProvince.getValue();
                }
                if (viewModelCity != null) {
                    // read viewModel.getCity().getValue()
                    viewModelCityGetValue = viewModelCity.getValue();
                }
        }
        // 0x608 is the email bit together with the model and invalidate bits.
        if ((dirtyFlags & 0x608L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getEmail()
                    viewModelEmail = viewModel.getEmail();
                }
            updateLiveDataRegistration(3, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.getEmail().getValue()
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
        }
        // 0x610 is the fiscal code bit together with the model and invalidate bits; the value goes
        // to nameText.
        if ((dirtyFlags & 0x610L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getFiscalCode()
                    viewModelFiscalCode = viewModel.getFiscalCode();
                }
            updateLiveDataRegistration(4, viewModelFiscalCode);


                if (viewModelFiscalCode != null) {
                    // read viewModel.getFiscalCode().getValue()
                    viewModelFiscalCodeGetValue = viewModelFiscalCode.getValue();
                }
        }
        // 0x600 alone: isSessionValid is a plain method with no observed field, so it is re-read
        // only for a new model or invalidateAll. True gives View.INVISIBLE; false, including a
        // null model, gives View.VISIBLE.
        if ((dirtyFlags & 0x600L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isSessionValid()
                    viewModelNavLogoutHidden = viewModel.isSessionValid();
                }
            // The chosen branch is marked in the local copy only; mDirtyFlags was already cleared,
            // so these bits do not carry over.
            if((dirtyFlags & 0x600L) != 0) {
                if(viewModelNavLogoutHidden) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.isSessionValid() ? View.INVISIBLE : View.VISIBLE
                viewModelNavLogoutHiddenViewINVISIBLEViewVISIBLE = ((viewModelNavLogoutHidden) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // 0x620 is the birth date bit together with the model and invalidate bits.
        if ((dirtyFlags & 0x620L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getBirthDate()
                    viewModelBirthDate = viewModel.getBirthDate();
                }
            updateLiveDataRegistration(5, viewModelBirthDate);


                if (viewModelBirthDate != null) {
                    // read viewModel.getBirthDate().getValue()
                    viewModelBirthDateGetValue = viewModelBirthDate.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x610L) != 0) {

            // nameText shows the fiscal code; each view gets whatever value its mask group
            // selects, whatever the field is called.
            TextViewBindingAdapter.setText(this.nameText, viewModelFiscalCodeGetValue);
        }
        if ((dirtyFlags & 0x6c4L) != 0) {

            // Builds the address line from the city_string_format resource with postal code, city
            // and province in that order, any of which may be null.
            BindingAdapters.setFormattedThreeValues(this.emailText, emailText.getResources().getString(R.string.city_string_format), viewModelZipCodeGetValue, viewModelCityGetValue, viewModelProvinceGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // phoneText receives the phone number as read above, or null.
            TextViewBindingAdapter.setText(this.phoneText, viewModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            TextViewBindingAdapter.setText(this.birthText, viewModelBirthDateGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // textThird receives the email value.
            TextViewBindingAdapter.setText(this.textThird, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // Applied only when a 0x600 bit is set, so a LiveData change leaves the visibility
            // alone.
            this.navLogout.setVisibility(viewModelNavLogoutHiddenViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x701L) != 0) {

            // textFive gets the first name and then the last name through the two_values_string
            // format.
            BindingAdapters.setClientNameText(this.textFive, textFive.getResources().getString(R.string.two_values_string), viewModelFirstNameGetValue, viewModelLastNameGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getSurname()
        flag 1 (0x2L): viewModel.getPhoneNumber()
        flag 2 (0x4L): viewModel.getPostalCode()
        flag 3 (0x8L): viewModel.getEmail()
        flag 4 (0x10L): viewModel.getFiscalCode()
        flag 5 (0x20L): viewModel.getBirthDate()
        flag 6 (0x40L): viewModel.getProvince()
        flag 7 (0x80L): viewModel.getCity()
        flag 8 (0x100L): viewModel.getName()
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.isSessionValid() ? View.INVISIBLE : View.VISIBLE
        flag 12 (0x1000L): viewModel.isSessionValid() ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
