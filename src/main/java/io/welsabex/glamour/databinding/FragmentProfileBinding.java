/*
 * Binding for the profile layout: app bar, back and edit buttons, name, email and privacy text
 * views, profile image, a RecyclerView of items, a toolbar and a notification switch, plus a
 * protected ProfileViewModel3 slot. The constructor copies eleven views into final fields, and
 * bind attaches to an already inflated view through the default binding component.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel3;

@SuppressWarnings("unchecked")
public abstract class FragmentProfileBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final ImageButton backButton;

    public final TextView firstNameView;

    public final TextView lastNameView;

    public final ImageView profileImg;

    public final TextView emailView;

    public final RecyclerView itemsView;

    public final ImageButton editButton;

    public final Toolbar toolbar;

    public final SwitchCompat notificationSwitch;

    public final TextView privacyButton;
    /**
     * No setter is declared here, so only subclass code assigns the view model.
     */
    protected ProfileViewModel3 mViewModel;

    /**
     * Eleven views follow the three ViewDataBinding arguments. Several share a type (four
     * TextViews, two ImageButtons), so a misordered call still compiles but wires the wrong views.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, ImageButton backButton, TextView firstNameView, TextView lastNameView, ImageView profileImg, TextView emailView, RecyclerView itemsView, ImageButton editButton, Toolbar toolbar, SwitchCompat notificationSwitch, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.firstNameView = firstNameView;
        this.lastNameView = lastNameView;
        this.profileImg = profileImg;
        this.emailView = emailView;
        this.itemsView = itemsView;
        this.editButton = editButton;
        this.toolbar = toolbar;
        this.notificationSwitch = notificationSwitch;
        // The last parameter, subtitleView, is stored as privacyButton, so callers pass the
        // privacy view in that final position.
        this.privacyButton = subtitleView;
    }

    public static FragmentProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileBinding bind(View view, Object component) {
        // A binding of another type for this view makes the cast throw ClassCastException.
        return (FragmentProfileBinding) ViewDataBinding.bind(component, view, R.layout.fragment_profile);
    }
}
