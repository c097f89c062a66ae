/*
 * Adds only a string list to what it inherits from BaseBean, and is Serializable.
 */
package com.dorrivik.slserve.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 响应实体
 */
public class UpImage extends BaseBean implements Serializable {
    public List<String>  dataList;

}
