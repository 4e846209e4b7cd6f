/*
 * Response tree for a video listing: data carries a totalCount and a list of media entries, each
 * with a token and a meriaInfo node that splits into basic info, stream metadata and a set of
 * transcoded outputs. Every level is a plain public-field holder with no behavior, so readers walk
 * data, then mediaInfoSet, then meriaInfo and its children, checking each reference for null,
 * since unset references stay null. Most nodes also repeat a skipSign boolean that defaults to
 * false.
 */
package com.selrero.aikan.mvvm.mode;

import java.util.List;

public class VideoListEntity {
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public String requestId;
        /**
         * totalCount is its own field, not derived from mediaInfoSet, so nothing keeps it equal to
         * the list's size.
         */
        public int totalCount;
        public boolean skipSign;
        /**
         * An unset list stays null rather than empty, so check for null before iterating.
         */
        public List<MediaInfoSetBean> mediaInfoSet;

        public static class MediaInfoSetBean {
            /**
             * token sits beside meriaInfo in each entry and is kept as an opaque string.
             */
            public String token;
            public MeriaInfoBean meriaInfo;

            public static class MeriaInfoBean {
                public BasicInfoBean basicInfo;
                public String fileId;
                public MetaDataBean metaData;
                public boolean skipSign;
                /**
                 * These Object fields carry no structure here; any value assigned must be cast or
                 * inspected before use.
                 */
                public Object subtitleInfo;
                public Object reviewInfo;
                public Object miniProgramReviewInfo;
                public Object keyFrameDescInfo;
                public Object sampleSnapshotInfo;
                public Object snapshotByTimeOffsetInfo;
                public Object adaptiveDynamicStreamingInfo;
                public Object animatedGraphicsInfo;
                public Object imageSpriteInfo;
                public TranscodeInfoBean transcodeInfo;

                public static class BasicInfoBean {
                    public String name;
                    public String description;
                    /**
                     * Times are kept as strings, not dates, so comparing or ordering them needs
                     * parsing first.
                     */
                    public String createTime;
                    public String updateTime;
                    public String type;
                    public String mediaUrl;
                    public String coverUrl;
                    public String expireTime;
                    /**
                     * The wildcard type lets elements be read only as Object and allows adding
                     * nothing but null.
                     */
                    public List<?> tagSet;
                    public String category;
                    public String status;
                    public SourceInfoBean sourceInfo;
                    public String storageRegion;
                    public String vid;
                    public String classPath;
                    public String storageClass;
                    public int classId;
                    public String className;
                    public boolean skipSign;

                    public static class SourceInfoBean {
                        public String sourceType;
                        public String sourceContext;
                        public Object trtcRecordInfo;
                        public boolean skipSign;
                    }
                }

                public static class MetaDataBean {
                    public int bitrate;
                    public String container;
                    public int height;
                    public double videoDuration; // 视频时长
                    public double audioDuration; // 音频时长
                    public String md5;
                    /**
                     * duration is a third double beside videoDuration and audioDuration, and no
                     * code here ties the three together.
                     */
                    public double duration;
                    public int width;
                    public int size;
                    public int rotate;
                    public boolean skipSign;
                    /**
                     * These VideoStreamSetBean and AudioStreamSetBean classes are separate from
                     * the same-named ones under TranscodeSetBean; they share fields but not type,
                     * so copying between them goes field by field.
                     */
                    public List<VideoStreamSetBean> videoStreamSet;
                    public List<AudioStreamSetBean> audioStreamSet;

                    public static class VideoStreamSetBean {
                        public int bitrate;
                        public String codec;
                        public int width;
                        public int height;
                        public int fps;
                        public boolean skipSign;
                        /**
                         * dynamicRangeInfo is a nested object that stays null when unset, while
                         * type and hdrtype are strings.
                         */
                        public DynamicRangeInfoBean dynamicRangeInfo;
                        public String codecTag;

                        public static class DynamicRangeInfoBean {
                            public String type;
                            public String hdrtype;
                            public boolean skipSign;
                        }
                    }

                    public static class AudioStreamSetBean {
                        public int bitrate;
                        public int samplingRate;
                        public boolean skipSign;
                        public String codec;
                    }
                }

                public static class TranscodeInfoBean {
                    /**
                     * Each entry describes one output with its own url, size, definition and
                     * stream lists, independent of the metaData streams above.
                     */
                    public List<TranscodeSetBean> transcodeSet;
                    public boolean skipSign;

                    public static class TranscodeSetBean {
                        public String url;
                        public int width;
                        public int height;
                        public int bitrate;
                        /**
                         * definition is a plain int with no mapping here to a label or resolution.
                         */
                        public int definition;
                        public String md5;
                        public String container;
                        public double duration;
                        public int size;
                        public List<VideoStreamSetBean> videoStreamSet;
                        public List<AudioStreamSetBean> audioStreamSet;
                        public String digitalWatermarkType;
                        public String copyRightWatermarkText;
                        public boolean skipSign;

                        public static class VideoStreamSetBean {
                            public int bitrate;
                            public String codec;
                            public int width;
                            public int height;
                            public int fps;
                            public boolean skipSign;
                            public DynamicRangeInfoBean dynamicRangeInfo;
                            public String codecTag;

                            public static class DynamicRangeInfoBean {
                                public String type;
                                public String hdrtype;
                                public boolean skipSign;
                            }
                        }

                        public static class AudioStreamSetBean {
                            public int bitrate;
                            public int samplingRate;
                            public boolean skipSign;
                            public String codec;
                        }
                    }
                }
            }
        }
    }
}
