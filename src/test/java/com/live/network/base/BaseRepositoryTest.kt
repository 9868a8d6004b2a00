/*
 * Calls BaseRepository.executeHttp inside runBlocking with hand-built ApiResponse values and
 * checks which subtype comes back. Code 200 with data gives success, and code 200 with empty or
 * null data gives empty. Other codes fail with the server's message, and a thrown exception
 * becomes an error response. Only the two not-enough-coins codes post an event on the "no enough
 * coins" channel.
 */
package com.live.network.base

import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse
import com.welleno.live.support.idle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The envelope rules every repository call goes through (BaseRepository.executeHttp). */
@RunWith(RobolectricTestRunner::class)
class BaseRepositoryTest {

    private val repository = BaseRepository()

    /**
     * The lambda runs as the request, so a throw inside it reaches executeHttp the way a failing
     * call would.
     */
    private fun <T : Any> run(response: () -> ApiResponse<T>) = runBlocking { repository.executeHttp { response() } }

    @Test
    fun codeTwoHundredWithDataIsSuccessAndEmptyDataIsEmpty() {
        val ok = run { ApiResponse(data = listOf(1, 2), code = 200) }
        assertEquals(listOf(1, 2), (ok as ApiSuccessResponse).response)
        assertTrue(run { ApiResponse<List<Int>>(data = emptyList(), code = 200) } is ApiEmptyResponse)
        val empty = run { ApiResponse<String>(data = null, code = 200) }
        assertTrue(empty is ApiEmptyResponse && empty.code == 200)
    }

    @Test
    fun otherCodesFailWithTheServersMessageAndNotEnoughCoinsPostsItsEvent() {
        val events = mutableListOf<Any?>()
        // A null event is stored as "posted" so it still counts; observeForever needs no lifecycle
        // owner.
        LiveEventBus.get<Any>("no enough coins").observeForever { events.add(it ?: "posted") }
        val failed = run { ApiResponse<String>(code = 401, message = "wrong password") }
        assertEquals(ApiFailedResponse<String>(401, "wrong password"), failed)
        // Idling lets the main looper deliver posted events before the check. Code 401 must post
        // nothing, while the two coin codes must post one event each, 2 in all.
        idle()
        assertTrue(events.isEmpty())
        run { ApiResponse<String>(code = BaseRepository.Not_ENOUGH_COINS, message = "coins") }
        run { ApiResponse<String>(code = BaseRepository.Not_ENOUGH_COINS_ROOM_PAY, message = "coins") }
        idle()
        assertEquals(2, events.size)
    }

    @Test
    fun aThrowingCallBecomesAnErrorResponse() {
        val error = IllegalStateException("boom")
        assertEquals(error, (run<String> { throw error } as ApiErrorResponse).throwable)
    }
}
