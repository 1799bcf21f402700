/*
 * Data binding for the fragment_article layout: back, favorite and share buttons around a content
 * container, plus the ArticleViewModel that its expressions read. Its bind attaches the binding to
 * a view that is already inflated, rather than inflating one.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.article.vm.ArticleViewModel;

public abstract class FragmentArticleBinding extends ViewDataBinding {
  public final ImageButton buttonBack;

  public final ImageButton buttonFavorite;

  public final FrameLayout container;

  public final ImageButton buttonShare;

  protected ArticleViewModel viewModel;

  protected FragmentArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonBack, ImageButton buttonFavorite, FrameLayout container,
      ImageButton buttonShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonFavorite = buttonFavorite;
    this.container = container;
    this.buttonShare = buttonShare;
  }

  public static FragmentArticleBinding bind(View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArticleBinding bindWithComponent(View view,
      Object bindingComponent) {
    // The view must be the root of fragment_article; the cast relies on the mapper returning this
    // binding class for that layout.
    return (FragmentArticleBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_article);
  }
}
