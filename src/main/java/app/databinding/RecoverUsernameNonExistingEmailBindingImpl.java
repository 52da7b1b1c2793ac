/*
 * Concrete binding for the non-existing-email layout. mapBindings finds the root and one button by
 * id, and the view model is only stored because no expression reads it. The flag methods keep the
 * usual binding life cycle, with executeBindings simply clearing mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;
import it.dalvara.dea.view.login.LoginViewModel;

public class RecoverUsernameNonExistingEmailBindingImpl extends RecoverUsernameNonExistingEmailBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.btnRegister, 1);
	}
	// dirty flag
	public long mDirtyFlags = -1L;
	// views
	@NonNull
	public final ConstraintLayout mboundView0;

	public RecoverUsernameNonExistingEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 2 slots: the root at 0 and the button at 1.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0L;
		}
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
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 replaces the all-ones starting value. Any non-zero value keeps
				// hasPendingBindings true until executeBindings runs.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	public RecoverUsernameNonExistingEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (AppCompatButton) bindings[1]
			);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Stores the view model without setting a flag or requesting a rebind; no binding expression
	 * here uses it.
	 */
	public void setViewModel(@Nullable LoginViewModel ViewModel) {
		this.loginViewModel = ViewModel;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 49 is the view model's variable id; any other id returns false.
		if (49 == variableId) {
			setViewModel((LoginViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
}
