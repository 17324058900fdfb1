package com.games.dota.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.games.dota.R;

/**
 * A spinner shown while data loads. BACK cancels it.
 */
public class LoadingDialog extends Dialog {
	public LoadingDialog(Context context) {
		super(context, R.style.dialog);
		setContentView(new ProgressBar(context));
	}
}
