/*
 * Wraps the task, sign-in and reward endpoints of ApiClient.liveApi in BaseRepository.executeHttp,
 * so each suspend method makes one call and returns the ApiResponse that executeHttp builds around
 * it.
 */
package app.award

import com.live.network.base.BaseRepository
import com.live.network.entity.ApiResponse
import com.welleno.live.common.bean.TaskDataModel
import com.welleno.live.common.bean.TaskV2Model
import live.api.ApiClient

/**
 * Tasks, sign-in and mcoin rewards.
 */
class AwardRemoteSource : BaseRepository() {

    /**
     * Read from ApiClient.liveApi on first use and then kept for every later call.
     */
    private val api by lazy { ApiClient.liveApi }

    /** 完成每日任务（签到） */
    suspend fun checkIn(missionId: Int): ApiResponse<Any> = executeHttp { api.completeDailyTask(missionId) }

    /** 任务中心数据（旧版） */
    suspend fun getAward(): ApiResponse<TaskDataModel> = executeHttp { api.getMcoinTaskList() }

    suspend fun getReceiveCoin(missionId: String): ApiResponse<Any> = executeHttp { api.receiveMcoin(missionId) }

    /** 任务列表 v2，from 为 "task" 或 "home" */
    suspend fun getTaskV2(from: String): ApiResponse<TaskV2Model> = executeHttp { api.getTaskList(from) }

    /**
     * The argument passed to the sign-in endpoint is fixed at 0.
     */
    suspend fun signIn(): ApiResponse<Long> = executeHttp { api.signIn(0) }

    suspend fun receive(code: String): ApiResponse<Any> = executeHttp { api.receiveTaskReward(code) }
}
