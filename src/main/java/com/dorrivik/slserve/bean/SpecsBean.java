/*
 * One spec group: id, name and its list of AttributesBean options.
 */
package com.dorrivik.slserve.bean;

import java.util.List;

/**
 * 响应实体
 */
public class SpecsBean {
    public String		id;	            //规格Id
    public String            name;			//规格名称
    public List<AttributesBean> attributes;

}
