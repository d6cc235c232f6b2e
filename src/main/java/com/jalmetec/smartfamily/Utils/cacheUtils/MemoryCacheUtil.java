/*
 * Caches chat-room member info in memory by member id; a lookup that misses returns null.
 */
package com.jalmetec.smartfamily.Utils.cacheUtils;

import android.support.v4.util.LruCache;

import com.jalmetec.smartfamily.bean.ChatRoomMemberInfo;

public class MemoryCacheUtil
{
	//缓存聊天室成员信息
	private LruCache<String, ChatRoomMemberInfo> mJsonCache;
	
	// Lrucach有用到的就是get和put
	public MemoryCacheUtil()
	{
		// 拿到虚拟机的最大可用内存
		long storage = Runtime.getRuntime().maxMemory();
		int send_storage=(int)(storage/8);
		// Without a sizeOf override, LruCache counts entries, so the cap is maxMemory/16 entries:
		// a 256 MiB heap gives 268435456/8/2 = 16777216.
		mJsonCache = new LruCache<String, ChatRoomMemberInfo>(send_storage/2);
	}
	
	/**
	 * 存放成员信息
	 * 
	 * @param member_id
	 * @param memberInfo
	 */
	public void addJsonLruCache(String member_id, ChatRoomMemberInfo memberInfo)
	{
		mJsonCache.put(member_id, memberInfo);
	}
	
	/**
	 * 根据成员id取出成员信息
	 * 
	 * @param member_id
	 * 
	 */
	public ChatRoomMemberInfo getJsonLruCache(String member_id)
	{
		return mJsonCache.get(member_id);
	}
}
