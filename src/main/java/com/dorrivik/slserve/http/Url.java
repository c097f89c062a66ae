/*
 * Holds the server endpoint addresses as static strings, each built by appending a name to a base
 * address when the class is first loaded. The API base can be replaced at launch through the
 * slserve.api system property, but the web base is fixed. The fields are plain static strings
 * joined once, so reassigning IP or WebIP later at runtime does not change any endpoint already
 * derived from them.
 */
package com.dorrivik.slserve.http;

public class Url {

    /**
     * Read once at class initialization; the fallback ends with a slash, so the bare names
     * appended below form full paths without adding one.
     */
    public static String IP = System.getProperty("slserve.api", "http://203.0.113.10/api/");

    /**
     * Base for web pages rather than API calls; within this class only WDQY is built from it.
     */
    public static String WebIP = "http://203.0.113.20";

    /**
     * A detail page whose query string carries a fixed record id.
     */
    public static String WDQY = WebIP + "/sideline/a/taboutus/tAboutus/disPlayDetail?id=e65d0de3a8184df8b5ea6ad0f3147555";

    /**
     * Static initializers run in declaration order, so this already sees the resolved IP value,
     * including any slserve.api override.
     */
    public static String userLogin = IP + "userLogin";//用户/服务人员登录
    public static String sendSms = IP + "sendSms";//发送验证码
    public static String categoryList = IP + "categoryList";//服务列表分类
    public static String serviceList = IP + "serviceList";//通过分类id查询商品列表
    public static String bannerList = IP + "bannerList";//轮播图
    public static String noticeList = IP + "noticeList";//系统通知
    public static String hotServiceList = IP + "hotServiceList";//防疫必备
    public static String servicerList = IP + "servicerList";//服务人员列表
    public static String memberInfo = IP + "memberInfo";//用户信息
    public static String uploadImage = IP + "uploadImage";//上传图片
    public static String updateMemberInfo = IP + "updateMemberInfo";//修改用户信息
    public static String myCouponList = IP + "myCouponList";//我的优惠券列表
    public static String collectionList = IP + "collectionList";//我的收藏列表
    public static String footprintServicerList = IP + "footprintServicerList";//足迹人员
    public static String footprintServiceList = IP + "footprintServiceList";//足迹服务
    public static String addressList = IP + "addressList";//地址列表
    public static String delAddr = IP + "delAddr";//删除地址
    public static String setDefaultAddr = IP + "setDefaultAddr";//设置默认收货地址
    public static String addressDetail = IP + "addressDetail";//查看地址详情
    public static String saveAddress = IP + "saveAddress";//添加地址
    public static String customer = IP + "customer";//联系客服
    public static String addFeedback = IP + "addFeedback";//意见反馈
    public static String agreement = IP + "agreement";//协议
    public static String updatePhone = IP + "updatePhone";//修改手机号
    public static String msgList = IP + "msgList";//我的消息通知
    public static String couponList = IP + "couponList";//获取优惠券
    public static String receiveCoupon = IP + "receiveCoupon";//领取优惠券
    public static String lifeEncyclopediaList = IP + "lifeEncyclopediaList";//生活百科
    public static String serviceDetail = IP + "serviceDetail";//服务详情
    public static String findDefaultAddr = IP + "findDefaultAddr";//查询服务人员是否拥有默认地址
    public static String commentList = IP + "commentList";//评论列表
    public static String saveOrder = IP + "saveOrder";//预约商品
    public static String orderList = IP + "orderList";//订单管理列表
    public static String delOrder = IP + "delOrder";//删除已完成订单
    public static String findAuthStatus = IP + "findAuthStatus";//查询实名认证结果
    public static String companyList = IP + "companyList";//公司列表
    public static String saveCertification = IP + "saveCertification";//个人实名认证
    public static String orderHallList = IP + "orderHallList";//接单大厅列表
    public static String updateWorkStatus = IP + "updateWorkStatus";//修改上班下班状态
    public static String servicerInfo = IP + "servicerInfo";//服务人员信息
    public static String grabOrder = IP + "grabOrder";//抢单
    public static String orderDetail = IP + "orderDetail";//订单详情
    public static String servicerOrderList = IP + "servicerOrderList";//服务人员订单列表
    public static String dealOrder = IP + "dealOrder";//订单处理
    public static String completeService = IP + "completeService";//完成服务
    public static String goService = IP + "goService";//我来解决
    public static String updateServicerInfo = IP + "updateServicerInfo";//修改个人信息
    public static String moneyMingxiList = IP + "moneyMingxiList";//资金明细列表
    public static String withDrawMoney = IP + "withDrawMoney";//提现
    public static String applyRefundDeposit = IP + "applyRefundDeposit";//提现保证金
    public static String payDeposit = IP + "payDeposit";//缴纳保证金
    public static String uploadLocation = IP + "uploadLocation";//上传位置信息
    public static String getversion = IP + "getversion";//版本升级
    public static String findIsBindPhone = IP + "findIsBindPhone";//查询是否绑定手机号
    public static String thirdLogin = IP + "thirdLogin";//第三方登录
    public static String appendMoney = IP + "appendMoney";//充值
    /**
     * Last of the bare-name endpoints; every entry from userLogin down to here joins IP and a name
     * with no separator of its own.
     */
    public static String tuichu = IP + "tuichu";//退出登录

    /**
     * ##########################TP接口#################################
     */

    public static String outlogin = IP + "/outlogin";//退出
    /**
     * Like outlogin above it, this group's names begin with a slash, whereas the earlier names are
     * appended bare, so the joined path carries IP's trailing character followed by this slash.
     */
    public static String getAuthCode = IP + "/getAuthCode";//获取验证码
    public static String shopExist = IP + "/shopExist";//商家是否存在
    public static String home = IP + "/home";//首页

    /**
     * Built the same way as the slash-prefixed group above it, and like every field here it keeps
     * its first value even if IP is reassigned later.
     */
    public static String retrievePassword = IP + "/retrievePassword";//忘记密码
}
