/*
 * A ScrollView that hides a pull-to-refresh header above caller content and drives it from touch
 * events. initView puts the inflated header in a vertical LinearLayout and makes that layout the
 * single scroll child, so views given to addContentView sit below the header. Once a refresh
 * listener is set, onTouchEvent tracks a downward drag that starts at scroll position 0. It moves
 * refreshState between DONE, PULL_TO_REFRESH and RELEASE_TO_REFRESH by comparing a third of the
 * drag with the header height, and it fires the listener on release. updateHeaderState turns each
 * state into header padding, arrow animation and text, while scroll offsets go to a
 * MoveGestureCallback.
 */
package com.games.dota.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import com.games.dota.R;
import com.games.dota.util.Logger;

/**
 * 支持下拉刷新的ScrollView
 */
public class ElasticScrollView extends ScrollView{

    //标记拉刷新的状态
    private static final int RELEASE_TO_REFRESH = 0;    //放开刷新状态
    private static final int PULL_TO_REFRESH = 1;        //下拉刷新状态
    private static final int REFRESHING = 2;            //正在刷新中状态
    private static final int DONE = 3;                    //完成状态
    /**
     * Like REFRESHING, MORETODO makes onTouchEvent skip both the release handling and the drag
     * handling.
     */
    private static final int MORETODO     = 4;            //触发更多操作
    
    /**
     * View whose scrolling is watched after a release; ACTION_UP posts the delayed check only when
     * both this and scrollListener are non-null.
     */
    View scrollTarget;
    MoveGestureCallback scrollListener; // 移动监控事件
    private LinearLayout wrapperLayout; //总包裹住的layout
    
    //下拉刷新Layout
    private LinearLayout headerLayout;
    private ImageView arrowImage;
    private ProgressBar progressBar;
    private TextView stateText;
    private TextView hintText;
    //下拉刷新参数
    private int startY;
    /**
     * Flips the arrow by -180 degrees when the drag crosses the release threshold; fillAfter keeps
     * it flipped until clearAnimation runs.
     */
    private RotateAnimation pullUpAnim;
    private RotateAnimation pullDownAnim;
    /**
     * One of the five state constants. It starts as DONE in initView and only touch handling
     * changes it after that; a released refresh returns to DONE once the listener has run.
     */
    private int refreshState;
    /**
     * Natural header height from measureView; a top padding of minus this value hides the header,
     * and a drag of three times this many pixels reaches RELEASE_TO_REFRESH.
     */
    private int headerHeight;
    private int headerWidth;
    /**
     * Set on the PULL_TO_REFRESH to RELEASE_TO_REFRESH step so that the next return to
     * PULL_TO_REFRESH plays pullDownAnim and turns the arrow back.
     */
    private boolean needRotateBack;
    /**
     * True while a drag that began at scroll position 0 is tracked; every ACTION_UP clears it.
     */
    private boolean pulling; //拉刷新是否正在移动
    /**
     * When false, the header padding and texts never change, although refreshState still moves
     * between states.
     */
    private boolean supportFresh; //表示是否支持刷新
    //下拉刷新设置  
    private ScrollEndListener  refreshListener; //用户向外提供的listener
    /**
     * Gates all pull handling in onTouchEvent; setonRefreshListener sets it even when given null.
     */
    private boolean hasRefreshListener;
    
    /**
     * Marks a move handled while in PULL_TO_REFRESH or RELEASE_TO_REFRESH, so that event is
     * consumed instead of scrolling the view.
     */
    private boolean hasMoved;
    
    /**
     * Handler对象，抬起手指后用于检测滚动是否结束
     */
    private Handler handler;
    
    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Appends to wrapperLayout after the header, because ScrollView takes only one direct child
     * and wrapperLayout already fills that slot.
     */
    public void addContentView(View contentView){
        wrapperLayout.addView(contentView);
    }

    @Override
    public boolean onTouchEvent( MotionEvent ev )
    {
        if(hasRefreshListener){
            switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A pull may only begin while the content is scrolled to the very top.
                if(getScrollY() == 0 && pulling == false){
                    pulling = true;
                    startY = (int)ev.getY(); //记录下当下点击位置
                    Logger.logInfo("ElasticScrollView", "在down时候记录当前位置‘");
                }
                break;
            case MotionEvent.ACTION_UP:
                // Both the target and the listener must be set; setScrollTarget creates the
                // handler whenever it stores a non-null target.
                if(scrollTarget != null && scrollListener != null)handler.sendMessageDelayed(handler.obtainMessage(1), 200);
                // A release short of the threshold only hides the header; a release past it runs a
                // refresh.
                if(refreshState != REFRESHING && refreshState != MORETODO){
                    if(refreshState == PULL_TO_REFRESH){
                        refreshState = DONE;
                        updateHeaderState();                    
                        Logger.logInfo("ElasticScrollView", "由下拉刷新状态，到done状态");
                    }
                    if(refreshState == RELEASE_TO_REFRESH){
                        refreshState = REFRESHING;
                        updateHeaderState();
                        // The listener runs synchronously inside this touch event, and the state
                        // returns to DONE before the event returns, so the header is hidden again
                        // once onScrollEnd finishes.
                        notifyRefresh();
                        refreshState = DONE;
                        updateHeaderState();
                        Logger.logInfo("ElasticScrollView", "由松开刷新状态，到done状态");
                    }
                }
                pulling = false;
                needRotateBack = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int y = (int)ev.getY();
                // If the down happened while scrolled away from the top, the pull starts at the
                // first move made at the top, using that move's Y as origin.
                if(!pulling && getScrollY() == 0){
                    Logger.logInfo("ElasticScrollView", "在move时候记录下位置");
                    pulling = true;
                    startY = y;
                }
                
                if(refreshState != REFRESHING && pulling && refreshState != MORETODO){//如果goto更多状态也不需要拉伸
                    // These checks run one after another, so a single move can leave one state and
                    // then be tested by the next block; with a drag of 0, RELEASE_TO_REFRESH falls
                    // to DONE and stays there.
                    if(refreshState == RELEASE_TO_REFRESH){
                        hasMoved = true;
                        // The integer drag divided by 3 is the visible header offset; with
                        // headerHeight 60 a drag of 150 gives 50, below 60, so the state drops
                        // back to PULL_TO_REFRESH.
                        if((y - startY) / 3 < headerHeight && y - startY > 0 ){
                            refreshState = PULL_TO_REFRESH;
                            updateHeaderState();
                            Logger.logInfo("ElasticScrollView", "由松开刷新状态转变到下拉刷新状态");
                        } else if(y - startY <= 0){
                            refreshState = DONE;
                            updateHeaderState();
                            Logger.logInfo("ElasticScrollView", "由松开刷新状态转变到done状态");
                        }
                    }
                    if(refreshState == PULL_TO_REFRESH){
                        hasMoved = true;
                        // With headerHeight 60 a drag of 180 gives 60, which arms the refresh.
                        if((y - startY) / 3 >= headerHeight){
                            refreshState = RELEASE_TO_REFRESH;
                            needRotateBack = true;
                            updateHeaderState();
                            Logger.logInfo("ElasticScrollView", "由done或者下拉刷新状态转变到松开刷新");
                        } else if(y - startY <= 0){
                            refreshState = DONE;
                            updateHeaderState();
                            Logger.logInfo("ElasticScrollView", "由DOne或者下拉刷新状态转变到done状态");
                        }
                    }
                    // This step does not set hasMoved, so the move that enters PULL_TO_REFRESH
                    // still reaches ScrollView; later moves in that state are consumed.
                    if(refreshState == DONE && y - startY > 0){
                        refreshState = PULL_TO_REFRESH;
                        updateHeaderState();
                    }
                    if(supportFresh){
                        if(refreshState == PULL_TO_REFRESH){
                            // Reveals the header by a third of the drag: headerHeight 60 and a
                            // drag of 90 give padding -30, with half the header on screen.
                            headerLayout.setPadding(0, -1 * headerHeight + (y - startY) / 3, 0, 0);
                        }
                        if(refreshState == RELEASE_TO_REFRESH){
                            // Past the threshold the padding turns positive; a drag of 240 with
                            // headerHeight 60 gives 20, which pushes the header down from the top
                            // edge.
                            headerLayout.setPadding(0, (y - startY) / 3 - headerHeight, 0, 0);
                        }
                        if(hasMoved){ //状态有变化时消费掉此次事件
                            hasMoved = false;
                            return true;
                        }
                    }
                }
                break;
            }
        }
        return super.onTouchEvent(ev);
    }
    
    public ElasticScrollView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 移动时候触发,监控移动操作
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollListener != null){
            scrollListener.onMove(l , t, oldl, oldt);
        }
    }

    /**
     * 设置监控滚动结束的目标view，为空时取第一个子view
     * @param targetView
     */
    public void setScrollTarget(View targetView){
        if(targetView == null){
            // Child 0 is wrapperLayout, added in initView.
            scrollTarget = this.getChildAt(0);
        }else {
            scrollTarget = targetView;
        }
        
        // The handler only exists once a non-null target has been set.
        if(scrollTarget != null){
            initHandler();
        }
    }
    
    public void setOnScrollListener(MoveGestureCallback listener){
        scrollListener = listener;
    }
    
    public void setSupportFresh(boolean support){
        supportFresh = support;
    }
    
    private void initHandler(){
        handler = new ScrollStateHandler(this);
    }
    
    /**
     * Measures the header before any layout pass so that headerHeight is known inside the
     * constructor; a parent spec of 0 with no padding asks for the view's own size.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            // A view inflated with a null parent has no layout params, so full width and wrapped
            // height are assumed.
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A fixed positive height is measured exactly; wrap or match heights are measured without
        // a limit.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    
    
    private void initView(Context context){
        
        LayoutInflater inflater = LayoutInflater.from(context);
        wrapperLayout = new LinearLayout(context);
        wrapperLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        wrapperLayout.setOrientation(LinearLayout.VERTICAL);
        
        //添加下拉刷新距离
        headerLayout = (LinearLayout)inflater.inflate(R.layout.pull_to_refresh_header, null);
        arrowImage = (ImageView)headerLayout.findViewById(R.id.head_arrowImageView);
        progressBar = (ProgressBar)headerLayout.findViewById(R.id.head_progressBar);
        stateText = (TextView)headerLayout.findViewById(R.id.head_tipsTextView);
        hintText = (TextView)headerLayout.findViewById(R.id.head_lastUpdatedTextView);
        // Measuring comes first so the padding below hides exactly the header's height.
        measureView(headerLayout);
        headerHeight = headerLayout.getMeasuredHeight();
        headerWidth = headerLayout.getMeasuredWidth();
        headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
        headerLayout.invalidate();
        Logger.logInfo("size", "width:" + headerWidth + " height:" + headerHeight);
        wrapperLayout.addView(headerLayout);
        
        // wrapperLayout becomes the ScrollView's only direct child, holding the header and all
        // added content.
        this.addView(wrapperLayout);
        
        pullUpAnim = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        pullUpAnim.setInterpolator(new LinearInterpolator());
        pullUpAnim.setDuration(250);
        pullUpAnim.setFillAfter(true);
        
        pullDownAnim = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        pullDownAnim.setInterpolator(new LinearInterpolator());
        pullDownAnim.setDuration(200);
        pullDownAnim.setFillAfter(true);
        
        // The header starts hidden and the pull handling stays off until a refresh listener is
        // set.
        refreshState = DONE;
        hasRefreshListener = false;
        hasMoved = false;
    }
    
    private void notifyRefresh(){
        if(refreshListener != null){
            refreshListener.onScrollEnd();
        }
    }
    // 设置刷新监听
    public void setonRefreshListener(ScrollEndListener listener){
        // Setting any listener, including null, turns on the pull handling in onTouchEvent.
        refreshListener = listener;
        hasRefreshListener = true;
    }
    
    /**
     * 更新头部状态
     */
    private void updateHeaderState(){
        // Nothing changes unless supportFresh was set, so by default the header stays hidden by
        // its initial padding.
        if(supportFresh){
            switch (refreshState) {
            case RELEASE_TO_REFRESH:
                arrowImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
                hintText.setVisibility(View.VISIBLE);
                
                // Clearing drops any earlier fill-after rotation before the flip starts.
                arrowImage.clearAnimation();
                arrowImage.startAnimation(pullUpAnim);
                stateText.setText("松开刷新");
                Logger.logInfo("ElasticScrollView", "当前状态，松开刷新");
                break;
            case PULL_TO_REFRESH:
                progressBar.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
                hintText.setVisibility(View.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.VISIBLE);
                // The flag is used once, so the arrow turns back only after it was flipped up.
                if(needRotateBack){
                    needRotateBack = false;
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(pullDownAnim);
                    stateText.setText("下拉刷新");
                } else {
                    stateText.setText("下拉刷新");
                }
                Logger.logInfo("ElasticScrollView", "当前状态，下拉刷新");
                break;
            case REFRESHING:
                // Zero padding shows the whole header during the refresh.
                headerLayout.setPadding(0, 0, 0, 0);
                progressBar.setVisibility(View.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.GONE);
                stateText.setText("正在刷新...");
                hintText.setVisibility(View.VISIBLE);
                Logger.logInfo("ElasticScrollView", "当前状态,正在刷新...");
                break;
            case DONE:
                // Restores the hiding padding from initView.
                headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
                progressBar.setVisibility(View.GONE);
                arrowImage.clearAnimation();
                arrowImage.setImageResource(R.drawable.progress600);
                stateText.setText("下拉刷新");
                hintText.setVisibility(View.VISIBLE);
                Logger.logInfo("ElasticScrollView", "当前状态，done");
                break;
            }
        }
    }
}
