/*
 * Plays one URI on a SurfaceView through an android MediaPlayer and serves as the
 * MediaPlayerControl for a MediaControllerView. setVideo stores the URI and headers and calls
 * openVideo, which also needs a surface holder. openVideo builds a fresh player, wires listener
 * objects that write straight into this view's package fields, and prepares asynchronously.
 * currentState follows the player while targetState records what callers asked for, so start,
 * pause and seekTo made during preparation are applied by the prepared listener. The controller
 * goes into a RelativeLayout added to this view's parent.
 */
package com.games.dota.video;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.games.dota.util.Logger;

import java.io.IOException;
import java.util.Map;

public class GreatVideoView extends SurfaceView implements
		MediaPlayerControl {

	String logTag = "VideoView";
	// states: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed
	int currentState = 0;
	/**
	 * What callers asked for, in the same codes; start and pause set it even before preparation.
	 */
	int targetState = 0;

	SurfaceHolder surfaceHolder = null;
	MediaPlayer mediaPlayer = null;
	/**
	 * Frame size from the player, 0 until known; onMeasure sizes the view from it.
	 */
	int videoWidth;
	int videoHeight;
	/**
	 * Compared with the video size when preparation ends; a mismatch skips the automatic start.
	 */
	int savedWidth;
	int savedHeight;

	/**
	 * 0 stretches to the measured size; any other value keeps the video's aspect ratio.
	 */
	private int resizeType = 0;

	MediaControllerView mediaController;
	private RelativeLayout controlsContainer = null;

	MediaPlayer.OnCompletionListener userCompletionListener;
	MediaPlayer.OnErrorListener userErrorListener;
	MediaPlayer.OnPreparedListener userPreparedListener;

	/**
	 * -1 while unknown; filled on the first positive reading in getDuration.
	 */
	private int cachedDuration;
	/**
	 * Milliseconds to seek to once prepared; 0 means no pending seek.
	 */
	int seekWhenPrepared;
	int bufferPercentage;
	/**
	 * Set true when preparation ends; the controller disables buttons whose flag is false.
	 */
	boolean canPause;
	boolean canSeekBackward;
	boolean canSeekForward;
	Context context;
	private Uri videoUri;
	private Map<String, String> headers;

	public GreatVideoView(Context context) {
		// Field initializers run right after super(), so surfaceCallback is already set when
		// initVideoView registers it.
		super(context);
		initVideoView();
		this.context = context;
	}

	public GreatVideoView(Context context, AttributeSet attrs) {
		// Delegates to the three-argument constructor, which already runs initVideoView and stores
		// context.
		this(context, attrs, 0);
		initVideoView();
		this.context = context;
	}

	public GreatVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initVideoView();
		this.context = context;
	}

	/**
	 * Each listener keeps this view and writes its fields directly.
	 */
	MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeChangedListener(
			this);

	MediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);

	private MediaPlayer.OnCompletionListener completionListener = new CompletionListener(
			this);

	private MediaPlayer.OnErrorListener errorListener = new VideoErrorListener(
			this);

	private MediaPlayer.OnBufferingUpdateListener bufferingListener = new BufferingUpdateListener(
			this);

	SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(this);

	/**
	 * Resets and frees the player and returns to idle. targetState is cleared only on request;
	 * openVideo passes false, so a start asked for before reopening survives.
	 */
	void release(boolean cleartargetstate) {

		if (mediaPlayer != null) {

			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
			currentState = 0;

			if (cleartargetstate) {

				targetState = 0;
			}
		}
	}

	private void initVideoView() {

		videoWidth = 0;
		videoHeight = 0;
		getHolder().addCallback(surfaceCallback);
		getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
		currentState = 0;
		targetState = 0;
	}

	final void openVideo() {

		if (videoUri == null || surfaceHolder == null) {

			return;
		}

		// Broadcasts the platform music service's pause command, asking its playback to pause
		// before the video opens.
		Intent i = new Intent("com.android.music.musicservicecommand");
		i.putExtra("command", "pause");
		context.sendBroadcast(i);
		release(false);

		try {

			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnPreparedListener(preparedListener);
			mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
			// Forces the next getDuration to read from the new player.
			cachedDuration = -1;
			mediaPlayer.setOnCompletionListener(completionListener);
			mediaPlayer.setOnErrorListener(errorListener);
			mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
			bufferPercentage = 0;
			mediaPlayer.setDataSource(context, videoUri, headers);
			mediaPlayer.setDisplay(surfaceHolder);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setScreenOnWhilePlaying(true);
			// Returns at once; the prepared listener moves the state on from 1.
			mediaPlayer.prepareAsync();
			currentState = 1;
			// Now that a player exists, a controller set earlier can be attached.
			attachMediaController();
		} catch (IOException ex) {

			Logger.logError(logTag,
					"Unable to open content: " + videoUri, ex);
			// Both states go to error, and the failure reaches the internal error listener as an
			// unknown error with extra 0.
			currentState = -1;
			targetState = -1;
			errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN,
					0);
		} catch (IllegalArgumentException ex) {

			Logger.logError(logTag,
					"Unable to open content: " + videoUri, ex);
			currentState = -1;
			targetState = -1;
			errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN,
					0);
		}
	}

	/**
	 * Runs from both openVideo and setMediaController; whichever runs once both objects exist does
	 * the attaching.
	 */
	private void attachMediaController() {

		if (mediaPlayer == null || mediaController == null) {

			return;
		}
		attachControllerView();
	}

	/**
	 * The container is created once and added to the parent once. A later call returns early while
	 * the current controller is already in the container; a new controller is set up in it.
	 */
	private void attachControllerView() {

		if (controlsContainer == null) {

			controlsContainer = new RelativeLayout(context);
		} else if (controlsContainer.getParent() != null && mediaController.getParent() == controlsContainer) {

			return;
		}

		if (controlsContainer.getParent() == null && getParent() instanceof ViewGroup) {

			final ViewGroup group = (ViewGroup) getParent();
			group.addView(controlsContainer);
		}

		mediaController.setMediaPlayer(this);
		mediaController.setContainerLayout(controlsContainer);
		// Controls stay disabled until preparation ends, because isInPlaybackState is false while
		// preparing.
		mediaController.setEnabled(isInPlaybackState());
	}

	private void toggleMediaControlsVisibility() {

		if (mediaController.isShowing()) {

			mediaController.hide();
		} else {
			mediaController.showDefault();
		}
	}

	/**
	 * False with no player or in the error, idle or preparing state; prepared, playing, paused and
	 * completed count as playable.
	 */
	private boolean isInPlaybackState() {

		return (mediaPlayer != null && currentState != -1
				&& currentState != 0 && currentState != 1);
	}

	/**
	 * targetState is set even when the player isn't ready, so the end of preparation starts
	 * playback.
	 */
	@Override
	public void start() {
		
		if (isInPlaybackState()) {

			mediaPlayer.start();
			currentState = 3;
		}
		targetState = 3;
	}

	@Override
	public void seekTo(int msec) {
		
		if (isInPlaybackState()) {

			mediaPlayer.seekTo(msec);
			seekWhenPrepared = 0;
		} else {
			// Stored until preparation, when the prepared listener seeks to it; a position of 0
			// therefore can't be queued.
			seekWhenPrepared = msec;
		}
	}

	public void setVideo(Uri uri, Map<String, String> headers) {
		
		videoUri = uri;
		this.headers = headers;
		openVideo();
		requestLayout();
		invalidate();
	}

	@Override
	public void pause() {
		if (isInPlaybackState()) {

			if (mediaPlayer.isPlaying()) {

				mediaPlayer.pause();
				currentState = 4;
			}
		}
		// Recording pause as the target stops an automatic start once prepared.
		targetState = 4;
	}

	@Override
	public void setResizeType(int type) {

		resizeType = type;
		invalidate();
		requestLayout();
	}

	@Override
	public boolean isPlaying() {

		boolean result = isInPlaybackState() && mediaPlayer.isPlaying();
		return result;
	}

	@Override
	public boolean canPause() {

		return canPause;
	}

	@Override
	public boolean canSeekBackward() {
		return canSeekBackward;
	}

	@Override
	public boolean canSeekForward() {

		return canSeekForward;
	}

	/**
	 * Asks for playing. When paused without a surface, the target becomes 7 instead; when paused
	 * with a player, playback starts at once; a current state of 8 reopens the video.
	 */
	public void resume() {

		targetState = 3;

		if (surfaceHolder == null && currentState == 4) {

			targetState = 7;
		} else if (mediaPlayer != null
				&& currentState == 4) {

			start();
		} else if (currentState == 8) {

			openVideo();
		}
	}

	@Override
	public int getBufferPercentage() {

		if (mediaPlayer != null) {

			return bufferPercentage;
		}
		return 0;
	}

	@Override
	public int getCurrentPosition() {

		if (isInPlaybackState()) {

			return mediaPlayer.getCurrentPosition();
		}
		return 0;
	}

	/**
	 * A non-positive reading isn't cached and is asked for again next time. Outside the playback
	 * state -1 is returned, and updateProgress leaves the bar alone for that value.
	 */
	@Override
	public int getDuration() {

		if (isInPlaybackState()) {

			if (cachedDuration > 0) {

				return cachedDuration;
			}
			cachedDuration = mediaPlayer.getDuration();
			return cachedDuration;
		}
		cachedDuration = -1;
		return cachedDuration;
	}

	public int getResizeType() {

		return resizeType;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back, volume, menu and call keys never touch playback or the controls; they go straight
		// to the superclass.
		boolean isKeyCodeSupported = keyCode != KeyEvent.KEYCODE_BACK
				&& keyCode != KeyEvent.KEYCODE_VOLUME_UP
				&& keyCode != KeyEvent.KEYCODE_VOLUME_DOWN
				&& keyCode != KeyEvent.KEYCODE_MENU
				&& keyCode != KeyEvent.KEYCODE_CALL
				&& keyCode != KeyEvent.KEYCODE_ENDCALL;

		if (isInPlaybackState() && isKeyCodeSupported && mediaController != null) {

			// The headset hook and the play/pause key toggle playback. Pausing shows the controls;
			// starting hides them.
			if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {

				if (mediaPlayer.isPlaying()) {

					pause();
					mediaController.showDefault();
					return true;
				}

				start();
				mediaController.hide();
				return true;
			} else {

				// Stop pauses only while playing; any other key, including stop when already
				// paused, toggles the controls.
				if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
						&& mediaPlayer.isPlaying()) {

					pause();
					mediaController.showDefault();
				} else {

					toggleMediaControlsVisibility();
				}
			}
		}

		// Except for the play/pause keys, handled keys still reach the superclass, whose result is
		// returned.
		boolean result = super.onKeyDown(keyCode, event);
		return result;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


		// getDefaultSize uses the video size only for an unspecified spec, and the parent's size
		// otherwise.
		int width = getDefaultSize(videoWidth, widthMeasureSpec);
		int height = getDefaultSize(videoHeight, heightMeasureSpec);

		Logger.logDebug(logTag,"before width=" + width + ",height=" + height + ",mVideoWidth="
				+ videoWidth + ",mVideoHeight=" + videoHeight + ",resizeType="
				+ resizeType);

		// resize type 0 fills the view, any other keeps the video's aspect ratio
		if (resizeType == 0) {

			setMeasuredDimension(width, height);
		} else {

			if (videoWidth > 0 && videoHeight > 0) {

				// Cross-multiplied aspect comparison: a 1080x1920 space with 1280x720 video gives
				// height 720*1080/1280 = 607 and keeps width 1080.
				if (videoWidth * height > videoHeight * width) {

					height = videoHeight * width / videoWidth;
				} else if (videoWidth * height < videoHeight * width) {

					width = videoWidth * height / videoHeight;
				}
			}
			Logger.logDebug(logTag,"onMeasure width=" + width + ",height=" + height);

			setMeasuredDimension(width, height);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		if (isInPlaybackState() && mediaController != null) {

			toggleMediaControlsVisibility();
		} else if (mediaController != null) {

			mediaController.showDefault();
		}
		// Returning false on the down event means the rest of the gesture isn't delivered, so each
		// touch toggles once.
		return false;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent ev) {

		if (isInPlaybackState() && mediaController != null) {

			toggleMediaControlsVisibility();
		}
		return false;
	}

	public void setMediaController(MediaControllerView controller) {

		if (mediaController != null) {

			mediaController.hide();
		}

		mediaController = controller;
		attachMediaController();
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {

		userCompletionListener = l;
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener l) {

		userErrorListener = l;
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {

		userPreparedListener = l;
	}

	/**
	 * Unlike seekTo, only stores the position; it takes effect at the next preparation.
	 */
	public void setPos(int playpoint) {

		seekWhenPrepared = playpoint;
	}

	public void setVideoPath(String path) {

		setVideoURI(Uri.parse(path));
	}

	public void setVideoURI(Uri uri) {

		setVideo(uri, null);
	}
}
