/*
 * Binds one comment row of item_comment without any subclass. setVariable stores the item or the
 * view model, ORs in its dirty bit and asks for a rebind. executeBindings then reads and clears
 * the bits under the lock and writes text, selection, visibility, start padding and click
 * listeners from the current item and view model. No observable fields are tracked, so a change
 * inside an item shows only after the item is set again or invalidateAll runs.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lanvevio.android.R;
import io.welsabex.glamour.BR;
import io.welsabex.glamour.feature.comments.vm.CommentItem;
import io.welsabex.glamour.feature.comments.vm.CommentsViewModel;

/**
 * Binding of item_comment: author, text and reaction count of one comment, a reply indented, and
 * its react, reply, edit (own comments only) and report buttons calling the view model. Bit 0x1
 * marks a new item, 0x2 a new view model and 0x4 a full rebind.
 */
public class ItemCommentBinding extends ViewDataBinding {
    /**
     * Maps each view id to the slot that mapBindings fills. Slot 0 is the root, so the ids start
     * at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.author, 1);
        sViewsWithIds.put(R.id.commentText, 2);
        sViewsWithIds.put(R.id.reactButton, 3);
        sViewsWithIds.put(R.id.replyButton, 4);
        sViewsWithIds.put(R.id.editButton, 5);
        sViewsWithIds.put(R.id.reportButton, 6);
    }

    @NonNull
    public final TextView author;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final Button reactButton;
    @NonNull
    public final Button replyButton;
    @NonNull
    public final Button editButton;
    @NonNull
    public final Button reportButton;
    @Nullable
    protected CommentItem.Comment mItem;
    @Nullable
    protected CommentsViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ItemCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are requested: the root plus the six id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.author = (TextView) bindings[1];
        this.commentText = (TextView) bindings[2];
        this.reactButton = (Button) bindings[3];
        this.replyButton = (Button) bindings[4];
        this.editButton = (Button) bindings[5];
        this.reportButton = (Button) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks every part dirty, but no view is written until an item is set, because
        // executeBindings returns while mItem is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, since 0x4 alone already passes the 0x7 test in
            // executeBindings.
            mDirtyFlags = 0x4L;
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
        if (BR.item == variableId) {
            this.mItem = (CommentItem.Comment) variable;
            markDirty(0x1L);
        } else if (BR.viewModel == variableId) {
            this.mViewModel = (CommentsViewModel) variable;
            markDirty(0x2L);
        } else {
            // An unknown id changes nothing and sends no notification.
            return false;
        }
        // Listeners registered on this binding hear which variable was replaced.
        notifyPropertyChanged(variableId);
        return true;
    }

    private void markDirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setVariable that arrives during
            // this pass keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        final CommentItem.Comment item = mItem;
        final CommentsViewModel viewModel = mViewModel;
        // For example, flags 0x2 with a null item return at once, and the views keep their
        // previous values.
        if ((dirtyFlags & 0x7L) == 0 || item == null) {
            return;
        }
        View root = getRoot();
        // A top-level comment (null root id) gets list_item_padding. A reply gets
        // comments_reply_indent. Only the start padding changes.
        int start = root.getResources().getDimensionPixelSize(
                item.getRootId() == null ? R.dimen.list_item_padding : R.dimen.comments_reply_indent);
        root.setPaddingRelative(start, root.getPaddingTop(), root.getPaddingEnd(), root.getPaddingBottom());
        TextViewBindingAdapter.setText(this.author, item.getAuthor());
        TextViewBindingAdapter.setText(this.commentText, item.getText());
        // The count is shown as its decimal string, so 3 becomes "3".
        TextViewBindingAdapter.setText(this.reactButton, String.valueOf(item.getReactionCount()));
        this.reactButton.setSelected(item.getReaction() != null);
        this.editButton.setVisibility(item.isOwn() ? View.VISIBLE : View.GONE);
        // When viewModel is null, listeners set by an earlier pass stay attached.
        if (viewModel != null) {
            // Each lambda captures this pass's item, so a row that is given a new item needs
            // another pass before its buttons act on that item.
            this.reactButton.setOnClickListener(v -> viewModel.react(item, v));
            this.replyButton.setOnClickListener(v -> viewModel.reply(item));
            this.editButton.setOnClickListener(v -> viewModel.edit(item));
            this.reportButton.setOnClickListener(v -> viewModel.report(item));
        }
    }
}
