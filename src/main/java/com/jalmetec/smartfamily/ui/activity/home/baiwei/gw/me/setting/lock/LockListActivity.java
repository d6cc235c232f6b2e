/*
 * Lists the door-lock IDs of one device grouped by type, lets a row be opened for renaming, and
 * lets a swipe delete it. onCreate sets up a right-swipe delete button and calls initData, which
 * shows loading and asks LockListMode for the list; the answer comes back through the LockListener
 * callbacks. onLockListenerSuccess rebuilds the groups and adapter, ondeteleSuccess drops a
 * deleted bean from headlist, and onRestart reloads so edits made in EditLockActivity appear.
 * headlist is shared by the menu click handler, the row click handler and the delete callback, so
 * all three depend on a list having arrived.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.lock;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.DoorLockID;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.LockListAdapter;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.LockBean;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me.LockListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.me.LockListMode;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.DeletLockDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;

public class LockListActivity extends BWBaseActivity implements LockListener {

    @Bind(R.id.mRecyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    private DeviceInfo deviceInfo;
    private LockListMode lockListMode;
    /**
     * Password entries with their header at index 0; set in onLockListenerSuccess and read by both
     * click handlers and the delete callback.
     */
    private ArrayList<LockBean> headlist;

    private LockListAdapter lockListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_list);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        setTitle("门锁信息管理列表");
        setRightLayout(R.mipmap.gou);

        deviceInfo = (DeviceInfo) bundle.getSerializable("deviceInfo");
        //==创建SwipeMenu监听=================================================
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            // Every row gets the same right-side menu with one delete item as wide as dm089 and as
            // tall as the row.
            @Override public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

                // 各种文字和图标属性设置。
                int width = getResources().getDimensionPixelSize(R.dimen.dm089);
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                SwipeMenuItem deleteItem = new SwipeMenuItem(LockListActivity.this);
                deleteItem.setImage(R.mipmap.lajiton)
                        .setBackground(R.color.MyRed)
                        .setText("删除")
                        .setWidth(width)
                        .setHeight(height);
                rightMenu.addMenuItem(deleteItem);

            }
        };
        //==设置滑动菜单监听+设置item监听==================================================
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        initData();


    }

    private void initData() {
        showLoading(true);
        /** 手动创建LayoutManager*/
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        /** 设置为垂直方向*/
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置Item分隔线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(LockListActivity.this, LinearLayoutManager.VERTICAL));
        // LockListMode is built with this activity as listener, so the list result arrives in
        // onLockListenerSuccess or onLockListenerError.
        int device_id = deviceInfo.getDevice_id();
        lockListMode = new LockListMode(this);
        lockListMode.getLockList(device_id);

    }


    // 菜单项点击监听.
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            // -1 is the direction of the right-side menu, the only side given an item; the swiped
            // row's bean is read from headlist at its adapter position.
            if (direction == -1) {
                LockBean lockBean = headlist.get(adapterPosition);
                boolean ishead = lockBean.isIshead();
                // Header rows are only labels, so deleting one is refused with a toast instead of
                // opening the dialog.
                if (ishead == true) {
                    Toasts.showShort(LockListActivity.this, "暂不支持批量删除");
                } else {
                    final LockBean lockBeaninfo = headlist.get(adapterPosition);
                    final DeletLockDialog deletLockDialog = new DeletLockDialog(LockListActivity.this);
                    deletLockDialog.show();
                    deletLockDialog.setOnNoClickListener(new DeletLockDialog.OnNoClickListener() {
                        @Override
                        public void onClickListener(View view) {
                            deletLockDialog.dismiss();

                        }
                    });
                    deletLockDialog.setOnYesClickListener(new DeletLockDialog.OnYesClickListener() {
                        @Override
                        public void onClickListener(View view) {
                            // Only the Yes button sends a request: it closes the dialog, shows
                            // loading and passes the bean along so ondeteleSuccess can remove that
                            // same object.
                            if (lockListMode != null) {
                                showLoading(true);
                                deletLockDialog.dismiss();
                                DoorLockID doorLockID = new DoorLockID();
                                doorLockID.setType(lockBeaninfo.getType());
                                doorLockID.setName(lockBeaninfo.getName());
                                doorLockID.setDevice_id(deviceInfo.getDevice_id());
                                doorLockID.setDL_id(lockBeaninfo.getDL_id());
                                lockListMode.deleteLock(doorLockID, lockBeaninfo);
                            }
                        }
                    });
                }
            }
        }
    };

    @Override
    public void onLockListenerSuccess(ArrayList<LockBean> lockBeans) {
        closeLoading();
        headlist = new ArrayList<LockBean>();
        ArrayList<LockBean> fingerprintlist = new ArrayList<LockBean>();
        ArrayList<LockBean> IClist = new ArrayList<LockBean>();
        // Entries are split by type: 1 password, 2 fingerprint, 4 IC; other types are dropped. For
        // types [1, 2, 1, 4] this gives headlist [a, c], fingerprintlist [b] and IClist [d] before
        // headers are added.
        for (int i = 0; i < lockBeans.size(); i++) {
            int type = lockBeans.get(i).getType();
            if (type == 1) {
                headlist.add(lockBeans.get(i));
            } else if (type == 2) {
                fingerprintlist.add(lockBeans.get(i));
            } else if (type == 4) {
                IClist.add(lockBeans.get(i));
            }
        }
        /**
         * 手动创建一个 LockBean 展示头
         */
        if (headlist.size() > 0) {
            LockBean lockBean = new LockBean();
            lockBean.setName("");
            lockBean.setDL_id(-1);
            lockBean.setType(-1);
            lockBean.setIshead(true);
            headlist.add(0, lockBean);
        }

        if (fingerprintlist.size() > 0) {
            LockBean lockBean = new LockBean();
            lockBean.setName("");
            lockBean.setDL_id(-2);
            lockBean.setType(-1);
            lockBean.setIshead(true);
            fingerprintlist.add(0, lockBean);
        }
        if (IClist.size() > 0) {
            LockBean lockBean = new LockBean();
            lockBean.setName("");
            lockBean.setDL_id(-3);
            lockBean.setType(-1);
            lockBean.setIshead(true);
            IClist.add(0, lockBean);
        }
        // A new adapter is built on each load, so a reload after onRestart replaces the old rows
        // rather than appending to them.
        lockListAdapter = new LockListAdapter(headlist);
        lockListAdapter.addFingerMark(fingerprintlist);
        lockListAdapter.addIC(IClist);
        mRecyclerView.setAdapter(lockListAdapter);
        lockListAdapter.setItemClick(new LockListAdapter.ItemClick() {
            @Override
            public void clickItem(View view, int pos) {
                // The clicked position is looked up in headlist, and the bean and deviceInfo go to
                // EditLockActivity as the extras it reads.
                LockBean bean = headlist.get(pos);
                Intent intent = new Intent(LockListActivity.this, EditLockActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("lockBean", bean);
                bundle.putSerializable("deviceInfo", deviceInfo);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

    }

    @Override
    public void onLockListenerError(String message) {
        closeLoading();
        Toasts.showShort(this, message);
    }

    @Override
    public void oneditLockListenerSuccess() {
        // This activity sends no edit request, so this callback only closes the loading view.
        closeLoading();

    }

    @Override
    public void ondeteleSuccess(LockBean lockBeaninfo) {
        closeLoading();
        // Removes the bean passed to deleteLock from headlist and redraws without reloading from
        // LockListMode.
        headlist.remove(lockBeaninfo);
        lockListAdapter.notifyDataSetChanged();
    }

    @Override protected void onRestart() {
        super.onRestart();
        // Returning from EditLockActivity reloads the list so a changed name shows.
        initData();
    }
}
