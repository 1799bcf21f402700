/*
 * Declares the voucher gateway screen's views, among them a camera PreviewView, a progress frame
 * and a permission button, plus a VoucherGatewayViewModel variable. The inflate overloads create
 * the fragment_voucher_gateway layout through the data binding library, which returns a concrete
 * subclass. That subclass receives the views through the constructor and implements setViewModel,
 * and getViewModel returns the value it stored.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.voucher_gateway.VoucherGatewayViewModel;

public abstract class FragmentVoucherGatewayBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ImageView previewGroup;
    public final MaterialButton button;
    public final MaterialButton permissionButton;
    public final TextView previewHeader;
    public final FrameLayout progress;
    public final PreviewView previewView;
    public final ImageView previewRectangle;
    public final Toolbar toolbar;
    protected VoucherGatewayViewModel viewModel;

    public VoucherGatewayViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(VoucherGatewayViewModel voucherGatewayViewModel);

    /**
     * Argument order differs from field order: after the app bar come the button, preview group,
     * preview header, preview rectangle, preview view, progress frame, permission button and
     * finally the toolbar.
     */
    protected FragmentVoucherGatewayBinding(Object obj, View view, int i, AppBarLayout appBarLayout, MaterialButton materialButton, ImageView imageView, TextView textView, ImageView imageView2, PreviewView previewView, FrameLayout frameLayout, MaterialButton materialButton2, Toolbar toolbar) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.button = materialButton;
        this.previewGroup = imageView;
        this.previewHeader = textView;
        this.previewRectangle = imageView2;
        this.previewView = previewView;
        this.progress = frameLayout;
        this.permissionButton = materialButton2;
        this.toolbar = toolbar;
    }

    public static FragmentVoucherGatewayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default binding component; the boolean is passed on as the attach-to-parent
        // flag.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVoucherGatewayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentVoucherGatewayBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_voucher_gateway, viewGroup, z, obj);
    }
}
