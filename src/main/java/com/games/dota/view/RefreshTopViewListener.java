/*
 * Listener type with no methods, accepted by SearchListView.setOnRefreshTopView.
 */
package com.games.dota.view;

public interface RefreshTopViewListener {
}
