/*
 * Binds a permission details screen to a DeepLinkViewModel: three NoToggleCheckBox views take
 * their checked state from the view model's getIncludeNickname, getIncludeAddress and
 * getIncludeBirthday values, and two boxes plus the subtitle get HTML text from string resources.
 * setViewModel and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits under the object lock and updates only the views they cover.
 * No observable fields are registered, so a changed value inside the view model shows only after
 * setViewModel or invalidateAll is called again.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import de.lanvevio.android.R;
import com.google.android.material.appbar.AppBarLayout;

import io.welsabex.glamour.feature.account.editprofile.vm.DeepLinkViewModel;
import io.welsabex.glamour.legacy.widgets.InsetLayout;
import io.welsabex.glamour.widgets.NoToggleCheckBox;

public class EditProfilePermissionsBinding extends FragmentPermissionDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final InsetLayout insetLayout;

    // Bit set of bindings that still have to be executed
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;

        final SparseIntArray sViewsWithIds_ = new SparseIntArray();
        sViewsWithIds = sViewsWithIds_;
        // Views without binding expressions are found by id, and each id maps to a fixed slot in
        // the array from mapBindings that the private constructor casts by index. Slots 0 to 4 are
        // not in this map and are filled by mapBindings from the views' binding tags.
        sViewsWithIds_.put(R.id.content, 5);
        sViewsWithIds_.put(de.lanvevio.android.R.id.appBar, 6);
        sViewsWithIds_.put(de.lanvevio.android.R.id.toolbar, 7);
        sViewsWithIds_.put(de.lanvevio.android.R.id.contentStart, 8);
        sViewsWithIds_.put(de.lanvevio.android.R.id.contentEnd, 9);
        sViewsWithIds_.put(de.lanvevio.android.R.id.header, 10);
    }

    public EditProfilePermissionsBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The array size of 11 must cover the highest slot used, which is 10 for the header text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private EditProfilePermissionsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[6]
                , (NoToggleCheckBox) bindings[1]
                , (ConstraintLayout) bindings[5]
                , (Guideline) bindings[9]
                , (Guideline) bindings[8]
                , (TextView) bindings[10]
                , (NoToggleCheckBox) bindings[2]
                , (NoToggleCheckBox) bindings[3]
                , (TextView) bindings[4]
                , (Toolbar) bindings[7]
        );
        // mapBindings needed these tags to find the views. They are cleared once the views are
        // held in fields, and setRootTag then links the root view to this binding.
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.insetLayout = (InsetLayout) bindings[0];
        this.insetLayout.setTag(null);
        this.thirdCheckBox.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings sets both the HTML texts and the
        // checked states.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read takes the same lock as the writers in invalidateAll, setViewModel and
            // executeBindings.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs the bit. That is enough, because executeBindings treats
            // 0x2 as covering every view it updates, so no pending bit is lost.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 33 is the variable id of this layout's view model. Any other id returns false so the
        // caller knows it was not handled.
        if (33 == variableId) {
            setViewModel((DeepLinkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final DeepLinkViewModel viewModel) {
        this.editProfileViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 refreshes only the checked states. The HTML texts need bit 0x2.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a change that arrives while
            // views are updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        final DeepLinkViewModel editProfileViewModel = this.editProfileViewModel;

        boolean viewModelRShowPersonalData = false;
        boolean viewModelRAllowNewsletters = false;
        boolean viewModelRAllowPersonalisation = false;
        // 0x3 means either bit: a new view model or a full refresh. With a null view model all
        // three values stay false, so every box is unchecked.
        if ((dirtyFlagsLocal & 0x3L) != 0) {

            if (editProfileViewModel != null) {
                viewModelRShowPersonalData = editProfileViewModel.getIncludeNickname();
                viewModelRAllowNewsletters = editProfileViewModel.getIncludeAddress();
                viewModelRAllowPersonalisation = editProfileViewModel.getIncludeBirthday();
            }
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, viewModelRShowPersonalData);
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, viewModelRAllowNewsletters);
            CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, viewModelRAllowPersonalisation);
        }
        // Runs only on a full refresh (0x2), since these texts come from string resources and not
        // from the view model. Example: flags 0x1 update the boxes and skip this block, while
        // flags 0x2 run both blocks.
        if ((dirtyFlagsLocal & 0x2L) != 0) {

            io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt.setHtmlText(this.firstCheckBox, this.firstCheckBox.getResources().getString(de.lanvevio.android.R.string.permission_details));
            io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt.setHtmlText(this.secondCheckBox, this.secondCheckBox.getResources().getString(de.lanvevio.android.R.string.permission_details_loyalty));
            io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt.setHtmlText(this.subtitleText, this.subtitleText.getResources().getString(de.lanvevio.android.R.string.permission_details_privacy2));
        }
    }
}
