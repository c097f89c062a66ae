/*
 * Category node with id, name, image and a child list whose elements cannot nest further.
 */
package com.dorrivik.slserve.bean;

import java.util.List;

/**
 * 响应实体
 */
public class ChildrenBean {
    public String 		id;			// 主键
    public String 	name;
    public String          image;
    public List<ChildrenBean1> children;

}
