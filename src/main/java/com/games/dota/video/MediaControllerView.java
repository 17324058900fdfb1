/*
 * An overlay of playback controls driving a MediaPlayerControl. setContainerLayout inflates the
 * layout and binds its buttons, seek bar and labels to small listener classes that reach back into
 * package fields. show makes the overlay visible and queues two ControllerHandler messages: a
 * progress refresh (message 2) that repeats each second, and an auto-hide (message 1). hide stops
 * the refresh. finishLoading hides the loading bar, shortens the shared timeout and enables
 * tap-to-toggle. Part counts feed an episode dialog, and the parts picked there go to the activity
 * listener.
 */
package com.games.dota.video;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.games.dota.R;
import com.games.dota.util.Logger;

import java.util.Formatter;
import java.util.Locale;

public class MediaControllerView extends FrameLayout implements OnEpisodeClickListener {

	/**
	 * Static and mutable: 300 000 ms until any instance's finishLoading lowers it to 3 000 ms for
	 * all instances.
	 */
	static int DEFAULT_TIMEOUT = 300000;
	/**
	 * Set by setMediaPlayer; apart from updateProgress, the methods here read it without a null
	 * check.
	 */
	MediaPlayerControl player;
	/**
	 * The container from setContainerLayout; show and hide do nothing while it is null.
	 */
	private View anchorView;
	/**
	 * The inflated layout; updatePlayPauseIcon returns early while it is null.
	 */
	private View rootView;
	private ProgressBar loadingBar;
	private ProgressBar progressBar;

	/**
	 * Text for the part labels, set by setTotalPart and setCurrentPart.
	 */
	private String partTotal;

	TextView currentTimeLabel;
	private TextView totalTimeLabel;
	private TextView partLabel;
	private TextView partsCountLabel;

	private ImageView playPauseButton;

	private ImageView forwardButton;
	private ImageView rewindButton;
	private ImageButton previousButton;
	private ImageButton nextButton;
	private PlaybackCallback controlListener;
	private OnEpisodeSelectListener activityListener;

	private LinearLayout partsLayout;

	private RelativeLayout bottomLayout;
	private RelativeLayout topLayout;

	private View.OnClickListener nextClickListener;
	private View.OnClickListener previousClickListener;

	/**
	 * Created by setTotalPart, which must run before the parts area is clicked or a part is
	 * picked.
	 */
	EpisodeSelectDialog partsPopup;

	ImageView resizeButton;
	private String partCurrent;

	/**
	 * Reused by formatTime, which clears it before each format.
	 */
	StringBuilder formatBuilder;
	Formatter formatter;

	private Context context;

	boolean showing;

	/**
	 * Always true from the constructor, so forward and rewind stay visible unless visibility is
	 * locked.
	 */
	private boolean fullscreen;
	/**
	 * While true, updateProgress leaves the bar alone so a drag isn't overwritten.
	 */
	boolean dragging;

	// 是否禁止隐藏、显示
	private boolean visibilityLocked;
	/**
	 * 0 or 1, flipped by ResizeClickListener and passed to the player.
	 */
	int resizeType;
	private boolean ready;

	public MediaControllerView(Context context) {

		super(context);
		this.context = context;
		fullscreen = true;
		setupFocus();
	}

	/**
	 * The play/pause, forward, rewind and seek views may be missing, but the resize button, parts
	 * area and both bars must exist in the layout.
	 */
	private void bindViews(View view) {

		loadingBar = (ProgressBar) view.findViewById(R.id.loading_bar);

		playPauseButton = (ImageView) view
				.findViewById(R.id.iv_play_pause);

		if (playPauseButton != null) {

			playPauseButton.requestFocus();
			playPauseButton.setOnClickListener(playPauseListener);
		}

		forwardButton = (ImageView) view
				.findViewById(R.id.iv_forward_btn);

		if (forwardButton != null) {

			forwardButton.setOnClickListener(forwardListener);

			// With visibility locked, the layout's own visibility is kept.
			if (!visibilityLocked) {

				forwardButton.setVisibility(fullscreen ? View.VISIBLE
						: View.GONE);
			}
		}

		rewindButton = (ImageView) view
				.findViewById(R.id.iv_rewind_btn);

		if (rewindButton != null) {

			rewindButton.setOnClickListener(rewindListener);

			if (!visibilityLocked) {

				rewindButton
						.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
			}

		}

		progressBar = (ProgressBar) view
				.findViewById(R.id.seekBar);

		if (progressBar != null) {

			if (progressBar instanceof SeekBar) {

				SeekBar seeker = (SeekBar) progressBar;
				seeker.setOnSeekBarChangeListener(seekListener);
			}
			// Progress is kept in thousandths of the duration; updateProgress and SeekBarListener
			// both scale by 1000.
			progressBar.setMax(1000);
		}

		totalTimeLabel = (TextView) view
				.findViewById(R.id.tv_total_time);
		currentTimeLabel = (TextView) view
				.findViewById(R.id.tv_current_time);
		formatBuilder = new StringBuilder();
		formatter = new Formatter(formatBuilder, Locale.getDefault());
		resizeButton = (ImageView) view
				.findViewById(R.id.iv_screen_resize);

		resizeButton
				.setImageResource(R.drawable.smartplayer_btn_resize_original);
		resizeButton.setOnClickListener(new ResizeClickListener(this));
		partLabel = (TextView) view.findViewById(R.id.tv_part);
		partsCountLabel = (TextView) view.findViewById(R.id.tv_part_count);

		partsLayout = (LinearLayout) view
				.findViewById(R.id.ll_video_part);

		partsLayout.setOnClickListener(new ShowPartsClickListener(this));
		topLayout = (RelativeLayout) view
				.findViewById(R.id.rl_video_control_top);
		// Both bars swallow touches, so taps on them don't reach onTouchEvent here and toggle the
		// controller.
		topLayout.setOnTouchListener(new SwallowTouchListener(this));
		bottomLayout = (RelativeLayout) view
				.findViewById(R.id.rl_video_controller_bottom);
		bottomLayout.setOnTouchListener(new ConsumeTouchListener(this));
		updateClickListeners();
	}

	/**
	 * 3 725 000 ms gives 1:02:05 and 65 000 ms gives 01:05; -1 from an unready player divides to 0
	 * and prints 00:00.
	 */
	final String formatTime(int timeMs) {

		int totalSeconds = timeMs / 1000;
		int seconds = totalSeconds % 60;
		int minutes = totalSeconds / 60 % 60;
		int hours = totalSeconds / 3600;
		formatBuilder.setLength(0);
		if (hours > 0) {

			return formatter
					.format("%d:%02d:%02d", new Object[] {Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)})
					.toString();
		}
		return formatter.format("%02d:%02d", new Object[] {Integer.valueOf(minutes), Integer.valueOf(seconds)}).toString();
	}

	private void setupFocus() {

		setFocusable(true);
		setFocusableInTouchMode(true);
		setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
		requestFocus();
	}

	/**
	 * Only disables: buttons the player can't support are turned off, and re-enabling is left to
	 * setEnabled, which runs this after enabling.
	 */
	private void updateButtonsEnabled() {

		try {

			if (playPauseButton != null && !player.canPause()) {

				playPauseButton.setEnabled(false);
			}
			if (rewindButton != null && !player.canSeekBackward()) {

				rewindButton.setEnabled(false);
			}
			if (forwardButton != null && !player.canSeekForward()) {

				forwardButton.setEnabled(false);
			}
		} catch (IncompatibleClassChangeError unused) {
		}
	}

	/**
	 * Returns the position so ControllerHandler can time the next refresh; returns 0 when there is
	 * no player or a drag is in progress.
	 */
	final int updateProgress() {

		int position = 0;
		if (player == null || dragging) {

			return position;
		}

		int currentPosition = player.getCurrentPosition();
		int duration = player.getDuration();

		if (progressBar != null) {

			if (duration > 0) {

				// Long arithmetic, because 1000 * position overflows an int past about 2 147 483
				// ms; 30 000 of 120 000 gives 250.
				final long pos = 1000L * currentPosition / duration;
				progressBar.setProgress((int) pos);
			}

			final int bufferPercentage = player.getBufferPercentage();
			// Buffer percent scaled to the 0–1000 range: 40 gives 400.
			progressBar.setSecondaryProgress(bufferPercentage * 10);
		}

		if (totalTimeLabel != null) {

			totalTimeLabel.setText(formatTime(duration));
		}

		if (currentTimeLabel != null) {

			currentTimeLabel.setText(formatTime(currentPosition));
		}

		if (partsCountLabel != null) {

			// Unset part values print as null in these labels.
			partsCountLabel.setText(partTotal + "节");
		}

		if (partLabel != null) {

			partLabel.setText("第" + partCurrent);
		}
		position = currentPosition;

		return position;
	}

	final void updatePlayPauseIcon() {

		if (rootView == null || playPauseButton == null) {

			return;
		 }

		if (player.isPlaying()) {

			playPauseButton.setImageResource(R.drawable.smartplayer_btn_pause_normal);
		} else {

			playPauseButton.setImageResource(R.drawable.smartplayer_btn_play_normal);
		}
	}

	final void togglePlayPause() {

		if (player.isPlaying()) {

			player.pause();
		} else {

			player.start();
		}
		updatePlayPauseIcon();
	}

	private View.OnTouchListener hideTouchListener = new HideOnTouchListener(this);

	private View.OnClickListener playPauseListener = new PlayPauseClickListener(this);

	private SeekBar.OnSeekBarChangeListener seekListener = new SeekBarListener(this);

	private void updateClickListeners() {

		final boolean isNextClickEnabled = true;

		if (previousButton != null) {

			previousButton.setOnClickListener(previousClickListener);
			previousButton.setEnabled(previousClickListener != null);
		}

		if (nextButton != null) {

			nextButton.setOnClickListener(nextClickListener);
			nextButton.setEnabled(nextClickListener != null && isNextClickEnabled);
		}
	}

	private OnClickListener rewindListener = new RewindClickListener(this);

	private OnClickListener forwardListener = new ForwardClickListener(this);

	/**
	 * Inflating with a null root drops the XML root's layout params; setContainerLayout supplies
	 * fill-parent ones.
	 */
	protected View createControllerView() {
		
		LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflate.inflate(R.layout.smartplayer_controller_layout, null);
		bindViews(rootView);
		return rootView;
	}

	public void show(int timeOut) {

		// Visibility, focus and button state change only on the hidden-to-shown transition; the
		// icon, refresh and timer below run on every call.
		if (!showing && anchorView != null) {

			updateProgress();
			if (playPauseButton != null) {

				playPauseButton.requestFocus();
			}
			updateButtonsEnabled();
			setVisibility(View.VISIBLE);
			showing = true;
		}

		updatePlayPauseIcon();
		// message 2 refreshes the progress, message 1 hides the controller
		handler.sendEmptyMessage(2);
		final Message message = handler.obtainMessage(1);
		// A timeout of 0 queues no hide and leaves any hide already queued in place.
		if (timeOut != 0) {
			 
			handler.removeMessages(1);
			handler.sendMessageDelayed(message, timeOut);
		}
	}

	@Override
	public void onEpisodeClick(AdapterView<?> adapterview, View clickedView, int position, long id) {

		if (activityListener != null) {

			activityListener.onEpisodeSelected(clickedView, position);
		}
		// The dialog closes after the listener has been told.
		partsPopup.dismiss();
	}

	public void showDefault() {

		show(DEFAULT_TIMEOUT);
	}

	public boolean isShowing() {

		return showing;
	}

	/**
	 * Only the refresh is cancelled; a queued hide message stays.
	 */
	public void hide() {

		if (anchorView == null || !showing) {

			return;
		}

		try {

			handler.removeMessages(2);
			setVisibility(View.GONE);
		} catch (IllegalArgumentException ex) {

			Logger.logWarning("MediaController", "already removed");
		}
		// Cleared even when the visibility change threw.
		showing = false;
	}

	/**
	 * Expects the loading bar in the layout; the timeout change applies to every controller.
	 */
	public void finishLoading() {

		loadingBar.setVisibility(View.GONE);
		DEFAULT_TIMEOUT = 3000;
		ready = true;
		hide();
	}

	/**
	 * Rebinds only when the controller layout has already been inflated.
	 */
	@Override
	public void onFinishInflate() {

		if (rootView != null) {

			bindViews(rootView);
		}
	}

	/**
	 * ControllerHandler's implicit Handler() binds to the looper of the thread that builds this
	 * view.
	 */
	Handler handler = new ControllerHandler(this);

	@Override
	public boolean onTouchEvent(MotionEvent e) {

		if (ready && e.getAction() == MotionEvent.ACTION_UP) {

			if (!showing) {

				show(DEFAULT_TIMEOUT);
			} else {
				hide();
			}
		}
		// Returning true keeps the whole gesture coming so ACTION_UP arrives; before ready,
		// touches are eaten without effect.
		return true;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent ev) {

		show(DEFAULT_TIMEOUT);
		return false;
	}

	/**
	 * Rebuilds the inflated view on every call. removeAllViews keeps old layouts from stacking, and
	 * the controller leaves its previous container first.
	 */
	public void setContainerLayout(RelativeLayout container) {

		anchorView = container;
		final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		removeAllViews();
		View view = createControllerView();
		addView(view, layoutParams);
		if (getParent() != null) {
			((ViewGroup) getParent()).removeView(this);
		}
		container.addView(this);
	}

	public void setCurrentPart(int part) {

		partCurrent = String.valueOf(part);
	}

	@Override
	public void setEnabled(boolean enabled) {

		final boolean isNextClickEnabled = true;

		if (playPauseButton != null) {

			playPauseButton.setEnabled(enabled);
		}
		if (forwardButton != null) {

			forwardButton.setEnabled(enabled);
		}
		if (rewindButton != null) {

			rewindButton.setEnabled(enabled);
		}

		if (previousButton != null) {

			previousButton.setEnabled(enabled && previousClickListener != null);
		}

		if (nextButton != null) {

			nextButton.setEnabled(enabled && nextClickListener != null && isNextClickEnabled);
		}

		if (progressBar != null) {

			progressBar.setEnabled(enabled);
		}
		// Runs after the loop, so unsupported actions end up disabled even when enabled is true.
		updateButtonsEnabled();
		super.setEnabled(enabled);
	}

	public void setGreatMediaControllerListener(PlaybackCallback callback) {

		controlListener = callback;
	}

	public void setMediaPlayer(MediaPlayerControl control) {

		player = control;
		updatePlayPauseIcon();
	}

	public void setTotalPart(int part) {

		// The dialog is built once and reused; later calls only change its count.
		if (partsPopup == null) {

			partsPopup = new EpisodeSelectDialog(context);
			partsPopup.setOnEpisodeClickListener(this);
		}

		partTotal = String.valueOf(part);
		partsPopup.setEpisodeCount(Integer.valueOf(partTotal));
	}

	public void setOnEpisodeSelectListener(OnEpisodeSelectListener listener) {

		activityListener = listener;
	}
}
