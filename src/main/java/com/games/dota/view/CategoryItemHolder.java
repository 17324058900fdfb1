/*
 * Holds one CategoryAdapter row's icon and title views, tied to that adapter.
 */
package com.games.dota.view;

import android.widget.ImageView;
import android.widget.TextView;

class CategoryItemHolder {
    final CategoryAdapter adapter;
    ImageView icon;
    TextView titleText;

    CategoryItemHolder(CategoryAdapter categoryadapter) {
        adapter = categoryadapter;
    }
}
