/*
 * Callback pair for the full community list: ChooseCommunityListBean items, or an error message.
 */
package com.jalmetec.smartfamily.ilistener.me.identitycheck;

import com.jalmetec.smartfamily.bean.ChooseCommunityListBean;

import java.util.List;

public interface IGetAllCommunityListListener {
    void onSuccess(List<ChooseCommunityListBean> list);

    void onError(String error);
}
