/*
 * Turns an ApiResponse holding a RankingModel list into ResultBuilder callbacks for the fragment's
 * rankListData observer. Success passes the list, empty passes the code, failure passes the code
 * and message, and error passes the throwable.
 */
package anchor.content

import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.RankingModel

class RankingListObserver(
    private val builder: ResultBuilder<List<RankingModel>>,
) : (ApiResponse<List<RankingModel>>) -> Unit {

    override fun invoke(response: ApiResponse<List<RankingModel>>) {
        response.apply {
            if (this is ApiSuccessResponse) {
                builder.onSuccess.invoke(this.response)
            } else if (this is ApiEmptyResponse) {
                builder.onDataEmpty.invoke(this.code)
            } else if (this is ApiFailedResponse) {
                builder.onFailed.invoke(this.code, this.message)
            } else if (this is ApiErrorResponse) {
                builder.onError.invoke(this.throwable)
            }
        }
        // onComplete follows whichever branch ran, and still runs if the response is none of the
        // four subtypes.
        builder.onComplete.invoke()
    }
}
