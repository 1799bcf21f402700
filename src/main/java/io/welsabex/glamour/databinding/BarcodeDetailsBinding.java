/*
 * Holds the views and variables that a barcode details layout binds: a barcode view, a list and an
 * action button, plus two view model slots for subclasses to fill. The constructor passes the root
 * and the observed-field count to ViewDataBinding, then stores the three views as final public
 * fields.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel;
import io.welsabex.glamour.widgets.BarcodeView;

public abstract class BarcodeDetailsBinding extends ViewDataBinding {
  public final BarcodeView barcodeView;

  public final RecyclerView recyclerView;

  public final MaterialButton actionButton;

  protected DetailsViewModel detailsViewModel;

  protected DetailViewModel.BarcodeViewModel barcodeViewModel;

  protected BarcodeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarcodeView barcodeView, RecyclerView recyclerView, MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeView = barcodeView;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
  }
}
