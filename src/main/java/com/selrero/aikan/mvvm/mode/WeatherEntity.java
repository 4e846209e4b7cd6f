/*
 * Flat weather snapshot: top-level string fields for place, condition, temperature, wind and air,
 * plus nested aqi and alarm objects and an int nums.
 */
package com.selrero.aikan.mvvm.mode;

public class WeatherEntity {

    public String cityid;
    public String date;
    public String week;
    public String update_time;
    public String city;
    public String cityEn;
    public String country;
    public String countryEn;
    public String wea;
    public String wea_img;
    /**
     * Readings such as tem, humidity and pressure are strings, so numeric use needs parsing and
     * handling of empty or missing values.
     */
    public String tem;
    public String tem1;
    public String tem2;
    public String win;
    public String win_speed;
    public String win_meter;
    public String air;
    public String pressure;
    public String humidity;
    public String rain_pcpn;
    public String uvIndex;
    public String uvDescription;
    public String visibility;
    public String air_pm25;
    public String air_level;
    public String air_tips;
    public AqiBean aqi;
    public AlarmBean alarm;
    public String wea_day;
    public String wea_day_img;
    public String wea_night;
    public String wea_night_img;
    public String win_speed_day;
    public String win_speed_night;
    /**
     * nums is the only primitive field and reads 0 when never set.
     */
    public int nums;

    /**
     * AqiBean repeats cityid, city, update_time, air_level and air_tips from the outer class as
     * separate copies, so the two sets can disagree.
     */
    public static class AqiBean {
        public String air;
        public String pm25;
        public String pm10;
        public String o3;
        public String no2;
        public String so2;
        public String co;
        public String kaichuang;
        public String waichu;
        public String jinghuaqi;
        public String kouzhao;
        public String yundong;
        public String air_level;
        public String air_tips;
        public String pm25_desc;
        public String pm10_desc;
        public String o3_desc;
        public String so2_desc;
        public String no2_desc;
        public String co_desc;
        public String cityid;
        public String city;
        public String cityEn;
        public String country;
        public String countryEn;
        public String update_time;
    }

    /**
     * A single AlarmBean per snapshot holds type, level and content as strings, and the alarm
     * field stays null unless set.
     */
    public static class AlarmBean {
        public String alarm_type;
        public String alarm_level;
        public String alarm_content;

    }
}
