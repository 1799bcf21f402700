/*
 * Binds a list screen whose only bound view is the title text, fed from the LiveData title of a
 * SettingsViewModel. executeBindings fetches that LiveData, registers it as local field 0 so later
 * values arrive through onFieldChange, and writes its current value into the text. The app bar,
 * toolbar and recycler view are mapped by id but get no bindings here.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.settings.vm.SettingsViewModel;
import io.welsabex.glamour.legacy.widgets.InsetLayout;

public class ListScreenBinding extends FragmentSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 4 are views found by id only; slot 1 is the bound title text and slot 0 the
        // root inset layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.rcv, 4);
    }

    private final InsetLayout insetLayout;

    /**
     * Dirty bits: 0x1 means the title LiveData emitted, 0x2 the view model was replaced, and 0x4 a
     * full rebind.
     */
    private long dirtyFlags = -1L;

    public ListScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed local field, which is the title LiveData registered at index 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.titleText.setTag(null);
        this.insetLayout = (io.welsabex.glamour.legacy.widgets.InsetLayout) bindings[0];
        this.insetLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration; any other index is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(LiveData<String> Title, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; returning true tells the base class
        // to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setListViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setListViewModel(SettingsViewModel ListViewModel) {
        this.viewModel = ListViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        androidx.lifecycle.LiveData<String> title;
        java.lang.String titleGet = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsViewModel viewModel = this.viewModel;
        // Mask 0x7 takes any of the three bits. A new title value alone (0x1) still re-reads the
        // LiveData and its value.
        if ((dirtyFlags & 0x7L) != 0) {
            title = (viewModel != null) ? viewModel.getTitle() : null;
            // Registering again moves observation from any earlier LiveData to the new one, or
            // drops it when the LiveData is null. Values are observed only once a lifecycle owner
            // is set on the binding.
            updateLiveDataRegistration(0, title);
            if (title != null) {
                // A missing view model or LiveData leaves titleGet null, so the text is cleared.
                titleGet = title.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
    }
}
