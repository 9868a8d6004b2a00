/*
 * Carries a video's id, URL and cover URL, and all three must be passed.
 */
package com.welleno.live.common.bean

data class TryLiveEndCallbackBean(val videoId:Int,val videoUrl:String,val coverUrl:String)
