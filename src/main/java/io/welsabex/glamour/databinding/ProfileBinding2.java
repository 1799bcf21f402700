/*
 * Binds a ProfileViewModel3 to the profile screen. Seven LiveData values from the model drive the
 * header texts, the avatar image, a loading state, a settings list and a version line, and ten
 * listeners route clicks, a toolbar menu and a switch back into the model. Dirty bits 0x1 to 0x40
 * stand for the seven LiveData slots, 0x80 for a new model and 0x100 for a full rebind.
 * onFieldChange and setViewModel set these bits, and executeBindings snapshots them and updates
 * only the views whose mask meets the snapshot. Listeners are created once in the constructor and
 * read mViewModel at click time, so replacing the model never needs them reattached.
 */
package io.welsabex.glamour.databinding;

import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel3;
import io.welsabex.glamour.feature.shared.resources.StringResources;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.glide.ImageLoadersKt;
import io.welsabex.glamour.legacy.core.ResourceStatus;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class ProfileBinding2 extends FragmentProfileBinding implements io.welsabex.glamour.generated.callback.ClickListener.ClickHandler, io.welsabex.glamour.generated.callback.MenuItemClickListener.MenuItemClickHandler, io.welsabex.glamour.generated.callback.CheckedChangeListener.CheckedChangeHandler  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views carry no binding expressions. They are found by id and placed at indices
        // 18 and 19 of the mapped array.
        sViewsWithIds.put(de.lanvevio.android.R.id.appbar, 18);
        sViewsWithIds.put(de.lanvevio.android.R.id.tv_datenschutz, 19);
    }
    // views
    @androidx.annotation.NonNull
    private final io.welsabex.glamour.legacy.widgets.InsetLayout insetLayout;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout accountContainer;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout loginContainer;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout supportContainer;
    @androidx.annotation.NonNull
    private final android.widget.TextView nameText;
    @androidx.annotation.NonNull
    private final android.widget.TextView emailText;
    @androidx.annotation.NonNull
    private final android.widget.TextView termsText;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.Group contentGroup;
    @androidx.annotation.NonNull
    private final android.widget.ProgressBar progressBar;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener editClick;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener loginClick;

    /**
     * Built with id 4 and attached to editButton, so a tap calls updateSaveEnabled.
     */
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener logoutClick;
    /**
     * Built with id 2 and attached to firstNameView. What it does depends on the hasCountry value
     * at the moment of the click.
     */
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener deleteClick;
    @androidx.annotation.Nullable
    private final androidx.appcompat.widget.Toolbar.OnMenuItemClickListener toolbarMenuListener;
    /**
     * What a listener triggers is fixed by its id and by the view it is attached to. For example,
     * this one has id 9, sits on emailText and calls showEditMailDialog.
     */
    private final android.view.View.OnClickListener termsClick;
    private final android.view.View.OnClickListener supportClick;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener privacyClick;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener backClick;
    /**
     * Built with id 10. onCheckedChanged2 ignores the id, and this is the only checked-change
     * route into the model.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener switchListener;
    /**
     * Bits 0x1 to 0x40 match LiveData slots 0 to 6, 0x80 matches setViewModel and 0x100 matches
     * invalidateAll. Starting at -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ProfileBinding2(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Twenty views are mapped. Indices 0 to 17 are views with bindings, and 18 and 19 come
        // from the sViewsWithIds lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData slots used with updateLiveDataRegistration below. Slot ids
        // passed there must stay below this count.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (android.widget.TextView) bindings[19]
            );
        this.backButton.setTag(null);
        this.firstNameView.setTag(null);
        this.lastNameView.setTag(null);
        this.profileImg.setTag(null);
        // Views with no field in the superclass are held here. Bindings 18 and 19 are not
        // re-tagged because they were found by id.
        this.insetLayout = (io.welsabex.glamour.legacy.widgets.InsetLayout) bindings[0];
        this.insetLayout.setTag(null);
        this.accountContainer = (android.widget.LinearLayout) bindings[10];
        this.accountContainer.setTag(null);
        this.loginContainer = (android.widget.LinearLayout) bindings[12];
        this.loginContainer.setTag(null);
        this.supportContainer = (android.widget.LinearLayout) bindings[13];
        this.supportContainer.setTag(null);
        this.nameText = (android.widget.TextView) bindings[14];
        this.nameText.setTag(null);
        this.emailText = (android.widget.TextView) bindings[15];
        this.emailText.setTag(null);
        this.termsText = (android.widget.TextView) bindings[17];
        this.termsText.setTag(null);
        this.contentGroup = (androidx.constraintlayout.widget.Group) bindings[2];
        this.contentGroup.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.emailView.setTag(null);
        this.itemsView.setTag(null);
        this.editButton.setTag(null);
        this.toolbar.setTag(null);
        this.notificationSwitch.setTag(null);
        setRootTag(root);
        // listeners
        this.editClick = new io.welsabex.glamour.generated.callback.ClickListener(this, 8);
        this.loginClick = new io.welsabex.glamour.generated.callback.ClickListener(this, 6);
        this.logoutClick = new io.welsabex.glamour.generated.callback.ClickListener(this, 4);
        this.deleteClick = new io.welsabex.glamour.generated.callback.ClickListener(this, 2);
        this.toolbarMenuListener = new io.welsabex.glamour.generated.callback.MenuItemClickListener(this, 1);
        this.termsClick = new io.welsabex.glamour.generated.callback.ClickListener(this, 9);
        this.supportClick = new io.welsabex.glamour.generated.callback.ClickListener(this, 7);
        this.privacyClick = new io.welsabex.glamour.generated.callback.ClickListener(this, 5);
        this.backClick = new io.welsabex.glamour.generated.callback.ClickListener(this, 3);
        this.switchListener = new io.welsabex.glamour.generated.callback.CheckedChangeListener(this, 10);
        // Sets only 0x100, so the first pass runs every block, including listener attachment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is the
        // avatar name, 1 hasCountry, 2 settings visibility, 3 the avatar URL status, 4 the
        // nickname display, 5 the nickname and 6 the app version.
        switch(localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLoggedIn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSession((androidx.lifecycle.LiveData<io.welsabex.glamour.legacy.core.ResourceStatus>) object, fieldId);
            case 4 :
                return onChangeStrings((androidx.lifecycle.LiveData<io.welsabex.glamour.feature.shared.resources.StringResources>) object, fieldId);
            case 5 :
                return onChangeMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> TitleObj, int fieldId) {
        // Only field id 0 marks the slot dirty. Returning true lets the base class request a
        // rebind, while any other id returns false and changes nothing. The same pattern holds for
        // every handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(androidx.lifecycle.LiveData<java.lang.Boolean> VisibleObj, int fieldId) {
        // Bit 0x2 appears in masks 0x182 and 0x183, so a hasCountry change redoes both the
        // first-name text and the profile image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoggedIn(androidx.lifecycle.LiveData<java.lang.Boolean> LoggedInObj, int fieldId) {
        // Bit 0x4 is tested only by mask 0x184, which refreshes itemsView alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSession(androidx.lifecycle.LiveData<io.welsabex.glamour.legacy.core.ResourceStatus> SessionObj, int fieldId) {
        // Bit 0x8 falls under mask 0x188, which refreshes contentGroup and progressBar from the
        // avatar URL status.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStrings(androidx.lifecycle.LiveData<io.welsabex.glamour.feature.shared.resources.StringResources> StringsObj, int fieldId) {
        // Bit 0x10 falls under mask 0x190, which rewrites lastNameView from the nickname display.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessage(androidx.lifecycle.LiveData<java.lang.String> MessageObj, int fieldId) {
        // Bit 0x20 falls under mask 0x1a0, which rewrites emailView from the nickname.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.LiveData<java.lang.String> SubtitleObj, int fieldId) {
        // Bit 0x40 falls under mask 0x1c0, which rewrites termsText from the app version.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 32 is accepted. A null model is allowed, and every later read then
        // falls back to null or false.
        if (32 == variableId) {
            setViewModel((io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel3 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every data mask from 0x183 to 0x1c0, so a new model re-reads and
            // re-registers all seven LiveData. The listener block needs 0x100 and is skipped.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under one lock means a change arriving during this
            // pass sets new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel3 viewModel = mViewModel;
        String viewModelAvatarName;
        String firstNameText;
        boolean viewModelAvatarUrlSucceeded;
        boolean viewModelAvatarUrlLoading;
        StringResources viewModelNicknameDisplay;
        String viewModelNickname;
        String viewModelAppVersion;
        boolean noCountry;
        Boolean viewModelSettingsVisibility;

        // 0x1ff is the union of all nine bits. When none is set, every later check also fails, and
        // the defaults in the else branch are never applied to a view.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Example: a new avatar name sets 0x1. Mask 0x183 matches, so slots 0 and 1 are both
            // re-read, but 0x182 does not, so firstNameText stays null and the first-name text is
            // not rewritten below.
            if ((dirtyFlags & 0x183L) != 0) {
                LiveData<String> avatarNameData;
                LiveData<Boolean> hasCountryData;
                if (viewModel != null) {
                    avatarNameData = viewModel.getAvatarName();
                    hasCountryData = viewModel.getHasCountry();
                } else {
                    avatarNameData = null;
                    hasCountryData = null;
                }
                // Registering the current LiveData, or null, replaces the observer in that slot.
                // After setViewModel, the old model's LiveData stops triggering this binding.
                updateLiveDataRegistration(0, avatarNameData);
                updateLiveDataRegistration(1, hasCountryData);
                viewModelAvatarName = avatarNameData != null ? avatarNameData.getValue() : null;
                // safeUnbox turns a missing Boolean into false, so a LiveData with no value yet
                // counts as having no country.
                boolean hasCountry = ViewDataBinding.safeUnbox(hasCountryData != null ? hasCountryData.getValue() : null);
                if ((dirtyFlags & 0x182L) != 0) {
                    dirtyFlags |= hasCountry ? 1024L : 512L;
                }
                // Picks profile_popup_edit_profile when hasCountry is true and to_login otherwise.
                // It is only computed when bit 0x2, 0x80 or 0x100 is set.
                firstNameText = (dirtyFlags & 0x182L) != 0
                        ? this.firstNameView.getResources()
                        .getString(hasCountry ? de.lanvevio.android.R.string.profile_popup_edit_profile
                        : de.lanvevio.android.R.string.to_login) : null;
                // noCountry is the inverse of hasCountry and goes to loadProfileImage along with
                // the avatar name.
                noCountry = !hasCountry;
            } else {
                viewModelAvatarName = null;
                firstNameText = null;
                noCountry = false;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<Boolean> settingsVisibilityData;
                if (viewModel != null) {
                    settingsVisibilityData = viewModel.getSettingsVisibility();
                } else {
                    settingsVisibilityData = null;
                }
                updateLiveDataRegistration(2, settingsVisibilityData);
                // The Boolean stays boxed, so with no value set itemsView receives null, not
                // false.
                if (settingsVisibilityData != null) {
                    viewModelSettingsVisibility = settingsVisibilityData.getValue();
                } else {
                    viewModelSettingsVisibility = null;
                }
            } else {
                viewModelSettingsVisibility = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<ResourceStatus> avatarUrlData;
                if (viewModel != null) {
                    avatarUrlData = viewModel.getAvatarUrl();
                } else {
                    avatarUrlData = null;
                }
                updateLiveDataRegistration(3, avatarUrlData);
                ResourceStatus viewModelAvatarUrl;
                if (avatarUrlData != null) {
                    viewModelAvatarUrl = avatarUrlData.getValue();
                } else {
                    viewModelAvatarUrl = null;
                }
                // A null status counts as neither success nor loading. contentGroup and
                // progressBar then both receive false.
                if (viewModelAvatarUrl != null) {
                    viewModelAvatarUrlSucceeded = viewModelAvatarUrl.isSuccess();
                    viewModelAvatarUrlLoading = viewModelAvatarUrl.isLoading();
                } else {
                    viewModelAvatarUrlSucceeded = false;
                    viewModelAvatarUrlLoading = false;
                }
            } else {
                viewModelAvatarUrlSucceeded = false;
                viewModelAvatarUrlLoading = false;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<StringResources> nicknameDisplayData;
                if (viewModel != null) {
                    nicknameDisplayData = viewModel.getNicknameDisplay();
                } else {
                    nicknameDisplayData = null;
                }
                updateLiveDataRegistration(4, nicknameDisplayData);
                if (nicknameDisplayData != null) {
                    viewModelNicknameDisplay = nicknameDisplayData.getValue();
                } else {
                    viewModelNicknameDisplay = null;
                }
            } else {
                viewModelNicknameDisplay = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<String> nicknameData;
                if (viewModel != null) {
                    nicknameData = viewModel.getNickname();
                } else {
                    nicknameData = null;
                }
                updateLiveDataRegistration(5, nicknameData);
                if (nicknameData != null) {
                    viewModelNickname = nicknameData.getValue();
                } else {
                    viewModelNickname = null;
                }
            } else {
                viewModelNickname = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<String> appVersionData;
                if (viewModel != null) {
                    appVersionData = viewModel.getAppVersion();
                } else {
                    appVersionData = null;
                }
                updateLiveDataRegistration(6, appVersionData);
                if (appVersionData != null) {
                    viewModelAppVersion = appVersionData.getValue();
                } else {
                    viewModelAppVersion = null;
                }
            } else {
                viewModelAppVersion = null;
            }
        } else {
            viewModelAppVersion = null;
            viewModelAvatarName = null;
            firstNameText = null;
            viewModelSettingsVisibility = null;
            noCountry = false;
            viewModelNicknameDisplay = null;
            viewModelNickname = null;
            viewModelAvatarUrlSucceeded = false;
            viewModelAvatarUrlLoading = false;
        }

        // Listeners are only bound on a full rebind
        if ((dirtyFlags & 0x100L) != 0) {
            // Routing by id: backButton uses 3 (onBack), firstNameView 2, accountContainer 5
            // (toggleSettingsVisibility), loginContainer 6 (navigateToPersonalDetails),
            // supportContainer 7 (navigateToAbout), nameText 8 (navigateWithTracking), emailText 9
            // (showEditMailDialog) and editButton 4 (updateSaveEnabled).
            this.backButton.setOnClickListener(this.backClick);
            this.firstNameView.setOnClickListener(this.deleteClick);
            this.accountContainer.setOnClickListener(this.privacyClick);
            this.loginContainer.setOnClickListener(this.loginClick);
            this.supportContainer.setOnClickListener(this.supportClick);
            this.nameText.setOnClickListener(this.editClick);
            this.emailText.setOnClickListener(this.termsClick);
            this.editButton.setOnClickListener(this.logoutClick);
            this.toolbar.setOnMenuItemClickListener(this.toolbarMenuListener);
            // No inverse-binding listener is given, so the switch only reports changes through
            // onCheckedChanged2.
            CompoundButtonBindingAdapter.setListeners(this.notificationSwitch, this.switchListener, null);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.firstNameView, firstNameText);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The StringResources value goes through ViewBindingAdaptersKt.setText rather than the
            // TextView adapter used for plain Strings.
            ViewBindingAdaptersKt.setText(this.lastNameView, viewModelNicknameDisplay);
        }
        if ((dirtyFlags & 0x183L) != 0) {
            // Runs on mask 0x183, so a change to either the avatar name or hasCountry reloads the
            // image.
            ImageLoadersKt.loadProfileImage(this.profileImg, viewModelAvatarName, noCountry);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.termsText, viewModelAppVersion);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // contentGroup follows success and progressBar follows loading. A status that is
            // neither leaves both false.
            ViewBindingAdaptersKt.setVisible(this.contentGroup, viewModelAvatarUrlSucceeded);
            ViewExtensionsKt.setVisibleOrGone(this.progressBar, viewModelAvatarUrlLoading);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.emailView, viewModelNickname);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Runs only on mask 0x184, that is, a settings-visibility change, a new model or a
            // full rebind.
            ViewExtensionsKt.setVisibleOrGone(this.itemsView, viewModelSettingsVisibility);
        }
    }

    @Override
    public final boolean onMenuItemSelected(int id, MenuItem item) {
        ProfileViewModel3 viewModel = mViewModel;
        // Returns false, leaving the menu event unhandled, when the model or the item is null. The
        // listener id is not checked because id 1 is the only menu callback.
        return viewModel != null && item != null ? viewModel.onMenuItemSelected(item.getItemId()) : false;
    }

    @Override
    public final void onViewClick(int id, View view) {
        // Each case reads mViewModel at click time, so clicks after setViewModel(null) are
        // dropped. Ids that are not listed fall to default and do nothing.
        switch (id) {
            // Reads hasCountry at click time. True calls navigateWithTracking and breaks out of
            // the switch, false or a missing value calls navigateToPersonalDetails, and a null
            // LiveData does nothing.
            case 2: {
                ProfileViewModel3 viewModel = mViewModel;
                if (viewModel != null) {
                    LiveData<Boolean> hasCountryData = viewModel.getHasCountry();
                    if (hasCountryData != null) {
                        if (ViewDataBinding.safeUnbox(hasCountryData.getValue())) {
                            viewModel.navigateWithTracking();
                            break;
                        }
                        viewModel.navigateToPersonalDetails();
                    }
                }
                break;
            }
            case 3: {
                ProfileViewModel3 viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onBack();
                }
                break;
            }
            case 4: {
                ProfileViewModel3 viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.updateSaveEnabled();
                }
                break;
            }
            case 5: {
                ProfileViewModel3 viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleSettingsVisibility();
                }
                break;
            }
            case 6: {
                ProfileViewModel3 viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.navigateToPersonalDetails();
                }
                break;
            }
            case 7: {
                ProfileViewModel3 viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.navigateToAbout();
                }
                break;
            }
            case 8: {
                ProfileViewModel3 viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.navigateWithTracking();
                }
                break;
            }
            case 9: {
                ProfileViewModel3 viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showEditMailDialog();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onCheckedChanged2(int id, CompoundButton button, boolean checked) {
        ProfileViewModel3 viewModel = mViewModel;
        if (viewModel != null) {
            // The id is ignored, and the switch's checked state goes straight to setConfigFlag.
            viewModel.setConfigFlag(checked);
        }
    }
}
