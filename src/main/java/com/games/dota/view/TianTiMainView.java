/*
 * Screen for looking up an account's ladder record. The user types a name or picks one from the
 * saved-accounts dialog, and the lookup runs on a background thread. The result is posted back
 * through the Handler to update the detail view, the buttons and the favorite icon. pendingName
 * holds the name being looked up and becomes currentName only on success, so listeners that need a
 * shown account check currentName. The listener classes read and change this view's
 * package-visible fields directly.
 */
package com.games.dota.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.games.dota.R;
import com.games.dota.entity.TianTiUserData;
import com.games.dota.util.Logger;

public class TianTiMainView extends RelativeLayout implements FavoriteClickCallback {

	private FavoriteAccountDialog dialog;
	/**
	 * Bound to the looper of the thread that constructs the view, so results posted to it run on
	 * that thread.
	 */
	private Handler handler;
	Context context;
	NavigationBar navigationBar;
	EditText searchEdit;
	Button searchButton;
	TianTiDetailView detailView;
	Button bindButton;
	TianTiUserData data;
	LoadingDialog loadingDialog;
	/**
	 * Name of the account whose data is shown. It is null until a lookup succeeds or refreshState
	 * restores the bound account.
	 */
	String currentName;
	/**
	 * Name of the latest lookup; UpdateTianTiViewTask copies it into currentName on success.
	 */
	String pendingName;
	
	public TianTiMainView(Context context) {
		super(context);
		handler = new Handler();
		initView(context);
	}
	
	private void initView(Context context){
		this.context = context;
		dialog = new FavoriteAccountDialog(this.context);
		// This view is the dialog's callback, so picking a saved account reaches onItemClick
		// below.
		dialog.setItemClickListener(this);
		dialog.setCanceledOnTouchOutside(true);
		loadingDialog = new LoadingDialog(this.context);
		loadingDialog.setOnCancelListener(new SearchCancelListener(this));
		View.inflate(context, R.layout.tianti_main_view, this);
		detailView = (TianTiDetailView) findViewById(R.id.detail_view);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		searchEdit.setOnTouchListener(new DetailEditTouchListener(this));
		searchButton = (Button) findViewById(R.id.search_button);
		bindButton = (Button) findViewById(R.id.bind_button);
		navigationBar = (NavigationBar) findViewById(R.id.navigation_bar);
		navigationBar.setTitle("天梯战绩");
		navigationBar.setRight2BtnImage(R.drawable.favor_icon);
		navigationBar.getRight2View().setOnClickListener(new FavoriteClickListener(this));
		navigationBar.setRightBtnImage(R.drawable.history_icon);
		navigationBar.getRightView().setOnClickListener(new HistoryClickListener(this));
		searchButton.setOnClickListener(new SearchClickListener(this));
		bindButton.setOnClickListener(new BindClickListener(this));
		// Bound data cached earlier is shown here, but currentName stays null until refreshState
		// sets it.
		if(AppDataCache.getInstance().getTianTiData() != null){
			detailView.setData(AppDataCache.getInstance().getTianTiData());
		}
	}
	
	private void showData(TianTiUserData data){
		handler.post(new UpdateTianTiViewTask(this, data));
	}
	
	static void startLoading(TianTiMainView view, String name){
		view.loadTianTiData(name);
	}
	
	private void loadTianTiData(String name){
		Logger.logDebug("TianTiMainView", "loadTiantiData");
		// The name is recorded before the thread starts, so the result task can mark it as current
		// when the data arrives.
		pendingName = name;
		loadingDialog.show();
		//next do http request in thread
		new Thread(new FetchTianTiDataTask(this, name)).start();
	}
	
	static void postData(TianTiMainView view, TianTiUserData data){
		view.showData(data);
	}
	
	@Override
	public void onItemClick(View view, int position) {
		dialog.dismiss();
		// The position is looked up in a freshly loaded name list, the same source
		// showHistoryDialog filled the dialog from.
		loadTianTiData(AppDataCache.getInstance().loadNameList(context).get(position));
	}
	
	public boolean isDialogShowing(){
		return dialog.isShowing();
	}
	
	public void showHistoryDialog(){
		dialog.setAccounts(AppDataCache.getInstance().loadNameList(context));
		dialog.show();
	}
	
	/**
	 * Acts only while no name has been shown yet. With bound data cached, it shows that data under
	 * the saved name and sets the favorite icon to match; with a bound name but no cached data, it
	 * looks that name up.
	 */
	public void refreshState(){
		if(AppDataCache.getInstance().getTianTiData() != null
				&& currentName == null){
			currentName = AppDataCache.getInstance().getSelectedName(context);
			data = AppDataCache.getInstance().getTianTiData();
			detailView.setData(data);
			if(AppDataCache.getInstance().containsName(currentName)){
				navigationBar.setRight2BtnImage(R.drawable.favor_online);
			}else {
				navigationBar.setRight2BtnImage(R.drawable.favor_icon);
			}
		}else if(AppDataCache.getInstance().getSelectedName(context) != null
				&& currentName == null
				&& AppDataCache.getInstance().getTianTiData() == null){
			pendingName = AppDataCache.getInstance().getSelectedName(context);
			loadTianTiData(AppDataCache.getInstance().getSelectedName(context));
		}
	}

	public NavigationBar getNavigationBar() {
		return navigationBar;
	}
	
}
