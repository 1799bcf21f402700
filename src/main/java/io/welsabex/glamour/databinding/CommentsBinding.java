/*
 * Binds fragment_comments to a CommentsViewModel. The constructor maps the five tagged views by
 * index, then invalidateAll schedules the first pass. setVariable or setViewModel sets a dirty bit
 * and requests a rebind. executeBindings, run by the base class, takes the flags and wires the
 * listeners and the list adapter.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lanvevio.android.R;
import io.welsabex.glamour.BR;
import io.welsabex.glamour.feature.comments.vm.CommentsViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binding of fragment_comments. Setting the view model hands its items and item binding to the
 * list, lets the write button open the edit field and the send action submit the typed text.
 * Bit 0x1 marks a new view model and 0x2 a full rebind.
 */
public class CommentsBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapBindings is
     * told there are 6 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottomSheet, 1);
        sViewsWithIds.put(R.id.rcv, 2);
        sViewsWithIds.put(R.id.focusHolder, 3);
        sViewsWithIds.put(R.id.editQuery, 4);
        sViewsWithIds.put(R.id.writeButton, 5);
    }

    @NonNull
    public final FrameLayout bottomSheet;
    @NonNull
    public final RecyclerView rcv;
    @NonNull
    public final View focusHolder;
    @NonNull
    public final EditText editQuery;
    @NonNull
    public final Button writeButton;
    @Nullable
    protected CommentsViewModel mViewModel;
    /**
     * Starts at -1 (all bits set) until invalidateAll in the constructor replaces it with the
     * full-rebind bit alone.
     */
    private long mDirtyFlags = -1L;

    public CommentsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CommentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bottomSheet = (FrameLayout) bindings[1];
        this.rcv = (RecyclerView) bindings[2];
        this.focusHolder = (View) bindings[3];
        this.editQuery = (EditText) bindings[4];
        this.writeButton = (Button) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model id (32) is accepted. Any other id returns false, which tells the
        // caller the variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((CommentsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CommentsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps a full-rebind bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public CommentsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding is built with zero observed fields, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        final CommentsViewModel viewModel = mViewModel;
        // A null view model binds nothing. For example, setViewModel(null) sets bit 0x1, and this
        // pass clears it and returns without touching the views.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.writeButton.setOnClickListener(v -> viewModel.newComment());
            this.editQuery.setOnEditorActionListener((v, actionId, event) -> {
                viewModel.setQuery(v.getText().toString());
                viewModel.submitQuery();
                // Returning true consumes every editor action, whatever its actionId, so each one
                // stores and submits the current text.
                return true;
            });
            BindingRecyclerViewAdapters.setAdapter(this.rcv, viewModel.getItemBinding(), viewModel.getItems(), null, null, null, null);
        }
    }
}
