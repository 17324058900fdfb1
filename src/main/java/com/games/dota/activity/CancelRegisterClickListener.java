/*
 * Click listener that closes the register screen by finishing the RegisterActivity it was built
 * with.
 */
package com.games.dota.activity;

import android.view.View;

class CancelRegisterClickListener implements View.OnClickListener{

	final RegisterActivity activity;
	CancelRegisterClickListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
