/*
 * A MessageExLVAdapter built from group names and per-group DoorRecord lists only, passing null
 * for two arguments and 1 for the last.
 */
package com.jalmetec.smartfamily.adapter;

import com.bw.smartlife.sdk.bean.DoorRecord;

import java.util.HashMap;
import java.util.List;

/**
 * 类说明：门锁信息展开适配器 (the door-record view of MessageExLVAdapter)
 */
public class DoorlockInfoExLVAdapter extends MessageExLVAdapter {
    public DoorlockInfoExLVAdapter(List<String> group, HashMap<String, List<DoorRecord>> child) {
        super(group, child, null, null, 1);
    }
}
