/*
 * Shows each string of a list in its own row and uses the position as the row id. setItems keeps
 * the given list reference, and the caller must then call notifyDataSetChanged, as
 * ListDialog.setItems does.
 */
package com.games.dota.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.games.dota.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter {

	private Context context;
	private List<String> items;
	
	public StringListAdapter(Context context){
		this.context = context;
	}
	
	public void setItems(List<String> items){
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so getItem and getView are not asked for any position.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringItemHolder holder;
		if(convertView == null){
			convertView = View.inflate(context, R.layout.string_list_item, null);
			holder = new StringItemHolder(this);
			holder.text = (TextView) convertView.findViewById(R.id.title_text);
			convertView.setTag(holder);
		}else {
			holder = (StringItemHolder) convertView.getTag();
		}
		holder.text.setText(items.get(position));
		return convertView;
	}
}
