/*
 * Click handler for submitting an introduction: it requires a logged-in user, a network connection
 * and a non-blank title and content, toasting the first missing one, then shows the loading dialog
 * and submits on a new thread.
 */
package com.games.dota.activity;

import android.view.View;
import android.widget.Toast;

import com.games.dota.entity.User;
import com.games.dota.util.Utils;
import com.games.dota.view.AppDataCache;

class SubmitClickListener implements View.OnClickListener {

	final SubmitIntroductionActivity activity;

	SubmitClickListener(SubmitIntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		User user = AppDataCache.getInstance().getUser(activity);
		if (user == null) {
			Toast.makeText(activity, "请先登录！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (Utils.getNetworkType(activity) == Utils.NETWORKTYPE_NONE) {
			Toast.makeText(activity, "该功能需要连接网络！", Toast.LENGTH_SHORT).show();
			return;
		}
		// trim() means a title of only spaces counts as empty.
		if (activity.titleInput.getText().toString() == null
				|| (activity.titleInput.getText().toString().trim().equals(""))) {
			Toast.makeText(activity, "请输入标题！", Toast.LENGTH_SHORT).show();

			return;
		}
		if (activity.contentInput.getText().toString() == null
				|| (activity.contentInput.getText().toString().trim().equals(""))) {
			Toast.makeText(activity, "请输入攻略内容！", Toast.LENGTH_SHORT).show();

			return;
		}
		activity.loadingDialog.show();
		// The user found above goes to the request task, which sends its name and API key.
		new Thread(new SubmitRequestTask(this, user)).start();
	}
}
