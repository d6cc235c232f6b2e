/*
 * Forwards gateway connection and configuration requests to a GwDao owned by the service. There
 * are two kinds of call: remote account calls that take a tel with a pwd or token, often plus a
 * gateway serial, and gateway calls addressed with from, to and token. Every method passes its
 * arguments through unchanged in the same order, returns nothing, and lets a JSONException from
 * the DAO propagate. The class keeps no token or login state, so the caller supplies the token on
 * each call that needs one.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.dao.IGwDao;
import com.bw.smartlife.sdk.daoImpl.GwDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IGwService;

import org.json.JSONException;

/**
 * 网关连接服务
 * 
 */
public class GwService implements IGwService {
	
	/**
	 * Created with the service and shared by all of its methods; it is the only state this class
	 * holds.
	 */
	private IGwDao dao = new GwDao();

	// 查询网关列表
	@Override
	public void cmd_remote_query_gw_list(String msgId, String tel, String pwd, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		// Takes the password instead of a token; cmd_remote_query_gw_list_token sends the token
		// form of the same query.
		dao.cmd_remote_query_gw_list(msgId, tel, pwd, nettyClient, resonListener);
		
	}
	
	// 查询网关列表
	@Override
	public void cmd_remote_query_gw_list_token(String msgId, String tel, String token, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		dao.cmd_remote_query_gw_list_token(msgId, tel, token, nettyClient, resonListener);
		
	}

	// 绑定网关
	@Override
	public void cmd_remote_bind_gw(String msgId, String tel, String token, String SN, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		// bind, unbind, user_quit and set2admin all share the tel, token and SN shape, with SN
		// passed as given.
		dao.cmd_remote_bind_gw(msgId, tel, token, SN, nettyClient, resonListener);

	}
	
	// 解绑网关
	@Override
	public void cmd_remote_unbind_gw(String msgId, String tel, String token, String SN, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		dao.cmd_remote_unbind_gw(msgId, tel, token, SN, nettyClient, resonListener);
	}
	// 主用户踢除用户
	@Override
	public void cmd_remote_gw_user_quit(String msgId, String tel, String token, String SN, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		dao.cmd_remote_gw_user_quit(msgId, tel, token, SN, nettyClient, resonListener);
	}
	// 用户设置为主用户
	@Override
	public void cmd_remote_gw_set2admin(String msgId, String tel, String token, String SN, String userNum,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// userNum is the only extra argument beyond the shared tel, token and SN set.
		dao.cmd_remote_gw_set2admin(msgId, tel, token, SN, userNum, nettyClient, resonListener);
	}

	// 编辑网关别名
	@Override
	public void cmd_remote_edit_gw(String msgId, String token, String sn, String alias, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		// Takes the token and the serial but no tel, unlike bind and unbind.
		dao.cmd_remote_edit_gw(msgId, token, sn, alias, nettyClient, resonListener);
	}

	// 网关登录
	@Override
	public void cmd_gateway_login(String msgId, String from, String to, String token, String pwd, String appId,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// Carries pwd and appId in addition to the token. Nothing from this call is stored here,
		// so later calls still need their own token.
		dao.cmd_gateway_login(msgId, from, to, token, pwd, appId, nettyClient, resonListener);
		
	}
	
	// 查询网关配置文件版本号
	@Override
	public void cmd_gateway_cfg_ver_query(String msgId, String from, String to, String token,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// Needs only the routing fields msgId, from, to and token.
		dao.cmd_gateway_cfg_ver_query(msgId, from, to, token, nettyClient, resonListener);
		
	}
	/**
	 * 查询设备信息（通用）：
	 * device：查询设备配置信息 
	 * device cmd设备支持的命令配置信息 
	 * zone 区域配置信息 
	 * scene 场景配置信息
	 *  linkage 联动配置信息 
	 *  timer 定时任务信息
	 * @param proType (value从device ,zone ,scene ,linkage中选择)
	 */
	@Override
	public void cmd_gateway_device_query(String msgId, String from, String to, String token, String proType,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// proType is forwarded without being checked against the listed values, so an unlisted
		// string reaches the DAO unchanged.
		dao.cmd_gateway_device_query(msgId, from, to, token, proType, nettyClient, resonListener);
		
	}

	// 查询房间配置信息
	@Override
	public void cmd_gateway_room_query(String msgId, String from, String to, String token, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		dao.cmd_gateway_room_query(msgId, from, to, token, nettyClient, resonListener);
	}

	// 查询场景配置信息
	@Override
	public void cmd_gateway_scene_query(String msgId, String from, String to, String token, int scenes,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// scenes is a single int passed through as is. Like timer, zone and linkage below, its
		// meaning is not interpreted at this layer.
		dao.cmd_gateway_scene_query(msgId, from, to, token, scenes, nettyClient, resonListener);

	}

	// 查询定时任务配置信息
	@Override
	public void cmd_gateway_timer_query(String msgId, String from, String to, String token, int timer,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// timer gets the same plain int pass-through as scenes.
		dao.cmd_gateway_timer_query(msgId, from, to, token, timer, nettyClient, resonListener);
		
	}
	// 查询区域配置信息
	@Override
	public void cmd_gateway_zone_query(String msgId, String from, String to, String token, int zone,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// zone gets the same plain int pass-through as scenes.
		dao.cmd_gateway_zone_query(msgId, from, to, token, zone, nettyClient, resonListener);
		
	}
	// 查询联动任务配置信息
	@Override
	public void cmd_gateway_linkage_query(String msgId, String from, String to, String token, int linkage,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// linkage gets the same plain int pass-through as scenes.
		dao.cmd_gateway_linkage_query(msgId, from, to, token, linkage, nettyClient, resonListener);
	}
	
	// 按类型查询设备状态
	@Override
	public void cmd_gateway_device_state_get_type(String msgId, String tel, String to, String token, String Type,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// This copy goes through GwDao, while EnvironmentService's method of the same signature
		// uses EnvironmentDao.
		dao.cmd_gateway_device_state_get_type(msgId, tel, to, token, Type, nettyClient, resonListener);
		
	}
	
	// 按设备ID查询设备状态
	@Override
	public void cmd_gateway_device_state_get_Id(String msgId, String tel, String to, String token, int Id,
			INettyClient nettyClient, ResponseListener resonListener) throws JSONException {
		// Takes one int id, whereas ControlMgmtService's method of the same name takes a List of
		// ids.
		dao.cmd_gateway_device_state_get_Id(msgId, tel, to, token, Id, nettyClient, resonListener);
		
	} 
	
	// 网关需要同步时间
	@Override
	public void cmd_gateway_need_sync_time(String msgId, String tel, String to, String token, String time,INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		// time is a String passed as is; its format is not checked here.
		dao.cmd_gateway_need_sync_time(msgId, tel, to, token, time, nettyClient, resonListener);
	}
	// 用户注销
	@Override
	public void cmd_gateway_user_logout(String msgId,String userTel, String gatewaySn, INettyClient nettyClient,
			ResponseListener resonListener) throws JSONException {
		// Addressed by the user tel and gateway serial only, with no token and no to field.
		dao.cmd_gateway_user_logout(msgId, userTel, gatewaySn, nettyClient, resonListener);
	}

}
