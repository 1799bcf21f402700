/*
 * Binds an article screen's back, favorite and share buttons, a progress bar and an included retry
 * layout to an ArticleViewModel. setViewModel or invalidateAll sets bits in dirtyFlags and
 * requests a rebind. executeBindings then reads four LiveData values from the view model,
 * registers each one under local field ids 0 to 3, and writes the values into view visibility and
 * the included binding. When a registered LiveData changes, onFieldChange turns its id into one
 * flag bit, so the next pass refreshes only the views that depend on it. Button clicks come back
 * through onViewClick, which maps each source id to a view model action.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.article.vm.ArticleViewModel;
import io.welsabex.glamour.legacy.core.ResourceStatus;
import io.welsabex.glamour.legacy.widgets.InsetLayout;

/**
 * Serves as the ClickHandler for its four ClickListener instances, so every button click ends in
 * onViewClick with the id given to that listener in the constructor.
 */
public class ArticleFragmentWithConnectionBinding extends FragmentArticleBinding implements io.welsabex.glamour.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Eight binding slots in total: slot 1, the ConstraintLayout, includes
        // layout_all_connection, and that layout's binding lands in slot 6.
        sIncludes.setIncludes(1, new String[]{"layout_all_connection"}, new int[]{6}, new int[]{R.layout.layout_all_connection});
        sViewsWithIds = new SparseIntArray();
        // The view with R.id.container goes into slot 7 and has no bound expression of its own.
        sViewsWithIds.put(R.id.container, 7);
    }

    private final ConstraintLayout container2;
    private final LegacyActionBinding connectionBinding;
    private final io.welsabex.glamour.legacy.widgets.InsetLayout insetLayout;
    private final ProgressBar progressBar;
    // listeners
    private final View.OnClickListener retryClickListener;
    private final View.OnClickListener shareClickListener;
    private final View.OnClickListener favoriteClickListener;
    private final View.OnClickListener backClickListener;

    // dirty flag
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the root view and fills an 8-slot array, using sIncludes and sViewsWithIds
     * to place included and id-only views; the private constructor then takes views out of it by
     * index.
     */
    public ArticleFragmentWithConnectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ArticleFragmentWithConnectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches the four LiveData registrations, ids 0 to 3, made in
        // executeBindings; slots 4, 2, 7 and 5 hold the views the superclass keeps.
        super(bindingComponent, root, 4
                , (ImageButton) bindings[4]
                , (ImageButton) bindings[2]
                , (FrameLayout) bindings[7]
                , (ImageButton) bindings[5]
        );
        this.buttonBack.setTag(null);
        this.buttonFavorite.setTag(null);
        this.insetLayout = (InsetLayout) bindings[0];
        this.insetLayout.setTag(null);
        this.container2 = (ConstraintLayout) bindings[1];
        this.container2.setTag(null);
        this.connectionBinding = (LegacyActionBinding) bindings[6];
        // Links the included binding to this one as its parent, so it takes part in this binding's
        // rebinds.
        setContainedBinding(connectionBinding);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.buttonShare.setTag(null);
        setRootTag(root);
        // listeners
        shareClickListener = new io.welsabex.glamour.generated.callback.ClickListener(this, 3);
        // Each listener carries a fixed source id (favorite 1, back 2, share 3, retry 4);
        // onViewClick switches on these ids, so the two must stay in step.
        retryClickListener = new io.welsabex.glamour.generated.callback.ClickListener(this, 4);
        favoriteClickListener = new io.welsabex.glamour.generated.callback.ClickListener(this, 1);
        backClickListener = new io.welsabex.glamour.generated.callback.ClickListener(this, 2);
        // Sets dirtyFlags to 0x20, so the first executeBindings attaches the listeners and reads
        // all four LiveData.
        invalidateAll();
    }

    /**
     * Handles local field 1. A fieldId of 0 means the whole LiveData value changed, which sets bit
     * 0x2; executeBindings tests that bit with mask 0x32 to refresh buttonBack. Any other fieldId
     * returns false and requests nothing.
     */
    private boolean onChangeIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 2 and sets bit 0x4; mask 0x34 then re-reads getHasNextArticle and
     * updates buttonShare.
     */
    private boolean onChangeIsFavorite(LiveData<Boolean> ViewModelIsBookmarked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 0 and sets bit 0x1; mask 0x31 then re-reads the article state and passes
     * it to the included layout.
     */
    private boolean onChangeArticleState(LiveData<ResourceStatus> ViewModelArticleState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 3 and sets bit 0x8; mask 0x38 then re-reads isBookmarked and updates the
     * favorite button and the progress bar.
     */
    private boolean onChangeHasConnection(LiveData<Boolean> ViewModelHasNextArticle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (connectionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        connectionBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change of registration localFieldId to the handler that sets bit 1 << localFieldId.
     * Example: the LiveData registered under id 2 changes, bit 0x4 is set, and the next pass runs
     * only the 0x34 branch, which re-reads getHasNextArticle and updates buttonShare. Ids outside
     * 0 to 3 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            case 0:
                return onChangeArticleState((LiveData<ResourceStatus>) object, fieldId);

            case 1:
                return onChangeIsLoading((LiveData<Boolean>) object, fieldId);

            case 2:
                return onChangeIsFavorite((LiveData<Boolean>) object, fieldId);

            case 3:
                return onChangeHasConnection((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.connectionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setViewModel((ArticleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        ArticleViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelJavaLangObjectNull1 = false;
        boolean viewModelJavaLangObjectNull2 = false;
        boolean viewModelJavaLangObjectNull3 = false;

        switch (sourceId) {

            case 1:
                {
                    viewModelJavaLangObjectNull3 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull3) {
                        viewModel.onLoginClicked();
                    }
                    break;
                }

            case 2:
                {
                    viewModelJavaLangObjectNull2 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull2) {
                        viewModel.onPrimaryLinkClicked();
                    }
                    break;
                }

            case 3:
                {
                    viewModelJavaLangObjectNull1 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull1) {
                        viewModel.onSecondaryLinkClicked();
                    }
                    break;
                }

            case 4:
                {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.reload();
                    }
                    break;
                }
        }
    }

    public void setViewModel(ArticleViewModel viewModel) {
        // Bit 0x10 is in all four LiveData masks but is not 0x20, so a new view model makes the
        // next pass re-read and re-register every LiveData without re-attaching listeners. With
        // null, every read yields null.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change flagged while this pass runs
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArticleViewModel viewModel = this.viewModel;
        int favoriteVisibility = 0;
        java.lang.Boolean isBookmarked = null;
        java.lang.Boolean isLoading = null;
        io.welsabex.glamour.legacy.core.ResourceStatus articleState = null;
        java.lang.Boolean hasNextArticle = null;

        // 0x3f covers every flag bit. Each inner mask combines one LiveData bit with 0x10 and
        // 0x20, so a single LiveData change reads only its own source.
        if ((dirtyFlags & 0x3f) != 0) {
            if ((dirtyFlags & 0x31) != 0) {
                // read viewModel.getArticleState()
                LiveData<ResourceStatus> articleStateData = viewModel != null ? viewModel.getArticleState() : null;
                // Registering again on each read keeps the observation on the LiveData that the
                // current view model returns, under local field 0.
                updateLiveDataRegistration(0, articleStateData);
                articleState = articleStateData != null ? articleStateData.getValue() : null;
            }
            if ((dirtyFlags & 0x32) != 0) {
                // read viewModel.getLoading()
                LiveData<Boolean> loadingData = viewModel != null ? viewModel.getHasPreviousArticle() : null;
                // Local field 1 observes getHasPreviousArticle, and its value drives buttonBack
                // below.
                updateLiveDataRegistration(1, loadingData);
                isLoading = loadingData != null ? loadingData.getValue() : null;
            }
            if ((dirtyFlags & 0x34) != 0) {
                // read viewModel.getHasNextArticle()
                LiveData<Boolean> hasNextArticleData = viewModel != null ? viewModel.getHasNextArticle() : null;
                updateLiveDataRegistration(2, hasNextArticleData);
                hasNextArticle = hasNextArticleData != null ? hasNextArticleData.getValue() : null;
            }
            if ((dirtyFlags & 0x38) != 0) {
                // read viewModel.getIsBookmarked()
                LiveData<Boolean> bookmarkedData = viewModel != null ? viewModel.isBookmarked() : null;
                updateLiveDataRegistration(3, bookmarkedData);
                isBookmarked = bookmarkedData != null ? bookmarkedData.getValue() : null;

                boolean bookmarked = ViewDataBinding.safeUnbox(isBookmarked);
                if ((dirtyFlags & 0x38) != 0) {
                    if (bookmarked) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // The favorite button is INVISIBLE, keeping its space, while bookmarked and
                // VISIBLE otherwise. safeUnbox turns a missing value into false, so null shows the
                // button.
                favoriteVisibility = (bookmarked) ? (View.INVISIBLE) : (View.VISIBLE);
            }
        }
        if ((dirtyFlags & 0x20) != 0) {
            // Listeners are attached only on a full invalidation (0x20), which the constructor
            // triggers. The retry listener goes to the included binding rather than to a view
            // here.
            this.buttonBack.setOnClickListener(backClickListener);
            this.buttonFavorite.setOnClickListener(favoriteClickListener);
            this.connectionBinding.setClickHandler(retryClickListener);
            this.buttonShare.setOnClickListener(shareClickListener);
        }
        if ((dirtyFlags & 0x32) != 0) {
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.buttonBack, isLoading);
        }
        if ((dirtyFlags & 0x38) != 0) {
            this.buttonFavorite.setVisibility(favoriteVisibility);
            // The progress bar follows the same isBookmarked value as the favorite button, passed
            // boxed, so setVisibleOrGone receives null when there is no value.
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.progressBar, isBookmarked);
        }
        if ((dirtyFlags & 0x31) != 0) {
            // Sets the included layout's item before executeBindingsOn below, so the included
            // binding shows it in this same pass.
            this.connectionBinding.setLegacyItem(articleState);
        }
        if ((dirtyFlags & 0x34) != 0) {
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.buttonShare, hasNextArticle);
        }
        // Runs the included binding's pending work now, including the click handler and item set
        // above.
        ViewDataBinding.executeBindingsOn(connectionBinding);
    }
}
