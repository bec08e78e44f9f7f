// Part of the backend stand-in that replaces the app's lost HTTP server: core (start, routing, requests, replies, seed).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

	/** One request: its path, its form fields (body and query string) and its uploaded files. */
	static final class Req {
		String path;
		final Map<String, String> p = new HashMap<>();
		final Map<String, Part> files = new HashMap<>();

		String get(String name) {
			String v = p.get(name);
			return v == null ? "" : v.trim();
		}

		int num(String name, int def) {
			try {
				return Integer.parseInt(get(name));
			} catch (NumberFormatException e) {
				return def;
			}
		}
	}

	static final class Part {
		String filename;
		byte[] bytes;
	}

	/** An endpoint: computes the reply (a JsonObject, or a String sent as plain text) from the db and the request. */
	interface Handler {
		Object handle(Req r) throws Exception;
	}

	static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
	static final Path UPLOAD_DIR = Paths.get("target", "server-upload");

	public final JsonObject db;
	private final HttpServer http;
	private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
		Thread t = new Thread(r, "backend-stand-in");
		t.setDaemon(true);
		return t;
	});
	private final Map<String, Handler> routes = new LinkedHashMap<>();

	private BackendServer(HttpServer http) throws IOException {
		this.http = http;
		String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
		seed = resolveMarkers(seed, LocalDate.now(), "http://127.0.0.1:" + port());
		this.db = JsonParser.parseString(seed).getAsJsonObject();
		Files.createDirectories(UPLOAD_DIR);
		CoachApi.register(this);
		AdminApi.register(this);
		StatsApi.register(this);
		http.createContext("/", this::serve);
	}

	public static BackendServer start(int port) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		BackendServer s = new BackendServer(http);
		http.setExecutor(s.pool);
		http.start();
		return s;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** The server root, e.g. "http://127.0.0.1:1234". */
	public String root() {
		return "http://127.0.0.1:" + port();
	}

	public String baseUrl() {
		return root() + "/InterfaceForApp/";
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	void on(String path, Handler h) {
		routes.put(path, h);
	}

	/**
	 * The seed writes dates relative to the day it is loaded, so the data never goes stale:
	 * "@d+3" / "@d-10" is today plus/minus days (yyyy-MM-dd), "@m-1" is a month (yyyy-MM),
	 * "@y-1" a year (yyyy); "@root" is this server's address.
	 */
	static String resolveMarkers(String s, LocalDate today, String root) {
		s = s.replace("@root", root);
		Matcher m = Pattern.compile("@([dmy])([+-]\\d+)?").matcher(s);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			int n = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
			String v;
			switch (m.group(1)) {
			case "d":
				v = today.plusDays(n).toString();
				break;
			case "m":
				v = YearMonth.from(today).plusMonths(n).toString();
				break;
			default:
				v = String.valueOf(today.getYear() + n);
			}
			m.appendReplacement(sb, v);
		}
		m.appendTail(sb);
		return sb.toString();
	}

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/upload/")) {
				Path f = UPLOAD_DIR.resolve(path.substring("/upload/".length())).normalize();
				if (f.startsWith(UPLOAD_DIR) && !Files.isRegularFile(f) && f.getFileName().toString().startsWith("seed-")) {
					send(ex, 200, "image/png", placeholderPng(f.getFileName().toString().hashCode()));
				} else if (!f.startsWith(UPLOAD_DIR) || !Files.isRegularFile(f)) {
					send(ex, 404, "text/plain; charset=utf-8", "not found");
				} else {
					send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(f));
				}
				return;
			}
			Handler h = routes.get(path);
			if (h == null) {
				send(ex, 404, "text/plain; charset=utf-8", "not found: " + path);
				return;
			}
			Req r = read(ex);
			Object reply;
			synchronized (db) {
				reply = h.handle(r);
			}
			if (reply instanceof String) {
				send(ex, 200, "text/plain; charset=utf-8", (String) reply);
			} else {
				send(ex, 200, "application/json; charset=utf-8", GSON.toJson((JsonElement) reply));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 200, "application/json; charset=utf-8", GSON.toJson(fail("服务器异常,请稍后重试!")));
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int code, String type, Object body) throws IOException {
		byte[] b = body instanceof byte[] ? (byte[]) body : ((String) body).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, b.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(b);
		}
	}

	private static Req read(HttpExchange ex) throws IOException {
		Req r = new Req();
		r.path = ex.getRequestURI().getPath();
		parseForm(ex.getRequestURI().getRawQuery(), r.p);
		byte[] body;
		try (InputStream in = ex.getRequestBody()) {
			body = in.readAllBytes();
		}
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
			Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
			if (m.find()) {
				parseMultipart(body, m.group(1), r);
			}
		} else {
			parseForm(new String(body, StandardCharsets.UTF_8), r.p);
		}
		return r;
	}

	private static void parseForm(String s, Map<String, String> into) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			String k = i < 0 ? pair : pair.substring(0, i);
			String v = i < 0 ? "" : pair.substring(i + 1);
			into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	private static void parseMultipart(byte[] body, String boundary, Req r) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			start += 2; // CRLF after the boundary
			int next = indexOf(body, delim, start);
			if (next < 0) {
				break;
			}
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (headEnd < 0 || headEnd > next) {
				break;
			}
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			int dataEnd = next - 2; // CRLF before the boundary
			byte[] data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
			System.arraycopy(body, headEnd + 4, data, 0, data.length);
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
			Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
			if (name.find()) {
				if (file.find()) {
					Part part = new Part();
					part.filename = file.group(1);
					part.bytes = data;
					r.files.put(name.group(1), part);
				} else {
					r.p.put(name.group(1), new String(data, StandardCharsets.UTF_8));
				}
			}
			pos = next;
		}
	}

	private static int indexOf(byte[] a, byte[] b, int from) {
		outer:
		for (int i = from; i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++) {
				if (a[i + j] != b[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	/** The seed's pictures ("seed-*.png") are not stored files: each is drawn as one plain colour. */
	private static byte[] placeholderPng(int seed) throws IOException {
		System.setProperty("java.awt.headless", "true");
		BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(0x406080 ^ (seed & 0x3f3f3f)));
		g.fillRect(0, 0, 96, 96);
		g.dispose();
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		ImageIO.write(img, "png", o);
		return o.toByteArray();
	}

	// ---- the school's records, as the endpoint files read them ----

	static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
	static final String[] SUBJECT_NAMES = {"", "科目一", "科目二", "科目三", "科目四"};

	static String today() {
		return LocalDate.now().toString();
	}

	static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
	}

	/** "yyyy-MM-dd" or "yyyy-MM-dd HH:mm" as epoch milliseconds, the form the app's date fields take. */
	static String ms(String date) {
		if (date.isEmpty()) {
			return "";
		}
		LocalDateTime t = date.length() > 10 ? LocalDateTime.parse(date.replace(' ', 'T')) : LocalDate.parse(date).atStartOfDay();
		return String.valueOf(t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
	}

	static String weekday(String date) {
		return WEEK[LocalDate.parse(date).getDayOfWeek().getValue() - 1];
	}

	/** Minutes of a time slot such as "08:00~10:00". */
	static int slotMinutes(String slot) {
		String[] p = slot.split("~");
		return (int) Duration.between(LocalTime.parse(p[0]), LocalTime.parse(p[1])).toMinutes();
	}

	List<JsonObject> all(String table, Predicate<JsonObject> keep) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : table(table)) {
			if (keep.test(e.getAsJsonObject())) {
				out.add(e.getAsJsonObject());
			}
		}
		return out;
	}

	JsonObject school(String id) {
		return find("schools", "id", id);
	}

	JsonObject coach(String id) {
		return find("coaches", "id", id);
	}

	JsonObject student(String id) {
		return find("students", "id", id);
	}

	JsonObject course(String id) {
		return find("courses", "id", id);
	}

	String schoolOfCourse(JsonObject course) {
		return s(coach(s(course, "teacherId")), "driveschoolid");
	}

	/** A course field, or the school's default for it (price, discount, place). */
	String courseField(JsonObject course, String field) {
		if (course.has(field)) {
			return s(course, field);
		}
		JsonObject school = school(schoolOfCourse(course));
		if ("coursePlace".equals(field)) {
			return "训练场";
		}
		if ("courseContent".equals(field)) {
			return SUBJECT_NAMES[Integer.parseInt(s(course, "subject"))] + "实车训练";
		}
		return s(school, field);
	}

	List<JsonObject> appointmentsOf(JsonObject course) {
		String id = s(course, "id");
		return all("appointments", a -> id.equals(s(a, "courseId")));
	}

	static boolean absent(JsonObject appointment) {
		return "1".equals(s(appointment, "IsAbsenteeism"));
	}

	/** A course is over once the end of its slot has passed. */
	static boolean over(JsonObject course) {
		String end = s(course, "courseDate") + "T" + s(course, "courseTimeSlot").split("~")[1];
		return LocalDateTime.parse(end).isBefore(LocalDateTime.now());
	}

	boolean attended(JsonObject appointment) {
		JsonObject c = course(s(appointment, "courseId"));
		return c != null && over(c) && !absent(appointment);
	}

	List<JsonObject> passes(String stuId) {
		return all("exams", e -> stuId.equals(s(e, "stuId")) && "1".equals(s(e, "result")));
	}

	/** The subject a student is learning now (1..4), or 5 once all four exams are passed. */
	int subjectOf(JsonObject student) {
		return Math.min(5, passes(s(student, "id")).size() + 1);
	}

	/** When the student began the current subject: the day of the last pass, else the registration day. */
	String subjectStart(JsonObject student) {
		String start = s(student, "registerDate");
		for (JsonObject e : passes(s(student, "id"))) {
			if (s(e, "date").compareTo(start) > 0) {
				start = s(e, "date");
			}
		}
		return start;
	}

	boolean dropped(JsonObject student) {
		return !s(student, "dropDate").isEmpty();
	}

	List<JsonObject> studentsOf(String schoolId) {
		return all("students", st -> schoolId.equals(s(st, "schoolId")));
	}

	/**
	 * Minutes a student studied in a subject ("12","22","32","42") of a kind: "LL" theory and "MN"
	 * simulator come from the study records, "SC" practice from the attended courses; valid or actual time.
	 */
	double minutes(String stuId, String subjectId, String kind, boolean valid) {
		double sum = 0;
		for (JsonObject r : studyRecords(stuId, subjectId)) {
			if (kind == null || kind.equals(s(r, "kind"))) {
				sum += d(r, valid ? "ValidActualTime" : "ActualTime");
			}
		}
		return sum;
	}

	/** A student's study records of one subject, the attended courses included as practice records. */
	List<JsonObject> studyRecords(String stuId, String subjectId) {
		List<JsonObject> out = all("studyRecords", r -> stuId.equals(s(r, "stuId")) && subjectId.equals(s(r, "subjectID")));
		for (JsonObject a : all("appointments", a -> stuId.equals(s(a, "stuId")) && attended(a))) {
			JsonObject c = course(s(a, "courseId"));
			if (subjectId.equals(s(c, "subject") + "2")) {
				String slot = s(c, "courseTimeSlot");
				String min = String.valueOf(slotMinutes(slot));
				out.add(obj("stuId", stuId, "subjectID", subjectId, "kind", "SC",
						"BeginTime", s(c, "courseDate") + " " + slot.split("~")[0],
						"EndTime", s(c, "courseDate") + " " + slot.split("~")[1], "ActualTime", min, "ValidActualTime", min));
			}
		}
		out.sort(Comparator.comparing(r -> s(r, "BeginTime")));
		return out;
	}

	// ---- replies and data helpers shared by the endpoint files ----

	static JsonObject ok(String message) {
		JsonObject o = new JsonObject();
		o.addProperty("errorcode", 0);
		o.addProperty("message", message);
		return o;
	}

	static JsonObject data(JsonElement data) {
		JsonObject o = ok("成功");
		o.add("data", data);
		return o;
	}

	static JsonObject listData(JsonElement listData) {
		JsonObject o = ok("成功");
		o.add("listData", listData);
		return o;
	}

	static JsonObject fail(String message) {
		JsonObject o = new JsonObject();
		o.addProperty("errorcode", 1);
		o.addProperty("message", message);
		return o;
	}

	JsonArray table(String name) {
		if (!db.has(name)) {
			db.add(name, new JsonArray());
		}
		return db.getAsJsonArray(name);
	}

	/** The first record of a table whose field equals the value (compared as strings), or null. */
	JsonObject find(String table, String field, String value) {
		for (JsonElement e : table(table)) {
			if (value.equals(s(e.getAsJsonObject(), field))) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** A new id for a table: one more than the largest numeric id in it. */
	String nextId(String table) {
		long max = 0;
		for (JsonElement e : table(table)) {
			try {
				max = Math.max(max, Long.parseLong(s(e.getAsJsonObject(), "id")));
			} catch (NumberFormatException ignored) {
			}
		}
		return String.valueOf(max + 1);
	}

	static String s(JsonObject o, String field) {
		JsonElement e = o == null ? null : o.get(field);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	static double d(JsonObject o, String field) {
		try {
			return Double.parseDouble(s(o, field));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** A copy of some fields of a record, renamed: pairs of (bean field, record field). */
	static JsonObject pick(JsonObject src, String... pairs) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < pairs.length; i += 2) {
			JsonElement v = src.get(pairs[i + 1]);
			o.add(pairs[i], v == null ? new JsonPrimitive("") : v.deepCopy());
		}
		return o;
	}

	static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) {
			Object v = kv[i + 1];
			if (v instanceof JsonElement) {
				o.add((String) kv[i], (JsonElement) v);
			} else {
				o.addProperty((String) kv[i], v == null ? "" : String.valueOf(v));
			}
		}
		return o;
	}

	/** Saves uploaded bytes under target/server-upload and gives their URL on this server. */
	String saveUpload(String prefix, Part part) throws IOException {
		String ext = part.filename != null && part.filename.contains(".")
				? part.filename.substring(part.filename.lastIndexOf('.')) : ".jpg";
		String name = prefix + "-" + System.currentTimeMillis() + ext;
		Files.write(UPLOAD_DIR.resolve(name), part.bytes);
		return root() + "/upload/" + name;
	}
}
