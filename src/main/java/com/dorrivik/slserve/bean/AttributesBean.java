/*
 * Plain record of one attribute option: id, name, image, shop id, create and update stamps, a date
 * range, sort and remarks, all public Strings with no logic.
 */
package com.dorrivik.slserve.bean;

/**
 * 响应实体
 */
public class AttributesBean {
    public String 		id;			// 主键
    public String 	name;			// 规格
    public String          image;
    public String          shop;           //店铺id
    public String         updateDate;
    public String          createDate;
    public String          updateBy;
    public String          createBy;
    public String          beginCreateDate;
    public String         endCreateDate;
    public String         sort;
    public String         remarks;
}
