package com.games.dota.view;

/**
 * Called when WaterFallView's pull to refresh is released.
 */
public interface ActionListener {

	public void onConfirm();

}
