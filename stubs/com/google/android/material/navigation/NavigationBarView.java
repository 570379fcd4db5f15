// Stands in for Material's NavigationBarView: one clickable title per item of its app:menu, the checked one highlighted.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationBarView extends LinearLayout {
    static final int CHECKED = 0xFF1E88E5;
    final Menu menu;
    OnItemSelectedListener listener;

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PopupMenu popup = new PopupMenu(context, this);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                popup.inflate(attrs.getAttributeResourceValue(i, 0));
            }
        }
        menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView tab = new TextView(context);
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setTextColor(Color.GRAY);
            tab.setOnClickListener(v -> {
                // With no listener set, a tap checks nothing here, whereas the Material view then
                // checks the tapped item.
                if (listener != null && listener.onNavigationItemSelected(item)) {
                    setSelectedItemId(item.getItemId());
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Checks the item with this id and highlights its title; the listener is not told. */
    public void setSelectedItemId(int id) {
        // Material's view treats this call like a tap and asks the listener first; here the menu
        // is only rechecked and the titles repainted.
        for (int i = 0; i < menu.size(); i++) {
            boolean checked = menu.getItem(i).getItemId() == id;
            menu.getItem(i).setChecked(checked);
            ((TextView) getChildAt(i)).setTextColor(checked ? CHECKED : Color.GRAY);
        }
    }

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
