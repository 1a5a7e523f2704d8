package ai.zalvevan.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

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

    @GET("kiscore")
    suspend fun getKiScoreData(): KiScoreDataDto
}
