/*
 * Drives a cascading address picker in a RecyclerView: each row stands for one entry of
 * companyNodeTypeBeans, and that entry's code ("block", "area", "unit", "room" or "building") sets
 * the row's label and the picker it opens. Rows share state only through this adapter's fields.
 * Choosing a stage sets isfw and Number, choosing a unit sets isdy, dyareaId and indexdy, and
 * choosing a room sets areaId and houseareaName; each choice calls notifyDataSetChanged so the
 * other rows rebind against the new state. Changing an earlier choice raises flags that make later
 * rows blank their text, and it clears the room result that callers read through the getters.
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
import com.jalmetec.smartfamily.bean.BindingCommunityBean;
import com.jalmetec.smartfamily.bean.MyBindingCommunityBean;
import com.jalmetec.smartfamily.bean.companyNodeTypeBean;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class  GarrisonBindingAdapter extends RecyclerView.Adapter<GarrisonBindingAdapter.GarrisonBindingViewHolder> {

    /**
     * Must be an Activity, because every picker is shown with (Activity) context.
     */
    private Context context;
    //判断有几个分区
    private ArrayList<companyNodeTypeBean> companyNodeTypeBeans;
    //区域信息
    private ArrayList<BindingCommunityBean> list1;
    /**
     * Stored by addlist; nothing in this adapter reads it.
     */
    private MyBindingCommunityBean myBindingCommunityBean;
    public AdapterLintenr adapterLintenr;

    /**
     * Position in list1 whose listA holds the units and rooms outside two-level mode; it stays 0
     * throughout this adapter.
     */
    private int index = 0;
    /**
     * Becomes true once a stage is picked in a block or area row; until then the unit row only
     * shows a toast.
     */
    private boolean isfw = false;
    /**
     * True once a unit is picked; the room row builds its choices only while this is set, and a
     * stage change clears it.
     */
    private boolean isdy = false;
    /**
     * Position of the chosen unit in list1 or listA. The room row uses it to index that list.
     */
    private int indexdy = 0;
    /**
     * Name of the last chosen unit, "" before the first choice; comparing against it tells a first
     * or repeated pick from a changed one.
     */
    private String unit = "";
    /**
     * Set when the unit changes so the room row blanks its old text on the next bind; opening the
     * room picker clears it.
     */
    private boolean isunit = false;
    /**
     * Name of the chosen stage, "" until the first pick in a block or area row.
     */
    private String stage = "";
    /**
     * Set when the stage changes so the unit row blanks its text; opening the unit picker clears
     * it.
     */
    private boolean insidestage = false;
    /**
     * Set when the stage changes; while no unit is chosen, the room row then blanks its text.
     */
    private boolean inHouse = false;
    /**
     * Area id of list1[Number], the chosen stage, recomputed on each click on the unit row.
     */
    private String NumberareaId = "";
    /**
     * Picker index of the chosen stage, which is also its position in list1 because the stage
     * picker lists list1 in order.
     */
    private int Number = 0;
    /**
     * Area id of the chosen room; it is reset to "" whenever the stage or unit changes, so ""
     * means no room chosen yet.
     */
    private String areaId = "";
    /**
     * Area id of the chosen unit; room rows keep only children whose parentId equals it.
     */
    private String dyareaId;

    public String getHouseareaName() {
        return houseareaName;
    }

    /**
     * Name of the chosen room, or null before a room is picked and after a stage or unit change.
     */
    private String houseareaName;
    /**
     * Two-level mode: set by the unit row when there are fewer than three node types, and never
     * cleared. For codes ["block","unit"] it becomes true; for ["block","unit","room"] it stays
     * false.
     */
    private boolean istwo = false;

    public String getAreaName_number() {
        return areaName_number;
    }

    /**
     * Name of the chosen stage, set from list1 at the picked index.
     */
    private String areaName_number;

    /**
     * Name of the chosen unit; it is not cleared when the stage changes.
     */
    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    /**
     * list1 stays null until addlist runs, and block, area and unit rows read it, so addlist must
     * come before those rows bind.
     */
    public GarrisonBindingAdapter(ArrayList<companyNodeTypeBean> companyNodeTypeBeans,
                                  Context context) {
        this.companyNodeTypeBeans = companyNodeTypeBeans;
        this.context = context;
    }

    /**
     * Backing lists for the pickers: EntriesList1 holds stage names, EntriesList3 unit names and
     * EntriesList4 room names. They are rebuilt on bind or click and cleared after a pick.
     */
    private ArrayList<String> EntriesList1 = new ArrayList<>(), EntriesList2 = new ArrayList<>(), EntriesList3 = new ArrayList<>(), EntriesList4 = new ArrayList<>();


    /**
     * 获取地址
     */
    public String getareaId() {
        return areaId;
    }


    @Override
    public GarrisonBindingViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the item's root are not applied, and the
        // RecyclerView supplies default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_garrison_binding, null, false);
        GarrisonBindingViewHolder garrisonBindingViewHolder = new GarrisonBindingViewHolder(view);
        return garrisonBindingViewHolder;
    }

    @Override
    public void onBindViewHolder(final GarrisonBindingViewHolder holder, final int position) {
        // Every row rebinds on each notifyDataSetChanged, so each branch below reads the shared
        // flags again and decides whether to blank its text or offer choices.
        companyNodeTypeBean companyNodeTypeBean1 = companyNodeTypeBeans.get(position);
        //分区的类型
        final String areaType = companyNodeTypeBean1.getCode();
        if (areaType.equals("unit")) {
            holder.danyuan.setText("选择单元");
            holder.img_fw.setImageResource(R.mipmap.ic_xzfw);
            EntriesList3.clear();
            // The "unit" row itself is never "block", so with fewer than three node types istwo is
            // always set here.
            for (int i = 0; i < companyNodeTypeBeans.size(); i++) {
                String code = companyNodeTypeBeans.get(i).getCode();
                if (!code.equals("block")) {
                    if (companyNodeTypeBeans.size() < 3) {
                        istwo = true;
                    }
                }
            }
            //上级已选择后才能选择单元
            if (isfw) {
                //上级选项已更改，清空当前选择
                if (insidestage) {
                    holder.sp_addcheck_type.setText("");
                }
                // Choices are computed on click rather than on bind, because Number may have
                // changed since this row last bound.
                holder.relati_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        insidestage = false;
                        EntriesList3.clear();
                        final List<BindingCommunityBean.BindingCommunityBeanA> listinfo = new ArrayList<>();
                        final List<BindingCommunityBean> listinfotwo = new ArrayList<>();
                        //区域
                        final List<BindingCommunityBean.BindingCommunityBeanA> listA = list1.get(index).getListA();
                        final List<BindingCommunityBean> listAA = new ArrayList<>();
                        if (istwo) {
                            for (int i = 0; i < list1.size(); i++) {
                                BindingCommunityBean bindingCommunityBean = list1.get(i);
                                listAA.add(bindingCommunityBean);
                            }
                        }

                        //当前点击的 地址 ID
                        if (istwo) {
                            if (listAA.size() > 0) {
                                BindingCommunityBean bindingCommunityBean = listAA.get(Number);
                                NumberareaId = bindingCommunityBean.getAreaId();
                            }
                        } else {
                            if (list1.size() > 0) {
                                BindingCommunityBean bindingCommunityBean = list1.get(Number);
                                NumberareaId = bindingCommunityBean.getAreaId();
                            }
                        }

                        // In two-level mode the unit choices are the list1 entries whose own
                        // areaId matches the chosen stage. Otherwise they are children of
                        // list1[index] whose parentId matches it. listinfo and listinfotwo keep
                        // the beans in picker order, so selIndex maps back to a bean.
                        if (istwo) {
                            for (int j = 0; j < listAA.size(); j++) {
                                String parentId = listAA.get(j).getAreaId();
                                if (parentId.equals(NumberareaId)) {
                                    String areaName = listAA.get(j).getAreaName();
                                    EntriesList3.add(areaName);
                                    BindingCommunityBean bindingCommunityBean = listAA.get(j);
                                    listinfotwo.add(bindingCommunityBean);
                                }
                            }
                        } else {
                            for (int j = 0; j < listA.size(); j++) {
                                String parentId = listA.get(j).getParentId();
                                if (parentId.equals(NumberareaId)) {
                                    String areaName = listA.get(j).getAreaName();
                                    EntriesList3.add(areaName);
                                    listinfo.add(listA.get(j));
                                }
                            }
                        }
                        StringPickerPopupWindow stringPickerPopupWindow = new StringPickerPopupWindow(context, EntriesList3);
                        stringPickerPopupWindow.show((Activity) context);
                        stringPickerPopupWindow.setOnFinishListener(new StringPickerPopupWindow.OnFinishListener() {
                            @Override
                            public void onFinished(int selIndex, String selText) {
                                if (!TextUtils.isEmpty(selText)) {
                                    // A first pick or the same unit again keeps the room result. A
                                    // different unit takes the branch below, which also discards
                                    // the chosen room.
                                    if (unit.equals(selText) || unit.equals("")) {
                                        unit = selText;
                                        if (istwo) {
                                            dyareaId = listinfotwo.get(selIndex).getAreaId();
                                            // indexOf gives the unit's position in the list the
                                            // room row indexes: list1 in two-level mode, listA
                                            // otherwise. If the second listed unit sits fifth in
                                            // listA, selIndex is 1 and indexdy is 4.
                                            indexdy = listAA.indexOf(listinfotwo.get(selIndex));
                                        } else {
                                            dyareaId = listinfo.get(selIndex).getAreaId();
                                            indexdy = listA.indexOf(listinfo.get(selIndex));
                                        }
                                        holder.sp_addcheck_type.setText(selText);
                                        EntriesList3.clear();
                                        isdy = true;
                                        if (istwo) {
                                            areaName = listinfotwo.get(selIndex).getAreaName();
                                        } else {
                                            areaName = listinfo.get(selIndex).getAreaName();
                                        }
                                        // Rebinding lets the room row see isdy and build its
                                        // choices for dyareaId.
                                        notifyDataSetChanged();
                                    } else {
                                        EntriesList3.clear();
                                        EntriesList4.clear();
                                        // Tells the room row to blank the room picked under the
                                        // old unit; areaId and houseareaName are reset for the
                                        // same reason.
                                        isunit = true;
                                        areaId = "";
                                        houseareaName = null;
                                        unit = selText;
                                        if (istwo) {
                                            dyareaId = listinfotwo.get(selIndex).getAreaId();
                                            indexdy = listAA.indexOf(listinfotwo.get(selIndex));
                                        } else {
                                            dyareaId = listinfo.get(selIndex).getAreaId();
                                            indexdy = listA.indexOf(listinfo.get(selIndex));
                                        }
                                        holder.sp_addcheck_type.setText(selText);
                                        isdy = true;
                                        if (istwo) {
                                            areaName = listinfotwo.get(selIndex).getAreaName();
                                        } else {
                                            areaName = listinfo.get(selIndex).getAreaName();
                                        }
                                        Log.i("TAG", "AA");
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                        });
                    }
                });

            } else {
                holder.relati_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.show(context, "请先选择上级选项");
                    }
                });
            }
        } else if (areaType.equals("room")) {
            holder.img_fw.setImageResource(R.mipmap.ic_xzfw);
            holder.danyuan.setText("选择房屋");
            //这个需要一个单元需要注意顺序
            if (isdy) {
                // isunit means the unit changed after a room was shown, so the old room text is
                // cleared.
                if (isunit) {
                    holder.sp_addcheck_type.setText("");
                }
                EntriesList4.clear();
                List<BindingCommunityBean.BindingCommunityBeanA.BindingCommunityBeanB> listB = new ArrayList<>();
                List<BindingCommunityBean.BindingCommunityBeanA> listA;
                // Two-level mode takes rooms from the chosen unit's own listA. Otherwise they come
                // from listB of the unit at indexdy inside list1[index].listA.
                if (istwo) {
                    listA = list1.get(indexdy).getListA();
                } else {
                    listA = list1.get(index).getListA();
                    listB = listA.get(indexdy).getListB();
                }

                final List<BindingCommunityBean.BindingCommunityBeanA.BindingCommunityBeanB> listinfo = new ArrayList<>();
                final List<BindingCommunityBean.BindingCommunityBeanA> listBtwo = new ArrayList<>();

                if (istwo) {
                    if (listA != null) {
                        for (int j = 0; j < listA.size(); j++) {
                            String parentId = listA.get(j).getParentId();
                            // Only children of the chosen unit are offered; an empty dyareaId
                            // yields no choices.
                            if (dyareaId.equals(parentId)) {
                                if (!dyareaId.equals("")) {
                                    String areaName = listA.get(j).getAreaName();
                                    EntriesList4.add(areaName);
                                    BindingCommunityBean.BindingCommunityBeanA bindingCommunityBeanA = listA.get(j);
                                    listBtwo.add(bindingCommunityBeanA);
                                    Log.i("areaName", "areaName" + areaName);
                                }

                            }
                        }
                    }

                } else {
                    if (listB != null) {
                        for (int j = 0; j < listB.size(); j++) {
                            String parentId = listB.get(j).getParentId();
                            if (dyareaId.equals(parentId)) {
                                if (!dyareaId.equals("")) {
                                    String areaName = listB.get(j).getAreaName();
                                    EntriesList4.add(areaName);
                                    listinfo.add(listB.get(j));
                                    Log.i("areaName", "areaName" + areaName);
                                }

                            }
                        }
                    }
                }

                // inHouse and isunit only matter for the next rebind, so they are cleared when the
                // user opens the room picker.
                holder.relati_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inHouse = false;
                        isunit = false;
                        StringPickerPopupWindow stringPickerPopupWindow = new StringPickerPopupWindow(context, EntriesList4);
                        stringPickerPopupWindow.show((Activity) context);
                        stringPickerPopupWindow.setOnFinishListener(new StringPickerPopupWindow.OnFinishListener() {
                            @Override
                            public void onFinished(int selIndex, String selText) {
                                // An empty selection leaves the room result unchanged.
                                if (!selText.equals("")) {
                                    holder.sp_addcheck_type.setText(selText);
                                    EntriesList4.clear();
                                    notifyDataSetChanged();
                                    // listBtwo and listinfo were filled in step with EntriesList4,
                                    // so selIndex picks the same bean as the chosen text.
                                    if (istwo) {
                                        areaId = listBtwo.get(selIndex).getAreaId();
                                        houseareaName = listBtwo.get(selIndex).getAreaName();
                                    } else {
                                        areaId = listinfo.get(selIndex).getAreaId();
                                        houseareaName = listinfo.get(selIndex).getAreaName();
                                    }
                                }
                            }
                        });
                    }
                });

            } else {
                // No unit is chosen, so there are no room choices. The text is blanked only after
                // a stage change has set inHouse.
                if (inHouse) {
                    holder.sp_addcheck_type.setText("");
                }


            }

        } else if (areaType.equals("block")) {
            holder.img_fw.setImageResource(R.mipmap.ic_xzdy);
            holder.danyuan.setText("选择期");
            // Stage choices are every entry of list1 in order, so the picker index equals the
            // list1 position stored in Number.
            EntriesList1.clear();
            final ArrayList<BindingCommunityBean> bindingCommunityBeans = new ArrayList<>();
            for (int i = 0; i < list1.size(); i++) {
                BindingCommunityBean bindingCommunityBean = list1.get(i);
                EntriesList1.add(bindingCommunityBean.getAreaName());
                bindingCommunityBeans.add(bindingCommunityBean);
            }

            holder.relati_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringPickerPopupWindow stringPickerPopupWindow = new StringPickerPopupWindow(context, EntriesList1);
                    stringPickerPopupWindow.show((Activity) context);
                    stringPickerPopupWindow.setOnFinishListener(new StringPickerPopupWindow.OnFinishListener() {
                        @Override
                        public void onFinished(int selIndex, String selText) {
                            // A first pick or the same stage again only records the choice. A
                            // different stage takes the branch below and resets the dependent
                            // state.
                            if (stage.equals("") || stage.equals(selText)) {
                                holder.sp_addcheck_type.setText(selText);
                                isfw = true;
                                EntriesList1.clear();
                                stage = selText;
                                Number = selIndex;
                                areaName_number = bindingCommunityBeans.get(selIndex).getAreaName();
                                notifyDataSetChanged();
                            } else {
                                if (!stage.equals(selText) && !TextUtils.isEmpty(stage)) {
                                    // A new stage makes the unit and room rows stale. The unit row
                                    // gets blanked via insidestage and the room row via inHouse,
                                    // isdy is cleared, and the room result is dropped. isfw stays
                                    // true, so the unit picker remains available for the new
                                    // stage.
                                    insidestage = true;
                                    areaId = "";
                                    houseareaName = null;
                                    isdy = false;
                                    inHouse = true;
                                    EntriesList1.clear();
                                    EntriesList3.clear();
                                    EntriesList4.clear();
                                    stage = selText;
                                    holder.sp_addcheck_type.setText(selText);
                                    Number = selIndex;
                                    areaName_number = bindingCommunityBeans.get(selIndex).getAreaName();
                                    notifyDataSetChanged();
                                }
                            }
                        }
                    });
                }
            });
        } else if (areaType.equals("area")) {
            // Same flow as the block row: a top-level pick from list1 that feeds Number and isfw
            // to the unit row.
            holder.img_fw.setImageResource(R.mipmap.ic_xzfw);
            holder.danyuan.setText("选择区");
            EntriesList1.clear();
            final ArrayList<BindingCommunityBean> bindingCommunityBeans = new ArrayList<>();
            for (int i = 0; i < list1.size(); i++) {
                BindingCommunityBean bindingCommunityBean = list1.get(i);
                EntriesList1.add(bindingCommunityBean.getAreaName());
                bindingCommunityBeans.add(bindingCommunityBean);
            }

            holder.relati_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringPickerPopupWindow stringPickerPopupWindow = new StringPickerPopupWindow(context, EntriesList1);
                    stringPickerPopupWindow.show((Activity) context);
                    stringPickerPopupWindow.setOnFinishListener(new StringPickerPopupWindow.OnFinishListener() {
                        @Override
                        public void onFinished(int selIndex, String selText) {
                            if (stage.equals("") || stage.equals(selText)) {
                                holder.sp_addcheck_type.setText(selText);
                                isfw = true;
                                EntriesList1.clear();
                                stage = selText;
                                Number = selIndex;
                                areaName_number = bindingCommunityBeans.get(selIndex).getAreaName();
                                notifyDataSetChanged();
                            } else {
                                // Repeats the stage-change reset from the block row, so whichever
                                // of the two codes is present resets the unit and room rows the
                                // same way.
                                if (!stage.equals(selText) && !TextUtils.isEmpty(stage)) {
                                    insidestage = true;
                                    areaId = "";
                                    houseareaName = null;
                                    isdy = false;
                                    inHouse = true;
                                    EntriesList1.clear();
                                    EntriesList3.clear();
                                    EntriesList4.clear();
                                    stage = selText;
                                    holder.sp_addcheck_type.setText(selText);
                                    Number = selIndex;
                                    areaName_number = bindingCommunityBeans.get(selIndex).getAreaName();
                                    notifyDataSetChanged();
                                }
                            }
                        }
                    });
                }
            });
        } else if (areaType.equals("building")) {
            // Only the label and icon are set here, with no picker attached.
            holder.img_fw.setImageResource(R.mipmap.ic_xzfw);
            holder.danyuan.setText("选择栋/幢");
        }
    }

    @Override
    public int getItemCount() {
        // One row per node type, so the order of companyNodeTypeBeans sets the order of the steps
        // on screen.
        return companyNodeTypeBeans.size();
    }

    //添加区域一个期的 和 小区的名称
    public void addlist(ArrayList<BindingCommunityBean> list1, MyBindingCommunityBean myBindingCommunityBean,
                        ArrayList<companyNodeTypeBean> companyNodeTypeBeans) {
        this.list1 = list1;
        this.companyNodeTypeBeans = companyNodeTypeBeans;
        this.myBindingCommunityBean = myBindingCommunityBean;
        notifyDataSetChanged();
    }

    public void setAdapterLintenr(AdapterLintenr adapterLintenr) {
        this.adapterLintenr = adapterLintenr;
    }

    /**
     * Caches the row's views: relati_type takes the click, danyuan shows the step label,
     * sp_addcheck_type shows the current choice and img_fw the icon.
     */
    static class GarrisonBindingViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout relati_type;
        public ImageView img_fw;
        public TextView danyuan;
        public TextView sp_addcheck_type;

        public GarrisonBindingViewHolder(View itemView) {
            super(itemView);
            img_fw = (ImageView) itemView.findViewById(R.id.img_fw);
            danyuan = (TextView) itemView.findViewById(R.id.danyuan);
            relati_type = (RelativeLayout) itemView.findViewById(R.id.relati_type);
            sp_addcheck_type = (TextView) itemView.findViewById(R.id.sp_addcheck_type);
        }
    }
}
