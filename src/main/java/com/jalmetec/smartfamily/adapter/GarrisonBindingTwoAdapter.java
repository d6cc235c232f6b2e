/*
 * Runs a RecyclerView form that walks an area tree of up to five levels from a BanDingBean, one
 * row per node type, with the user picking one name per level from a popup string picker. Each
 * pick stores its index in index1 to index4 and its text in a stage field, and it extends or
 * rebuilds the shared path buffer. notifyDataSetChanged then rebinds every row, so the next row
 * builds its list from the parents already chosen. A row whose parent has no pick only shows a
 * toast. Callers read the result through getStringBuffer and getAreaId.
 */
package com.jalmetec.smartfamily.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.BanDingBean;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class GarrisonBindingTwoAdapter extends RecyclerView.Adapter<GarrisonBindingTwoAdapter.GarrisonBindingViewHolder> {
    public AdapterLintenr adapterLintenr;
    private Context context;
    /**
     * Node types from the bean, one per row. The list size sets the row count, and each type's
     * code picks the row's label and icon.
     */
    private List<BanDingBean.CompanyNodeTypeBean> companyNodeType;
    /**
     * Source of the area tree. Rows 1 to 4 read getCompanyTree().getChildList() from it again on
     * every bind and on every pick.
     */
    private BanDingBean banDingBean;
    private String houseareaName;
    private String areaName_number;
    /**
     * Id of the final chosen area, as a String. It stays null until a pick lands on the last row
     * or on a node without children. A changed pick on rows 0 to 3 sets it back to null.
     */
    private String areaId;
    /**
     * Text last picked on each row, from row 0 (stageqi) to row 4 (stageshi). An empty string
     * means the row has no pick yet, which sends its next pick to the append branch instead of the
     * rebuild branch.
     */
    private String stageqi = "";
    private String stagequ = "";
    private String stagedong = "";
    private String stagedy = "";
    private String stageshi = "";
    /**
     * When true, the row it stands for (iser row 1, issan row 2, issi row 3, iswu row 4) blanks
     * its shown text on each bind, because a parent pick changed. A first pick on a row sets that
     * row's flag and the lower rows' flags back to false.
     */
    private boolean iser = false;
    private boolean issan = false;
    private boolean issi = false;
    private boolean iswu = false;
    /**
     * Picked index on rows 0 to 3 (index1 is row 0 through index4 is row 3), or -1 when there is
     * none. Row N+1 is enabled only when row N's index is set. The nested get calls follow these
     * indexes from the root down to the current level.
     */
    private int index1 = -1;
    private int index2 = -1;
    private int index3 = -1;
    private int index4 = -1;
    /**
     * Names picked on rows 1 to 4. A changed pick uses them to rebuild the whole path. The top
     * name is read from childList at index1 instead.
     */
    private String areaName_numberX;
    private String areaName_numberXX;
    private String areaName_numberXXX;
    private String areaName_numberXXXX;
    private String areaName;

    /**
     * Path of picked names joined by "▶". For example, picks A, B and C give "A▶B▶C". A first pick
     * on a row appends one segment, and a changed pick truncates the path and rebuilds it up to
     * that row.
     */
    private StringBuffer stringBuffer = new StringBuffer();

    public GarrisonBindingTwoAdapter(Context context) {
        this.context = context;

    }

    /**
     * Read once the picks are done. Null means no terminal pick has been made since the last
     * change.
     */
    public String getAreaId() {
        return areaId;
    }

    /**
     * Returns the live buffer held in the field, so any later pick keeps changing what the caller
     * holds.
     */
    public StringBuffer getStringBuffer() {
        return stringBuffer;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * Stores the bean and its node-type list, then rebinds all rows. It does not reset the
     * indexes, stage texts, flags or path buffer.
     */
    public void addlist(BanDingBean banDingBean) {
        this.banDingBean = banDingBean;
        companyNodeType = this.banDingBean.getCompanyNodeType();
        notifyDataSetChanged();

    }

    @Override
    public GarrisonBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates one row without attaching it to a parent. The holder then looks up the four
        // views that onBindViewHolder fills.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_garrison_binding, null, false);
        GarrisonBindingViewHolder garrisonBindingViewHolder = new GarrisonBindingViewHolder(view);
        return garrisonBindingViewHolder;
    }

    /**
     * Sets the label and icon from the row's node code, then attaches a click handler chosen by
     * position. Row 0 lists the tree roots. Row N lists the children of the nodes picked on rows 0
     * to N-1, or shows a toast when row N-1 has no pick. Rows past 4 get a label and icon but no
     * handler here.
     */
    @Override
    public void onBindViewHolder(final GarrisonBindingViewHolder holder, final int position) {

        BanDingBean.CompanyNodeTypeBean companyNodeTypeBean = companyNodeType.get(position);
        final String areaType = companyNodeTypeBean.getCode();
        // Only these five codes change the label and icon. Any other code leaves the views as they
        // came from the layout or the holder.
        if (areaType.equals("unit")) {
            holder.danyuan.setText("选择单元");
            holder.img_fw.setImageResource(R.mipmap.ic_xzfw);

        } else if (areaType.equals("room")) {
            holder.img_fw.setImageResource(R.mipmap.ic_xzfw);
            holder.danyuan.setText("选择房屋");
        } else if (areaType.equals("block")) {
            holder.img_fw.setImageResource(R.mipmap.ic_xzdy);
            holder.danyuan.setText("选择期");
        } else if (areaType.equals("area")) {
            holder.img_fw.setImageResource(R.mipmap.ic_xzdy);
            holder.danyuan.setText("选择区");
        } else if (areaType.equals("building")) {
            holder.img_fw.setImageResource(R.mipmap.ic_xzfw);
            holder.danyuan.setText("选择栋/幢");
        }
        // Row 0 shows the top-level names, which depend on no earlier pick, so it is always
        // enabled.
        if (position == 0) {
            final List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX> childList = banDingBean.getCompanyTree().getChildList();
            // A null root list leaves row 0 without a click handler.
            if (childList != null) {
                final ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < childList.size(); i++) {
                    list.add(childList.get(i).getAreaName());
                }

                holder.relati_type.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A new picker is built on each click. The cast requires context to be an
                        // Activity.
                        StringPickerPopupWindow stringPickerPopupWindow = new StringPickerPopupWindow(context, list);
                        stringPickerPopupWindow.show((Activity) context);
                        stringPickerPopupWindow.setOnFinishListener(new StringPickerPopupWindow.OnFinishListener() {
                            @Override
                            public void onFinished(int selIndex, String selText) {
                                // Stored before the text comparison. Because picks are matched by
                                // text, choosing a different root with the same name updates
                                // index1 but keeps the lower rows' picks.
                                index1 = selIndex;

                                // Reached when a different item replaces an earlier pick. The else
                                // branch runs only on the first pick; picking the same item again
                                // leaves the path as it is.
                                if (!stageqi.equals("") && !stageqi.equals(selText)) {
                                    // A different top-level item was picked: reset all lower levels
                                    if (!stageqi.equals(selText) && !TextUtils.isEmpty(stageqi)) {
                                        // Setting all four flags makes rows 1 to 4 blank their
                                        // text on the rebind below. The -1 indexes make rows 2 to
                                        // 4 show the toast until row 1 is picked again.
                                        stageqi = selText;

                                        iser = true;
                                        issan = true;
                                        issi = true;
                                        iswu = true;
                                        stagequ = "";
                                        stagedong = "";
                                        stagedy = "";
                                        stageshi = "";
                                        index2 = -1;
                                        index3 = -1;
                                        index4 = -1;
                                        areaId = null;
                                        // Starts the path again from the new top name. The lower
                                        // stage texts were emptied, so their next picks take the
                                        // append branch and add segments after it.
                                        stringBuffer.setLength(0);
                                        stringBuffer.append(childList.get(selIndex).getAreaName());
                                    }
                                } else if (stageqi.equals("")) {
                                    // First pick on row 0. No other row can append before this,
                                    // because rows 1 to 4 need index1, so the top name becomes the
                                    // first segment.
                                    stageqi = selText;
                                    iser = false;
                                    issan = false;
                                    issi = false;
                                    iswu = false;
                                    stringBuffer.append(childList.get(selIndex).getAreaName());
                                }
                                // Row 0 sets areaId only when it is the last row. Otherwise the id
                                // comes from a deeper row.
                                if (position == getItemCount() - 1) {

                                    // Concatenating with an empty string gives the id's text form
                                    // as a String.
                                    areaId = childList.get(selIndex).getAreaId() + "";
                                }
                                holder.sp_addcheck_type.setText(selText);
                                // Rebinding every row lets the rows below see the new index and
                                // flags, so they rebuild their lists and click handlers.
                                notifyDataSetChanged();
                            }
                        });


                    }
                });
            }
        } else if(position == 1) {

            // Row 1 is enabled only once row 0 has a pick. Its list is the children of root
            // index1.
            if (index1 != -1) {
                // iser stays true from a changed row 0 pick until row 1 gets its first new pick,
                // so the stale text is blanked on every rebind in between.
                if (iser) {
                    holder.sp_addcheck_type.setText("");
                }
                final List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX> childList = banDingBean.getCompanyTree().getChildList();
                final List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX.ChildListBeanXXX> levelList = childList.get(index1).getChildList();

                if (levelList != null) {
                    final ArrayList<String> list = new ArrayList<>();


                    for (int i = 0; i < levelList.size(); i++) {
                        list.add(levelList.get(i).getAreaName());

                    }

                    holder.relati_type.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            StringPickerPopupWindow stringPickerPopupWindow = new StringPickerPopupWindow(context, list);
                            stringPickerPopupWindow.show((Activity) context);
                            stringPickerPopupWindow.setOnFinishListener(new StringPickerPopupWindow.OnFinishListener() {
                                @Override
                                public void onFinished(int selIndex, String selText) {
                                    // Stored before the text comparison, so rows 2 to 4 index into
                                    // the newly picked node even when the text matches the old
                                    // pick.
                                    index2 = selIndex;
                                    areaName_numberX = levelList.get(selIndex).getAreaName();
                                    // Same pattern as row 0, one level down. A changed pick resets
                                    // rows 2 to 4, a first pick appends, and picking the same text
                                    // again changes only index2 and the name.
                                    if (!stagequ.equals("") && !stagequ.equals(selText)) {
                                        if (!stagequ.equals(selText) && !TextUtils.isEmpty(stagequ)) {
                                            issan = true;
                                            issi = true;
                                            iswu = true;
                                            stagedong = "";
                                            stagedy = "";
                                            stageshi = "";
                                            index3 = -1;
                                            index4 = -1;
                                            // For example, with the path "A▶B▶C", changing row 1
                                            // to D rebuilds the path as "A▶D".
                                            stagequ = selText;
                                            areaId = null;

                                            // Rebuilds the path from the top-level name and the
                                            // new name at this level.
                                            stringBuffer.setLength(0);
                                            stringBuffer.append(childList.get(index1).getAreaName()).append("▶").append(areaName_numberX);

                                        }
                                    } else if (stagequ.equals("")) {
                                        iser = false;
                                        issan = false;
                                        issi = false;
                                        iswu = false;
                                        stagequ = selText;

                                        // Appends after the top name, so "A" becomes "A▶B".
                                        stringBuffer.append("▶" + areaName_numberX);
                                    }


                                    // Children of the node just picked, reached through the same
                                    // index path that row 2 uses.
                                    List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX.ChildListBeanXXX.ChildListBeanXX> nextLevelList = childList.get(index1).getChildList().get(index2).getChildList();

                                    // The pick is terminal when row 1 is the last row or the node
                                    // has no children, and then its id becomes areaId. A node with
                                    // children leaves areaId to a deeper row.
                                    if (position == getItemCount() - 1 || nextLevelList == null || nextLevelList.size() == 0) {
                                        areaId = levelList.get(selIndex).getAreaId() + "";
                                    }
                                    holder.sp_addcheck_type.setText(selText);
                                    notifyDataSetChanged();
                                }
                            });


                        }
                    });
                }
            } else {
                // With no row 0 pick, a click only shows a toast asking the user to choose the
                // upper level first.
                if (iser) {
                    holder.sp_addcheck_type.setText("");
                }
                holder.relati_type.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ToastUtils.show(context, "请先选择上层结构");

                    }
                });

            }
        }else if (position == 2){
            // Row 2 is enabled by index2. It walks from root index1 to child index2 and lists that
            // node's children.
            final List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX> childList = banDingBean.getCompanyTree().getChildList();
            if (index2 != -1) {
                if (issan) {
                    holder.sp_addcheck_type.setText("");
                }
                final List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX.ChildListBeanXXX.ChildListBeanXX> levelList = childList.get(index1).getChildList().get(index2).getChildList();
                if (levelList != null) {
                    // Logs the list size and each name under the tag TAG.
                    Log.i("TAG", "childList7.size==" + levelList.size());
                    final ArrayList<String> list = new ArrayList<>();


                    for (int i = 0; i < levelList.size(); i++) {
                        list.add(levelList.get(i).getAreaName());

                        Log.i("TAG", "name==" + levelList.get(i).getAreaName());
                    }

                    holder.relati_type.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            StringPickerPopupWindow stringPickerPopupWindow = new StringPickerPopupWindow(context, list);
                            stringPickerPopupWindow.show((Activity) context);
                            stringPickerPopupWindow.setOnFinishListener(new StringPickerPopupWindow.OnFinishListener() {
                                @Override
                                public void onFinished(int selIndex, String selText) {
                                    // As on row 1, the index is stored before the text comparison,
                                    // so rows 3 and 4 follow the new node even when the name
                                    // repeats.
                                    index3 = selIndex;
                                    areaName_numberXX = levelList.get(selIndex).getAreaName();
                                    // A changed pick here keeps rows 0 and 1, and resets rows 3
                                    // and 4 along with areaId.
                                    if (!stagedong.equals("") && !stagedong.equals(selText)) {
                                        if (!stagedong.equals(selText) && !TextUtils.isEmpty(stagedong)) {
                                            issi = true;
                                            iswu = true;
                                            stagedy = "";
                                            stageshi = "";
                                            index4 = -1;
                                            // For example, with the path "A▶B▶C▶E", changing row 2
                                            // to F rebuilds it as "A▶B▶F".
                                            stagedong = selText;
                                            areaId = null;


                                            // Rebuilds the path from the names picked down to this
                                            // row.
                                            stringBuffer.setLength(0);
                                            stringBuffer.append(childList.get(index1).getAreaName()).append("▶").append(areaName_numberX).append("▶").append(areaName_numberXX);

                                        }
                                    } else if (stagedong.equals("")) {

                                        issan = false;
                                        issi = false;
                                        iswu = false;
                                        stagedong = selText;
                                        // Appends the row 2 name, so "A▶B" becomes "A▶B▶C".
                                        stringBuffer.append("▶" + areaName_numberXX);
                                    }
                                    // Goes one level deeper through index3 to check whether the
                                    // picked node has children.
                                    List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX.ChildListBeanXXX.ChildListBeanXX.ChildListBeanX> nextLevelList = childList.get(index1).getChildList().get(index2).getChildList().get(index3).getChildList();

                                    // As on row 1, the id is taken when the row is last or the
                                    // picked node has no children below it.
                                    if (position == getItemCount() - 1 || nextLevelList == null || nextLevelList.size() == 0) {
                                        areaId = levelList.get(selIndex).getAreaId() + "";
                                    }
                                    holder.sp_addcheck_type.setText(selText);
                                    notifyDataSetChanged();
                                }
                            });


                        }
                    });
                }
            } else {
                if (issan) {
                    holder.sp_addcheck_type.setText("");
                }
                holder.relati_type.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ToastUtils.show(context, "请先选择上层结构");

                    }
                });

            }
        } else if (position == 3){
            final List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX> childList = banDingBean.getCompanyTree().getChildList();
            // Row 3 is enabled by index3. Its list is the children of the node picked on row 2.
            if (index3 != -1) {
                if (issi) {
                    holder.sp_addcheck_type.setText("");
                }
                final List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX.ChildListBeanXXX.ChildListBeanXX.ChildListBeanX> levelList = childList.get(index1).getChildList().get(index2).getChildList().get(index3).getChildList();

                if (levelList != null) {
                    final ArrayList<String> list = new ArrayList<>();


                    for (int i = 0; i < levelList.size(); i++) {
                        list.add(levelList.get(i).getAreaName());
                    }

                    holder.relati_type.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            StringPickerPopupWindow stringPickerPopupWindow = new StringPickerPopupWindow(context, list);
                            stringPickerPopupWindow.show((Activity) context);
                            stringPickerPopupWindow.setOnFinishListener(new StringPickerPopupWindow.OnFinishListener() {
                                @Override
                                public void onFinished(int selIndex, String selText) {
                                    index4 = selIndex;
                                    areaName_numberXXX = levelList.get(selIndex).getAreaName();
                                    // Both tests compare against stagedy, the row 3 text.
                                    if (!stagedy.equals("") && !stagedy.equals(selText)) {
                                        if (!stagedy.equals(selText) && !TextUtils.isEmpty(stagedy)) {
                                            // Only row 4 is reset: its text, its flag and the
                                            // stored areaId. index4 already holds the new pick, so
                                            // row 4 stays enabled and lists the new node's
                                            // children, with its old text blanked by iswu.
                                            iswu = true;
                                            stageshi = "";
                                            stagedy = selText;
                                            areaId = null;

                                            // Rebuilds the path from the names picked down to this row.
                                            stringBuffer.setLength(0);
                                            stringBuffer.append(childList.get(index1).getAreaName()).append("▶").append(areaName_numberX).append("▶").append(areaName_numberXX).append("▶").append(areaName_numberXXX);

                                        }
                                    } else if (stagedy.equals("")) {
                                        issi = false;
                                        iswu = false;
                                        stagedy = selText;
                                        // Appends the row 3 name as the fourth segment of the
                                        // path.
                                        stringBuffer.append("▶" + areaName_numberXXX);
                                    }

                                    // Children of the row 3 pick, used only to decide whether this
                                    // pick is terminal.
                                    List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX.ChildListBeanXXX.ChildListBeanXX.ChildListBeanX.ChildListBean>
                                            nextLevelList = childList.get(index1).getChildList().get(index2).getChildList().get(index3).getChildList()
                                            .get(index4).getChildList();

                                    // Same terminal test as rows 1 and 2, one level deeper.
                                    if (position == getItemCount() - 1 || nextLevelList == null || nextLevelList.size() == 0) {
                                        areaId = levelList.get(selIndex).getAreaId() + "";
                                    }
                                    holder.sp_addcheck_type.setText(selText);
                                    notifyDataSetChanged();
                                }
                            });


                        }
                    });
                }
            }else {
                if (issi) {
                    holder.sp_addcheck_type.setText("");
                }
                holder.relati_type.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ToastUtils.show(context, "请先选择上层结构");

                    }
                });

            }
        }else if (position == 4){
            final List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX> childList = banDingBean.getCompanyTree().getChildList();
            // Row 4 is enabled by index4, which is the row 3 pick. Row 4 records no index of its
            // own, because no row lies below it.
            if (index4 != -1) {
                if (iswu) {
                    holder.sp_addcheck_type.setText("");
                }
                // Reached through four stored indexes, from the root down to the node picked on
                // row 3.
                final List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX.ChildListBeanXXX.ChildListBeanXX.ChildListBeanX.ChildListBean>
                        levelList = childList.get(index1).getChildList().get(index2).getChildList().get(index3).getChildList()
                        .get(index4).getChildList();
                if (levelList != null) {
                    final ArrayList<String> list = new ArrayList<>();


                    for (int i = 0; i < levelList.size(); i++) {
                        list.add(levelList.get(i).getAreaName());
                    }

                    holder.relati_type.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            StringPickerPopupWindow stringPickerPopupWindow = new StringPickerPopupWindow(context, list);
                            stringPickerPopupWindow.show((Activity) context);
                            stringPickerPopupWindow.setOnFinishListener(new StringPickerPopupWindow.OnFinishListener() {
                                @Override
                                public void onFinished(int selIndex, String selText) {

                                    areaName_numberXXXX = levelList.get(selIndex).getAreaName();
                                    // A changed pick here clears issi and iswu, so rows 3 and 4
                                    // keep their text on the next bind.
                                    if (!stageshi.equals("") && !stageshi.equals(selText)) {
                                        // A changed pick here rebuilds the full five-segment path.
                                        // areaId is not set to null first, and the check below
                                        // replaces it only when row 4 is the last row.
                                        if (!stageshi.equals(selText) && !TextUtils.isEmpty(stageshi)) {

                                            issi = false;
                                            iswu = false;
                                            stageshi = selText;

                                            // Rebuilds the path from the names picked down to this row.
                                            stringBuffer.setLength(0);
                                            stringBuffer.append(childList.get(index1).getAreaName()).append("▶").append(areaName_numberX).append("▶").append(areaName_numberXX).append("▶").append(areaName_numberXXX).append("▶").append(areaName_numberXXXX);
                                        }
                                    } else if (stageshi.equals("")) {

                                        iswu = false;
                                        stageshi = selText;
                                        // Appends the fifth and last segment of the path.
                                        stringBuffer.append("▶" + areaName_numberXXXX);
                                    }


                                    // Row 4 is terminal only as the last row, since no deeper list
                                    // is read.
                                    if (position == getItemCount() - 1) {
                                        areaId = levelList.get(selIndex).getAreaId() + "";
                                    }
                                    holder.sp_addcheck_type.setText(selText);
                                    notifyDataSetChanged();
                                }
                            });


                        }
                    });
                }

            }else {
                // Blanks the text left from before a parent change. Until row 3 is picked, a click
                // only shows the toast.
                if (iswu) {
                    holder.sp_addcheck_type.setText("");
                }
                holder.relati_type.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ToastUtils.show(context, "请先选择上层结构");

                    }
                });

            }
        }

    }

    /**
     * One row per node type. companyNodeType is only set in addlist, so addlist must run before
     * the list is laid out.
     */
    @Override
    public int getItemCount() {
        return companyNodeType.size();
    }

    /**
     * Holds the icon, label, clickable area and picked-text views, looked up by id in the item
     * layout.
     */
    static class GarrisonBindingViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_fw;
        public TextView danyuan;
        public RelativeLayout relati_type;
        public TextView sp_addcheck_type;


        public GarrisonBindingViewHolder(View itemView) {
            super(itemView);
            img_fw = (ImageView) itemView.findViewById(R.id.img_fw);
            danyuan = (TextView) itemView.findViewById(R.id.danyuan);
            relati_type = (RelativeLayout) itemView.findViewById(R.id.relati_type);
            sp_addcheck_type = (TextView) itemView.findViewById(R.id.sp_addcheck_type);

        }
    }

    public void setAdapterLintenr(AdapterLintenr adapterLintenr) {
        this.adapterLintenr = adapterLintenr;

    }

    public String getHouseareaName() {
        return houseareaName;
    }

    public void setHouseareaName(String houseareaName) {
        this.houseareaName = houseareaName;
    }

    public String getAreaName_number() {
        return areaName_number;
    }

    /**
     * Name picked on row 2. The row 2 click handler also writes it.
     */
    public String getAreaName_numberXX() {
        return areaName_numberXX;
    }

    public void setAreaName_numberXX(String areaName_numberXX) {
        this.areaName_numberXX = areaName_numberXX;
    }

    public String getAreaName() {
        return areaName;
    }
}
