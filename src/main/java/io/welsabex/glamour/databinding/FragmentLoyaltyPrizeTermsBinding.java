package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.account.loyalty.vm.PrizeTermsViewModel;

/**
 * Binds fragment_loyalty_prize_terms: the prize's terms (HTML from the view model) go into the
 * web view once they are loaded.
 */
public class FragmentLoyaltyPrizeTermsBinding extends ViewDataBinding {
  public final Toolbar toolbar;
  public final WebView webView;

  protected PrizeTermsViewModel mViewModel;
  private boolean dirty = true;

  public FragmentLoyaltyPrizeTermsBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 1);
    toolbar = root.findViewById(R.id.toolbar);
    webView = root.findViewById(R.id.webView);
  }

  public static FragmentLoyaltyPrizeTermsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loyalty_prize_terms, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public PrizeTermsViewModel getViewModel() { return mViewModel; }

  public void setViewModel(PrizeTermsViewModel viewModel) {
    mViewModel = viewModel;
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId != 32) {
      return false;
    }
    setViewModel((PrizeTermsViewModel) variable);
    return true;
  }

  /** Slot 0 is the terms LiveData: a new value rebinds. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    dirty = true;
    return true;
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  protected void executeBindings() {
    dirty = false;
    LiveData<String> terms = mViewModel == null ? null : mViewModel.getTerms();
    updateLiveDataRegistration(0, terms);
    String html = terms == null ? null : terms.getValue();
    if (html != null) {
      webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
  }
}
