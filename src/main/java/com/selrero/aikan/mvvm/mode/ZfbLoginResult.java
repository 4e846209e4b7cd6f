/*
 * Login response holder whose data carries a userid and a token string.
 */
package com.selrero.aikan.mvvm.mode;

public class ZfbLoginResult {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String userid;
        public String token;
    }
}
