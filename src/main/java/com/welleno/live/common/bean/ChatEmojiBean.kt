/*
 * Holds an emoji entry's id, tag and file strings, with no defaults, so all three must be given.
 */
package com.welleno.live.common.bean

data class ChatEmojiBean(
    val id: String,
    val tag: String,
    val file: String,
)
