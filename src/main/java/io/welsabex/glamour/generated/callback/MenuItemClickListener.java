/*
 * Routes Toolbar menu item clicks to one shared handler with the index fixed at construction.
 */
package io.welsabex.glamour.generated.callback;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    final MenuItemClickHandler listener;
    final int index;

    public MenuItemClickListener(MenuItemClickHandler listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The handler's boolean goes straight back to the Toolbar, so returning true marks the
        // click as handled.
        return this.listener.onMenuItemSelected(index, item);
    }


    public interface MenuItemClickHandler {
        boolean onMenuItemSelected(int index, MenuItem item);
    }
}
