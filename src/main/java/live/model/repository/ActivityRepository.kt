package live.model.repository

import com.live.network.base.BaseRepository
import com.live.network.entity.ApiResponse
import com.welleno.live.common.bean.ChatMessageLastActivityBean
import live.api.ApiClient

/**
 * The latest activity banner of a view and its unread count.
 */
class ActivityRepository : BaseRepository() {

    suspend fun getLastMessage(viewType: Int): ApiResponse<ChatMessageLastActivityBean> =
        executeHttp { ApiClient.liveApi.getLastBanner(viewType) }
}
