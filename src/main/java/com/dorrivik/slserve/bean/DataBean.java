/*
 * Combines chat message fields (sender and receiver ids, types, content, times, unread count) with
 * paging counts and a nested DataListBean list; every field except that list is a String, counts
 * included.
 */
package com.dorrivik.slserve.bean;

import java.util.List;

/**
 * 对话信息实体
 */
public class DataBean {
    public String 		id;			// 主键
    public String        fromId;
    public String          toId;

    public String         chatType;

    public String            createTime;
    public String          totalPage;
    public String         totalCount;

    public String        msgType;
    public String      selfAvatar;
    public String          from;
    public String         to;
    public String         content;
    public String         chatDate;
    public String         unreadCount;
    public List<DataListBean> dataList;
    public String extras;
}
