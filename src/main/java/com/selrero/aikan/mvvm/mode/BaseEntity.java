/*
 * Generic code, message and data holder; data is an untyped Object.
 */
package com.selrero.aikan.mvvm.mode;

public class BaseEntity {
    public int code;
    public Object data;
    public String msg;
}
