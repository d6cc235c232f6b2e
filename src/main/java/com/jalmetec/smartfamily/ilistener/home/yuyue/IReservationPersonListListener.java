/*
 * Callback pair for a reservation person list: ReservationPersonBean items on success, otherwise
 * an error message.
 */
package com.jalmetec.smartfamily.ilistener.home.yuyue;

import com.jalmetec.smartfamily.bean.ReservationPersonBean;

import java.util.List;

public interface IReservationPersonListListener {
    void onReservationPersonListSuccess(List<ReservationPersonBean> list);

    void onReservationPersonListError(String error);
}
