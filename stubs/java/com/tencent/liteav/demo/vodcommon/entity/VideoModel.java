// Stand-in for the Tencent LiteAV player demo's VideoModel, written for this app: the fields the
// app sets.
package com.tencent.liteav.demo.vodcommon.entity;

public class VideoModel {
    public String fileid;
    public int appid;
    public String title;
    public String pSign;
    public String placeholderImage;
    public String videoURL;
}
