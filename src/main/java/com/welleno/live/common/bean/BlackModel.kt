/*
 * Holds uid, nick and avatar; being Serializable, instances can be written by Java object
 * serialization.
 */
package com.welleno.live.common.bean

import java.io.Serializable

data class BlackModel(val uid: String, val nick: String, val avatar: String) : Serializable
