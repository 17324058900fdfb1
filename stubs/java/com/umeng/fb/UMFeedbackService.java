// Stand-in for umeng's feedback service (not served by any registry, and not rebuilt here): a
// plain feedback dialog; what is written goes nowhere.
package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

public class UMFeedbackService {
	public static void openUmengFeedbackSDK(Context context) {
		new AlertDialog.Builder(context).setTitle("意见反馈")
				.setView(new EditText(context))
				.setPositiveButton("提交", null)
				.setNegativeButton("取消", null).show();
	}
}
