/*
 * Pairs a command string with a DataBean payload; no logic.
 */
package com.dorrivik.slserve.bean;

/**
 * 响应实体
 */
public class SocketBean {
    public String 		  command;
    public DataBean                 data;

}
