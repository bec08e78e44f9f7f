// Part of the backend stand-in that replaces the app's lost HTTP server: the coach side's endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.BackendServer.*;

final class CoachApi {

	private CoachApi() {
	}

	static void register(BackendServer b) {
		b.on("/jpyyService/teacherlogin/TeachLogin.do", r -> {
			JsonObject c = b.find("coaches", "idcardno", r.get("IdCardNo"));
			if (c == null || !s(c, "password").equals(r.get("password"))) {
				return fail("身份证号或密码错误!");
			}
			JsonObject info = pick(c, "id", "id", "idcardno", "idcardno", "teachername", "teachername",
					"driveschoolid", "driveschoolid", "mobilephone", "mobilephone", "birthday", "birthday",
					"address", "address", "teachyear", "teachyear", "drivevehicletype", "drivevehicletype",
					"techvehicletype", "techvehicletype", "driveyear", "driveyear", "techpic", "techpic",
					"Score", "Score", "CourseLevel", "CourseLevel", "VehicleLevel", "VehicleLevel",
					"EvalClass", "EvalClass");
			info.addProperty("Name", s(b.school(s(c, "driveschoolid")), "name"));
			JsonArray list = new JsonArray();
			list.add(info);
			JsonObject reply = data(list);
			reply.addProperty("message", "登录成功");
			return reply;
		});
		b.on("/appCommon/apk/functionVisit.do", r -> {
			b.table("functionVisits").add(obj("apkCode", r.get("apkCode"), "apkName", r.get("apkName"),
					"functionNum", r.get("functionNum"), "apkVersion", r.get("apkVersion"),
					"hitsCount", r.get("hitsCount"), "operationSource", r.get("operationSource"),
					"projectName", r.get("projectName"), "time", now()));
			return ok("记录成功");
		});

		b.on("/appCommon/apk/installApk.do", r -> {
			b.table("installs").add(obj("apkCode", r.get("apkCode"), "apkName", r.get("apkName"), "deviceNum", r.get("deviceNum"),
					"phoneModel", r.get("phoneModel"), "installedVersion", r.get("installedVersion"), "apkVersion", r.get("apkVersion"),
					"firstTime", r.get("firstTime"), "projectName", r.get("projectName"), "time", now()));
			return ok("记录成功");
		});
		// the newest release of an app (by apkCode); the client compares it with its own version
		b.on("/appCommon/apk/updateApk.do", r -> {
			JsonObject latest = null;
			for (JsonObject a : b.all("apkReleases", a -> r.get("apkCode").equals(s(a, "APKCode")))) {
				if (latest == null || s(a, "UpdateTime").compareTo(s(latest, "UpdateTime")) > 0) {
					latest = a;
				}
			}
			return latest == null ? fail("暂无该应用的版本信息") : data(latest.deepCopy());
		});

		// the coming seven days with the number of courses the coach gives on each
		b.on("/jpyyService/teacherclass/getAppointmentcountlistbyTecID.do", r -> {
			String teacher = r.get("teacherid");
			if (b.coach(teacher) == null) {
				return fail("未找到该教练信息");
			}
			JsonArray list = new JsonArray();
			for (int i = 0; i < 7; i++) {
				String day = LocalDate.now().plusDays(i).toString();
				int n = b.all("courses", c -> teacher.equals(s(c, "teacherId")) && day.equals(s(c, "courseDate"))).size();
				list.add(obj("times", day, "weekdays", weekday(day), "caursecount", n));
			}
			return data(list);
		});

		// the coach's courses of one day, each with its booked students
		b.on("/jpyyService/student/getReleaseCourseListInfo.do", r -> {
			JsonObject coach = b.coach(r.get("teacherId"));
			if (coach == null) {
				return fail("未找到该教练信息");
			}
			JsonArray list = new JsonArray();
			for (JsonObject c : coursesOf(b, s(coach, "id"), r.get("date"))) {
				JsonObject course = courseRow(b, c, coach);
				JsonArray students = new JsonArray();
				for (JsonObject a : b.appointmentsOf(c)) {
					JsonObject st = b.student(s(a, "stuId"));
					students.add(obj("AppointmentInfo", "已预约", "IsAbsenteeism", absent(a) ? "1" : "0",
							"courseType", "科目" + s(c, "subject"), "CourseID", s(c, "id"), "teacherID", s(coach, "id"),
							"id", s(a, "id"), "stuid", s(st, "id"), "Mobilephone", s(st, "mobilephone"), "Name", s(st, "name")));
				}
				course.add("studentinfo", students);
				list.add(course);
			}
			return data(list);
		});

		b.on("/jpyyService/teacherclass/updateAppointmentDetailAbsent.do", r -> {
			JsonObject a = b.find("appointments", "id", r.get("Id"));
			if (a == null) {
				return fail("未找到该预约记录");
			}
			JsonObject c = b.course(s(a, "courseId"));
			LocalDateTime start = LocalDateTime.parse(s(c, "courseDate") + "T" + s(c, "courseTimeSlot").split("~")[0]);
			if (start.isAfter(LocalDateTime.now())) {
				return fail("课程尚未开始,不能设置缺勤");
			}
			a.addProperty("IsAbsenteeism", "1");
			return ok("设置缺勤成功");
		});

		// a student's study hours per subject against the syllabus (hours)
		b.on("/jpyyService/student/getLearnTime.do", r -> {
			JsonObject st = b.student(r.get("studentId"));
			if (st == null) {
				return fail("未找到该学员信息");
			}
			JsonObject syl = b.school(s(st, "schoolId")).getAsJsonObject("syllabus");
			String id = s(st, "id");
			return data(obj("Subject1Theory", hours(b.minutes(id, "12", null, true)),
					"Subject2Operate", hours(b.minutes(id, "22", null, true)),
					"Subject3Operate", hours(b.minutes(id, "32", null, true)),
					"Subject3Theory", hours(b.minutes(id, "42", null, true)),
					"SyllabusTime_Theoretical1", s(syl, "1"), "SyllabusTime_Operate2", s(syl, "2"),
					"SyllabusTime_Operate3", s(syl, "3"), "SyllabusTime_Theoretical4", s(syl, "4")));
		});

		// a student's booked course hours: all, learnt, still to come, and the absences
		b.on("/jpyyService/student/getAppointmentLearnTime.do", r -> {
			JsonObject st = b.student(r.get("studentId"));
			if (st == null) {
				return fail("未找到该学员信息");
			}
			double sum = 0, used = 0, rest = 0;
			int absentNum = 0;
			for (JsonObject a : b.all("appointments", a -> s(st, "id").equals(s(a, "stuId")))) {
				JsonObject c = b.course(s(a, "courseId"));
				double h = slotMinutes(s(c, "courseTimeSlot")) / 60.0;
				sum += h;
				if (absent(a)) {
					absentNum++;
				} else if (over(c)) {
					used += h;
				} else {
					rest += h;
				}
			}
			return data(obj("sumHours", num(sum), "usedHours", num(used), "restHours", num(rest), "absentNum", absentNum));
		});

		// studentId is the student's id (学时查询) or his ID card (学习进度, whose list carries only that)
		b.on("/jpyyService/student/getStudyRecordDetail.do", r -> {
			JsonObject st = b.student(r.get("studentId"));
			if (st == null) {
				st = b.find("students", "idcardno", r.get("studentId"));
			}
			String subject = r.get("subjectID");
			if (st == null) {
				return fail("未找到该学员信息");
			}
			JsonArray list = new JsonArray();
			for (JsonObject rec : b.studyRecords(s(st, "id"), subject)) {
				String begin = s(rec, "BeginTime");
				String end = rec.has("EndTime") ? s(rec, "EndTime")
						: LocalDateTime.parse(begin.replace(' ', 'T')).plusMinutes((long) d(rec, "ActualTime")).toString().replace('T', ' ');
				list.add(obj("subjectName", SUBJECT_NAMES[subject.charAt(0) - '0'] + kindName(s(rec, "kind")),
						"BeginTime", ms(begin), "EndTime", ms(end),
						"ActualTime", s(rec, "ActualTime"), "ValidActualTime", s(rec, "ValidActualTime")));
			}
			return data(list);
		});

		// the month's course statistics: one "month" row and one "day" row per day with courses
		b.on("/jpyyService/teacherclass/getOldTeacherList.do", r -> {
			String teacher = r.get("teacherid");
			String month = r.get("monthinfo");
			if (b.coach(teacher) == null) {
				return fail("未找到该教练信息");
			}
			List<JsonObject> courses = b.all("courses", c -> teacher.equals(s(c, "teacherId")) && s(c, "courseDate").startsWith(month + "-"));
			JsonArray list = new JsonArray();
			list.add(counts(b, "month", month, courses));
			Set<String> days = new LinkedHashSet<>();
			courses.stream().map(c -> s(c, "courseDate")).sorted().forEach(days::add);
			for (String day : days) {
				list.add(counts(b, "day", day, b.all("courses", c -> teacher.equals(s(c, "teacherId")) && day.equals(s(c, "courseDate")))));
			}
			return data(list);
		});

		// one course's figures, in the same shape
		b.on("/InterfaceForApp/GetTeacherCourseInfoByCourseNo.do", r -> {
			JsonObject c = b.course(r.get("courseNo"));
			if (c == null || !r.get("userId").equals(s(c, "teacherId"))) {
				return fail("未找到该课程信息");
			}
			JsonArray list = new JsonArray();
			list.add(counts(b, "day", s(c, "courseDate"), List.of(c)));
			return data(list);
		});

		// the coach's students: times = ID card, weekdays = name,
		// caursecount = courses attended in the month asked (GetStudyResultTotal.do takes times as S_IDCardNo)
		b.on("/jpyyService/teacherclass/getTeacherStuListByTecID.do", r -> {
			String teacher = r.get("teacherid");
			if (b.coach(teacher) == null) {
				return fail("未找到该教练信息");
			}
			String month = r.get("monthinfo");
			JsonArray list = new JsonArray();
			for (JsonObject st : b.all("students", st -> teacher.equals(s(st, "coachId")))) {
				long n = b.all("appointments", a -> s(st, "id").equals(s(a, "stuId"))).stream()
						.filter(a -> s(b.course(s(a, "courseId")), "courseDate").startsWith(month) && b.attended(a)).count();
				list.add(obj("times", s(st, "idcardno"), "weekdays", s(st, "name"), "caursecount", n));
			}
			if (list.size() == 0) {
				return fail("暂无学员信息");
			}
			return data(list);
		});

		// a student's total study minutes per subject and kind, and whether the last exam was passed
		b.on("/InterfaceForApp/GetStudyResultTotal.do", r -> {
			JsonObject st = b.find("students", "idcardno", r.get("S_IDCardNo"));
			if (st == null) {
				return fail("未找到该学员信息");
			}
			String id = s(st, "id");
			JsonObject res = new JsonObject();
			res.addProperty("SubjectOne", b.minutes(id, "12", null, true));
			res.addProperty("SubjectTwoLL", b.minutes(id, "22", "LL", true));
			res.addProperty("SubjectTwoMN", b.minutes(id, "22", "MN", true));
			res.addProperty("SubjectTwoSC", b.minutes(id, "22", "SC", true));
			res.addProperty("SubjectThreeLL", b.minutes(id, "32", "LL", true));
			res.addProperty("SubjectThreeMN", b.minutes(id, "32", "MN", true));
			res.addProperty("SubjectThreeSC", b.minutes(id, "32", "SC", true));
			List<JsonObject> exams = b.all("exams", e -> id.equals(s(e, "stuId")) && !s(e, "result").isEmpty());
			exams.sort(Comparator.comparing(e -> s(e, "date")));
			res.addProperty("ExamStatus", !exams.isEmpty() && "1".equals(s(exams.get(exams.size() - 1), "result")) ? 1 : 0);
			return listData(res);
		});

		// system announcements of a school, newest first (the admin's variant asks by schoolNo)
		b.on("/jpyyService/student/GetSysReport.do", r -> {
			boolean admin = r.p.containsKey("schoolNo");
			String school = admin ? r.get("schoolNo") : r.get("driveschoolid");
			List<JsonObject> reports = b.all("sysReports", n -> school.equals(s(n, "schoolId")));
			reports.sort(Comparator.comparing((JsonObject n) -> s(n, "date")).reversed());
			JsonArray list = new JsonArray();
			for (JsonObject n : reports) {
				list.add(admin ? obj("Id", s(n, "id"), "title", s(n, "title"), "content", s(n, "content"),
						"createDateTime", s(n, "date"), "source", s(n, "source"), "type", s(n, "type"))
						: obj("Ntitle", s(n, "title"), "Ncontent", s(n, "content"), "Cdate", ms(s(n, "date")), "imgUrl", s(n, "imgUrl")));
			}
			return admin ? listData(list) : data(list);
		});

		// feedback from a coach (organizationId) or an admin (driveschoolid)
		b.on("/jpyyService/student/addFeedBack.do", r -> {
			String school = r.p.containsKey("organizationId") ? r.get("organizationId") : r.get("driveschoolid");
			if (b.school(school) == null) {
				return fail("未找到该驾校信息");
			}
			if (r.get("title").isEmpty() || r.get("content").isEmpty()) {
				return fail("标题和内容不能为空");
			}
			b.table("feedbacks").add(obj("id", b.nextId("feedbacks"), "schoolId", school, "Title", r.get("title"),
					"FContent", r.get("content"), "Contact", r.get("contact"), "StuId", "", "CreateTime", now(),
					"HandleState", "0", "HandleIdea", "", "HandleTime", "", "UserId", "", "DataType", "2"));
			return ok("提交成功,感谢您的反馈!");
		});

		b.on("/jpyyService/teacherlogin/UpdateTeachPhone.do", r -> {
			JsonObject c = b.coach(r.get("Id"));
			if (c == null) {
				return fail("未找到该教练信息");
			}
			if (!r.get("mobilePhone").matches("1\\d{10}")) {
				return fail("电话号码格式不正确");
			}
			c.addProperty("mobilephone", r.get("mobilePhone"));
			return ok("信息修改成功");
		});

		b.on("/jpyyService/teacherlogin/UpdateTeachpassword.do", r -> {
			JsonObject c = b.coach(r.get("Id"));
			if (c == null) {
				return fail("未找到该教练信息");
			}
			if (!s(c, "password").equals(r.get("oldpassword"))) {
				return fail("旧密码错误!");
			}
			c.addProperty("password", r.get("newpassword"));
			return ok("密码修改成功");
		});

		b.on("/InterfaceForApp/SetRemind.do", r -> {
			JsonObject c = b.coach(r.get("userId"));
			if (c == null) {
				return fail("设置失败");
			}
			c.addProperty("remindType", r.get("type"));
			c.addProperty("remindHours", r.get("hourse"));
			return ok("设置成功");
		});

		b.on("/InterfaceForApp/TeacherStartClass.do", r -> {
			JsonObject c = b.course(r.get("courseId"));
			if (c == null || !r.get("teacherId").equals(s(c, "teacherId"))) {
				return fail("未找到该课程信息");
			}
			c.addProperty("started", r.get("type"));
			return ok("操作成功");
		});

		// the coach marks a booked student as violating the rules (e.g. no-show): the student is blocked
		b.on("/InterfaceForApp/setStuIllegalRule.do", r -> {
			JsonObject st = b.student(r.get("stuId"));
			JsonObject c = b.course(r.get("courseNo"));
			if (st == null || c == null || (!r.get("DataOrganizeID").isEmpty() && !r.get("DataOrganizeID").equals(s(st, "schoolId")))) {
				return fail("未找到该学员或课程信息");
			}
			st.addProperty("violation", "1");
			st.addProperty("violationReason", "课程" + s(c, "courseDate") + " " + s(c, "courseTimeSlot") + "违约");
			st.addProperty("violationDate", today());
			return ok("设置成功");
		});

		// a coach's avatar through the app's form upload; replies with his coming courses
		b.on("/InterfaceForApp/UserImg.do", r -> {
			JsonObject coach = b.coach(r.get("userId"));
			Part file = r.files.get("file");
			if (coach == null || file == null || file.bytes.length == 0) {
				return fail("头像上传失败");
			}
			coach.addProperty("techpic", b.saveUpload("coach" + s(coach, "id"), file));
			JsonArray list = new JsonArray();
			for (JsonObject c : b.all("courses", c -> s(coach, "id").equals(s(c, "teacherId")) && s(c, "courseDate").compareTo(today()) >= 0)) {
				list.add(obj("coursePrice", b.courseField(c, "coursePrice"), "plateNumber", s(coach, "vehicleNo"),
						"teacherTel", s(coach, "mobilephone"), "teacherName", s(coach, "teachername"), "courseType", s(c, "subject"),
						"courseDate", s(c, "courseDate"), "courseTimeSlot", s(c, "courseTimeSlot"), "teacherId", s(coach, "id"),
						"courseNo", s(c, "id"), "teacherImgUrl", s(coach, "techpic"), "teacherDrivYears", s(coach, "driveyear"),
						"reviewStatus", "", "appointmentCount", s(c, "appointmentCount"), "teacherClass", s(coach, "techvehicletype"),
						"coursePlace", b.courseField(c, "coursePlace"), "courseCountName", SUBJECT_NAMES[Integer.parseInt(s(c, "subject"))]));
			}
			JsonObject reply = listData(list);
			reply.addProperty("message", "头像上传成功");
			return reply;
		});

		// the avatar upload servlet: multipart field "sss", a file named "<userId>_<millis>.jpg"; plain-text
		// reply, the new picture's URL (now that coach's techpic) or "0"
		b.on("/jpyyServiceTeacher/uploadImgServlet", r -> {
			Part file = r.files.get("sss");
			JsonObject coach = file == null || file.filename == null ? null : b.coach(file.filename.split("_")[0]);
			if (coach == null || file.bytes.length == 0) {
				return "0";
			}
			coach.addProperty("techpic", b.saveUpload("avatar", file));
			return s(coach, "techpic");
		});
	}

	static List<JsonObject> coursesOf(BackendServer b, String teacher, String date) {
		List<JsonObject> list = b.all("courses", c -> teacher.equals(s(c, "teacherId")) && date.equals(s(c, "courseDate")));
		list.sort(Comparator.comparing(c -> s(c, "courseTimeSlot")));
		return list;
	}

	/** A course as the coach's course list shows it: Appointment = booked, appointmentCount = places. */
	static JsonObject courseRow(BackendServer b, JsonObject c, JsonObject coach) {
		int booked = b.appointmentsOf(c).size();
		int places = Integer.parseInt(s(c, "appointmentCount"));
		return obj("id", s(c, "id"), "DriveYear", s(coach, "driveyear"), "Appointment", booked,
				"AppointmentInfo", booked >= places ? "已满" : "可预约", "TechPic", s(coach, "techpic"), "appointmentId", "",
				"teacherName", s(coach, "teachername"), "score", s(coach, "Score"), "Mobilephone", s(coach, "mobilephone"),
				"courseDate", ms(s(c, "courseDate")), "courseTimeSlot", s(c, "courseTimeSlot"),
				"appointmentCount", places, "courseType", "科目" + s(c, "subject"));
	}

	/** Courses, booked students, attended ("有效") and absent bookings of a month or a day. */
	static JsonObject counts(BackendServer b, String type, String times, List<JsonObject> courses) {
		List<JsonObject> booked = new ArrayList<>();
		for (JsonObject c : courses) {
			booked.addAll(b.appointmentsOf(c));
		}
		long absent = booked.stream().filter(BackendServer::absent).count();
		long valid = booked.stream().filter(b::attended).count();
		return obj("daytype", type, "times", times, "MonthAllCount", courses.size(), "StuCount", booked.size(),
				"MonthExamCount", valid, "AbsenteeismCount", absent);
	}

	static String hours(double minutes) {
		return num(minutes / 60.0);
	}

	/** A number without a trailing ".0", at most one decimal. */
	static String num(double v) {
		double r = Math.round(v * 10) / 10.0;
		return r == Math.floor(r) ? String.valueOf((long) r) : String.valueOf(r);
	}

	static String kindName(String kind) {
		return "LL".equals(kind) ? "理论" : "MN".equals(kind) ? "模拟" : "实操";
	}
}
