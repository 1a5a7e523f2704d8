package ai.zalvevan.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's HTTP API, relative to the configured base address. */
interface ApiService {
    @GET("team/me")
    suspend fun getMyTeam(): MyTeamResponseDto

    @GET("team/{teamId}/stats")
    suspend fun getTeamStats(@Path("teamId") teamId: String): TeamStatsResponseDto

    @GET("subscription")
    suspend fun getSubscriptionStatus(): SubscriptionStatusDto

    @GET("srs/due")
    suspend fun getDueCards(): SrsDueCardsResponseDto

    @POST("srs/review")
    suspend fun postReview(@Body request: SrsReviewRequestDto): SrsReviewResponseDto

    /** A lesson's text in [lang] ("de" or "en"). */
    @GET("lessons/{slug}")
    suspend fun getLesson(@Path("slug") slug: String, @Query("lang") lang: String): LessonDetailDto

    @GET("kiscore")
    suspend fun getKiScoreData(): KiScoreDataDto
}
