/*
 * Chat request fields: sender and receiver ids, message type, page number, extras and content, all
 * Strings.
 */
package com.dorrivik.slserve.bean;

/**
 * 响应实体
 */
public class SendmessageBean {
    public String 		from;
    public String        fromUserId;
    public String          to;
    public String         userId;
    public String         msgType;
    public String         pageNo;
    public String         type;
    public String extras;
    public String content;
}
