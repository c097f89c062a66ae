/*
 * Goods line entry: ids, name, image, price, amount, count and one specs string, all Strings.
 */
package com.dorrivik.slserve.bean;

/**
 * 响应实体
 */
public class GoodsListBean {
    public String 		id;			// 主键
    public String         gid;
    public String          name;
    public String          image;
    public String          price;
    public String          amount;
    public String          count;
    public String          goodsSkuSpecs;
}
