/*
 * Category list response whose data holds entries of an int classId, a file string and a name.
 */
package com.selrero.aikan.mvvm.mode;

import java.util.List;

public class VideoCategoryEntity {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public int classId;
        public String file;
        public String name;
    }
}
