/*
 * Ad view that inflates a configurable layout, exposes its child views, and plays a muted,
 * non-looping video ad from the disk cache onto a TextureView. Playback starts through
 * startPlayVideo when the video is already cached, or through onCached once it arrives; initMedia
 * opens the cached file, prepares a player asynchronously and hooks the texture listener. Both the
 * prepared callback and surface availability call play, which starts only once the player is ready
 * and a Surface exists, so whichever of the two arrives last starts the video. pause saves the
 * position that play seeks back to, while stop releases player and surface and blocks later starts
 * until startPlayVideo runs again.
 */
package com.renvozo.hwbusinesskit.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrovio.beautyplus.R;
import com.renvozo.hwbusinesskit.core.utils.DiskCacheUtil;
import com.renvozo.hwbusinesskit.core.utils.TestLog;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class NativeAdView extends BaseAdView implements DiskCacheUtil.UrlCacheListener {
    /**
     * Zero marks an aspect limit as unset; a limit left at zero skips its clamp in
     * updateMediaViewHeight.
     */
    private static final float UNDEFINE_ASPECT = 0.f;
    private boolean mIsSetGoneWhenNoIcon;
    private ImageView mIvCover;
    private ImageView mIvBackground;
    private ImageView mIvBottom;
    private View mGoogleMediaView;
    private Button mBtnNext;
    private TextureView mTextureView;
    private WebView mWebView;
    private OnVideoCompletionListener mOnVideoCompletionListener;
    private AVMediaPlayer mPlayer;
    private Surface mSurface;
    private String mVideoUrl;
    private int mLayoutResId;
    /**
     * Keeps inflateContentView to a single inflation and view lookup per instance.
     */
    private boolean mIsInflated = false;
    private View mBvContent;
    /**
     * Set by stop and cleared by startPlayVideo; while set, initMedia builds no player and
     * onCacheFailed releases the cache listener for any url.
     */
    private boolean mIsStop = false;
    /**
     * Limits on the media area's width-to-height ratio, read from XML and applied when the Google
     * media view is resized.
     */
    private float mMaxAspect = UNDEFINE_ASPECT;
    private float mMinAspect = UNDEFINE_ASPECT;

    public NativeAdView(Context context) {
        this(context, null);
    }

    public NativeAdView(Context context, int layoutResId) {
        // Null attributes skip the attribute block, so nothing is inflated before the layout id is
        // stored here; inflateContentView must run after this assignment.
        this(context, null);
        this.mLayoutResId = layoutResId;
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Attributes are read only from XML; views built in code keep the defaults, including
            // layout id 0.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HWBusinessAdView);
            mLayoutResId = typedArray.getResourceId(R.styleable.HWBusinessAdView_mthwb_advertLayout, 0);
            mIsSetGoneWhenNoIcon = typedArray.getBoolean(R.styleable.HWBusinessAdView_mthwb_setGoneWhenNoIcon, false);
            mMaxAspect = typedArray.getFloat(R.styleable.HWBusinessAdView_mthwb_main_content_max_aspect, UNDEFINE_ASPECT);
            mMinAspect = typedArray.getFloat(R.styleable.HWBusinessAdView_mthwb_main_content_min_aspect, UNDEFINE_ASPECT);
            boolean isNeedShowDefault = typedArray.getBoolean(R.styleable.HWBusinessAdView_mthwb_needShowDefault, false);
            // With needShowDefault the layout is inflated during construction, so
            // mthwb_advertLayout must name a layout whose root is a RelativeLayout.
            if (isNeedShowDefault) {
                inflateContentView();
                addContentView();
            }

            typedArray.recycle();
        }
    }

    private void handlePrepared(MediaPlayer mp) {
        // Runs when asynchronous preparation ends; the null check covers a player already released
        // by stop.
        if (mPlayer != null) {
            mPlayer.setState(3);
            play();
        }
    }

    private void handleCompletion(MediaPlayer mp) {
        if (mOnVideoCompletionListener != null) {
            mOnVideoCompletionListener.onVideoCompleted();
        }
        // The listener is told before stop releases the player and resets the saved position, so a
        // finished ad is not replayed.
        stop();
    }

    private void initMediaFromUrl() {
        initMedia(mVideoUrl);
    }

    public View getBvContent() {
        return mBvContent;
    }

    public View getGoogleMediaView() {
        return mGoogleMediaView;
    }

    public ImageView getIvBackground() {
        return mIvBackground;
    }

    public ImageView getIvBottom() {
        return mIvBottom;
    }

    public ImageView getIvCover() {
        return mIvCover;
    }

    public TextureView getTextureView() {
        return mTextureView;
    }

    public WebView getWebView() {
        return mWebView;
    }

    private void updateMediaViewHeight(int videoWidth, int videoHeight) {
        // The cast requires the media view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mGoogleMediaView.getLayoutParams();
        float maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Height keeps the video's ratio at full inner width, then is clamped. Example: inner
        // width 1000 and a 1920x1080 video give 562.5 and aspect about 1.78; with max aspect 1.5
        // the height becomes 1000/1.5, stored as 666. A 1080x1920 video gives 1777.8 and aspect
        // 0.5625; with min aspect 1.0 the height becomes 1000.
        float startHeight = maxWidth * videoHeight / videoWidth;
        float aspect = maxWidth / startHeight;
        float finalHeight = startHeight;
        if (mMaxAspect != UNDEFINE_ASPECT && aspect > mMaxAspect) {
            finalHeight = maxWidth / mMaxAspect;
        }
        if (mMinAspect != UNDEFINE_ASPECT && aspect < mMinAspect) {
            finalHeight = maxWidth / mMinAspect;
        }
        layoutParams.height = (int) finalHeight;
        TestLog.log("resize admob视频控件宽高：" + layoutParams.width + ", " + layoutParams.height);
        mGoogleMediaView.setLayoutParams(layoutParams);
        mGoogleMediaView.setVisibility(VISIBLE);
    }

    @Override
    public void inflateContentView() {
        if (!mIsInflated) {
            mIsInflated = true;
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The inflated tree is only built here, not attached to this view; its root must be a
            // RelativeLayout.
            mRlContainer = (RelativeLayout) inflater.inflate(mLayoutResId, this, false);
            // A lookup yields null when the layout lacks that id; play, startPlayVideo and
            // resizeGoogleMediaView check their view for null before use.
            mTvTitle = (TextView) mRlContainer.findViewById(R.id.tv_hwbusiness_ad_title);
            mTvContent = (TextView) mRlContainer.findViewById(R.id.tv_hwbusiness_ad_content);
            mTvButton = (TextView) mRlContainer.findViewById(R.id.tv_hwbusiness_ad_next);
            mBtnNext = (Button) mRlContainer.findViewById(R.id.btn_hwbusiness_ad_next);
            mIvIcon = (ImageView) mRlContainer.findViewById(R.id.iv_hwbusiness_ad_icon);
            mIvCover = (ImageView) mRlContainer.findViewById(R.id.iv_hwbusiness_ad_cover);
            // The min aspect reaches the cover only when it is set and the cover is an
            // AdvertCoverView.
            if (mMinAspect != UNDEFINE_ASPECT && (mIvCover instanceof AdvertCoverView)) {
                ((AdvertCoverView) mIvCover).setMinAspect(mMinAspect);
            }
            mRlBottomContainer = (RelativeLayout) mRlContainer.findViewById(R.id.rl_hwbusiness_ad_bottom_container);
            mIvAdChoices = (ImageView) mRlContainer.findViewById(R.id.iv_hwbusiness_ad_choice);
            mIvBackground = (ImageView) mRlContainer.findViewById(R.id.iv_hwbusiness_ad_background);
            mViewPlatformAdChoices = mRlContainer.findViewById(R.id.iv_hwbusiness_ad_platform_choice);
            mIvBottom = (ImageView) mRlContainer.findViewById(R.id.iv_hwbusiness_ad_bottom_view);
            mTextureView = (TextureView) mRlContainer.findViewById(R.id.tv_hwbusiness_ad_video);
            mGoogleMediaView = mRlContainer.findViewById(R.id.mv_hwbusiness_ad_google_video);
            mWebView = (WebView) mRlContainer.findViewById(R.id.wv_hwbusiness_ad_webview);
            mBvContent = mRlContainer.findViewById(R.id.bv_hwbusiness_ad_content);
        }
    }

    public boolean isSetGoneWhenNoIcon() {
        return mIsSetGoneWhenNoIcon;
    }

    public void resizeGoogleMediaView(int imageHeight, int imageWidth) {
        if (mGoogleMediaView != null) {
            // Posting runs the resize later on the UI thread, so getWidth is read then rather than
            // at call time; the arguments are reordered to width first, as updateMediaViewHeight
            // expects.
            post(() -> updateMediaViewHeight(imageWidth, imageHeight));
        }
    }

    @Override
    public void onCacheFailed(String url, String reason) {
        // Releases the cache listener when playback was stopped or the failed url is the current
        // video; failures for other urls change nothing.
        if (mIsStop || (!TextUtils.isEmpty(mVideoUrl) && mVideoUrl.equals(url))) {
            DiskCacheUtil.releaseUrlCacheListener();
        }
    }

    @Override
    public void onCached(String url) {
        // Cache results for any url other than the current video are ignored.
        if (!TextUtils.isEmpty(mVideoUrl) && mVideoUrl.equals(url)) {
            DiskCacheUtil.releaseUrlCacheListener();
            // Start playback on the main thread once the video is cached
            new Handler(Looper.getMainLooper()).post(() -> initMediaFromUrl());
        }
    }

    public interface OnVideoCompletionListener {
        void onVideoCompleted();
    }

    public void setIvBackground(ImageView ivBackground) {
        mIvBackground = ivBackground;
    }

    public void setIvBottom(ImageView ivBottom) {
        mIvBottom = ivBottom;
    }

    private void initMedia(String videoUrl) {
        // Returns early after stop, so a late cache callback does nothing, and when a player
        // exists, so repeated calls never build a second one.
        if (mIsStop || mPlayer != null) {
            return;
        }
        InputStream inputStream = DiskCacheUtil.getCachedStream(false, videoUrl);
        // Only a FileInputStream yields a file descriptor for the player; any other stream is
        // closed without playing.
        if (inputStream instanceof FileInputStream) {
            FileInputStream stream = (FileInputStream) inputStream;
            try {
                TestLog.log("广告视频-播放：" + videoUrl);
                initPlayer(stream.getFD());
                initTextureView();
            } catch (IOException e) {
                TestLog.log(e);
                TestLog.log("广告视频-播放异常：" + videoUrl);
            }
        }
        // The stream is closed after player setup whether or not setup succeeded.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Playback position saved on pause and restored on play
    private int mVideoTime = 0;

    private void initPlayer(FileDescriptor fd) {
        mPlayer = AVMediaPlayer.newInstance();
        try {
            mPlayer.setDataSource(fd);
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Zero volume on both channels keeps the ad silent; without looping, completion fires
            // and stops the video.
            mPlayer.setVolume(0.f, 0.f);
            mPlayer.setLooping(false);
            mPlayer.setOnPreparedListener(mp -> handlePrepared(mp));
            mPlayer.setOnCompletionListener(mp -> handleCompletion(mp));
            // prepareAsync returns at once; handlePrepared later calls play.
            mPlayer.prepareAsync();
        } catch (IOException e) {
            TestLog.log(e);
        }
    }

    public void startPlayVideo(String videoUrl) {
        // The stop flag is cleared first so initMedia, here or from a later onCached, can build a
        // player.
        mIsStop = false;
        if (!TextUtils.isEmpty(videoUrl)
            && mTextureView != null
        ) {
            mVideoUrl = videoUrl;
            // When the video is not yet cached nothing plays here; playback can then only begin
            // through onCached for the same url.
            if (DiskCacheUtil.hasCache(false, videoUrl)) {
                DiskCacheUtil.releaseUrlCacheListener();
                initMedia(videoUrl);
            } else {
                TestLog.log("广告视频-无播放：" + videoUrl + " 缓存情况：" + DiskCacheUtil.hasCache(false, videoUrl));
            }
        } else {
            TestLog.log("广告视频-无播放：" + videoUrl + " 视频控件：" + mTextureView);
            DiskCacheUtil.releaseUrlCacheListener();
        }
    }

    public void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            // The position is saved only while playing, so pausing an idle player keeps the
            // earlier value.
            mVideoTime = mPlayer.getCurrentPosition();
            mPlayer.pause();
        }
    }

    public void play() {
        if (mPlayer != null && mPlayer.isReadyToPlay()) {
            if (mTextureView != null) {
                mTextureView.setVisibility(VISIBLE);
            }
            // The Surface is built here when the texture already exists; otherwise play returns
            // and onSurfaceTextureAvailable calls it again once the texture appears.
            if (mSurface == null && mTextureView != null && mTextureView.isAvailable()) {
                mSurface = new Surface(mTextureView.getSurfaceTexture());
            }
            if (mSurface == null) {
                return;
            }
            mPlayer.setSurface(mSurface);
            // Resumes from the position saved by pause, or from 0 at first start and after stop.
            mPlayer.seekTo(mVideoTime);
            mPlayer.start();
        } else {
            // While the player is absent or not ready the video area stays hidden; a later play
            // call shows it.
            if (mTextureView != null) {
                mTextureView.setVisibility(GONE);
            }
        }
    }

    private void initTextureView() {
        if (mTextureView != null) {
            mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(final SurfaceTexture surface, final int width,
                                                      final int height) {
                    // Retries play with the new Surface; it starts only if preparation has also
                    // finished.
                    mSurface = new Surface(surface);
                    play();
                }

                @Override
                public void onSurfaceTextureSizeChanged(final SurfaceTexture surface, final int width,
                                                        final int height) {

                }

                @Override
                public boolean onSurfaceTextureDestroyed(final SurfaceTexture surface) {
                    if (mSurface != null) {
                        // The Surface is released and cleared so the next play builds a fresh one;
                        // returning true lets the TextureView release the SurfaceTexture itself.
                        mSurface.release();
                        mSurface = null;
                    }
                    pause();
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(final SurfaceTexture surface) {

                }
            });
        }
    }

    public void setOnVideoCompletionListener(final OnVideoCompletionListener onVideoCompletionListener) {
        mOnVideoCompletionListener = onVideoCompletionListener;
    }

    public void stop() {
        // The flag and position are reset before teardown, and the texture listener is removed so
        // a later texture event no longer calls play or pause.
        DiskCacheUtil.releaseUrlCacheListener();
        mIsStop = true;
        mVideoTime = 0;
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }

        if (mTextureView != null) {
            mTextureView.setSurfaceTextureListener(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

    public void setWebView(final WebView webView) {
        mWebView = webView;
    }

    @Override
    public void removeOldAdContentView() {
        super.removeOldAdContentView();
    }

    /**
     * Shows Google's native ad wrapper, which already holds this view's layout, in its place.
     */
    public void addGoogleNativeAdView(View googleAdView) {
        // The wrapper fills this view in both directions.
        addThirdPartyNativeAdView(googleAdView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
