/*
 * Mutable, Serializable form of Custom fixed to GiftBody; serializing needs GiftBody serializable
 * too.
 */
package com.welleno.live.common.bean.socketbean

import java.io.Serializable

data class CustomData(
    var data: GiftBody,
    var first: Int,
    var second: Int): Serializable
