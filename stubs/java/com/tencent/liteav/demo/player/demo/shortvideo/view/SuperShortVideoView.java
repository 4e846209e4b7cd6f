// Stand-in for the Tencent LiteAV player demo's SuperShortVideoView, written for this app: only
// the members the app calls. No video is decoded: it pages through the given models and shows
// the current one's title.
package com.tencent.liteav.demo.player.demo.shortvideo.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.player.demo.shortvideo.core.TXVodPlayerWrapper.TxVodStatus;
import com.tencent.liteav.demo.vodcommon.entity.VideoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe: ACTION_DOWN, then ACTION_UP more than the threshold (2 x touch slop) away vertically,
 * more vertical than sideways. Up (dy &lt; 0) goes to the next video, down (dy &gt; 0) to the
 * previous one; nothing happens past either end. A change of video shows its title in the child
 * TextView (child 0) and is reported through currentIndex. currentIndex(0) is also reported when
 * the first video appears (data given to an empty view, or the list replaced).
 */
public class SuperShortVideoView extends FrameLayout {

    public interface VideoChangeListener {
        void currentIndex(int position);

        void playStatus(TxVodStatus status);
    }

    private final List<VideoModel> videos = new ArrayList<>();
    private final TextView titleView;
    private final int threshold;
    private VideoChangeListener listener;
    private int position;
    private float downX;
    private float downY;

    public SuperShortVideoView(Context context) {
        this(context, null);
    }

    public SuperShortVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperShortVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        threshold = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
        setBackgroundColor(Color.BLACK);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoChangeckListener(VideoChangeListener listener) {
        this.listener = listener;
    }

    /** isRefresh true: replace the list and go back to position 0; false: append. */
    public void setDataSource(List<VideoModel> list, boolean isRefresh) {
        boolean wasEmpty = videos.isEmpty();
        if (isRefresh) {
            videos.clear();
            position = 0;
        }
        if (list != null) {
            videos.addAll(list);
        }
        showCurrent();
        if ((isRefresh || wasEmpty) && !videos.isEmpty() && listener != null) {
            listener.currentIndex(position);
        }
    }

    /** Reports PLAYING when a video is held. */
    public void startPlay() {
        if (videos.isEmpty()) {
            return;
        }
        if (listener != null) {
            listener.playStatus(TxVodStatus.TX_VIDEO_PLAYER_STATUS_PLAYING);
        }
    }

    /** Reports PAUSED when a video is held. */
    public void pause() {
        if (videos.isEmpty()) {
            return;
        }
        if (listener != null) {
            listener.playStatus(TxVodStatus.TX_VIDEO_PLAYER_STATUS_PAUSED);
        }
    }

    public void onDestroy() {
        releasePlayer();
    }

    /** Stops and drops the videos and the listener. */
    public void releasePlayer() {
        videos.clear();
        position = 0;
        listener = null;
        showCurrent();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0) {
            return position > 0;
        }
        return direction > 0 && position < videos.size() - 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) <= threshold || Math.abs(dy) <= Math.abs(ev.getX() - downX)) {
                    return true;
                }
                int target = dy < 0 ? position + 1 : position - 1;
                if (target < 0 || target >= videos.size()) {
                    return false;
                }
                position = target;
                showCurrent();
                if (listener != null) {
                    listener.currentIndex(position);
                }
                return true;
            default:
                return true;
        }
    }

    private void showCurrent() {
        String title = position < videos.size() ? videos.get(position).title : null;
        titleView.setText(title == null ? "" : title);
    }
}
