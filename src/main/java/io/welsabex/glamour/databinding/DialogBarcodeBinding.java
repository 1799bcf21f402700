/*
 * Abstract binding for the barcode dialog layout. It holds the barcode image and number views and
 * the label and value variables, and subclasses implement the two setters. Its inflate methods
 * obtain the concrete binding through the data binding library.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

@SuppressWarnings("unchecked")
public abstract class DialogBarcodeBinding extends ViewDataBinding {

    public final View barcodeImage;

    public final TextView barcodeNumberView;

    protected String mBarcodeLabel;

    protected String mBarcodeValue;

    protected DialogBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount, View barcodeImage, TextView barcodeNumberView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeImage = barcodeImage;
        this.barcodeNumberView = barcodeNumberView;
    }

    public abstract void setBarcodeLabel(String barcodeLabel);

    public abstract void setBarcodeValue(String barcodeValue);

    public static DialogBarcodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the application-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBarcodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout id decides which concrete binding inflateInternal returns, which is why the
        // result is cast.
        return (DialogBarcodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_barcode, root, attachToRoot, bindingComponent);
    }
}
