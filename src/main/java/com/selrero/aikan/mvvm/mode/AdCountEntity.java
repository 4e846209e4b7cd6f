/*
 * Plain holder of four string fields: cishu, max, result and code.
 */
package com.selrero.aikan.mvvm.mode;

public class AdCountEntity {
    public String cishu;
    public String max;
    public String result;
    public String code;
}
