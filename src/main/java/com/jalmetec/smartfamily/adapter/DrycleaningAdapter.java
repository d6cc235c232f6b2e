/*
 * Builds a pager of dry-cleaning category tabs by flattening the classify lists of every
 * DryHomeBean into one list, in input order. The constructor does all the work: it collects each
 * bean's community id, appends every classify entry, and then fills parallel lists of tab titles
 * and classify ids at matching indexes. getCount and getPageTitle read those flattened lists.
 * getItem creates a CleaningFragment from the page position, the id list and the original bean
 * list.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.jalmetec.smartfamily.bean.DryHomeBean;
import com.jalmetec.smartfamily.ui.fragment.drycleaningfragment.CleaningFragment;

import java.util.ArrayList;
import java.util.List;

public class DrycleaningAdapter extends FragmentPagerAdapter {


    /**
     * tiles and listid are parallel: index i holds the name and id of the i-th flattened classify
     * entry, which is also page i. For example, beans with 2 and 3 entries give 5 pages, and page
     * 2 is the first entry of the second bean.
     */
    private ArrayList<String> tiles =new ArrayList<String>();
    private ArrayList<DryHomeBean.DryCleanseClassifyBean> mylists =new ArrayList<>();
    private ArrayList<String> listid = new ArrayList<>();
    private ArrayList<DryHomeBean> dryCleanseClassifyBeens;
    private String TAG="gx---";
    private List<DryHomeBean.DryCleanseClassifyBean> dryCleanseClassify=new ArrayList<>();
    private ArrayList<String>communityIdlist=new ArrayList<String>();
    public DrycleaningAdapter(FragmentManager fm,ArrayList<DryHomeBean> dryCleanseClassifyBeens) {
        super(fm);
        this.dryCleanseClassifyBeens = dryCleanseClassifyBeens;
        for (int i=0;i<dryCleanseClassifyBeens.size();i++){
            // The classify list returned here must be non-null, because its size is read directly.
            List<DryHomeBean.DryCleanseClassifyBean> dryCleanseClassify = dryCleanseClassifyBeens.get(i).getDryCleanseClassify();
            String communityId = dryCleanseClassifyBeens.get(i).getCommunityId();
            communityIdlist.add(communityId);

            for (int j=0;j<dryCleanseClassify.size();j++){
                this.dryCleanseClassify.add(dryCleanseClassify.get(j));
                Log.i(TAG, dryCleanseClassify.get(j).getClassifyName());
            }

        }

        for (int i=0;i<this.dryCleanseClassify.size();i++){
            String classifyName = this.dryCleanseClassify.get(i).getClassifyName();
            String classifyId = this.dryCleanseClassify.get(i).getClassifyId();
            listid.add(classifyId);
            tiles.add(classifyName);
        }
    }

    @Override
    public Fragment getItem(int position) {

        // The position indexes the flattened list. The fragment receives the whole id list and the
        // unflattened bean list rather than a single entry.
        return CleaningFragment.newInstance(position,listid,dryCleanseClassifyBeens);
    }

    @Override
    public int getCount() {
        return dryCleanseClassify.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return tiles.get(position);
    }
}
