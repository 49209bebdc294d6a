/*
 * A full-screen photo pager that shows one zoomable RealtimeFilterImageView per CAImageInfo and
 * decides, touch by touch, whether a swipe pages or pans the zoomed image. onInterceptTouchEvent
 * checks for multiple fingers and disabled scrolling, then consults isAtImageEdge and
 * isHorizontalMove. It sends a cancel to ViewPager whenever it hands a gesture to the child.
 * ImagePagerAdapter inflates or recycles page views, tags each with its position and loads images
 * through GlideProxy. PageChangeListener uses those tags to give only the current page the matrix
 * listener and resets the neighbours once scrolling settles.
 */
package com.elrovio.mypage;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.settings.PictureQualityPrefs;

import com.bumptech.glide.request.RequestOptions;
import com.elrovio.beautymain.widget.gesturewidget.GestureImageView;
import com.elrovio.beautymain.widget.gesturewidget.RealtimeFilterImageView;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.util.GlideProxy;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.LinkedList;
import java.util.List;

public class BigPhotoViewPager extends ViewPager {
    private Activity activity;
    private List<CAImageInfo> data;
    /**
     * X of the previous move event, reset on down and up, which isAtImageEdge uses to tell which
     * way the finger is moving.
     */
    private float                             lastX;
    private boolean                           showOriginal;
    private GestureImageView.MatrixChangeListener       matrixChangeListener;
    private ImagePagerAdapter                 adapter;
    private GestureImageView.OnSingleClickListener      singleClickListener;
    private float                             downX;
    private float                             downY;
    /**
     * Cleared when a gesture becomes multi-finger, scrolling is disabled or the image can still
     * pan. It stays cleared until the next down or up, so the rest of that gesture goes to the
     * child.
     */
    private boolean                           intercepting = true;
    private int                               touchSlop;
    private ImageShowListener                 imageShowListener;
    private boolean                           disableScroll = false;

    public BigPhotoViewPager(@NonNull Context context) {
        this(context, null);
    }

    public BigPhotoViewPager(@NonNull final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Stored as a squared distance because isHorizontalMove compares dx² + dy² against it.
        // With 4dp = 8px the slop is 64, so the finger must travel 8px before a move counts.
        touchSlop = DeviceUtils.dpToPxInt(4.0F) * DeviceUtils.dpToPxInt(4.0F);
        addOnPageChangeListener(new PageChangeListener());
        // The context must be an Activity, since the cast throws otherwise; the adapter keeps it
        // for inflating pages and loading images.
        adapter = new ImagePagerAdapter((Activity) context);

        setAdapter(adapter);
    }

    private boolean isHorizontalMove(MotionEvent ev) {
        // A move counts as horizontal once it passes the slop and its vertical offset is at most
        // half the horizontal one: dx 20 with dy 8 passes, while dy 12 (above 10) does not. On
        // success the reference point moves to this event, so the next move is measured from here.
        ANRTrace.e(15912);
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (Math.abs(ev.getX() - downX) * Math.abs(ev.getX() - downX) + Math.abs(ev.getY() - downY) * Math.abs(ev.getY() - downY) < touchSlop) {
                ANRTrace.a(15912);
                return false;
            }
            if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX) / 2.f) {
                ANRTrace.a(15912);
                return false;
            }
            downX = ev.getX();
            downY = ev.getY();
            ANRTrace.a(15912);
            return true;
        }
        ANRTrace.a(15912);
        return false;
    }

    private void sendCancelEvent(MotionEvent ev) {
        ANRTrace.e(15913);
        // The action is swapped to cancel only for the super call, which lets ViewPager drop any
        // drag it had begun. It is then restored so the child still receives the real event.
        int eventAction = ev.getAction();
        ev.setAction(MotionEvent.ACTION_CANCEL);
        super.onInterceptTouchEvent(ev);
        ev.setAction(eventAction);
        ANRTrace.a(15913);
    }

    /**
     * @return 如果当前图片左移或者右移到了边界， 不拦截
     * rect.left - 0 < -0.0001f 右移
     * rect.right - image.getWidth() > 0.0001f 左移
     */
    private boolean isAtImageEdge(MotionEvent ev) {
        // Returns true while the zoomed image still extends past the side the finger moves toward:
        // moving right with bounds.left below 0, or moving left with bounds.right beyond the view
        // width. In that case the image pans, interception is switched off and lastX is left
        // unchanged; otherwise lastX follows the finger.
        ANRTrace.e(15911);
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            GestureImageView image = (GestureImageView) this.findViewWithTag(getCurrentItem())
                    .findViewById(ResID.iv_photo);
            if (image != null) {
                RectF rect = image.getCurrentImageBounds();
                if (ev.getX() - lastX > 0 && rect.left - 0 < -0.0001f) {
                    intercepting = false;
                    ANRTrace.a(15911);
                    return true;
                } else if (ev.getX() - lastX < 0 && rect.right - image.getWidth() > 0.0001f) {
                    intercepting = false;
                    ANRTrace.a(15911);
                    return true;
                }
                lastX = ev.getX();
            }
        }
        ANRTrace.a(15911);
        return false;
    }

    public int getCount() {
        ANRTrace.e(15908);
        // Mirrors the adapter, so the count is 0 until setData supplies a list.
        int count = adapter.getCount();
        ANRTrace.a(15908);
        return count;
    }

    public List<CAImageInfo> getData() {
        ANRTrace.e(15904);
        List<CAImageInfo> result = data;
        ANRTrace.a(15904);
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ANRTrace.e(15910);
        boolean ret = false;
        try {
            // Down and up both restart tracking, so each new gesture starts out eligible for
            // paging.
            if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_UP) {
                lastX = ev.getX();
                downX = ev.getX();
                downY = ev.getY();
                intercepting = true;
            }

            // 多个手指认为是正在缩放，此时不拦截,点数变化后重新计算是否是边界点
            if (ev.getPointerCount() > 1 || !intercepting || disableScroll) {
                // Once any of these conditions holds, every further event is refused until the
                // next down or up resets intercepting.
                intercepting = false;
                sendCancelEvent(ev);
                ANRTrace.a(15910);
                return false;
            } else if (isAtImageEdge(ev)) {
                // 边界以及大于2个手指不拦截
                sendCancelEvent(ev);
                ANRTrace.a(15910);
                return false;
            }
            // 是否拦截是由公式 abs(y.offset) * 2 <= abs(x.offset) 来判断
            ret = super.onInterceptTouchEvent(ev) && ev.getAction() != MotionEvent.ACTION_UP;
            // If ViewPager declines, the slope test in isHorizontalMove can still claim the move.
            ret = ret ? true : isHorizontalMove(ev);
            ANRTrace.a(15910);
            return ret;
        } catch (Exception e) {
            // Any exception is logged, and the event is declined by returning false.
            Debug.logException(e);
        }
        ANRTrace.a(15910);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ANRTrace.e(15909);
        boolean ret = false;
        try {
            // Exceptions from ViewPager's own handling are logged and the event is reported as
            // unhandled.
            ret = super.onTouchEvent(event);
        } catch (Exception e) {
            Debug.logException(e);
        }
        ANRTrace.a(15909);
        return ret;
    }

    public void setData(List<CAImageInfo> data) {
        ANRTrace.e(15902);
        // The list is held by reference, not copied. Because the adapter answers POSITION_NONE,
        // this call rebuilds every live page.
        this.data = data;
        adapter.notifyDataSetChanged();
        ANRTrace.a(15902);
    }

    public void setDisableScroll(boolean disableScroll) {
        ANRTrace.e(15906);
        this.disableScroll = disableScroll;
        ANRTrace.a(15906);
    }

    public void setImageShowListener(ImageShowListener listener){
        ANRTrace.e(15914);
        this.imageShowListener = listener;
        ANRTrace.a(15914);
    }

    public void setMatrixChangeListener(GestureImageView.MatrixChangeListener matrixChangeListener) {
        ANRTrace.e(15907);
        this.matrixChangeListener = matrixChangeListener;
        ANRTrace.a(15907);
    }

    public void setShowOri(boolean showOri) {
        ANRTrace.e(15903);
        // The flag is applied to the current page only; pages built later start with
        // setShowOriginalBitmap(true) from instantiateItem.
        this.showOriginal = showOri;
        View rootView = this.findViewWithTag(getCurrentItem());
        if(rootView != null) {
            RealtimeFilterImageView photoView = rootView.findViewById(ResID.iv_photo);
            photoView.setShowOriginalBitmap(showOri);
        }
        ANRTrace.a(15903);
    }

    public void setSingleClickListener(GestureImageView.OnSingleClickListener singleClickListener) {
        ANRTrace.e(15905);
        this.singleClickListener = singleClickListener;
        ANRTrace.a(15905);
    }

    class PageChangeListener extends SimpleOnPageChangeListener {

        /**
         * Returns a neighbour page to its initial transform and drops its matrix listener, so only
         * the current page reports matrix changes. Positions without a tagged view, such as -1,
         * are skipped.
         */
        private void detachPage(int position) {
            ANRTrace.e(34218);
            View pageView = BigPhotoViewPager.this.findViewWithTag(position);
            if (pageView != null) {
                RealtimeFilterImageView photoView = (RealtimeFilterImageView) pageView.findViewById(ResID.iv_photo);
                photoView.reset();
                photoView.setMatrixChangeListener(null);
            }
            ANRTrace.a(34218);
        }

        private void attachCurrentPage() {
            ANRTrace.e(34220);
            View pageView = BigPhotoViewPager.this.findViewWithTag(BigPhotoViewPager.this.getCurrentItem());
            if (pageView != null) {
                RealtimeFilterImageView photoView = (RealtimeFilterImageView) pageView.findViewById(ResID.iv_photo);
                photoView.setMatrixChangeListener(BigPhotoViewPager.this.matrixChangeListener);
            }
            ANRTrace.a(34220);
        }

        @Override
        public void onPageSelected(int position) {
            ANRTrace.e(34217);
            super.onPageSelected(position);
            // The matrix listener moves to the new page here. The previous page keeps it until
            // scrolling goes idle and detachPage runs.
            attachCurrentPage();
            ANRTrace.a(34217);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            ANRTrace.e(34219);
            // Runs only on idle, so neighbours are not reset while still visible mid-swipe; with
            // current item 3, pages 2 and 4 are reset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                int curItem = BigPhotoViewPager.this.getCurrentItem();
                detachPage(curItem - 1);
                detachPage(curItem + 1);
            }
            ANRTrace.a(34219);
        }

    }

    class ImagePagerAdapter extends PagerAdapter {

        /**
         * Holds views removed by destroyItem; instantiateItem reuses them in first-in, first-out
         * order instead of inflating new ones.
         */
        private LinkedList<View> recycledViews = new LinkedList<>();
        private RequestOptions loadOptions;
        private RequestOptions thumbOptions;

        public ImagePagerAdapter(Activity activity) {
            // Full images skip Glide's disk cache but may use the memory cache, fit centre and are
            // capped by the display size limit. The thumbnail options use the same caching, a
            // 120dp override and the album placeholder.
            loadOptions = new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .skipMemoryCache(false)
                    .placeholder(ResDRAWABLE.setting_loading_icon_placeholder)
                    .error(ResDRAWABLE.setting_loading_icon_placeholder)
                    .fallback(ResDRAWABLE.setting_loading_icon_placeholder)
                    .fitCenter()
                    .override(PictureQualityPrefs.getDisplaySizeLimit());
            thumbOptions = new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(false)
                    .placeholder(ResDRAWABLE.edit_album_icon_placeholder)
                    .error(ResDRAWABLE.edit_album_icon_placeholder)
                    .fallback(ResDRAWABLE.edit_album_icon_placeholder)
                    .override(DeviceUtils.dpToPxInt(120.0F));
            // Sets the enclosing pager's activity, which instantiateItem uses to inflate pages and
            // load images.
            BigPhotoViewPager.this.activity = activity;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            ANRTrace.e(9585);
            if (object instanceof View) {
                View view = (View) object;
                container.removeView(view);
                // Removed pages are queued for reuse rather than discarded.
                recycledViews.add(view);
            }
            ANRTrace.a(9585);
        }

        @Override
        public int getCount() {
            ANRTrace.e(9581);
            int count = data == null ? 0 : data.size();
            ANRTrace.a(9581);
            return count;
        }
        @Override
        public int getItemPosition(@NonNull Object object) {
            ANRTrace.e(9583);
            ANRTrace.a(9583);
            // POSITION_NONE makes every notifyDataSetChanged destroy and re-create all live pages,
            // so new data shows at once.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ANRTrace.e(9584);
            View v;
            // Only freshly inflated views receive the matrix listener here; recycled views keep
            // whatever listener they last had.
            if (recycledViews.isEmpty()) {
                v = LayoutInflater.from(activity).inflate(ResLAYOUT.item_big_photo, container, false);
                RealtimeFilterImageView photoView = v.findViewById(ResID.iv_photo);
                photoView.setMatrixChangeListener(matrixChangeListener);
            } else {
                v = recycledViews.remove();
            }

            // findViewWithTag in setShowOri, isAtImageEdge and PageChangeListener matches this
            // tag, so it must equal the page position.
            v.setTag(position);
            container.addView(v);
            final RealtimeFilterImageView photoView = v.findViewById(ResID.iv_photo);
            photoView.setOnSingleClickListener(singleClickListener);
            photoView.setShowOriginalBitmap(true);
            // An empty or null path skips both loading and the show listener.
            final String uri = data.get(position).getImagePath();
            try {
                if (!TextUtils.isEmpty(uri)) {
                    // GIFs load without a thumbnail, and the listener is told after the request is
                    // started. Other images notify first, then load with a thumbnail builder that
                    // carries the 120dp options.
                    if (uri.endsWith(".gif")) {
                        GlideProxy.createBuilder(activity)
                                .load(data.get(position).getImageUri())
                                .setOptions(loadOptions)
                                .into(photoView);
                        if(imageShowListener != null) {
                            imageShowListener.onImageShow(uri,true);
                        }
                    } else {
                        if(imageShowListener != null) {
                            imageShowListener.onImageShow(uri,false);
                        }
                        GlideProxy.createBuilder(activity)
                                .load(data.get(position).getImageUri())
                                .setOptions(loadOptions)
                                .setThumbnailBuilder(GlideProxy.createBuilder(activity).setOptions(thumbOptions))
                                .into(photoView);
                    }
                }
            }catch (Exception e){
                // Load failures are printed, and the page is still returned.
                Debug.printException(e);
            }

            ANRTrace.a(9584);
            return v;
        }

        @Override
        public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
            ANRTrace.e(9582);
            // Each page view is also its own key object, so identity decides the match.
            boolean same = arg0 == arg1;
            ANRTrace.a(9582);
            return same;
        }

    }

    /**
     * Receives each page's image path and whether that path ends in .gif, at the time its load is
     * started.
     */
    public interface ImageShowListener{
        void onImageShow(String uri, boolean is_gif);
    }

}
