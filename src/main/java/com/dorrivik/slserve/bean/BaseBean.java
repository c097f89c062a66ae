/*
 * Outcome fields OkHttpHelper reads from each HTTP-successful reply before parsing the full type.
 */
package com.dorrivik.slserve.bean;

import java.io.Serializable;

/**
 * 响应基类：result "0" 成功，其它为失败，resultNote 为提示信息
 */
public class BaseBean implements Serializable {
    public String result;
    public String resultNote;
}
