/*
 * Callback pair for a reservation resource list: ReservationResouceBean items on success,
 * otherwise an error message.
 */
package com.jalmetec.smartfamily.ilistener.home.yuyue;

import com.jalmetec.smartfamily.bean.ReservationResouceBean;

import java.util.List;

public interface IReservationResourceListListener {
    void onReservationResourceListSuccess(List<ReservationResouceBean> list);

    void onReservationResourceListError(String error);
}
