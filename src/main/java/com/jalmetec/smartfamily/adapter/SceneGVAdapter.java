/*
 * Fills a grid with scene tiles that show the scene name, the name of its room and a triangle
 * whose color is chosen per room. The constructor loads every device and room from the GreenDao
 * session once and assigns each room id a random opaque color, plus one color for key -1. getView
 * then looks up the room name and color for the scene's room_id. Tapping a tile opens a
 * ScenePopuWindow for that scene with the preloaded devices, and the newest popup is kept in the
 * public scenePopuWindow field.
 */
package com.jalmetec.smartfamily.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.RoomInfo;
import com.jalmetec.smartfamily.bean.SceneInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.greendao.RoomInfoDao;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.TriangleView;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.popuwindow.ScenePopuWindow;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class SceneGVAdapter extends BaseAdapter {
    private List<SceneInfo> dataList;
    private Activity activity;
    private List<RoomInfo> roomInfos=new ArrayList<>();
    private List<DeviceInfo> deviceInfos;
   private HashMap<Integer,Integer> map=new HashMap<>();
    public ScenePopuWindow scenePopuWindow;
    public SceneGVAdapter(Activity activity, List<SceneInfo> lightList) {
        this.activity=activity;
        dataList=lightList;
        //获取所有设备
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        deviceInfos = deviceInfoDao.loadAll();
        //获取到房间信息
        RoomInfoDao roomInfoDao= GreenDaoManager.getInstance().getSession().getRoomInfoDao();
        roomInfos=roomInfoDao.loadAll();
        //初始化颜色
        for(int i=0;i<roomInfos.size();i++)
        {
            int id=roomInfos.get(i).getRoomId();

            Random random=new Random();
            // OR-ing in 0xff000000 sets full alpha over a random RGB value below 0xffffff; for
            // example, nextInt returning 0x3366cc gives 0xff3366cc. Colors are chosen again each
            // time the adapter is built.
            int ranColor = 0xff000000 | random.nextInt(0x00ffffff);
            map.put(id,ranColor);
        }
        Random random=new Random();
         int noRoomColor= 0xff000000 | random.nextInt(0x00ffffff);
        // Key -1 gets its own color, which scenes whose room_id is -1 use.
        map.put(-1,noRoomColor);

    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SceneInfo sceneInfo=dataList.get(position);
        String name= sceneInfo.getName();
        ViewHolder viewHolder=ViewHolder.get(parent.getContext(),convertView,parent,position,R.layout.gv_scene_item);
        TextView tv_item_roomname = viewHolder.getView(R.id.tv_item_roomname);
        TextView tv_item_scenename = viewHolder.getView(R.id.tv_item_scenename);
        TriangleView tv_item_setscene = viewHolder.getView(R.id.tv_item_setscene);
        int room_id=  sceneInfo.getRoom_id();
        // A positive room_id shows the no-setting text unless a loaded room has that id; an id of
        // zero or below always shows that text.
        if(room_id>0) {
            tv_item_roomname.setText(R.string.nosetting);
            for (int i = 0; i < roomInfos.size(); i++) {
                RoomInfo roomInfo = roomInfos.get(i);
                if (roomInfo.getRoomId() == room_id) {
                    tv_item_roomname.setText(roomInfo.getName());
                    break;
                }
            }
        }else{
            tv_item_roomname.setText(R.string.nosetting);
        }
        //颜色设置
        if(map.containsKey(room_id))
        {
            int m = map.get(room_id);
            tv_item_setscene.setMyColor(m);
        }
        tv_item_scenename.setText(name);
       View itemView= viewHolder.getConvertView();
       itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

                 scenePopuWindow= new ScenePopuWindow(activity,null,sceneInfo,deviceInfos);
                scenePopuWindow.setOutsideTouchable(false);
                scenePopuWindow.setFocusable(true);
                scenePopuWindow.show(activity);
           }
       });
        return itemView;
    }

    public List<SceneInfo> getDataList() {
        return dataList;
    }
}
