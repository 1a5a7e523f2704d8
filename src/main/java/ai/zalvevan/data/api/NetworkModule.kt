package ai.zalvevan.data.api

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit

/** The JSON settings of the API: fields the app doesn't know are skipped. */
fun configureApiJson(builder: JsonBuilder) {
    builder.ignoreUnknownKeys = true
}

/** Builds the [ApiService] for a base address. */
object NetworkModule {
    private val json = Json(builderAction = ::configureApiJson)

    fun createApi(baseUrl: String): ApiService {
        val client = OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(ApiService::class.java)
    }

    /** A header or query entry as "key: value". */
    fun formatEntry(entry: Map.Entry<*, *>): String = "${entry.key}: ${entry.value}"
}
