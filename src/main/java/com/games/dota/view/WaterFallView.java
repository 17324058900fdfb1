/*
 * Lays out items in columns inside an ElasticScrollView, placing each new item in the column that
 * is currently shortest. Every item is counted as 110 units tall whatever its real size, so the
 * columns fill in turn. loadPage draws a page of positions from the ListDataSource. The column
 * arrays and lists are indexed by column in addItem, so each must hold columnCount entries before
 * loadPage runs. Reaching the scroll end and pulling to expand are forwarded to the refresh
 * listener and the refresh task.
 */
package com.games.dota.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.games.dota.R;
import com.games.dota.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public class WaterFallView extends LinearLayout implements 
	MoveGestureCallback, ScrollEndListener{

	private ListDataSource adapter;
	private Context context;
	private LinearLayout contentLayout;
	protected int columnCount;
	private int[] columnHeights;
	private ArrayList<LinearLayout> columnLayouts;
	/**
	 * For each column, maps the item count to the column's running height after that item.
	 */
	private HashMap<Integer, Integer>[] columnPositionMaps = null;
	int columnCursor = 0;
	private ViewCallback onClickItemImageView;
	private ActionListener refreshListener;
	private ElasticScrollView scrollView;
	private int[] columnItemCounts;
	private int[] columnLastPosition;
	private int itemWidth;
	private int width;
	TextView loadingView;
		
	public WaterFallView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public WaterFallView(Context context) {
		super(context);
		initView(context);
	}
	
	final void loadPage(int positionY, int visibleHeight){
		if(adapter != null && adapter.getCount() != 0){
			// positionY is a page index and visibleHeight the items per page. Page 2 with 10 per
			// page adds positions 20 to 29, cut off at the adapter's count.
			for(int j=positionY*visibleHeight; j<(positionY+1)*visibleHeight && j<adapter.getCount(); j++){
				addItem(nextColumn(), j);
			}
		}
	}
	
	private void initView(Context context){
		this.context = context;
		View.inflate(context, R.layout.waterfall_layout, this);
		View scrollContent = View.inflate(context, R.layout.scroll_content, null);
		scrollView = (ElasticScrollView) findViewById(R.id.scroll);
		// The content is inflated separately and then handed to the scroll view, both as its child
		// and as its scroll target.
		scrollView.addContentView(scrollContent);
		loadingView = (TextView) findViewById(R.id.loading_text);
		scrollView.setScrollTarget(scrollContent);
		scrollView.setOnScrollListener(this);
		contentLayout = (LinearLayout) scrollContent.findViewById(R.id.waterfall_content_layout);
		// This view receives both the scroll callbacks and the refresh callbacks.
		scrollView.setonRefreshListener(this);
	}
	
	private void addItem(int columnIndex, int position){
		
		// width is 0 until onMeasure stores a value, so the screen width is used first. With 720
		// and 3 columns, itemWidth is 240.
		width = width == 0 ? AppDataCache.getInstance().getScreenWidth() : width;
		itemWidth = width / columnCount;
		Logger.logDebug("WaterFallView", "Image_width="+ itemWidth);
		WaterFallItemView itemLinearLayout = new WaterFallItemView(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT);
		itemLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		itemLinearLayout.setLayoutParams(layoutParams);
		// The adapter builds the view for this position at itemWidth, and that view is what gets
		// added to the column.
		LoadMoreLayout itemView = adapter.getItem(position, itemWidth);
		itemLinearLayout.setPosition(position);
		itemLinearLayout.setColumnIndex(columnIndex);
		itemLinearLayout.setContentHeight(110);
		itemLinearLayout.setContentWidth(itemWidth);
		Logger.logDebug("WaterFallView", "addBitMapToImage tag="+position);
		columnLayouts.get(columnIndex).addView(itemView);
		columnItemCounts[columnIndex]++;
		// Every item adds the same 110, so the shortest column is the one with the fewest items.
		columnHeights[columnIndex] += 110;
		columnPositionMaps[columnIndex].put(columnItemCounts[columnIndex], columnHeights[columnIndex]);
		this.columnLastPosition[columnIndex] = columnItemCounts[columnIndex];
	}
	
	private int findShortestColumn(){
		int minHeight = Integer.MAX_VALUE;
		int index = 0;
		for(int i=0; i<columnCount; i++){
			// The strict comparison keeps the first minimum, so ties go to the lowest index.
			// Heights [220,110,110] pick column 1.
			if(columnHeights[i] < minHeight){
				minHeight = columnHeights[i];
				index = i;
			}
		}
		return index;
	}
	
	private int nextColumn(){
		return findShortestColumn();
	}
	
	@Override
	public void onScrollEnd(){
		// Without a listener, reaching the end does nothing.
		if(refreshListener != null)
			refreshListener.onConfirm();
	}
	
	@Override
	public void onMove(int arg0, int arg1, int arg2, int arg3) {
		
	}



	@Override
	public void onExpand() {
		loadingView.setVisibility(View.VISIBLE);
		// Shows the loading text and runs WaterFallRefreshTask after 200 ms.
		postDelayed(new WaterFallRefreshTask(this), 200);
	}



	@Override
	public void onCollapse() {
		Logger.logDebug("WaterFallView", "top");
	}



	@Override
	public void onRelease() {
		Logger.logDebug("WaterFallView", "scroll");
	}
	
	public ViewCallback getOnClickItemImageView() {
		return onClickItemImageView;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// getWidth reflects the last layout pass and is 0 before the first one, which is why
		// addItem falls back to the screen width.
		width = this.getWidth();
	}
	
	public void setAdapter(ListDataSource adapter) {
		this.adapter = adapter;
	}
	
	public void setOnClickItemImageView(ViewCallback onClickItemImageView) {
		this.onClickItemImageView = onClickItemImageView;
	}
	
	public void setOnRefreshWaterFall(ActionListener listener){
		this.refreshListener = listener;
	}
	
	public void setSupportRefresh(boolean support){
		scrollView.setSupportFresh(support);
	}
}
