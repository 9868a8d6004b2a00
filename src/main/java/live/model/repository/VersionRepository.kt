package live.model.repository

import com.live.network.base.BaseRepository
import com.live.network.entity.ApiResponse
import com.welleno.live.common.bean.VersionBean
import live.api.ApiClient

/**
 * The version of the app the server offers.
 */
class VersionRepository : BaseRepository() {

    suspend fun fetchVersion(appid: String): ApiResponse<VersionBean> =
        executeHttp { ApiClient.liveApi.getVersion(appid) }
}
