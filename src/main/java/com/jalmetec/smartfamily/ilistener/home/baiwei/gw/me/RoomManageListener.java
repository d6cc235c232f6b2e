/*
 * Room callbacks in three pairs: management returns a data string, adding returns an id, name and
 * type, and deleting returns nothing.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

public interface RoomManageListener {
    void onRoomManageSuccess(String data);

    void onRoomManageAttornError(String error);

    void onRoomAddSuccess(int roomId , String roomName , String type);

    void onRoomAddError(String error);

    void onRoomDeleteSuccess();

    void onRoomDeleteError(String error);
}
