// Stand-in for the Tencent LiteAV player demo's TXVodPlayerWrapper, written for this app: only
// the status enum the app reads.
package com.tencent.liteav.demo.player.demo.shortvideo.core;

public final class TXVodPlayerWrapper {
    private TXVodPlayerWrapper() {
    }

    public enum TxVodStatus {
        TX_VIDEO_PLAYER_STATUS_PLAYING,
        TX_VIDEO_PLAYER_STATUS_PAUSED
    }
}
