/*
 * Gson binding for one brand entry of the embedded IR code library: a brand name and its list of
 * content items, each with a type name and a type ID. Gson fills the fields by reflection, so the
 * field names must match the JSON keys.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.listconditioners;

import java.util.List;

/** One brand of the embedded IR code library: {"brand":..., "content":[{"typeName":..., "typeID":...}]}. */
public class TypeBean {
    private String brand;
    private List<ContentBean> content;

    public String getBrand() {
        return brand;
    }

    /**
     * The brand list screens use the size of this list as the brand's model or code-set count.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String typeName;
        private String typeID;

        public String getTypeName() {
            return typeName;
        }

        public String getTypeID() {
            return typeID;
        }
    }
}
