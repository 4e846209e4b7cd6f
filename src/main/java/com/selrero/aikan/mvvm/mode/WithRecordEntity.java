/*
 * Record list response; each DataBean field is a String except name and myzfb, untyped Objects
 * that need a type check before use.
 */
package com.selrero.aikan.mvvm.mode;

import java.util.List;

public class WithRecordEntity {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String userid;
        public Object name;
        public Object myzfb;
        public String myname;
        public String money;
        public String createTime;
        public String wxBatchno;
        public String state;
    }
}
