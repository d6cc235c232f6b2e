/*
 * Demo screen that logs a user in to the remote relay over a Netty client and then keeps the
 * session alive with heartbeats. The login button registers a connection listener before calling
 * connect, so the login command goes out from onConnected. The token from that command's response
 * is kept in a field, and the heartbeat listener installed by the other button reads it for every
 * heartbeat it sends.
 */
package com.bw.smartlife.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.RemoteNettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IThirdAuthService;
import com.bw.smartlife.sdk.service.IUserService;
import com.bw.smartlife.sdk.serviceImpl.ThirdAuthService;
import com.bw.smartlife.sdk.serviceImpl.UserService;
import com.bw.smartlife.sdk.utils.BwInstructCreator;
import com.bw.smartlife.sdk.utils.MsgTool;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

	private RemoteNettyClient nettyClient;

	private EditText name;
	private EditText pwd;
	private TextView content;
	private Button login;
	private Button heartBeat;
	/**
	 * Used only by the heartbeat listener to build and queue each heartbeat command.
	 */
	IUserService userService = new UserService();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sdk_activity_main);
		name = (EditText) findViewById(R.id.name);
		pwd = (EditText) findViewById(R.id.pwd);
		content = (TextView) findViewById(R.id.content);
		login = (Button) findViewById(R.id.login);
		heartBeat = (Button) findViewById(R.id.heartBeat);
		nettyClient = RemoteNettyClient.getInstance();
		login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// login

				RemoteNettyClient.getInstance().setOnConnectStatusListener(new INettyClient.OnConnectStatusListener() {
					@Override
					public void onDisconnected(ChannelFuture channelFuture) {

					}

					@Override
					public void onConnected(ChannelFuture channelFuture) {
						try {
							String msgId = MsgTool.buildMsgId();
							// A fresh msgId is generated for each request and given both to the
							// command's msg_id and to its ResponseListener.
							cmd_remote_user_login(RemoteNettyClient.getInstance(), msgId, "13000000000", "YOUR_PASSWORD", "YOUR_APP_ID", "030", new ResponseListener(msgId) {
								@Override
								public void timeout() {

								}

								@Override
								public void onResponse(JSONObject response) {
									super.onResponse(response);
									JSONObject jo = response.optJSONObject("result");
									// Heartbeats send this token. It stays null until a login
									// response with a result has been handled here.
									if (jo != null) {
										token = jo.optString("token");
									}
									content.setText(response.toString());
								}

							});
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onChannelRead(ChannelHandlerContext channelHandlerContext, Object o) {

					}

					@Override
					public void onChannelInactive(ChannelHandlerContext channelHandlerContext) {

					}

					@Override
					public void onExceptionCaught(ChannelHandlerContext channelHandlerContext, Throwable throwable) {

					}
				});
				// The listener is set before connect so that onConnected is in place when the
				// channel comes up. Host and port come from the bw.relay.host and bw.relay.port
				// system properties, falling back to the built-in defaults when they are unset.
				RemoteNettyClient.getInstance().connect(System.getProperty("bw.relay.host", "203.0.113.10"), Integer.getInteger("bw.relay.port", 17030));

			}
		});
		// This button only installs the listener; RemoteNettyClient decides when
		// onSendHeartBeatPacket and onLoseHeartBeat are invoked.
		heartBeat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// heartBeat

				// 开启心跳包发送与监听
				RemoteNettyClient.getInstance().setOnHeartBeatStatusListener(new INettyClient.OnHeartBeatStatusListener() {
					@Override
					public void onSendHeartBeatPacket() {

						String msgId = MsgTool.buildMsgId();
							// 发送心跳包
							try {
								// The token field is read at send time, so a token from a later
								// login is picked up without reinstalling this listener.
								userService.cmd_remote_app_heartbeat(msgId, "13000000000", "", token, RemoteNettyClient.getInstance(), new ResponseListener(msgId) {
									@Override
									public void timeout() {

									}

									@Override
									public void onResponse(JSONObject response) {
										super.onResponse(response);

									}
								});
							} catch (JSONException e) {
								e.printStackTrace();
							}

					}

					// Reconnects with the same host and port lookup as the login button.
					@Override
					public void onLoseHeartBeat() {

						// 心跳包丢失
						RemoteNettyClient.getInstance().connect(System.getProperty("bw.relay.host", "203.0.113.10"), Integer.getInteger("bw.relay.port", 17030));
						Log.d("onLoseHeartBeat", "onLoseHeartBeat");
					}
				});

			}
		});
	}




	/**
	 * Builds the user_login JSON envelope with an empty to and token, and nests the password, app
	 * id and channel id under user. It wraps the text with
	 * BwInstructCreator.createFinalInstruction and queues it on the client together with the
	 * listener. A JSONException from put propagates to the caller.
	 */
	public void cmd_remote_user_login(INettyClient client, String msgId, String tel, String pwd, String appId, String channelId, ResponseListener responseListener) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("api_version", "0.1");
		json.put("from", tel);
		json.put("to", "");
		json.put("msg_id", msgId);
		json.put("msg_class", "app_auth");
		json.put("msg_name", "user_login");
		json.put("msg_type", "get");
		json.put("token", "");

		JSONObject user = new JSONObject();
		user.put("user_pwd", pwd);
		user.put("appId", appId);
		user.put("channelID", channelId);
		json.put("user", user);
		String cmd = json.toString();

		BwInstructCreator bwInstructCreator = new BwInstructCreator();
		String instruction = bwInstructCreator.createFinalInstruction(cmd);
		client.insertCmd(instruction, responseListener);
	}

	/**
	 * Returns the MD5 of val's bytes in the platform default charset as lowercase hex, two
	 * characters per byte with any leading zero kept. Byte 0x0A gives 0a, and byte -13 masks to
	 * 243 and gives f3, so the 16-byte digest yields 32 characters.
	 */
	public static String getMd5(String val) {
		byte[] digest = null;
		try {
			digest = MessageDigest.getInstance("MD5").digest(val.getBytes());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		StringBuilder sb = new StringBuilder(40);
		for (byte b : digest)
			//通过把每个字节与0xFF进行按位与运算扩展到整型来去除符号的影响
			if (((b & 0xFF) >> 4) == 0)
				sb.append("0").append(Integer.toHexString(b & 0xFF));
			else
				sb.append(Integer.toHexString(b & 0xFF));
		return sb.toString();
	}

	private IThirdAuthService service = new ThirdAuthService();

	private String token;



}
