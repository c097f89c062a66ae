package com.dorrivik.slserve.bean;

import java.util.List;

/**
 * 响应实体
 */
public class SkusBean {
    public String 		id;			// 主键
    public String 	            image;			// 主图
    public String          price;			//原价
    public String          teamPrice;			//合伙人价格
    public String          inventory;			//商品总库存
    public List<String> specs;			//商品规格
    public String        specNames;			//商品规格
}
