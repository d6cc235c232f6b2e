/*
 * Keeps one process-wide list of response listeners and looks them up by msg_id or by msg_class,
 * msg_name and id. Every static method locks the class, and RemoteNettyClientHandler takes the
 * same lock when it walks the list directly.
 */
package com.bw.smartlife.sdk.network;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ResponseHelper {

    /**
     * Public so callers can iterate it, but such code must hold the ResponseHelper class lock as
     * the methods here do.
     */
    public static List<ResponseListener> gatewayResponseListeners  = new ArrayList<>();

    public static synchronized void addListener(ResponseListener listener){
        gatewayResponseListeners.add(listener);
    }

    public static synchronized void removeListener(ResponseListener listener){
        gatewayResponseListeners.remove(listener);
    }

    public static synchronized void clearListeners(){
        gatewayResponseListeners.clear();
    }

    public static synchronized int getListenersSize(){
        return gatewayResponseListeners.size();
    }

    /**
     * Returns the first listener whose msg_id equals index without removing it, or null; a null
     * index matches nothing.
     */
    public static synchronized ResponseListener getListenerWithIndex(String index){
        ResponseListener rl = null;
            for (ResponseListener responseListener : gatewayResponseListeners) {
                if (null != responseListener.getMsgId()){
                    if (responseListener.getMsgId().equals(index)){
                        rl = responseListener;
                        break;
                    }
                }
            }
        return rl;
    }

    public static synchronized ResponseListener removeListenerWithIndex(String index){
        ResponseListener rl = null;
        // Removing through the iterator keeps the loop valid, and only the first match is removed.
        for (Iterator<ResponseListener> it = gatewayResponseListeners.iterator(); it.hasNext();){
            ResponseListener responseListener = it.next();
            if (null != responseListener.getMsgId()){
                if (responseListener.getMsgId().equals(index)){
                    rl = responseListener;
                    it.remove();
                    break;
                }
            }
        }
        return rl;
    }

    public static synchronized void removeListenerWithMsgclassAndName(String id,String msgClass,String msgName){
        // Any null argument leaves the list unchanged; otherwise the first listener matching all
        // three values is removed.
        if (msgClass == null || msgName == null || id == null){
            return;
        }
        for (int i=0 ; i<gatewayResponseListeners.size(); i++){
            ResponseListener listener = gatewayResponseListeners.get(i);
            if (listener.getMsgClass() != null && listener.getMsgName() !=null && listener.getId() !=null){
                if (listener.getMsgClass().equals(msgClass) && listener.getMsgName().equals(msgName) && listener.getId().equals(id)){
                    gatewayResponseListeners.remove(i);
                    return;
                }
            }
        }
    }
}
