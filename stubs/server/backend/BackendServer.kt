// Stand-in for the app's HTTP backend, which can't be had here: a small in-memory server on the
// loopback interface that serves the endpoints of api/NewsApi, UserApi and UserAuthApi in the
// shape {"code","message","data"}. Users, tokens, SMS codes, posts, uploads and search history live
// in memory; the recommend, auction and calculator lists come from backend/seed.json.
package backend

import cn.ralberex.module_base.bean.AppUpdateInfoData
import cn.ralberex.module_base.bean.CalcInfoData
import cn.ralberex.module_base.bean.CustomerServiceData
import cn.ralberex.module_base.bean.HistoryInfoData
import cn.ralberex.module_base.bean.LoginInfoBean
import cn.ralberex.module_base.bean.NewsInfoData
import cn.ralberex.module_base.bean.PagingParamsBean
import cn.ralberex.module_base.bean.RecommendInfoData
import cn.ralberex.module_base.bean.ResponseData
import cn.ralberex.module_base.bean.SystemInfoData
import cn.ralberex.module_base.bean.UploadInfoData
import cn.ralberex.module_base.bean.UserInfoBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class BackendServer {
    /** Served by GET /users/customer/. */
    var customerServicePhone: String = "400-820-6688"

    /** Served by POST / (form field app_code) as the system info; 1 means the system is under maintenance. */
    var check: Int = 0

    /** Served by GET /users/version/; the APK is served at /media/[apkName] with [apkMd5]. */
    var versionName: String = "1.0.0"
    var versionCode: Int = 1
    var updateContent: String = "1. 优化信息发布流程\n2. 修复已知问题"
    var apkName: String = "app-release.apk"
    var apkBytes: ByteArray = "回收信息 安装包（替身）".toByteArray()
    val apkMd5: String get() = hex(MessageDigest.getInstance("MD5").digest(apkBytes))

    private class User(val id: Int, var username: String, var mobile: String) {
        var image = ""
        var salt = ""
        var hash = ""
    }

    private val gson = Gson()
    private val lock = Any()
    private val random = SecureRandom()
    private val server = MockWebServer()
    private lateinit var base: HttpUrl
    private val seed: JsonObject by lazy {
        val stream = BackendServer::class.java.getResourceAsStream("/backend/seed.json")
            ?: error("backend/seed.json is not on the classpath")
        stream.reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
    }
    private val categories: List<String> by lazy { seed.getAsJsonArray("categories").map { it.asString } }
    private val vipMobiles: Set<String> by lazy { seed.getAsJsonArray("vip_mobiles").map { it.asString }.toSet() }

    private val users = LinkedHashMap<Int, User>()
    private val tokens = HashMap<String, Int>()
    private val smsCodes = HashMap<String, String>()
    private val posts = LinkedHashMap<Int, NewsInfoData>()
    private val media = HashMap<String, Upload>()
    private val history = HashMap<Int, MutableList<String>>()
    private val searchCounts = LinkedHashMap<String, Int>()
    private var lastUserId = 0
    private var lastPostId = 0

    /** Starts on a free loopback port and returns the base address, "http://127.0.0.1:PORT/". */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(lock) { handle(request) }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        base = "http://127.0.0.1:${server.port}/".toHttpUrl()
        return base.toString()
    }

    fun shutdown() = server.shutdown()

    /** The last code sent to [mobile] and not used yet, as the phone would show it. */
    fun smsCode(mobile: String): String? = synchronized(lock) { smsCodes[mobile] }

    private fun handle(request: RecordedRequest): MockResponse = try {
        val call = ApiCall(request, base)
        if (call.method == "GET" && call.path.startsWith("/media/")) {
            serveMedia(call.path.removePrefix("/media/"))
        } else {
            json(200, ResponseData(200, "success", route(call)))
        }
    } catch (e: ApiError) {
        json(e.status, mapOf("code" to e.status, "message" to e.message))
    } catch (e: Exception) {
        e.printStackTrace()
        json(500, mapOf("code" to 500, "message" to "服务器开小差了，请稍后再试"))
    }

    private fun route(call: ApiCall): Any {
        val id = ID_PATH.matchEntire(call.path)?.groupValues?.get(2)?.toInt()
        val pattern = if (id == null) call.path else call.path.substringBeforeLast('/') + "/{id}"
        return when ("${call.method} $pattern") {
            "GET /sms_codes" -> sendSmsCode(call)
            "POST /users/users" -> register(call)
            "GET /users/users" -> usersByMobile(call)
            "POST /users/login" -> login(call)
            "POST /users/forgot_password" -> resetPassword(call)
            "PUT /users/users/{id}" -> editUser(call, id!!)
            "DELETE /users/users/{id}" -> deleteUser(call, id!!)
            "POST /user/info" -> userInfo(call)
            "GET /users/customer" -> CustomerServiceData(customerServicePhone)
            // POST / (without its trailing slash the path is empty): the system info.
            "POST " -> call.required("app_code", "app_code").let { SystemInfoData(check) }
            "GET /users/version" -> versionInfo()
            "GET /indexes/indexes" -> listPosts(call)
            "POST /indexes/indexes" -> createPost(call)
            "PUT /indexes/indexes/{id}" -> updatePost(call, id!!)
            "DELETE /indexes/indexes/{id}" -> deletePost(call, id!!)
            "GET /indexes/searches" -> searchHistory(call)
            "POST /indexes/searches" -> saveSearch(call)
            "POST /indexes/del_search" -> deleteSearch(call)
            "POST /tools/oss" -> uploadFile(call)
            "GET /tools/recommend" -> seedPage(call, "recommend", listOf("status", "is_popular"))
            "GET /tools/auction" -> seedPage(call, "auction", listOf("status", "province", "city"))
            "GET /tools/calculator" -> seed.getAsJsonArray("calculator").map { gson.fromJson(it, CalcInfoData::class.java) }
            else -> throw ApiError(404, "接口不存在")
        }
    }

    // ---- users ----------------------------------------------------------------------------------

    private fun sendSmsCode(call: ApiCall): String {
        val mobile = checkMobile(call.query("mobile"))
        val code = String.format("%06d", random.nextInt(1_000_000))
        smsCodes[mobile] = code
        // No SMS is sent here: the code is only printed to standard output and read back through
        // smsCode.
        println("[短信] $mobile: 您的验证码是 $code")
        return "验证码已发送"
    }

    private fun register(call: ApiCall): LoginInfoBean {
        val mobile = checkMobile(call.fields["mobile"])
        val password = call.required("password", "密码")
        if (password != call.fields["repassword"]) throw ApiError(400, "两次输入的密码不一致")
        if (users.values.any { it.mobile == mobile }) throw ApiError(400, "该手机号已注册")
        useSmsCode(mobile, call.fields["sms_code"])
        // The register screen fills "username" with its invite-code field; blank means the mobile.
        val user = User(++lastUserId, call.fields["username"]?.trim().orEmpty().ifEmpty { mobile }, mobile)
        setPassword(user, password)
        users[user.id] = user
        return LoginInfoBean(newToken(user), info(user))
    }

    private fun usersByMobile(call: ApiCall): PagingParamsBean<UserInfoBean> {
        val mobile = call.query("mobile").orEmpty()
        return page(call, users.values.filter { it.mobile == mobile }.map(::info))
    }

    private fun login(call: ApiCall): LoginInfoBean {
        val name = call.required("username", "用户名或手机号")
        val password = call.required("password", "密码")
        val candidates = users.values.filter { it.mobile == name || it.username == name }
        if (candidates.isEmpty()) throw ApiError(400, "该用户不存在")
        val user = candidates.firstOrNull { checkPassword(it, password) } ?: throw ApiError(400, "密码错误")
        return LoginInfoBean(newToken(user), info(user))
    }

    private fun resetPassword(call: ApiCall): UserInfoBean {
        val mobile = checkMobile(call.fields["mobile"])
        val password = call.required("password", "新密码")
        if (password != call.fields["repassword"]) throw ApiError(400, "两次输入的密码不一致")
        val user = users.values.firstOrNull { it.mobile == mobile } ?: throw ApiError(400, "该手机号未注册")
        useSmsCode(mobile, call.fields["sms_code"])
        setPassword(user, password)
        return info(user)
    }

    /** Profile edit, phone change (with "sms_code") and password change (with "old_password"). */
    private fun editUser(call: ApiCall, id: Int): UserInfoBean {
        val user = me(call)
        if (user.id != id) throw ApiError(403, "无权修改其他用户的信息")
        val f = call.fields
        val username = f["username"]?.trim()?.takeIf { it.isNotEmpty() }
        val mobile = f["mobile"]?.trim()?.takeIf { it.isNotEmpty() && it != user.mobile }?.also { m ->
            checkMobile(m)
            if (users.values.any { it.mobile == m }) throw ApiError(400, "该手机号已被使用")
            if (f["sms_code"].isNullOrBlank()) throw ApiError(400, "请输入验证码")
        }
        val password = f["password"]?.takeIf { it.isNotEmpty() }?.also {
            if (!checkPassword(user, f["old_password"].orEmpty())) throw ApiError(400, "原密码错误")
            if (it != f["repassword"]) throw ApiError(400, "两次输入的密码不一致")
        }
        mobile?.let { useSmsCode(it, f["sms_code"]); user.mobile = it }
        password?.let { setPassword(user, it) }
        username?.let { name ->
            user.username = name
            posts.values.filter { it.user == "${user.id}" }.forEach { it.userName = name }
        }
        call.files.values.firstOrNull()?.let { user.image = store(it) }
        return info(user)
    }

    private fun deleteUser(call: ApiCall, id: Int): UserInfoBean {
        val user = me(call)
        if (user.id != id) throw ApiError(403, "无权注销其他用户")
        useSmsCode(user.mobile, call.fields["sms_code"])
        users.remove(user.id)
        tokens.values.removeAll { it == user.id }
        posts.values.removeAll { it.user == "${user.id}" }
        history.remove(user.id)
        return info(user)
    }

    private fun userInfo(call: ApiCall): UserInfoBean {
        val user = me(call)
        val id = call.fields["id"]?.trim()?.toIntOrNull() ?: return info(user)
        return users[id]?.let(::info) ?: throw ApiError(404, "用户不存在")
    }

    private fun versionInfo(): JsonObject {
        val url = base.resolve("/media/$apkName").toString()
        val data = AppUpdateInfoData(url, updateContent, "$versionCode", versionName, 0)
        return gson.toJsonTree(data).asJsonObject.apply { addProperty("md5", apkMd5) }
    }

    // ---- posts ----------------------------------------------------------------------------------

    private fun listPosts(call: ApiCall): PagingParamsBean<NewsInfoData> {
        val options = call.query("option__in")
            ?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        val category = call.query("category")?.trim()?.takeIf { it.isNotEmpty() }?.let(::categoryLabel)
        val search = call.query("search")?.trim().orEmpty()
        if (search.isNotEmpty()) remember(call, search)
        val found = posts.values.toList().asReversed().filter { p ->
            (options.isEmpty() || p.option in options) &&
                (category == null || p.category == category) &&
                listOf("option" to p.option, "user" to p.user, "type" to p.type, "province" to p.province,
                    "city" to p.city, "district" to p.district).all { (k, v) -> call.query(k).isNullOrEmpty() || call.query(k) == v } &&
                (search.isEmpty() || p.title.orEmpty().contains(search, true) || p.desc.orEmpty().contains(search, true))
        }
        return page(call, found)
    }

    private fun createPost(call: ApiCall): NewsInfoData {
        val user = me(call)
        call.required("title", "标题")
        val cover = call.files["image"] ?: call.files.values.firstOrNull() ?: throw ApiError(400, "请上传消息封面图片")
        val now = LocalDateTime.now(ZoneId.of("Asia/Shanghai")).format(TIME)
        val post = NewsInfoData(createTime = now, option = "0", mobile = user.mobile, time = "0:00-24:00")
        fill(post, call.fields)
        post.id = ++lastPostId
        post.image = store(cover)
        post.user = "${user.id}"
        post.userName = user.username
        post.type = if (user.mobile in vipMobiles) "1" else "0"
        post.isPopular = false
        posts[post.id!!] = post
        return post
    }

    private fun updatePost(call: ApiCall, id: Int): NewsInfoData {
        val post = ownPost(call, id)
        if (call.fields["title"]?.isBlank() == true) throw ApiError(400, "请输入标题")
        fill(post, call.fields)
        (call.files["image"] ?: call.files.values.firstOrNull())?.let { post.image = store(it) }
        return post
    }

    private fun deletePost(call: ApiCall, id: Int): NewsInfoData = ownPost(call, id).also { posts.remove(id) }

    private fun ownPost(call: ApiCall, id: Int): NewsInfoData {
        val user = me(call)
        val post = posts[id] ?: throw ApiError(404, "信息不存在或已删除")
        if (post.user != "${user.id}") throw ApiError(403, "只能操作自己发布的信息")
        return post
    }

    /** The form's text fields; "user", "id" and the server-set fields are not taken from it. */
    private fun fill(post: NewsInfoData, f: Map<String, String>) {
        f["title"]?.let { post.title = it.trim() }
        f["category"]?.let { post.category = categoryLabel(it.trim()) }
        f["option"]?.takeIf { it.isNotBlank() }?.let { post.option = it.trim() }
        f["mobile"]?.let { post.mobile = it.trim() }
        f["province"]?.let { post.province = it }
        f["city"]?.let { post.city = it }
        f["district"]?.let { post.district = it }
        f["detail"]?.let { post.detail = it }
        f["time"]?.let { post.time = it }
        f["desc"]?.let { post.desc = it }
        f["desc_image"]?.let { post.descImage = it }
        f["mobile_visit"]?.trim()?.toIntOrNull()?.let { post.mobileVisit = it }
    }

    /** The form sends the category's index, the edit screen reads back its label: keep the label. */
    private fun categoryLabel(value: String): String = value.toIntOrNull()?.let { categories.getOrNull(it) } ?: value

    // ---- search history -------------------------------------------------------------------------

    private fun searchHistory(call: ApiCall): HistoryInfoData {
        val user = me(call)
        val hot = searchCounts.entries.sortedByDescending { it.value }.take(10).map { it.key }
        return HistoryInfoData(history[user.id].orEmpty().toList(), hot)
    }

    private fun saveSearch(call: ApiCall): List<String> = save(me(call), call.required("content", "搜索内容"))

    /** A search made by a signed-in user goes into that user's history, as the app's server does. */
    private fun remember(call: ApiCall, content: String) {
        call.token?.let { tokens[it] }?.let { users[it] }?.let { save(it, content) }
    }

    private fun save(user: User, content: String): List<String> {
        val list = history.getOrPut(user.id) { mutableListOf() }
        list.remove(content)
        list.add(0, content)
        while (list.size > 20) list.removeAt(list.lastIndex)
        searchCounts[content] = (searchCounts[content] ?: 0) + 1
        return list.toList()
    }

    private fun deleteSearch(call: ApiCall): List<String> {
        val user = me(call)
        val content = call.required("content", "搜索内容")
        val list = history[user.id].orEmpty().toMutableList().apply { remove(content) }
        history[user.id] = list
        return list.toList()
    }

    // ---- files and seed lists -------------------------------------------------------------------

    private fun uploadFile(call: ApiCall): UploadInfoData {
        me(call)
        val file = call.files.values.firstOrNull() ?: throw ApiError(400, "请选择要上传的文件")
        return UploadInfoData(store(file))
    }

    /** Keeps the bytes and returns the address they are served at. */
    private fun store(file: Upload): String {
        val ext = file.filename.substringAfterLast('.', "").filter { it.isLetterOrDigit() }.take(8)
        val name = UUID.randomUUID().toString().replace("-", "") + if (ext.isEmpty()) "" else ".$ext"
        media[name] = file
        return base.resolve("/media/$name").toString()
    }

    private fun serveMedia(name: String): MockResponse {
        val (type, bytes) = when {
            name == apkName -> "application/vnd.android.package-archive" to apkBytes
            else -> media[name]?.let { it.contentType to it.bytes } ?: throw ApiError(404, "文件不存在")
        }
        return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
    }

    /** A seed list filtered by [filters] (skipped for entries without that key) and "title", newest first. */
    private fun seedPage(call: ApiCall, key: String, filters: List<String>): PagingParamsBean<JsonObject> {
        val title = call.query("title")?.trim().orEmpty()
        if (title.isNotEmpty()) remember(call, title)
        val found = seed.getAsJsonArray(key).map { it.asJsonObject }.filter { o ->
            filters.all { f ->
                val q = call.query(f)?.trim()
                val v = o.get(f)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
                when {
                    q.isNullOrEmpty() || v == null -> true
                    v.isBoolean -> v.asBoolean == (q == "1" || q.equals("true", true))
                    else -> v.asString == q
                }
            } && (title.isEmpty() || o.get("title")?.asString.orEmpty().contains(title, true))
        }.sortedByDescending { it.get("create_time")?.asString.orEmpty() }.map {
            // SearchResultActivity reads these as NewsInfoData, whose author key is "user_name".
            val item = gson.fromJson(it, RecommendInfoData::class.java)
            gson.toJsonTree(item).asJsonObject.apply { addProperty("user_name", item.username) }
        }
        return page(call, found)
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** One page by "page" (from 1) and "size" (default 20); "next" is the full address of the next page. */
    private fun <T> page(call: ApiCall, items: List<T>): PagingParamsBean<T> {
        val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = call.query("size")?.toIntOrNull()?.coerceIn(1, 100) ?: 20
        val from = ((page - 1).toLong() * size).coerceAtMost(items.size.toLong()).toInt()
        val to = minOf(from + size, items.size)
        val next = if (to < items.size) {
            val builder = call.url.newBuilder().query(null)
            call.url.queryParameterNames.filter { it != "page" }
                .forEach { builder.addQueryParameter(it, call.url.queryParameter(it)) }
            builder.addQueryParameter("page", "${page + 1}").build().toString()
        } else ""
        return PagingParamsBean(items.size, next, items.subList(from, to))
    }

    private fun me(call: ApiCall): User =
        call.token?.let { tokens[it] }?.let { users[it] } ?: throw ApiError(401, "请重新登录")

    private fun info(user: User) =
        UserInfoBean(user.image, user.mobile in vipMobiles, user.mobile, user.username, "${user.id}")

    private fun newToken(user: User): String =
        hex(ByteArray(20).also(random::nextBytes)).also { tokens[it] = user.id }

    private fun checkMobile(mobile: String?): String {
        val m = mobile?.trim().orEmpty()
        if (m.isEmpty()) throw ApiError(400, "请输入手机号码")
        if (!MOBILE.matches(m)) throw ApiError(400, "手机号码格式不正确")
        return m
    }

    /** Checks the code last sent to [mobile]; a code is good for one use. */
    private fun useSmsCode(mobile: String, code: String?) {
        if (code.isNullOrBlank()) throw ApiError(400, "请输入验证码")
        if (smsCodes[mobile] == null || smsCodes[mobile] != code.trim()) throw ApiError(400, "验证码错误或已失效")
        smsCodes.remove(mobile)
    }

    private fun setPassword(user: User, password: String) {
        user.salt = hex(ByteArray(8).also(random::nextBytes))
        user.hash = sha256(user.salt + password)
    }

    private fun checkPassword(user: User, password: String) = user.hash == sha256(user.salt + password)

    private fun sha256(text: String) = hex(MessageDigest.getInstance("SHA-256").digest(text.toByteArray()))

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    private fun json(status: Int, body: Any) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

    private companion object {
        val ID_PATH = Regex("""/(users/users|indexes/indexes)/(\d+)""")
        val MOBILE = Regex("""1\d{10}""")
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    }
}
