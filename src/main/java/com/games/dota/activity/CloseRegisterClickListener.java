/*
 * Click listener that finishes the RegisterActivity it holds, closing the register screen on any
 * click.
 */
package com.games.dota.activity;

import android.view.View;

class CloseRegisterClickListener implements View.OnClickListener{

	final RegisterActivity activity;
	CloseRegisterClickListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
