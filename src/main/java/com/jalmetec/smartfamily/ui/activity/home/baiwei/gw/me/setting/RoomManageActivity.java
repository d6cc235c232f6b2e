/*
 * Lists the rooms saved in the local RoomInfo table and lets the user pick, add, rename or delete
 * one, using the "sn" extra for every request. Two parallel lists of names and room ids are
 * rebuilt from roomInfoDao.loadAll() in one loop, so an adapter position indexes list, listid and
 * roomInfos alike. Add, rename and delete each create a RoomManageMode with this activity as its
 * argument and show a loading indicator. The matching callback then writes the change to the local
 * table, rebuilds both lists, notifies the adapter and closes the indicator. Picking a row returns
 * that room's name and id through setResult and finishes.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.Room;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.RoomManageAdapter;
import com.jalmetec.smartfamily.bean.RoomInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.RoomInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.RoomManageListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.RoomManageMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.EditDialog;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.popuwindow.DeleteDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RoomManageActivity extends BWBaseActivity implements RoomManageListener {
    /**
     * Names shown by the adapter; entry i pairs with listid at i and roomInfos at i.
     */
    private ArrayList<String> list;
    private ArrayList<Integer> listid;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private RoomManageAdapter adapter;
    /**
     * The most recently opened add or rename dialog; the callbacks below dismiss whichever one
     * this holds.
     */
    private EditDialog editDialog;
    private RoomManageMode roomManageMode;
    private List<RoomInfo> roomInfos;
    private RoomInfoDao roomInfoDao;
    /**
     * The row chosen for rename or delete. onRoomManageSuccess updates it and onRoomDeleteSuccess
     * deletes it, and it stays set after either call.
     */
    private RoomInfo roomInfo;
    /**
     * The room being added: only its name is set when the request is sent, and id and create_time
     * are filled in onRoomAddSuccess before insert.
     */
    private RoomInfo roomInfonew;
    public String sn;
    private Room room;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_roommanage);
        setRightLayout(R.mipmap.ic_tianjia);
        Bundle extras = getIntent().getExtras();
        sn = extras.getString("sn");
        list=new ArrayList<>();
        listid=new ArrayList<>();
        setTitle("房间管理");
        // Binding must precede setLayoutManager and initData, which both dereference
        // mRecyclerView.
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // initData runs before any rows are loaded, so the adapter receives list while it is still
        // empty; the loop below fills that same object in place.
        initData();
         roomInfoDao = GreenDaoManager.getInstance().getSession().getRoomInfoDao();
        roomInfos=roomInfoDao.loadAll();

        // For example, if loadAll returns A with room id 3 and B with room id 7, then list is [A,
        // B] and listid is [3, 7].
        for (int i = 0; i <roomInfos.size() ; i++) {
            RoomInfo roomInfo=roomInfos.get(i);
            list.add(roomInfo.getName());
            listid.add(roomInfo.getRoomId());
        }


    }

    @Override
    public void setOnRightClick() {
        editDialog=null;
        // A new dialog is made on every click, replacing the one editDialog held.
        editDialog=new EditDialog(this);
        editDialog.setTitle("添加房间");
        editDialog.show();
        editDialog.setOnYesClickListener(new EditDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View view) {
                EditText editText = (EditText) view;
                String name = editText.getText().toString().trim();
                roomManageMode = new RoomManageMode(RoomManageActivity.this);
                // An empty name or one with a listed special character only shows a toast and
                // leaves the dialog open for another try. No loading indicator has been shown yet
                // on those paths.
                if (!TextUtils.isEmpty(name)) {
                    if (!compileExChar(name)) {
                        showLoading(true);
                        room = new Room();
                        room.setName(name);
                        // The new row is not written to the table here; onRoomAddSuccess inserts
                        // it once the server returns its id.
                        roomInfonew = new RoomInfo();
                        roomInfonew.setName(name);
                        roomManageMode.addRoom(sn, room);
                        editDialog.dismiss();
                    } else {
                        ToastUtils.show(RoomManageActivity.this.getBaseContext(), "名字不能含有特殊字符");
                    }
                } else {
                    ToastUtils.show(RoomManageActivity.this.getBaseContext(), "名字不能为空");
                }
            }
        });
        editDialog.setOnNoClickListener(new EditDialog.OnNoClickListener() {
            @Override
            public void onClickListener(View view) {editDialog.dismiss();
            }
        });

    }

    private void initData() {
        adapter=new RoomManageAdapter(this,list);
        mRecyclerView.setAdapter(adapter);
        // Tapping a row sends its name and id back with result code 0, the value of
        // Activity.RESULT_CANCELED, so the caller must read the extras rather than test for
        // RESULT_OK.
        adapter.setOnitemLintenr(new RoomManageAdapter.OnitemLintenr() {
            @Override
            public void OnItemClick(View view, int position) {
                Intent intent = new Intent(RoomManageActivity.this, DeviceControllerActivity.class);
                String room =list.get(position);
                Integer id =listid.get(position);
                intent.putExtra("room",room);
                intent.putExtra("id",id);
                RoomManageActivity.this.setResult(0,intent);
                RoomManageActivity.this.finish();

            }
        });
        adapter.setOnimgLintenr(new RoomManageAdapter.OnimgLintenr() {
            @Override
            public void OnItemClick(View view, final int position) {
                final String name = list.get(position);
                final Integer roomid = listid.get(position);
                // Remembered so that onRoomManageSuccess can write the new name to this row.
                roomInfo = roomInfos.get(position);
                editDialog=new EditDialog(RoomManageActivity.this);
                editDialog.setName(name);
                // The id is stored on the dialog and read back at confirm time through getId.
                editDialog.setId(roomid);
                editDialog.show();

                editDialog.setOnNoClickListener(new EditDialog.OnNoClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        editDialog.dismiss();
                    }
                });
                editDialog.setOnYesClickListener(new EditDialog.OnYesClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        // The indicator is shown before validation, so each rejecting branch below
                        // has to close it again.
                        showLoading(true);
                        roomManageMode = new RoomManageMode(RoomManageActivity.this);
                        EditText editText = (EditText) view;
                        String name = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(name)){
                            ToastUtils.show(RoomManageActivity.this.getBaseContext(), "名字不能为空");
                            closeLoading();
                        }else if (!compileExChar(name)){
                            int id = editDialog.getId();
                            Room room=new Room();
                            room.setId(id);
                            room.setName(name);
                            // The name is passed along as well; onRoomManageSuccess receives a
                            // name and writes it to roomInfo.
                            roomManageMode.requestData(sn,room,name);
                            editDialog.dismiss();
                        }else {
                            closeLoading();
                            Toasts.showShort(RoomManageActivity.this.getBaseContext(),"名字不能含有特殊字符");
                        }
                    }
                });
            }
        });
        adapter.setOnTrashImgLintenr(new RoomManageAdapter.OnTrashImgLintenr() {
            @Override
            public void OnItemClick(View view, final int position) {
                final DeleteDialog deleteDialog=new DeleteDialog(RoomManageActivity.this);
               deleteDialog.show();

                // The name, id and row are read when the user confirms, not when the dialog opens.
                deleteDialog.setOnYesClickListener(new DeleteDialog.OnYesClickListener() {
                    @Override
                    public void onClickListener(View view) {

                        showLoading(true);
                        String  name = list.get(position);
                        Integer id = listid.get(position);
                        // This is the row onRoomDeleteSuccess removes from the local table.
                        roomInfo = roomInfos.get(position);
                        roomManageMode = new RoomManageMode(RoomManageActivity.this);
                        Room room=new Room();
                        room.setId(id);
                        room.setName(name);
                        roomManageMode.deleteRoom(sn, room);
                        deleteDialog.dismiss();

                    }
                });
                deleteDialog.setOnNoClickListener(new DeleteDialog.OnNoClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        deleteDialog.dismiss();

                    }
                });


            }
        });

    }

    /**
     * Rename succeeded: the remembered row gets the name, then the lists are rebuilt from the
     * table so they follow its order.
     */
    @Override
    public void onRoomManageSuccess(String name) {
        if (roomInfo!=null){
            roomInfo.setName(name);
            roomInfoDao.update(roomInfo);
        }


        // Both lists are cleared together so they stay the same length and index-aligned.
        list.clear();
        listid.clear();
        roomInfoDao = GreenDaoManager.getInstance().getSession().getRoomInfoDao();
        roomInfos=roomInfoDao.loadAll();

        for (int i = 0; i <roomInfos.size() ; i++) {
            RoomInfo roomInfo=roomInfos.get(i);
            list.add(roomInfo.getName());
            listid.add(roomInfo.getRoomId());
        }

        adapter.notifyDataSetChanged();
        closeLoading();

    }

    /**
     * Any rename error closes the dialog and the indicator, and leaves the lists and table
     * untouched.
     */
    @Override
    public void onRoomManageAttornError(String message) {
        if (editDialog!=null){
            editDialog.dismiss();
        }
        closeLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    }

    /**
     * Delete succeeded: the remembered row is removed locally, then the lists are rebuilt so
     * positions match the remaining rows.
     */
    @Override
    public void onRoomDeleteSuccess() {
        if (roomInfo!=null){
            roomInfoDao.delete(roomInfo);
        }

        if (editDialog!=null){
            editDialog.dismiss();
        }
        list.clear();
        listid.clear();
        roomInfoDao = GreenDaoManager.getInstance().getSession().getRoomInfoDao();
        roomInfos=roomInfoDao.loadAll();

        for (int i = 0; i <roomInfos.size() ; i++) {
            RoomInfo roomInfo=roomInfos.get(i);
            list.add(roomInfo.getName());
            listid.add(roomInfo.getRoomId());
        }

        adapter.notifyDataSetChanged();
        closeLoading();

    }

    /**
     * A failed delete leaves the table and the lists as they were.
     */
    @Override
    public void onRoomDeleteError(String message) {
        closeLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The server's id, name and create time overwrite the pending row before it is inserted, so
     * the stored row carries the server's values.
     */
    @Override
    public void onRoomAddSuccess(int id, String name,String create_time) {
        roomInfonew.setRoomId(id);
        roomInfonew.setName(name);
        roomInfonew.setCreate_time(create_time);
        list.clear();
        listid.clear();
        roomInfoDao = GreenDaoManager.getInstance().getSession().getRoomInfoDao();
        // Inserted before the reload so the new room appears in the rebuilt lists.
        roomInfoDao.insert(roomInfonew);
        if(editDialog!=null){
            editDialog.dismiss();}
        list.clear();
        listid.clear();
        roomInfoDao = GreenDaoManager.getInstance().getSession().getRoomInfoDao();
        roomInfos=roomInfoDao.loadAll();

        for (int i = 0; i <roomInfos.size() ; i++) {
            RoomInfo roomInfo=roomInfos.get(i);
            list.add(roomInfo.getName());
            listid.add(roomInfo.getRoomId());
        }

        adapter.notifyDataSetChanged();
        closeLoading();
    }

    /**
     * The add dialog was already dismissed when the request was sent, so only the indicator is
     * closed here.
     */
    @Override
    public void onRoomAddError(String message) {
        closeLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // Returns true if the name contains any disallowed special character.
    private boolean compileExChar(String str){
        // A single character class of ASCII and full-width punctuation, and find() succeeds on the
        // first match anywhere in the string. "Room#1" returns true because of '#'. "Bed room 2"
        // returns false because letters, digits and spaces are not in the class.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

}
