/*
 * Serializable holder for two String-keyed maps of DataTramsportBean. The getters hand back the
 * maps themselves, so edits made through them change this object.
 */
package com.jalmetec.smartfamily.bean;

import java.util.HashMap;
import java.io.Serializable;

/** Data-transport commands by name and by expected answer. */
public class BtnStudyDataSerializableBean implements Serializable {
    /**
     * Java serialization of this object succeeds only if every stored DataTramsportBean value is
     * itself serializable.
     */
    private HashMap<String, DataTramsportBean> name_beanHashMap;
    private HashMap<String, DataTramsportBean> back_beanHashMap;

    public HashMap<String, DataTramsportBean> getName_beanHashMap() {
        return name_beanHashMap;
    }

    public void setName_beanHashMap(HashMap<String, DataTramsportBean> name_beanHashMap) {
        this.name_beanHashMap = name_beanHashMap;
    }

    public HashMap<String, DataTramsportBean> getBack_beanHashMap() {
        return back_beanHashMap;
    }

    public void setBack_beanHashMap(HashMap<String, DataTramsportBean> back_beanHashMap) {
        this.back_beanHashMap = back_beanHashMap;
    }
}
