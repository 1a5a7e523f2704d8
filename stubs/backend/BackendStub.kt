// Stand-in for the app's backend (which can't be had here): a small working server on localhost for the app's ApiService, used by the tests and the README's start command.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.roundToInt

private const val DAY_MS = 24L * 60 * 60 * 1000
private val TEAM_STATS = Regex("GET /api/team/([^/]+)/stats")
private val LESSON = Regex("GET /api/lessons/([^/]+)")
private val NOT_FOUND = buildJsonObject { put("error", "not found") }
private val REVIEW_FAILED = buildJsonObject { put("success", false); put("result", JsonNull) }

private class User(val id: String, val name: String, val seedScore: Int?)
private class Team(val id: String, val name: String, val members: List<String>)
private data class Row(val id: String, val name: String, val score: Int?)
private class Tier(val minScore: Int, val title: String)

/** One user's copy of a seed card, with its SM-2 state. */
private class Card(val seed: JsonObject, var dueAt: Long) {
    val id: String get() = seed.string("id")
    var repetitions = 0
    var intervalDays = 0
    var easeFactor = 2.5
}

private fun JsonObject.string(key: String): String = getValue(key).jsonPrimitive.content
private fun JsonObject.intOrNull(key: String): Int? = get(key)?.jsonPrimitive?.intOrNull

class BackendStub(port: Int = 0) {
    private val requestedPort = port
    private val lock = Any()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** The actual bound port once started (the requested one before). */
    val port: Int get() = server?.address?.port ?: requestedPort

    // Seed data, loaded by start().
    /** The user of requests without a token; a test may set it after start(). */
    var defaultUser = "me"
    private var users = mapOf<String, User>()
    private var teams = listOf<Team>()
    private var tiers = listOf<Tier>()
    private var seedCards = listOf<Card>()
    private var kiScore: JsonObject = JsonObject(emptyMap())
    private var lessons: JsonObject = JsonObject(emptyMap())

    // Per-user state, guarded by lock.
    private val decks = mutableMapOf<String, Map<String, Card>>()
    private val reviews = mutableMapOf<String, Int>()
    private val subscribed = mutableMapOf<String, Boolean>()

    /** Starts serving; a stopped server started again keeps its state. */
    fun start(): BackendStub {
        if (users.isEmpty()) loadSeed(System.currentTimeMillis())
        val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stub").apply { isDaemon = true } }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", requestedPort), 0).apply {
            createContext("/") { handle(it) }
            this.executor = pool
            start()
        }
        executor = pool
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    private fun loadSeed(now: Long) {
        val text = BackendStub::class.java.getResourceAsStream("/backend/seed.json")
            ?.use { it.readBytes().toString(Charsets.UTF_8) }
            ?: File("stubs/backend/seed.json").readText()
        val seed = Json.parseToJsonElement(text).jsonObject
        defaultUser = seed.string("defaultUser")
        users = seed.getValue("users").jsonArray.map { it.jsonObject }
            .associate { it.string("id") to User(it.string("id"), it.string("name"), it.intOrNull("score")) }
        teams = seed.getValue("teams").jsonArray.map { it.jsonObject }.map { t ->
            Team(t.string("id"), t.string("name"), t.getValue("members").jsonArray.map { it.jsonPrimitive.content })
        }
        seedCards = seed.getValue("cards").jsonArray.map { it.jsonObject }
            .map { Card(it, now + it.getValue("dueInDays").jsonPrimitive.int * DAY_MS) }
        kiScore = seed.getValue("kiscore").jsonObject
        lessons = seed.getValue("lessons").jsonObject
        tiers = kiScore.getValue("tiers").jsonArray.map { it.jsonObject }
            .map { Tier(it.getValue("minScore").jsonPrimitive.int, it.string("title")) }
            .sortedBy { it.minScore }
        decks.clear(); reviews.clear(); subscribed.clear()
    }

    private fun handle(ex: HttpExchange) {
        try {
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val user = ex.requestHeaders.getFirst("Authorization")
                ?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }
                ?.substring(7)?.trim()?.ifEmpty { null }
                ?: defaultUser
            val (status, json) = try {
                synchronized(lock) { route("${ex.requestMethod} ${ex.requestURI.path}", user, body, ex.requestURI.query) }
            } catch (e: Exception) {
                500 to buildJsonObject { put("error", e.toString()) }
            }
            val bytes = json.toString().toByteArray(Charsets.UTF_8)
            ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.write(bytes)
        } finally {
            ex.close()
        }
    }

    private fun route(route: String, user: String, body: String, query: String?): Pair<Int, JsonElement> {
        LESSON.matchEntire(route)?.let { m ->
            // A lesson's text in the language asked for ("lang=en"), German otherwise.
            val lang = if (query?.split('&')?.contains("lang=en") == true) "en" else "de"
            return lessons[m.groupValues[1]]?.jsonObject?.get(lang)?.let { 200 to it } ?: (404 to NOT_FOUND)
        }
        TEAM_STATS.matchEntire(route)?.let { m ->
            return teamStats(m.groupValues[1], user)?.let { 200 to it } ?: (404 to NOT_FOUND)
        }
        return when (route) {
            "GET /api/team/me" -> 200 to buildJsonObject {
                val team = teams.firstOrNull { user in it.members }
                put("team", team?.let { buildJsonObject { put("id", it.id); put("name", it.name) } } ?: JsonNull)
            }
            "GET /api/subscription" -> 200 to subscription(user)
            "POST /api/test/subscription" -> {
                val value = parseObject(body)?.get("subscribed")?.let { (it as? JsonPrimitive)?.booleanOrNull }
                    ?: return 400 to buildJsonObject { put("error", "expected {\"subscribed\": true|false}") }
                subscribed[user] = value
                200 to subscription(user)
            }
            "GET /api/srs/due" -> 200 to dueCards(user, System.currentTimeMillis())
            "POST /api/srs/review" -> 200 to review(user, body, System.currentTimeMillis())
            "GET /api/kiscore" -> 200 to kiScore
            else -> 404 to NOT_FOUND
        }
    }

    private fun parseObject(body: String): JsonObject? =
        runCatching { Json.parseToJsonElement(body) as? JsonObject }.getOrNull()

    /** Seed score plus one point per successful review; null (no score yet) stays null. */
    private fun score(userId: String): Int? = users[userId]?.seedScore?.plus(reviews[userId] ?: 0)

    private fun tierFor(score: Int): String? = tiers.lastOrNull { score >= it.minScore }?.title

    private fun teamStats(teamId: String, user: String): JsonObject? {
        val team = teams.firstOrNull { it.id == teamId } ?: return null
        val ranked = team.members
            .map { id -> Row(id, users[id]?.name ?: id, score(id)) }
            .sortedWith(compareBy<Row, Int?>(nullsLast(reverseOrder())) { it.score }.thenBy { it.name })
        val scores = ranked.mapNotNull { it.score }
        val ownRank = ranked.indexOfFirst { it.id == user }.takeIf { it >= 0 }?.plus(1)
        return buildJsonObject {
            put("leaderboard", buildJsonArray {
                ranked.forEachIndexed { i, (id, name, score) ->
                    add(buildJsonObject {
                        put("rank", i + 1)
                        put("name", name)
                        put("isMe", id == user)
                        put("tier", score?.let { tierFor(it) })
                        put("score", score)
                    })
                }
            })
            put("avgScore", if (scores.isEmpty()) 0 else scores.average().roundToInt())
            put("members", team.members.size)
            put("ownRank", ownRank)
        }
    }

    private fun subscription(user: String) = buildJsonObject { put("subscribed", subscribed[user] ?: false) }

    /** The user's own schedule, copied from the seed deck on first use. */
    private fun deck(user: String): Map<String, Card> =
        decks.getOrPut(user) { seedCards.associate { it.id to Card(it.seed, it.dueAt) } }

    private fun dueCards(user: String, now: Long) = buildJsonObject {
        put("cards", buildJsonArray {
            deck(user).values.filter { it.dueAt <= now }.sortedBy { it.dueAt }.forEach { card ->
                add(buildJsonObject {
                    for (key in listOf("id", "lessonId", "question", "answer")) put(key, card.seed.string(key))
                })
            }
        })
    }

    /** SM-2: quality 0..5; below 3 starts the card over, otherwise the interval grows by the ease factor. */
    private fun review(user: String, body: String, now: Long): JsonObject {
        val request = parseObject(body) ?: return REVIEW_FAILED
        val cardId = (request["cardId"] as? JsonPrimitive)?.takeIf { it.isString }?.content ?: return REVIEW_FAILED
        val quality = (request["quality"] as? JsonPrimitive)?.takeIf { !it.isString }?.intOrNull ?: return REVIEW_FAILED
        val card = deck(user)[cardId] ?: return REVIEW_FAILED
        if (quality !in 0..5) return REVIEW_FAILED

        if (quality < 3) {
            card.repetitions = 0
            card.intervalDays = 1
        } else {
            card.repetitions += 1
            card.intervalDays = when (card.repetitions) {
                1 -> 1
                2 -> 6
                else -> (card.intervalDays * card.easeFactor).roundToInt()
            }
        }
        val q = 5 - quality
        card.easeFactor = maxOf(1.3, card.easeFactor + (0.1 - q * (0.08 + q * 0.02)))
        card.dueAt = now + card.intervalDays * DAY_MS
        reviews[user] = (reviews[user] ?: 0) + 1

        return buildJsonObject {
            put("success", true)
            put("result", buildJsonObject {
                put("cardId", card.id)
                put("intervalDays", card.intervalDays)
                put("dueAt", card.dueAt)
            })
        }
    }
}

fun main(args: Array<String>) {
    val port = args.indexOf("--port").takeIf { it >= 0 }?.let { args.getOrNull(it + 1)?.toInt() } ?: 8787
    val stub = BackendStub(port).start()
    println("backend stub on http://127.0.0.1:${stub.port}/")
    Thread.currentThread().join()
}
