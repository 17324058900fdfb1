/*
 * Click listener that saves the introduction draft's title and content into private preferences,
 * the same file and keys RestoreIntroductionTask reads back.
 */
package com.games.dota.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class SaveIntroductionClickListener implements View.OnClickListener {

	final SubmitIntroductionActivity activity;

	SaveIntroductionClickListener(SubmitIntroductionActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		SharedPreferences sp = activity.getSharedPreferences(
				"saved_original_introduciton", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("title", activity.titleInput.getText().toString());
		editor.putString("content", activity.contentInput.getText().toString());
		// commit writes before returning, and the toast follows without checking its result.
		editor.commit();
		Toast.makeText(activity, "保存 成功！", Toast.LENGTH_LONG).show();
	}
}
