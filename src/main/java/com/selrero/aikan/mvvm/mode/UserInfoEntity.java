/*
 * User response: code and message wrap a DataBean of profile fields.
 */
package com.selrero.aikan.mvvm.mode;

public class UserInfoEntity {
    public int code;
    public DataBean data;
    public String msg;

    /**
     * Amount and gold are strings that need parsing; userid and bind are ints that read 0 when
     * unset.
     */
    public static class DataBean {
        public String amount;
        public String gold;
        public String name;
        public String phone;
        public int userid;
        public String avatar;
        public String myzfb;
        public String amounts;
        public String zhifubao;
        public String myname;
        public int bind;
    }
}
