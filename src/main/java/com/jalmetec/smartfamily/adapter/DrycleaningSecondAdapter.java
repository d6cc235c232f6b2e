/*
 * Pages through second-level dry-cleaning categories, one page per SecondLevelBean, each titled
 * with that bean's classify name. The constructor copies names and ids into two parallel lists at
 * matching indexes. getItem builds a CleaningTwoFragment from the position, the id list and the
 * bean list. As a state pager adapter, it may destroy off-screen fragments and keep only their
 * saved state, so getItem can run again for the same position.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import com.jalmetec.smartfamily.bean.SecondLevelBean;
import com.jalmetec.smartfamily.ui.fragment.drycleaningfragment.CleaningTwoFragment;

import java.util.ArrayList;

public class DrycleaningSecondAdapter extends FragmentStatePagerAdapter {


    private ArrayList<String> tiles =new ArrayList<String>();
    private  ArrayList<SecondLevelBean> secondlevelbeanlists;
    private String TAG="---ht------";
    private ArrayList<String> listid = new ArrayList<>();


    public DrycleaningSecondAdapter(FragmentManager fm, ArrayList<SecondLevelBean> secondlevelbeanlists) {
        super(fm);

        this.secondlevelbeanlists = secondlevelbeanlists;
        for (int i=0;i<secondlevelbeanlists.size();i++){
            String classifyName = secondlevelbeanlists.get(i).getClassifyName();
            tiles.add(classifyName);
            Log.i("我的name", classifyName);
            String classifyId = secondlevelbeanlists.get(i).getClassifyId();
            listid.add(classifyId);

        }
    }

    @Override
    public Fragment getItem(int position) {
        Log.i(TAG, "初始化"+position);

        return CleaningTwoFragment.newInstance(position,listid,secondlevelbeanlists);
    }

    @Override
    public int getCount() {

        // The count comes from the bean list, while getPageTitle indexes tiles, which was filled
        // at construction. The bean list must therefore keep the size it had then.
        return secondlevelbeanlists.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {


        return tiles.get(position);
    }

}
