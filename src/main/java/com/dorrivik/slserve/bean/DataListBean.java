/*
 * Serializable entity whose fields cover people, services, orders, addresses, chat and pricing;
 * each adapter reads only what it shows, e.g. ServeStaffAdapter uses name, icon, distance,
 * orderQty, favorableRate and workingExperience, while TabAdapter and YijiAdapter use name and
 * check. Nearly every value is a String, so numbers, coordinates and dates must be parsed by the
 * user.
 */
package com.dorrivik.slserve.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 响应实体
 */
public class DataListBean implements Serializable {
    public String 		id;			// 主键

    public String         chatDate;
    public String         unreadCount;

    public String         avatar;
    public String 	    skuId;	        //规格Id
    public String          skuName;			//规格名称
    /**
     * Differs from skuName only in case; these are separate fields, and a value set in one is not
     * visible through the other.
     */
    public String          skuname;			//规格名称
    public String          serviceImage;
    public String          serviceName;
    public String          serviceId;
    public String          qty;
    public List<ServiceList> serviceList;
    public List<SkuList> skuList;
    public String          image;
    public String          status;
    /**
     * Selection flag, false by default; being a normal field, it is serialized with the bean.
     */
    public boolean check;
    public String          number;
    public String      servicerId;
    public String          beginDate;
    public String         endDate;
    public String         totalPrice;
    public String           orderQty;			//接单数量
    public String           isDefault;
    public List<String> images;			//图片
    public List<String> certificates;			//证书
    public List<CategoryList> categoryList;			//服务品类

    public String          favorableRate;			//好评率
    public String          detail;
    public String          mjMoney;			//满减
    public String          dyMoney;			//抵用
    public String         money;
    public String         code;
    public String          city;
    /**
     * lat and lon are text; parse them before numeric use.
     */
    public String        lat;
    public String          commentNum;
    public String         url;
    public String          lon;
    public String          province;
    public String          type;
    public String          name;
    public String          icon;
    public String          discount;
    public String          price;
    public String         nick;
    public String         contentUrl;
    public String        distance;
    public String      area;
    public String          sales;
    public String        content;
    public String         createDate;
    public String         nickName;
    public String        phone;
    public String        orderId;
    public String        value;
    public String        szType;
    public String        pm;
    public String        processType;
    public String          score;			//评分
    public String        payMoney;
    public String       workingExperience;			//工作经验
    public String       title;

    /**
     * Non-static inner class: each instance keeps a reference to its enclosing DataListBean, which
     * is serialized with it, and creating one needs an outer instance.
     */
    public class SkuList implements Serializable {
        public String 	    id;	        //规格Id
        public String          price;
        public String          name;
        public String 	    icon;
    }
    /**
     * Also an inner class, carrying the same outer reference as SkuList.
     */
    public class ServiceList implements Serializable {
        public String          skuId;	        //规格Id
        public String          skuName;			//规格名称
        public String          price;
        public String          id;
        public String          name;
        public String          icon;
        public String          serviceName;
        public String          serviceId;
        public String          qty;
        public String          serviceImage;
    }

    /**
     * Static nested, so it holds no outer reference; its check flag is independent of the outer
     * bean's.
     */
    public static class CategoryList implements Serializable {
        public String          id;			//主键
        public String          name;			//专业服务名称
        public List<String> certificates;			//证书
        public boolean check;
    }
}
