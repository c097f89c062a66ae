/*
 * Three-level place tree: each province holds its cities as CBean, each city its districts as
 * DBean, and all values are read through getters only.
 */
package com.dorrivik.slserve.bean;

import java.util.List;

/**
 * 省市区实体（assets/city2.json）：省 name，城市 c，区县 d
 */
public class Jsontwobean {
    private String name;
    /**
     * Cities of this province; each city lists its districts in d.
     */
    private List<CBean> c;

    public String getName() {
        return name;
    }

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {
        private String name;
        private List<DBean> d;

        public String getName() {
            return name;
        }

        public List<DBean> getD() {
            return d;
        }
    }

    public static class DBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
