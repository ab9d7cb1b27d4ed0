// Stand-in for the app's own HTTP server (ApiUrlImpl.baseUrl), which can't be had here: the
// endpoints UrlRepository calls, on 127.0.0.1, answering as BaseResp JSON from the requests and
// its own state. Configs, VIP tips, plans and permission sets come from app-server-data.json.
// Billing stand-in: orders stay unpaid (only a test may set Order.paymentTime).
package com.zalrevex.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import javax.imageio.ImageIO

class AppServer(private val dataFile: File = File("stubs/server/app-server-data.json")) {

    data class LoginLog(val email: String, val channel: String, val versionCode: String, val versionName: String, val time: Long)

    class Order(var email: String, val id: String, val planId: String, val platform: String, val createTime: Long) {
        /** 0 while unpaid; nothing in the server sets it */
        var paymentTime = 0L
    }

    private class Resp(val code: Int, val msg: String, val obj: Any? = null)

    private val gson = Gson()
    private var server: HttpServer? = null
    private lateinit var data: JsonObject

    val loginLogs = mutableListOf<LoginLog>()

    /** Registered mails and when they registered */
    val users = linkedMapOf<String, Long>()
    val orders = mutableListOf<Order>()

    /** Starts on 127.0.0.1 (port 0: any free port) and returns the base URL */
    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        val baseUrl = "http://127.0.0.1:${http.address.port}"
        data = JsonParser.parseString(dataFile.readText().replace("{baseUrl}", baseUrl)).asJsonObject
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        http.start()
        server = http
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (exchange.requestMethod == "GET" && path.startsWith("/image/") && path.endsWith(".png")) {
            return send(exchange, "image/png", png(path, 360, 120))
        }
        if (exchange.requestMethod != "POST" || !path.startsWith("/api/")) {
            return exchange.sendResponseHeaders(404, -1)
        }
        val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8).split("&").filter { it.contains("=") }
            .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val email = exchange.requestHeaders.getFirst("Email").orEmpty()
        val resp = synchronized(this) {
            when (path) {
                "/api/config" -> config(form["key"].orEmpty(), form["version"])
                "/api/user/login-log" -> loginLog(form)
                "/api/user/update-email" -> updateEmail(form["email"].orEmpty(), form["newEmail"].orEmpty())
                "/api/get-permission" -> permission(email, form["version"])
                "/api/vip-tip-data" -> versioned(data["vipTip"].asJsonObject, form["version"])
                "/api/vip-plan" -> Resp(0, "", mapOf("vipValidity" to vipEnd(email), "lPrice" to data["plans"]))
                "/api/vip-purchase" -> purchase(email, form["vipId"].orEmpty(), form["payPlatform"].orEmpty())
                "/api/vip-purchase-result" -> purchaseResult(email, form["orderID"].orEmpty())
                "/api/vip-order-list" -> orderList(email, form["pageNumber"]?.toIntOrNull() ?: 0)
                else -> return exchange.sendResponseHeaders(404, -1)
            }
        }
        send(exchange, "application/json; charset=UTF-8", gson.toJson(resp).toByteArray(Charsets.UTF_8))
    }

    private fun send(exchange: HttpExchange, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun fail(msg: String) = Resp(FAIL, msg)

    /** 900001 when the client already holds this version, else the object itself */
    private fun versioned(obj: JsonElement, clientVersion: String?) =
        if (clientVersion == obj.asJsonObject["version"].asLong.toString()) Resp(NO_UPDATE, "no update")
        else Resp(0, "", obj)

    private fun config(key: String, clientVersion: String?): Resp {
        val config = data["configs"].asJsonObject[key]?.asJsonObject?.deepCopy() ?: return fail("unknown config key: $key")
        config.addProperty("key", key)
        return versioned(config, clientVersion)
    }

    private fun loginLog(form: Map<String, String>): Resp {
        val now = System.currentTimeMillis()
        val email = form["email"].orEmpty()
        loginLogs += LoginLog(email, form["channel"].orEmpty(), form["versionCode"].orEmpty(), form["versionName"].orEmpty(), now)
        if (email.isNotBlank()) users.putIfAbsent(email, now)
        return Resp(0, "", loginLogs.size.toString())
    }

    private fun updateEmail(email: String, newEmail: String): Resp {
        val registeredAt = users[email] ?: return fail("mail not registered: $email")
        if (newEmail.isBlank() || users.containsKey(newEmail)) return fail("mail not available: $newEmail")
        users.remove(email)
        users[newEmail] = registeredAt
        orders.filter { it.email == email }.forEach { it.email = newEmail }
        return Resp(0, "", newEmail)
    }

    private fun plan(id: String) = data["plans"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asString == id }

    /** VIP start and end of each paid order: a paid order extends the VIP time that runs then */
    private fun vipTimes(email: String): Map<Order, Pair<Long, Long>> {
        var end = 0L
        return orders.filter { it.email == email && it.paymentTime > 0 }.sortedBy { it.paymentTime }.associateWith {
            val start = maxOf(it.paymentTime, end)
            end = start + plan(it.planId)!!["days"].asLong * DAY
            start to end
        }
    }

    private fun vipEnd(email: String) = vipTimes(email).values.maxOfOrNull { it.second } ?: 0L

    private fun permission(email: String, clientVersion: String?): Resp {
        val registeredAt = users[email] ?: return fail("mail not registered: $email")
        val times = vipTimes(email).values
        val now = System.currentTimeMillis()
        val vip = times.any { now in it.first..it.second }
        val category = if (vip) "cVip1" else "cNormal"
        val start = if (vip) times.minOf { it.first } else registeredAt
        val end = if (vip) times.maxOf { it.second } else NO_END
        val perm = JsonObject().apply {
            addProperty("version", listOf(category, start, end).hashCode().toLong() and 0x7fffffff)
            addProperty("vipCategory", category)
            addProperty("startTime", start)
            addProperty("endTime", end)
            add("lModule", data["permissions"].asJsonObject[category])
        }
        return versioned(perm, clientVersion)
    }

    private fun purchase(email: String, vipId: String, payPlatform: String): Resp {
        if (!users.containsKey(email)) return fail("mail not registered: $email")
        plan(vipId) ?: return fail("unknown plan: $vipId")
        if (data["platforms"].asJsonArray.none { it.asString == payPlatform }) return fail("unknown platform: $payPlatform")
        val now = System.currentTimeMillis()
        val order = Order(email, "order-${orders.size + 1}-$now", vipId, payPlatform, now)
        orders += order
        val qrCode = Base64.getEncoder().encodeToString(png(order.id, 240, 240))
        return Resp(0, "", mapOf("orderID" to order.id, "qrCode" to qrCode))
    }

    private fun status(order: Order) = when {
        order.paymentTime > 0 -> "PAID"
        System.currentTimeMillis() > order.createTime + ORDER_TIME -> "EXPIRED"
        else -> "UNPAID"
    }

    private fun purchaseResult(email: String, orderID: String): Resp {
        val order = orders.firstOrNull { it.id == orderID && it.email == email } ?: return fail("unknown order: $orderID")
        return Resp(0, "", mapOf("orderID" to order.id, "status" to status(order)))
    }

    private fun orderList(email: String, pageNumber: Int): Resp {
        val mine = orders.filter { it.email == email }.reversed()
        val times = vipTimes(email)
        val tips = data["vipTip"].asJsonObject["lTip"].asJsonArray.map { it.asJsonObject }
        val page = mine.drop(pageNumber * PAGE_SIZE).take(PAGE_SIZE).map { order ->
            val plan = plan(order.planId)!!
            mapOf(
                "id" to order.id, "createTime" to order.createTime, "expirationTime" to order.createTime + ORDER_TIME,
                "paymentTime" to order.paymentTime, "status" to status(order), "paymentPlatform" to order.platform,
                "vipStartTime" to (times[order]?.first ?: 0L), "vipEndTime" to (times[order]?.second ?: 0L),
                "vipTipData" to tips.firstOrNull { it["tipKey"] == plan["description"] }, "vipPrice" to plan
            )
        }
        val totalPage = (mine.size + PAGE_SIZE - 1) / PAGE_SIZE
        return Resp(0, "", mapOf("pageNumber" to pageNumber, "totalPage" to totalPage, "lOrderInfo" to page))
    }

    /** A plain PNG in one colour taken from the name */
    private fun png(name: String, width: Int, height: Int): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color(name.hashCode() and 0x7f7f7f)
            fillRect(0, 0, width, height)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    companion object {
        const val FAIL = 100001
        const val NO_UPDATE = 900001
        const val PAGE_SIZE = 10
        const val DAY = 24 * 60 * 60 * 1000L
        /** Orders left unpaid this long expire */
        const val ORDER_TIME = 30 * 60 * 1000L
        /** End of a normal user's permission window */
        const val NO_END = 4102444800000L
    }
}
