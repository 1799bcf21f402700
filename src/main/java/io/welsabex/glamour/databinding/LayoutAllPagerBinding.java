/*
 * Binding base for a carousel layout with a counter text, a page indicator and an auto-scrolling
 * pager list. It holds the title, subtitle, auto-scroll flag, current position and item view
 * model. A subclass implements the setters, while the getters read the fields directly.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.widgets.PagerIndicatorView;
import io.welsabex.glamour.widgets.recyclerview.AutoScrollPagerRecyclerView;

public abstract class LayoutAllPagerBinding extends ViewDataBinding {
  public final TextView counterText;

  public final PagerIndicatorView pagerIndicator;

  public final AutoScrollPagerRecyclerView pagerList;

  protected String title;

  protected String subtitle;

  /**
   * A primitive, so it reads false until setAutoScroll stores a value.
   */
  protected boolean autoScroll;

  /**
   * A boxed Integer, so it stays null until a position is stored; getPosition returns this field.
   */
  protected Integer currentPosition;

  protected io.welsabex.glamour.feature.shared.vm.PagerItemViewModel viewModel;

  protected LayoutAllPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView counterText, PagerIndicatorView pagerIndicator,
      AutoScrollPagerRecyclerView pagerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counterText = counterText;
    this.pagerIndicator = pagerIndicator;
    this.pagerList = pagerList;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return title;
  }

  public abstract void setSubtitle(String subtitle);

  public String getSubtitle() { return subtitle; }

  public boolean getAutoScroll() { return autoScroll; }

  public Integer getPosition() { return currentPosition; }

  public abstract void setAutoScroll(boolean autoScroll);

  public abstract void setPosition(Integer currentPosition);
}
