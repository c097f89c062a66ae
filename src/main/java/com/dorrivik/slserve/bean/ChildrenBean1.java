/*
 * Leaf entry with the same id, name and image as ChildrenBean but no children.
 */
package com.dorrivik.slserve.bean;

/**
 * 响应实体
 */
public class ChildrenBean1 {
    public String 		id;			// 主键
    public String 	name;
    public String          image;
}
