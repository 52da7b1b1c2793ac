/*
 * Builds the summary screen binding from a nine-slot array in which every view is found by id,
 * with no included layouts and no observed fields. The only state is the dirty-flag word:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;
import it.dalvara.dea.view.login.LoginViewModel;

public class SummaryFragmentBindingImpl extends SummaryFragmentBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
        // With no includes, mapBindings fills slots 1 to 8 only from the id table below; slot 0 is
        // the root ScrollView.
        sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ll_header_summary, 1);
		sViewsWithIds.put(R.id.summary_message, 2);
		sViewsWithIds.put(R.id.ll_body_summary, 3);
		sViewsWithIds.put(R.id.summary_email, 4);
		sViewsWithIds.put(R.id.summary_restart, 5);
		sViewsWithIds.put(R.id.ll_footer_summary, 6);
		sViewsWithIds.put(R.id.summary_resend_email, 7);
		sViewsWithIds.put(R.id.summary_continue, 8);

	}
	@NonNull
	public final ScrollView scrollView;
	public long mDirtyFlags = 0xffffffffffffffffL;

	public SummaryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	public SummaryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Local field count 0 matches onFieldChange, which never reports a change. The slot order
		// must follow the superclass parameter list, where several arguments share a type, so a
		// swapped slot would still compile.
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[3]
			, (LinearLayout) bindings[6]
			, (LinearLayout) bindings[1]
			, (Button) bindings[8]
			, (AppCompatTextView) bindings[4]
			, (AppCompatTextView) bindings[2]
			, (AppCompatTextView) bindings[7]
			, (AppCompatTextView) bindings[5]
		);
		this.scrollView = (ScrollView) bindings[0];
		this.scrollView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x2 only makes hasPendingBindings report true until executeBindings runs.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Id 33 goes to setViewModel after a cast to LoginViewModel, which throws
		// ClassCastException on any other type; every other id returns false.
		if (33 == variableId) {
			setViewModel((LoginViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable LoginViewModel ViewModel) {
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}
}
