// Stand-in for the Tencent LiteAV player demo's ShortVideoModel, written for this app: only the
// members the app calls. It holds the models it is given; nothing is fetched from a VOD service.
package com.tencent.liteav.demo.player.demo.shortvideo.core;

import android.content.Context;

import com.tencent.liteav.demo.vodcommon.entity.VideoModel;

import java.util.ArrayList;
import java.util.List;

public final class ShortVideoModel {
    /** Error code passed to onLoadedFailed when no models are held. */
    public static final int ERROR_NO_VIDEO = -1;

    public interface IOnDataLoadFullListener {
        void onLoadedSuccess(List<VideoModel> videoBeanList);

        void onLoadedFailed(int errcode);
    }

    private static ShortVideoModel sInstance;
    private final List<VideoModel> models = new ArrayList<>();
    private IOnDataLoadFullListener listener;

    private ShortVideoModel() {
    }

    public static synchronized ShortVideoModel getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ShortVideoModel();
        }
        return sInstance;
    }

    public void setOnDataLoadFullListener(IOnDataLoadFullListener listener) {
        this.listener = listener;
    }

    /** Replaces the held models (null means none). */
    public void setVideoModelList(List<VideoModel> list) {
        models.clear();
        if (list != null) {
            models.addAll(list);
        }
    }

    /** Hands a copy of the held models to onLoadedSuccess, or onLoadedFailed(ERROR_NO_VIDEO). */
    public void getVideoByFileId() {
        IOnDataLoadFullListener l = listener;
        if (l == null) {
            return;
        }
        if (models.isEmpty()) {
            l.onLoadedFailed(ERROR_NO_VIDEO);
        } else {
            l.onLoadedSuccess(new ArrayList<>(models));
        }
    }

    public void release() {
        models.clear();
    }
}
