/*
 * Abstract binding base for the profile screen. It exposes the name, email and member texts, the
 * avatar image and the content container, and holds the ProfileViewModel3 that subclasses bind
 * through setProfileViewModel. getProfileViewModel returns whatever is in the protected field,
 * which is null until it is assigned.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel3;

public abstract class ProfileFragmentBinding extends ViewDataBinding {

    public final TextView nameText;

    public final ConstraintLayout content;

    public final ImageView avatarImage;

    public final TextView emailText;

    public final TextView memberText;

    protected ProfileViewModel3 profileViewModel;

    protected ProfileFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            TextView nameText, ConstraintLayout content, ImageView avatarImage,
            TextView emailText, TextView memberText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.content = content;
        this.avatarImage = avatarImage;
        this.emailText = emailText;
        this.memberText = memberText;
    }

    public abstract void setProfileViewModel(ProfileViewModel3 profileViewModel);

    public ProfileViewModel3 getProfileViewModel() {
        return profileViewModel;
    }
}
