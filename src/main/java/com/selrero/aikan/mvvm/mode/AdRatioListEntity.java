/*
 * Response holder with an int code, a message and a data object of four sibling entries, each
 * pairing a double bili with an advertisement string.
 */
package com.selrero.aikan.mvvm.mode;

public class AdRatioListEntity {

    public int code;
    public DataBean data;
    public String msg;

    /**
     * The four nested classes have identical fields but are distinct types, so code must handle
     * each one separately or copy fields across.
     */
    public static class DataBean {

        public YoulianghuiBean youlianghui;
        public KuaishouBean kuaishou;
        public BaiDuBean baidu;
        public ChuanshanjiaBean chuanshanjia;

        public static class YoulianghuiBean {

            public double bili;
            public String advertisement;
        }

        public static class KuaishouBean {

            public double bili;
            public String advertisement;
        }

        public static class BaiDuBean {

            public double bili;
            public String advertisement;
        }

        public static class ChuanshanjiaBean {

            public double bili;
            public String advertisement;
        }
    }
}
