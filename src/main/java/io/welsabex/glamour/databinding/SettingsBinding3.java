/*
 * Binds a help screen to an AboutViewModel through three LiveData streams (state, body and title
 * resource) plus an included layout binding. executeBindings fetches again only the streams whose
 * bits are set, and registers each as a local field so new values come back through onFieldChange.
 * It then passes state to the included binding, body to titleText, and the title resource to the
 * toolbar. The included binding is kept in step, because pending checks, invalidation, the
 * lifecycle owner and execution are all forwarded to it. Two click listeners go through
 * onViewClick to view model calls.
 */
package io.welsabex.glamour.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.settings.vm.AboutViewModel;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.legacy.core.ResourceStatus;
import io.welsabex.glamour.legacy.widgets.InsetLayout;

public class SettingsBinding3 extends FragmentHelpBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The constraint layout at slot 1 contains one include, layout_all_connection, whose
        // binding lands in slot 5. The seven slots cover the root, five views and the app bar at
        // 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"layout_all_connection"},new int[]{5},new int[]{R.layout.layout_all_connection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 6);
    }

    private final InsetLayout insetLayout;
    private final View.OnClickListener secondClickListener;

    private final View.OnClickListener firstClickListener;

    /**
     * Dirty bits: 0x1 means state emitted, 0x2 body emitted, 0x4 title resource emitted, 0x8 view
     * model replaced, and 0x10 a full rebind.
     */
    private long dirtyFlags = -1L;

    private final LegacyActionBinding includedLayout;
    private final ConstraintLayout constraintRoot;

    public SettingsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SettingsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 means three observed local fields: state at 0, body at 1 and title resource at 2,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.insetLayout = (io.welsabex.glamour.legacy.widgets.InsetLayout) bindings[0];
        this.insetLayout.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.includedLayout = (LegacyActionBinding) bindings[5];
        setContainedBinding(this.includedLayout);
        this.button.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Id 2 is handed to the included layout and leads to loadData; id 1 is attached to the
        // button.
        this.secondClickListener = new ClickListener(this, 2);
        this.firstClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the included binding still has some, even if this binding's
        // own bits are clear.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        // The included binding is invalidated too, so a full rebind also redraws its views.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCoreState((LiveData<ResourceStatus>) object, fieldId);
            case 1 :
                return onChangeArticleTitle((LiveData<Spanned>) object, fieldId);
            case 2 :
                return onChangeCount((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoreState(LiveData<ResourceStatus> CoreState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArticleTitle(LiveData<Spanned> ArticleTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(LiveData<Integer> Count, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding can observe its own LiveData with the same owner.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setSettingsViewModel((AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onViewClick(int view, View callbackArg_0) {
        switch(view) {
            case 1: {
                // The view model is read when the click arrives; without one, either click is
                // dropped.
                AboutViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.openIntercomHelp();
                }
                return;
            }
            case 2: {
                AboutViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.loadData();
                }
                return;
            }
        }
    }
    public void setSettingsViewModel(AboutViewModel SettingsViewModel) {
        this.viewModel = SettingsViewModel;
        synchronized (this) {
            // Bit 0x8 is part of all three stream masks (0x19, 0x1a, 0x1c), so a new view model
            // makes executeBindings fetch and register all three streams again.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        androidx.lifecycle.LiveData<ResourceStatus> state;
        androidx.lifecycle.LiveData<Spanned> body;
        androidx.lifecycle.LiveData<Integer> titleRes;
        java.lang.Integer titleResGet = null;
        io.welsabex.glamour.legacy.core.ResourceStatus coreStateGet = null;
        android.text.Spanned articleTitleGet = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AboutViewModel viewModel = this.viewModel;
        // Mask 0x1f takes any bit, and the inner masks narrow it. If only body emitted (0x2), then
        // 0x2 & 0x19 = 0, 0x2 & 0x1a = 2 and 0x2 & 0x1c = 0, so only body is read again and only
        // titleText changes.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                state = (viewModel != null) ? viewModel.getState() : null;
                // The registration index must match the case in onFieldChange that sets this
                // stream's bit.
                updateLiveDataRegistration(0, state);
                if (state != null) {
                    coreStateGet = state.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                body = (viewModel != null) ? viewModel.getBody() : null;
                updateLiveDataRegistration(1, body);
                if (body != null) {
                    articleTitleGet = body.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                titleRes = (viewModel != null) ? viewModel.getTitleRes() : null;
                updateLiveDataRegistration(2, titleRes);
                if (titleRes != null) {
                    titleResGet = titleRes.getValue();
                }
            }
        }
        // The listeners never change, so they are set only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.includedLayout.setClickHandler(this.secondClickListener);
            this.button.setOnClickListener(this.firstClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null state is passed when there is no view model, no LiveData or no value yet.
            this.includedLayout.setLegacyItem(coreStateGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, articleTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdaptersKt.setToolbarTitle(this.toolbar, titleResGet);
        }
        // Runs the included binding's pending work in the same pass. It comes after setLegacyItem
        // so the child binds the state that was just set.
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }
}
