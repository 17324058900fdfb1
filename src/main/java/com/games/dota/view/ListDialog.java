/*
 * Dialog with no title that shows a list of strings through a StringListAdapter. Row taps go
 * through ListItemClickListener to an optional DialogItemClickCallback, and setItems can replace
 * the items at any time.
 */
package com.games.dota.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.games.dota.R;

import java.util.List;

public class ListDialog extends Dialog {

	private ListView listView;
	private StringListAdapter adapter;
	private Context context;
	/**
	 * Package-visible so that ListItemClickListener can read it; while it is null, taps are
	 * ignored.
	 */
	DialogItemClickCallback listener;

	public ListDialog(Context context) {
		super(context);
		initView(context);
	}
	
	private void initView(Context context){
		// Window features must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.context = context;
		View view = View.inflate(context, R.layout.list_dialog, null);
		adapter = new StringListAdapter(context);
		listView = (ListView) view.findViewById(R.id.list_view);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ListItemClickListener(this));
		setContentView(view);
		Display display = ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// The width is 80 percent of the screen width, truncated to an int: a 1080 pixel display
		// gives 864.
		params.width = (int) (display.getWidth() * 0.8);
		getWindow().setAttributes(params);
		getWindow().setGravity(Gravity.CENTER);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
	
	public void setItemClickCallback(DialogItemClickCallback listener){
		this.listener = listener;
	}
	
	public void setItems(List<String> items){
		adapter.setItems(items);
		adapter.notifyDataSetChanged();
	}
	
	
}
