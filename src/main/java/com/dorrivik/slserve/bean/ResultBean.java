/*
 * Response payload covering version data, balance and deposit, profile fields, order details with
 * prices and dates, coordinates, appended charges and a nested DataListBean list. It extends
 * BaseBean and is Serializable; the nested element types (String, DataListBean, AppendList) are
 * Serializable too, so Java serialization of the lists can succeed. Dates, prices and coordinates
 * are kept as Strings and need parsing before use.
 */
package com.dorrivik.slserve.bean;

import java.io.Serializable;
import java.util.List;

public class ResultBean extends BaseBean implements Serializable {
    public String 		id;			// 主键
    public String appendMoney;
    public String 	type;			// 类型
    public String          updesc;			// 更新内容
    public String           checkStatus;			// 审核状态
    public String          movePriceName;
    public String          price;
    public String           isPay;			// 是否需要支付
    public String           logo;

    public String         isBind;
    public String            versionName;			// 版本名称
    public String         versionNumber;			// 版本号
    public String         name;
    public String          deposit;
    public String      balance;			// 余额
    public String         icon;			// 图标
    public String          address;			// 地址
    public String            age;
    /**
     * servicerLat/servicerLon and lat/lon are separate String pairs; convert them before numeric
     * use.
     */
    public String       servicerLat;
    public String          servicerLon;
    public String          lat;
    public String          lon;
    public String           totalPrice;			// 总价
    public String          payMoney;			//实付款
    public String           destination;			// 目的地
    public String        selfIntroduction;			//自我介绍
    public String          workTime;
    public String          origin;			// 原点
    public String       updataAddress;
    public String          backgroundImage;
    public String            isWork;			//是否工作
    public String           sid;
    public String      uid;			//用户id
    public String           code;
    public String          orderId;			// 订单号
    public String             yhMoney;			// 优惠
    /**
     * Entries of the type ZhuijiaJIneAdapter displays, one row per element.
     */
    public List<AppendList>  appendList;
    public String           remarks;			// 备注
    public String             createDate;
    public String            wx;
    public String         beginDate;			//开始时间
    public String           city;
    public String         area;
    public String           province;
    public String           body;			// 详细描述
    public String           detail;
    public String            contentUrl;
    public String              endDate;
    public String             completeDate;			// 订单完成时间
    public String           cancelDate;
    public String         payDate;			// 支付时间
    public String           reason;
    public String           reserveDate;			// 预约时间
    public String             status;			// 状态
    public String            pageSize;
    public String         isDefault;
    public String            totalCount;			// 总计
    public String          totalPage;
    public String          nickName;			// 昵称
    public String          phone;			// 电话
    public String          commentNum;			// 评论
    public String           sex;			// 性别
    public String workingExperience;			//工作经历
    public String video;

    public List<String>  images;			// 图片
    /**
     * Nested rows reuse DataListBean, which is Serializable, keeping the whole object
     * serializable.
     */
    public List<DataListBean>  dataList;

    /**
     * Non-static inner class: each entry holds a reference to its enclosing ResultBean, so
     * serializing an entry also writes that outer object.
     */
    public class AppendList implements Serializable{
        public String 		appendId;
        public String 		money;
        /**
         * ZhuijiaJIneAdapter matches only the exact string "0" as unpaid and shows anything else
         * as paid.
         */
        public String 		payStatus;			//0未支付1已支付
        public String 		remark;
    }
}
