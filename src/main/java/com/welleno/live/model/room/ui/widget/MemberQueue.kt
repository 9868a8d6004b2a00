package com.welleno.live.model.room.ui.widget

/**
 * First-in first-out queue of room entries waiting for their enter effect; the head is the one on
 * screen.
 */
class MemberQueue<T> {
    private val items = ArrayDeque<T>()

    fun add(item: T) {
        items.addLast(item)
    }

    fun size(): Int = items.size

    fun removeFirst(): T = items.removeFirst()

    fun isNotEmpty(): Boolean = items.isNotEmpty()

    fun first(): T = items.first()
}
