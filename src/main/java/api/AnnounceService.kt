/*
 * Retrofit interface for the announcement endpoints. Each suspend method issues a GET whose query
 * parameters come straight from its arguments, and returns the parsed ApiResult wrapper.
 */
package api

import com.elmevex.royalq.net.model.ApiResult
import com.elmevex.royalq.ui.home.model.AnnounceDetail
import com.elmevex.royalq.ui.home.model.AnnounceTitle
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 公告服务（第三方接口）：公告列表、标题和详情，按应用名、菜单和语言查询
 */
interface AnnounceService {

    @GET("/announce/list")
    suspend fun getAnnounceList(
        @Query("app") app: String,
        @Query("menuid") menuId: String,
        @Query("lang") lang: String,
        @Query("level") level: String?
    ): ApiResult<List<AnnounceTitle>>

    /**
     * Takes the same parameters as getAnnounceList, and a null level is likewise omitted; only the
     * path differs.
     */
    @GET("/announce/titles")
    suspend fun getAnnounceTitles(
        @Query("app") app: String,
        @Query("menuid") menuId: String,
        @Query("lang") lang: String,
        @Query("level") level: String?
    ): ApiResult<List<AnnounceTitle>>

    @GET("/announce/detail")
    suspend fun getAnnounceDetail(
        @Query("app") app: String,
        @Query("menuid") menuId: String,
        @Query("lang") lang: String
    ): ApiResult<AnnounceDetail>
}
