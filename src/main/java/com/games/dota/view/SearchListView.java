/*
 * Layout with a navigation bar, a search field with a clear button, and a list whose adapter the
 * caller supplies. The clear button starts disabled. SearchEditorActionListener and
 * ClearClickListener then switch it through the package-visible searchEdit and clearButton fields.
 */
package com.games.dota.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.games.dota.R;

public class SearchListView extends RelativeLayout {

	private Context context;
	private NavigationBar navigationBar;
	EditText searchEdit;
	private ListView listView;
	private BaseAdapter adapter;
	View clearButton;
	private View headerView;

	/**
	 * listener when refresh view
	 */
	private RefreshTopViewListener refreshListener;

	private Handler handler;
	public SearchListView(Context context) {
		super(context);
		handler = new Handler();
		initView(context);
	}
	
	private void initView(Context context){
		this.context = context;
		// Inflating with this view as root attaches the layout's views to it, so the findViewById
		// calls below search them.
		View.inflate(context, R.layout.search_listview, this);
		navigationBar = (NavigationBar) findViewById(R.id.navigation_bar);
		clearButton = findViewById(R.id.clear_btn);
		clearButton.setEnabled(false);
		clearButton.setOnClickListener(new ClearClickListener(this));
		headerView = findViewById(R.id.header_view);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		searchEdit.setOnTouchListener(new SearchEditTouchListener(this));
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		listView = (ListView) findViewById(R.id.list_view);
	}
	
	public void onRefresh(){
	
	}
	
	public void notifyDataChanged(){
		// setAdapter must have been called first; until then adapter is null.
		adapter.notifyDataSetChanged();
	}
	
	public void setSupportRefresh(boolean refresh){
		
	}
	
	public EditText getEditText(){
		return searchEdit;
	}
	
	public NavigationBar getNavigationBar(){
		return navigationBar;
	}
	
	/**
	 * The adapter is kept so that notifyDataChanged can refresh the list later.
	 */
	public void setAdapter(BaseAdapter adapter){
		this.adapter = adapter;
		listView.setAdapter(adapter);
	}
	
	public void setOnRefreshTopView(RefreshTopViewListener listener){
		this.refreshListener = listener;
	}
	
}
