/*
 * Discovers gateways on the local network by UDP broadcast. Starting the thread runs run(), which
 * arms a ten-second timer, binds a send and a receive socket, starts a sender thread that
 * broadcasts discovery requests and then loops receiving replies. Each reply is parsed into
 * GatewayInfo entries, kept once per IP, and the whole list is posted to the registered callback
 * on the main thread. The volatile runFlag is shared by the receive loop, the sender and the
 * timer. The search ends when the timer fires, after ten receive calls, or on stopProcess() or
 * uninit(), and teardown closes the sockets.
 */
package com.bw.smartlife.sdk.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bw.smartlife.sdk.bean.GatewayInfo;
import com.bw.smartlife.sdk.utils.BwInstructCreator;
import com.bw.smartlife.sdk.utils.MsgTool;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchGateway extends Thread {

    /**
     * Ports and host can be overridden by the system properties bw.search.port,
     * bw.search.reply.port and bw.search.host; the send port is both bound locally and used as the
     * destination of each broadcast.
     */
    private final int BROADCAST_SEND_PORT  = Integer.getInteger("bw.search.port", 7103);
    private final int BROADCAST_RECEIVE_PORT = Integer.getInteger("bw.search.reply.port", 7102);
    private final String BROADCAST_IP = System.getProperty("bw.search.host", "255.255.255.255");
    private DatagramSocket mDatagramSendSocket = null;
    private DatagramSocket mDatagramReceiveSocket = null;

    private InetAddress mInetAddress = null;
    private Thread multiSendThread = null;
    private volatile boolean runFlag = true;
    /**
     * Holds reply text too short to parse until the next datagram is appended; only the receiving
     * thread touches it.
     */
    private String mRemain = "";
    private Timer timer;

    public final String REPORT_COORDINATOR_IP = "E1";

    /**
     * Copy-on-write, so the main thread can iterate the list in callbacks while the receiving
     * thread adds to it.
     */
    private List<GatewayInfo> gateways = new CopyOnWriteArrayList<>();
    private NetworkInfoCallback mNetworkInfoCallback = null;

    private String objSN = null;
    private int count =0;

    public interface NetworkInfoCallback {
        void receiveData(String data);

        void addressInfoCallback(List<GatewayInfo> gateways);

        void findIpAndPortSocketTimeOut(IOException e);
    }

    public SearchGateway(boolean flag) {
    }

    public SearchGateway() {
        this(true);
    }

    private void init(){
        try {
            runFlag = true;
            // Creating the socket unbound lets SO_REUSEADDR be set before bind, so the port can be
            // shared with other sockets bound to it.
            mDatagramSendSocket = new DatagramSocket(null);
            mDatagramSendSocket.setReuseAddress(true);
            mDatagramSendSocket.bind(new InetSocketAddress(BROADCAST_SEND_PORT));

            mDatagramReceiveSocket = new DatagramSocket(null);
            mDatagramReceiveSocket.setReuseAddress(true);
            mDatagramReceiveSocket.bind(new InetSocketAddress(BROADCAST_RECEIVE_PORT));

            mInetAddress = InetAddress.getByName(BROADCAST_IP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops both loops and closes the sockets, but unlike release() it leaves the timer scheduled
     * and the callback set.
     */
    public void uninit(){
        runFlag = false;
        this.interrupt();
        if(null !=mDatagramSendSocket) {
            mDatagramSendSocket.disconnect();
            mDatagramSendSocket.close();
            mDatagramSendSocket = null;
        }
        if(null !=mDatagramReceiveSocket) {
            // closed first: on the JDK, disconnect() waits for a receive() blocked on this socket

            mDatagramReceiveSocket.close();
            mDatagramReceiveSocket.disconnect();
            mDatagramReceiveSocket = null;
        }
    }

    @Override
    public void run() {
        // Ten seconds after start the timer posts the list collected so far to the main thread and
        // stops the search, which bounds how long discovery runs.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mNetworkInfoCallback != null) {
                            mNetworkInfoCallback.addressInfoCallback(gateways);
                        }
                    }
                });
                stopProcess();
            }
        },10 * 1000);

        init();
        multiSendThread = new Thread(new MultiSendRunnable());
        multiSendThread.start();
        while (runFlag) {
            if (null != mDatagramReceiveSocket) {
                try {
                    // receive() blocks until a datagram arrives or the socket is closed; after
                    // each reply the full list is posted again, not just the new gateway.
                    String rec = receive();
                    if (rec != null) {
                        parseIp(rec);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (mNetworkInfoCallback != null) {
                                    mNetworkInfoCallback.addressInfoCallback(gateways);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        unregisterNetworkCallback();
    }
    public void stopProcess(){
        runFlag = false;
        unregisterNetworkCallback();
    }
    private void parseIp(String rec) throws JSONException {

        // Any text held back from the last datagram is prepended; if the result is still ten
        // characters or fewer, it is kept for the next call. Example: the pieces "@#$%" and then
        // "abcd{...}" split into an empty string, which is skipped, and "abcd{...}", whose JSON
        // starts at index 4.
        if (!mRemain.equals("")){
            rec = mRemain + rec;
            mRemain = "";
        }
        if (rec.length() <= 10) {
            mRemain = rec;
            return;
        }

        String[] split = rec.split("\\@\\#\\$\\%");
        for (int i = 0; i < split.length; i++) {
            if (!TextUtils.isEmpty(split[i])) {
                // A non-empty piece under five characters ends parsing of the whole reply,
                // dropping any pieces after it.
                if (5 > split[i].length()){
                    return;
                }
                GatewayInfo gateway = new GatewayInfo();
                String reportStr = split[i].substring(4);
                try {
                    JSONObject reportObj = new JSONObject(reportStr);
                    JSONObject gatewayObj = reportObj.getJSONObject("gateway");
                    // getString and getInt throw when their key is missing, so a reply lacking any
                    // of these fields is dropped by the catch below rather than stored
                    // half-filled.
                    String sn = gatewayObj.getString("sn");
                    if(null != sn){
                        gateway.setSn(sn);
                    }
                    String ip = gatewayObj.getString("ip");
                    if(null != ip){
                        gateway.setIp(ip);
                    }
                    String name = gatewayObj.getString("alias");
                    if(null != name){
                        gateway.setAlias(name);
                    }

                    int port = gatewayObj.getInt("port");
                    if(-1 != port){
                        gateway.setPort(port);
                    }
                    String gate = gatewayObj.getString("gateway");
                    if(!gate.equals("")){
                        gateway.setGateway(gate);
                    }
                    String dns = gatewayObj.getString("dns");
                    if(!dns.equals("")){
                        gateway.setDns(dns);
                    }
                    int net_mode = gatewayObj.getInt("net_mode");
                    if(net_mode !=-1){
                        gateway.setNet_mode(net_mode);
                    }

                    String netmask = gatewayObj.getString("netmask");
                    if(!netmask.equals("")){
                        gateway.setNetmask(netmask);
                    }
                    // Gateways are matched by IP only, so a later reply with a known IP is ignored
                    // even if its other fields differ.
                    boolean exist = false;
                    if (gateways.size() > 0){
                        for (GatewayInfo g : gateways){
                            if (gateway.getIp().equals(g.getIp())){
                                exist = true;
                            }
                        }
                    }
                    if (!exist){
                        gateways.add(gateway);
                    }
                }catch (Exception e){
                    e.getMessage();
                }
            }
        }

    }

    /**
     * Sends bursts of five copies, 100 ms apart, with a fresh msg_id per burst, and the next burst
     * starts right after the fifth send. runFlag is checked only between bursts, so a burst in
     * progress runs to its end, its sends skipped once the socket is gone.
     */
    private class MultiSendRunnable implements Runnable {
        @Override
        public void run() {
            byte[] searchcommand = new byte[0];
            while (runFlag) {
                JSONObject json = new JSONObject();
                try {
                    json.put("api_version", "0.1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    json.put("from","");
                    json.put("to", "");
                    json.put("msg_id", MsgTool.buildMsgId());
                    json.put("msg_class", "gateway_mgmt");
                    json.put("msg_name", "gateway_discovery");
                    json.put("msg_type", "get");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String command = json.toString();
                new BwInstructCreator();
                String instruction = BwInstructCreator.createFinalInstruction(command);
                searchcommand = instruction.getBytes();

                send(searchcommand);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                send(searchcommand);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                send(searchcommand);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                send(searchcommand);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                send(searchcommand);
            }
        }

        private void send(byte[] b) {
            DatagramPacket mDatagramPacket = new DatagramPacket(b, b.length, mInetAddress, BROADCAST_SEND_PORT);
            // The field is read once into a local, so a concurrent release() setting it to null
            // can't intervene between the check and the send.
            DatagramSocket socket = mDatagramSendSocket;
            if (null != socket){
                try {
                    socket.send(mDatagramPacket);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private String receive() throws IOException {
        // Datagrams longer than 1024 bytes are cut to the buffer size.
        byte[] buffer = new byte[1024];
        DatagramPacket mdp = new DatagramPacket(buffer, buffer.length);
        System.out.println("###准备接收到的数据 ");
        count++;
        // This caps a run at ten datagrams: the eleventh call runs uninit(), finds the receive
        // socket null and returns null, and the cleared runFlag then ends the loop in run().
        if (count>10){
            uninit();
        }
        try{
            if (null != mDatagramReceiveSocket){
                mDatagramReceiveSocket.receive(mdp);
            } else {
                return null;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
        return new String(buffer, 0, mdp.getLength());

    }

    /**
     * Can run twice, from stopProcess() and again at the end of run(); the null checks make the
     * second call skip sockets already closed.
     */
    private void release() throws IOException {
        runFlag = false;
        if (timer != null) {
            timer.cancel();
        }
        this.interrupt();
        if(null !=mDatagramSendSocket) {
            mDatagramSendSocket.disconnect();
            mDatagramSendSocket.close();
            mDatagramSendSocket = null;
        }
        if(null !=mDatagramReceiveSocket) {
            // closed first: on the JDK, disconnect() waits for a receive() blocked on this socket

            mDatagramReceiveSocket.close();
            mDatagramReceiveSocket.disconnect();
            mDatagramReceiveSocket = null;
        }
    }

    /**
     * Posted updates check the callback for null when they run on the main thread, so updates are
     * delivered only while one is set.
     */
    public void registerNetworkCallback(NetworkInfoCallback callback) {
        this.mNetworkInfoCallback = callback;
    }

    private void unregisterNetworkCallback() {
        try {
            release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.mNetworkInfoCallback = null;
    }

    public void setObjSN(String objSN){
        this.objSN = objSN;
    }

}
