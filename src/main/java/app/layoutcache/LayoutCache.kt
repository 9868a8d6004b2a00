/*
 * Hands out one TextLayoutCache per lifecycle owner from a single shared LayoutCache. register
 * creates the cache and drops it when the owner reaches onDestroy, while get only looks it up.
 */
package app.layoutcache

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * One TextLayoutCache per registered screen, dropped when that screen is destroyed.
 */
class LayoutCache private constructor() {
    private val caches = HashMap<LifecycleOwner, TextLayoutCache>()

    fun register(owner: LifecycleOwner): TextLayoutCache {
        // Registering the same owner again returns its existing cache without adding a second
        // observer.
        caches[owner]?.let { return it }
        val cache = TextLayoutCache()
        caches[owner] = cache
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                caches.remove(owner)
            }
        })
        return cache
    }

    fun get(owner: LifecycleOwner): TextLayoutCache? = caches[owner]

    companion object {
        val instance: LayoutCache by lazy { LayoutCache() }
    }
}
