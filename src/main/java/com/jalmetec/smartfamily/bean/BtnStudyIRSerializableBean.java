package com.jalmetec.smartfamily.bean;

import java.util.HashMap;
import java.io.Serializable;

/** Which IR keys are learned (index to isstudy) and their names, handed between remote screens. */
public class BtnStudyIRSerializableBean implements Serializable {
    private HashMap<Integer, Integer> hashMap;
    private HashMap<Integer, String> hashMapName;

    public HashMap<Integer, Integer> getHashMap() {
        return hashMap;
    }

    public void setHashMap(HashMap<Integer, Integer> hashMap) {
        this.hashMap = hashMap;
    }

    public HashMap<Integer, String> getHashMapName() {
        return hashMapName;
    }

    public void setHashMapName(HashMap<Integer, String> hashMapName) {
        this.hashMapName = hashMapName;
    }
}
