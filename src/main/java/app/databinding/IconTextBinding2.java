/*
 * Binds an icon drawable and a text string into an image view and a text view. Each setter stores
 * its value, sets its dirty bit (0x1 for text, 0x2 for icon), notifies its property id and
 * requests a rebind. executeBindings then applies only the changed value, while 0x4 from
 * invalidateAll applies both.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class IconTextBinding2 extends IconTextBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewsWithIds = null;
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	// views
	@NonNull
	public final ConstraintLayout rootLayout;

	public IconTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
	}

	@Override
	public void setIcon(@Nullable Drawable Icon) {
		this.iconValue = Icon;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(25);
		super.requestRebind();
	}
	@Override
	public void setText(@Nullable String Text) {
		this.textValue = Text;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(30);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String textValue = this.textValue;
		Drawable iconValue = this.iconValue;
		// The mask 0x5 means text or invalidation, and 0x6 below means icon or invalidation, so
		// setting only the text (0x1) leaves the image untouched.
		long textFlags = 0x5L & dirtyFlags;

		if ((dirtyFlags & 0x6L) != 0) {
			ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconValue);
		}
		if (textFlags != 0) {
			TextViewBindingAdapter.setText(this.textView, textValue);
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
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Ids 30 and 25 are the ones the setters notify; any other id returns false.
		if (30 == variableId) {
			setText((String) variable);
		}
		else if (25 == variableId) {
			setIcon((Drawable) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * With a local field count of 0 there is no observed field, which is why onFieldChange always
	 * returns false. bindings[0] is the root layout, [1] the text view and [2] the icon.
	 */
	public IconTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (AppCompatImageView) bindings[2]
			, (TextView) bindings[1]
			);
		this.iconImage.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.textView.setTag(null);
		setRootTag(root);
		// Sets 0x4 so the first executeBindings fills both views.
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
