/*
 * Binds a settings screen to an AboutViewModel: a toolbar, a body text and an included
 * connection-status layout, with taps on that layout forwarded to the view model. Three LiveData
 * slots (state, body, toolbar title resource) each own one dirty bit. 0x8 marks a new view model
 * and 0x10 a full invalidate. Observers and setViewModel only set bits and request a rebind.
 * executeBindings clears the bits and re-reads only the sources whose own bit, or the shared 0x8
 * or 0x10 bit, is set, then flushes the included binding in the same pass.
 */
package io.welsabex.glamour.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.settings.vm.AboutViewModel;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.legacy.core.ResourceStatus;
import io.welsabex.glamour.legacy.widgets.InsetLayout;

public class SettingsBinding extends FragmentPrivacyBinding implements ClickListener.ClickHandler {

    /**
     * The content layout in slot 1 includes layout_all_connection, and that layout's binding fills
     * slot 4 of nine.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no bound expressions are mapped to fixed slots 5 to 8, so the inherited
     * fields can be taken from the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final InsetLayout root;
    @NonNull
    private final LegacyActionBinding connectionLayout;
    /**
     * Single click listener, created with id 1, that calls back into onViewClick on this binding.
     */
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Bits: 0x1 state, 0x2 body, 0x4 toolbar title, 0x8 view model, 0x10 full invalidate. It stays
     * -1 until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts localj = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = localj;
        localj.setIncludes(1, new String[]{"layout_all_connection"}, new int[]{4}, new int[]{R.layout.layout_all_connection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.analytics, 6);
        sViewsWithIds.put(R.id.analyticsInfo, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root1, Object[] bindings) {
        // 3 is the number of observed LiveData slots; the array entries become inherited view
        // fields, for example slot 3 the title text and slot 2 the toolbar.
        super(bindingComponent, root1, 3
                , (SwitchCompat) bindings[6]
                , (TextView) bindings[7]
                , (AppBarLayout) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (View) bindings[8]
                , (TextView) bindings[3]
                , (Toolbar) bindings[2]
        );
        this.contentLayout.setTag(null);
        this.root = (InsetLayout) bindings[0];
        this.root.setTag(null);
        this.connectionLayout = (LegacyActionBinding) bindings[4];
        // Lets the base class track and rebind the included connection binding together with this
        // one.
        setContainedBinding(this.connectionLayout);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root1);
        // Created before invalidateAll so the first full pass can hand it to the included layout.
        this.mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending also covers the included binding's own unflushed changes.
        if (connectionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10, which every mask in executeBindings includes, so one full pass
            // re-reads everything.
            mDirtyFlags = 0x10L;
        }
        connectionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        connectionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateLiveDataRegistration calls: 0 is getState, 1 is getBody, 2 is
        // getTitleRes.
        switch (localFieldId) {
            case 0:
                return onChangeInfo((LiveData<ResourceStatus>) object, fieldId);
            case 1:
                return onChangeTitle((LiveData<Spanned>) object, fieldId);
            case 2:
                return onChangeStatus((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(LiveData<ResourceStatus> Info, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the slot dirty and triggers a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(LiveData<Spanned> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(LiveData<Integer> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 32 is accepted; any other id returns false.
        if (32 == variableId) {
            setViewModel((AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onViewClick(int callbackArg_0, android.view.View callbackArg_1) {
        final io.welsabex.glamour.feature.settings.vm.AboutViewModel listener = this.viewModel;

        if (listener != null) {
            listener.loadData();
        }
    }

    public void setViewModel(@Nullable AboutViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // 0x8 is in every read mask, so all three sources are re-read and their observers move to
        // the new view model's LiveData.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means bits set during the pass cause another
            // rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelToolbarTitleValue = null;
        android.text.Spanned viewModelTitleValue = null;
        androidx.lifecycle.LiveData<io.welsabex.glamour.legacy.core.ResourceStatus> viewModelConnectionStatus = null;
        io.welsabex.glamour.legacy.core.ResourceStatus viewModelConnectionStatusValue = null;
        io.welsabex.glamour.feature.settings.vm.AboutViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelToolbarTitle = null;
        androidx.lifecycle.LiveData<android.text.Spanned> viewModelTitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 combines the state bit, the view model bit and full invalidate. A body-only
            // change (0x2) skips this block and leaves the slot 0 observer in place.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelConnectionStatus = viewModel.getState();
                }
                // Passing null when there is no view model unregisters the old observer.
                updateLiveDataRegistration(0, viewModelConnectionStatus);

                if (viewModelConnectionStatus != null) {
                    viewModelConnectionStatusValue = viewModelConnectionStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getBody();
                }
                updateLiveDataRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelToolbarTitle = viewModel.getTitleRes();
                }
                updateLiveDataRegistration(2, viewModelToolbarTitle);

                if (viewModelToolbarTitle != null) {
                    viewModelToolbarTitleValue = viewModelToolbarTitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The handler never changes, so it is set only on a full invalidate, the first of
            // which the constructor schedules.
            this.connectionLayout.setClickHandler(this.mCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Can pass null when there is no view model or the state has no value yet.
            this.connectionLayout.setLegacyItem(viewModelConnectionStatusValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The toolbar title arrives as a boxed Integer that may be null.
            ViewBindingAdaptersKt.setToolbarTitle(this.toolbar, viewModelToolbarTitleValue);
        }
        // Flushes the included binding now, so the state and handler just set reach its views in
        // this pass.
        ViewDataBinding.executeBindingsOn(connectionLayout);
    }
}
