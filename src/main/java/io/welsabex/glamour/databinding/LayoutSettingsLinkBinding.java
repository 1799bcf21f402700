/*
 * Abstract binding for a settings link row. It holds the row's link text view and a nullable
 * protected settings item, which getSettingsViewModel exposes for reading. New rows come from
 * inflate, whose short overload supplies the default binding component before inflating
 * layout_settings_link and casting the result to this type.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.settings.vm.SettingsItem;

public abstract class LayoutSettingsLinkBinding extends ViewDataBinding {

    public final TextView linkText;

    @Nullable
    protected SettingsItem settingsViewModel;

    protected LayoutSettingsLinkBinding(Object bindingComponent, View root, int localFieldCount, TextView linkText) {
        super(bindingComponent, root, localFieldCount);
        this.linkText = linkText;
    }

    @Nullable
    public SettingsItem getSettingsViewModel() {
        return settingsViewModel;
    }

    @NonNull
    public static LayoutSettingsLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSettingsLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutSettingsLinkBinding) inflateInternal(inflater, R.layout.layout_settings_link, root, attachToRoot, bindingComponent);
    }
}
