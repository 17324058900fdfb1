/*
 * A titleless dialog that lists saved account names under a fixed header row and forwards clicks
 * on real entries to a FavoriteClickCallback. The window is sized to part of the screen width,
 * centered, and given a transparent background. Accounts arrive later through setAccounts and the
 * callback through setItemClickListener; FavoriteItemClickListener reads that callback from the
 * package-private field at click time, so it can be set or replaced after the dialog is built.
 */
package com.games.dota.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.games.dota.R;
import com.games.dota.util.Utils;

import java.util.List;

public class FavoriteAccountDialog extends Dialog {

	private ListView           listView;
	private StringListAdapter  adapter;
	private Context            context;
	FavoriteClickCallback      listener;

	public FavoriteAccountDialog(Context context) {
		super(context);
		this.initView(context);
	}

	private void initView(Context context) {
		// Must run before setContentView, which is called further down in this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.context = context;

		View convertView = View
				.inflate(context, R.layout.dialog_account_list, null);
		this.adapter = new StringListAdapter(context);
		this.listView = (ListView) convertView
				.findViewById(R.id.listview_setting);

		// The header is a plain TextView with 10 dp padding on every side and white 20 sp text; as
		// a header row it shifts every list position by one.
		TextView textView = new TextView(this.context);
		textView.setPadding(Utils.dpToPx(this.context, 10.0F),
				Utils.dpToPx(this.context, 10.0F), Utils.dpToPx(this.context, 10.0F),
				Utils.dpToPx(this.context, 10.0F));
		textView.setTextColor(Color.WHITE);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		textView.setText("收藏账号");
		// The header is added before setAdapter, as older ListView versions require.
		this.listView.addHeaderView(textView);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(new FavoriteItemClickListener(this));

		setContentView(convertView);

		Display display = ((WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay();
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		// For example, a 1080 px wide display gives a 972 px wide dialog.
		params.width = (int) (display.getWidth() * 0.9); // 设置dialog宽度为屏幕的0.9
		getWindow().setAttributes(params);
		getWindow().setGravity(Gravity.CENTER);
		// A fully transparent window background, so only the inflated layout's own background
		// shows.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 背景透明

	}

	public void setItemClickListener(FavoriteClickCallback listener) {
		this.listener = listener;

	}

	public void setAccounts(List<String> accounts) {
		this.adapter.setItems(accounts);
		this.adapter.notifyDataSetChanged();
	}

}
