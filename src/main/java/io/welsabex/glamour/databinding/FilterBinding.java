/*
 * Binds a filter sheet layout whose only bound value is the close button's click listener. Setting
 * the listener ORs bit 2 into dirtyFlags and schedules a rebind, and invalidateAll sets bit 4.
 * executeBindings writes the listener to the button when either bit is set, using mask 6. The view
 * model is stored but never read here.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.filter.vm.FilterViewModel;

public class FilterBinding extends FragmentFilterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // title comes from de.lanvevio.android.R and rcv from the app's R. Each is found only if it
        // matches the id in the layout.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(de.lanvevio.android.R.id.rcv, 3);
    }

    public FilterBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root sheet in slot 0, the close button found by its tag in slot 1, and the
        // title and list found by id in slots 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FilterBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[1],
                (ConstraintLayout) bindings[0], (RecyclerView) bindings[3],
                (TextView) bindings[2]);
        // Tags used for lookup are cleared on the two tagged views.
        this.closeButton.setTag(null);
        this.filterSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 33 is the viewModel variable id and 4 the clickListener id; any other id returns false.
        if (33 == variableId) {
            setViewModel((FilterViewModel) variable);
        } else if (4 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 4 is the same clickListener id that setVariable checks.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FilterViewModel viewModel) {
        // No dirty bit or notification is raised, so setting the view model alone causes no
        // rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickListener;
        // Example: after invalidateAll the flags are 4, and after setClickListener bit 2 is set;
        // either one passes mask 6. A null listener is passed to the button as is.
        if ((dirtyFlags & 6) != 0) {
            this.closeButton.setOnClickListener(onClickListener);
        }
    }
}
