/*
 * Refills the introduction form with the title and content last saved by
 * SaveIntroductionClickListener in the same preferences file.
 */
package com.games.dota.activity;

import android.content.Context;

class RestoreIntroductionTask implements Runnable {

	final SubmitIntroductionActivity activity;

	RestoreIntroductionTask(SubmitIntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String title = activity.getSharedPreferences(
				"saved_original_introduciton", Context.MODE_PRIVATE).getString(
				"title", null);
		String content = activity.getSharedPreferences(
				"saved_original_introduciton", Context.MODE_PRIVATE).getString(
				"content", null);
		// Fills both fields when either is non-empty; if neither is, the inputs stay untouched.
		if ((content != null && !content.equals(""))
				|| (title != null && !title.equals(""))) {
			activity.titleInput.setText(title);
			activity.contentInput.setText(content);
		}
	}
}
