// Part of the backend stand-in that replaces the app's lost HTTP server: the school admin's endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.BackendServer.*;

final class AdminApi {

	private AdminApi() {
	}

	static void register(BackendServer b) {
		// admin login; the school goes out as driverId and organizeid (the app stores driverId)
		b.on("/jpyyServiceTeacher/userinfo/UserLogin.do", r -> {
			String user = r.p.containsKey("username") ? r.get("username") : r.get("idcardno");
			JsonObject a = b.find("admins", "username", user);
			if (a == null || !s(a, "password").equals(r.get("password"))) {
				return fail("用户名或密码错误!");
			}
			JsonObject u = pick(a, "id", "id", "name", "name", "driverId", "organizeid", "gpsid", "gpsid",
					"Photo", "Photo", "organizeid", "organizeid");
			u.addProperty("drivename", s(b.school(s(a, "organizeid")), "name"));
			JsonObject reply = data(u);
			reply.addProperty("message", "登录成功");
			return reply;
		});

		b.on("/jpyyServiceTeacher/userinfo/UpdateManagerPwd.do", r -> {
			JsonObject a = b.find("admins", "username", r.get("username"));
			if (a == null) {
				return fail("用户不存在");
			}
			if (!s(a, "password").equals(r.get("oldpassword"))) {
				return fail("旧密码错误!");
			}
			if (r.get("newpassword").length() < 6) {
				return fail("新密码长度不能少于6位");
			}
			a.addProperty("password", r.get("newpassword"));
			return ok("密码修改成功");
		});

		// home counts: students, and the places and bookings of the courses still to come
		b.on("/jpyyServiceTeacher/userinfo/SystemBaseCount.do", r -> {
			String school = r.get("driveschoolid");
			if (b.school(school) == null) {
				return fail("未找到该驾校信息");
			}
			long students = b.studentsOf(school).stream().filter(st -> !b.dropped(st)).count();
			int places = 0, booked = 0;
			for (JsonObject c : b.all("courses", c -> school.equals(b.schoolOfCourse(c)) && !over(c))) {
				places += Integer.parseInt(s(c, "appointmentCount"));
				booked += b.appointmentsOf(c).size();
			}
			return data(obj("stucount", students, "appointmentCount", places, "hasAppointmentCount", booked,
					"percents", places == 0 ? 0 : Math.round(booked * 100.0 / places)));
		});

		b.on("/jpyyService/teacherinfo/GetTeacherListInfo.do", r -> {
			String school = r.get("driveid");
			JsonArray list = new JsonArray();
			for (JsonObject c : b.all("coaches", c -> school.equals(s(c, "driveschoolid")))) {
				list.add(obj("ID", s(c, "id"), "TeacherName", s(c, "teachername"), "DriveYear", s(c, "driveyear"),
						"Score", s(c, "Score"), "Mobilephone", s(c, "mobilephone"), "TeachYear", s(c, "teachyear"),
						"TechPic", s(c, "techpic")));
			}
			return list.size() == 0 ? fail("暂无教练信息") : data(list);
		});

		// a coach's courses of a day for booking; subjectid "0" = all, else "12".."42" or "1".."4"
		b.on("/jpyyService/student/GetReleaseCourse.do", r -> {
			JsonObject coach = b.coach(r.get("teacherId"));
			if (coach == null) {
				return fail("未找到该教练信息");
			}
			String subject = r.get("subjectid");
			String stu = r.get("stuId");
			JsonArray list = new JsonArray();
			for (JsonObject c : CoachApi.coursesOf(b, s(coach, "id"), r.get("date"))) {
				if (!subject.isEmpty() && !"0".equals(subject) && subject.charAt(0) != s(c, "subject").charAt(0)) {
					continue;
				}
				JsonObject row = CoachApi.courseRow(b, c, coach);
				JsonObject mine = null;
				for (JsonObject a : b.appointmentsOf(c)) {
					if (s(a, "stuId").equals(stu)) {
						mine = a;
					}
				}
				row.addProperty("appointmentId", mine == null ? "" : s(mine, "id"));
				row.addProperty("AppointmentInfo", mine == null ? "未预约" : "已预约");
				row.addProperty("courseDate", s(c, "courseDate").substring(5));
				list.add(row);
			}
			return list.size() == 0 ? fail("该教练当天暂无课程") : data(list);
		});

		// book a student onto one or more courses: CourseID = "id1,id2,"
		b.on("/jpyyService/student/CourseAppointment.do", r -> {
			JsonObject st = b.student(r.get("stuId"));
			if (st == null) {
				return fail("未找到该学员信息");
			}
			if ("1".equals(s(st, "violation"))) {
				return fail("该学员因违约已被限制预约");
			}
			List<JsonObject> courses = new ArrayList<>();
			for (String id : r.get("CourseID").split(",")) {
				if (id.trim().isEmpty()) {
					continue;
				}
				JsonObject c = b.course(id.trim());
				if (c == null || (!r.get("teaId").isEmpty() && !r.get("teaId").equals(s(c, "teacherId")))) {
					return fail("未找到该课程信息");
				}
				String error = bookingError(b, c, s(st, "id"));
				if (error != null) {
					return fail(error);
				}
				courses.add(c);
			}
			if (courses.isEmpty()) {
				return fail("请选择要预约的课程");
			}
			for (JsonObject c : courses) {
				book(b, c, s(st, "id"), r.get("Remark"));
			}
			return ok("预约成功");
		});

		// one appointment with its course and coach
		b.on("/jpyyService/details/DetailsClass.do", r -> {
			JsonObject a = b.find("appointments", "id", r.get("Id"));
			if (a == null) {
				return fail("未找到该预约记录");
			}
			JsonObject c = b.course(s(a, "courseId"));
			JsonObject coach = b.coach(s(c, "teacherId"));
			JsonArray list = new JsonArray();
			list.add(obj("id", s(a, "id"), "teacherName", s(coach, "teachername"), "TechPic", s(coach, "techpic"),
					"TeachYear", s(coach, "teachyear"), "EvalClass", s(coach, "EvalClass"), "Mobilephone", s(coach, "mobilephone"),
					"courseDate", ms(s(c, "courseDate")), "courseTimeSlot", s(c, "courseTimeSlot"), "courseType", "科目" + s(c, "subject"),
					"EvalStatus", "", "VehicleLevel", s(coach, "VehicleLevel"), "CourseLevel", s(coach, "CourseLevel"),
					"EvalContent", "", "remark", s(a, "remark"), "score", s(coach, "Score")));
			return data(list);
		});

		b.on("/jpyyService/student/deleteCourseAppointment.do", r -> {
			JsonObject a = b.find("appointments", "id", r.get("Id"));
			if (a == null || (!r.get("CourseID").isEmpty() && !r.get("CourseID").equals(s(a, "courseId")))
					|| (!r.get("stuId").isEmpty() && !r.get("stuId").equals(s(a, "stuId")))) {
				return fail("未找到该预约记录");
			}
			String error = cancel(b, a, r.get("remark"));
			return error == null ? ok("取消预约成功") : fail(error);
		});

		// a student by ID card (driverId, when sent, must be his school); subjectNpart = minutes studied (the screens say 分钟)
		b.on("/jpyyServiceTeacher/studentinfo/SelectStudentByIDCard.do", r -> {
			JsonObject st = b.find("students", "idcardno", r.get("idcardno"));
			if (st == null || (!r.get("driverId").isEmpty() && !r.get("driverId").equals(s(st, "schoolId")))) {
				return fail("未找到该学员信息");
			}
			String id = s(st, "id");
			return data(obj("id", id, "name", s(st, "name"), "IDCardNo", s(st, "idcardno"), "Mobilephone", s(st, "mobilephone"),
					"DriveTypeName", "C2".equals(s(st, "driveType")) ? "小型自动挡汽车" : "小型汽车", "pic", s(st, "pic"),
					"DriveType", s(st, "driveType"),
					"subject1part", CoachApi.num(b.minutes(id, "12", null, true)),
					"subject2part", CoachApi.num(b.minutes(id, "22", null, true)),
					"subject3part", CoachApi.num(b.minutes(id, "32", null, true)),
					"subject4part", CoachApi.num(b.minutes(id, "42", null, true))));
		});

		// a student's appointments still to come, by date and time
		b.on("/jpyyServiceTeacher/studentinfo/BAppointMentListInfo.do", r -> {
			JsonObject st = b.find("students", "idcardno", r.get("idcardno"));
			if (st == null) {
				return fail("未找到该学员信息");
			}
			List<JsonObject> appts = b.all("appointments", a -> s(st, "id").equals(s(a, "stuId")) && !over(b.course(s(a, "courseId"))));
			appts.sort(Comparator.comparing(a -> s(b.course(s(a, "courseId")), "courseDate") + s(b.course(s(a, "courseId")), "courseTimeSlot")));
			JsonArray list = new JsonArray();
			for (JsonObject a : appts) {
				JsonObject c = b.course(s(a, "courseId"));
				list.add(obj("detailID", s(a, "id"), "id", s(st, "id"), "name", s(st, "name"), "IDCardNo", s(st, "idcardno"),
						"Mobilephone", s(st, "mobilephone"), "TeacherName", s(b.coach(s(c, "teacherId")), "teachername"),
						"courseTimeSlot", s(c, "courseTimeSlot"), "courseDate", ms(s(c, "courseDate")), "courseID", s(c, "id"),
						"coursetype", s(c, "subject") + "2"));
			}
			return list.size() == 0 ? fail("该学员暂无预约记录") : data(list);
		});

		// feedback: by handled state, and by school unless driverId is empty (the platform's "admin")
		b.on("/jpyyServiceTeacher/feedbackinfo/getFeedbackList.do", r -> {
			String state = r.get("handleState");
			String school = r.get("driverId");
			List<JsonObject> list = b.all("feedbacks", f -> state.equals(s(f, "HandleState"))
					&& (school.isEmpty() || school.equals(s(f, "schoolId"))));
			list.sort(Comparator.comparing((JsonObject f) -> s(f, "CreateTime")).reversed());
			JsonArray out = new JsonArray();
			list.forEach(f -> out.add(feedback(b, f)));
			return out.size() == 0 ? fail("0".equals(state) ? "暂无未处理的投诉" : "暂无已处理的投诉") : data(out);
		});

		b.on("/jpyyServiceTeacher/feedbackinfo/getFeedbackDetail.do", r -> {
			JsonObject f = b.find("feedbacks", "id", r.get("id"));
			return f == null ? fail("未找到该投诉信息") : data(feedback(b, f));
		});

		b.on("/jpyyServiceTeacher/feedbackinfo/handleFeedBack.do", r -> {
			JsonObject f = b.find("feedbacks", "id", r.get("id"));
			if (f == null) {
				return fail("未找到该投诉信息");
			}
			if ("1".equals(s(f, "HandleState"))) {
				return fail("该投诉已处理");
			}
			f.addProperty("HandleState", "1");
			f.addProperty("HandleIdea", r.get("handleIdea"));
			f.addProperty("HandleTime", now());
			f.addProperty("UserId", r.get("userId"));
			return ok("处理成功");
		});

		b.on("/jpyyServiceTeacher/studentinfo/addSysReport.do", r -> {
			String school = r.get("organizationId");
			if (b.school(school) == null) {
				return fail("未找到该驾校信息");
			}
			if (r.get("title").isEmpty() || r.get("content").isEmpty()) {
				return fail("标题和内容不能为空");
			}
			b.table("sysReports").add(obj("id", b.nextId("sysReports"), "schoolId", school, "userId", r.get("userId"),
					"title", r.get("title"), "content", "<p>" + r.p.get("content") + "</p>", "date", now(), "imgUrl", "",
					"source", "驾校", "type", "1"));
			return ok("公告发布成功");
		});

		// the students whose booking is restricted for breaking the rules
		b.on("/InterfaceForApp/ViolationControl.do", r -> {
			String school = r.get("schoolId");
			List<JsonObject> list = b.all("students", st -> school.equals(s(st, "schoolId")) && "1".equals(s(st, "violation")));
			JsonArray out = new JsonArray();
			for (JsonObject st : page(list, r.num("pageNum", 1), r.num("pageSize", 30))) {
				out.add(obj("studentName", s(st, "name"), "studentCardId", s(st, "idcardno"), "isCancel", "false",
						"reason", s(st, "violationReason"), "date", s(st, "violationDate")));
			}
			return out.size() == 0 ? fail("暂无违约学员") : listData(out);
		});

		// cars: the polling settings, the online and offline lists, one car's newest position
		b.on("/jpyyServiceTeacher/branchschoolinfo/getVehicleTimeInfo.do", r -> data(b.db.getAsJsonObject("vehicleTimeInfo").deepCopy()));
		b.on("/jpyyServiceTeacher/vehicletrace/getOnlineVehicleTraceBygpsId.do", r -> cars(b, r, "1"));
		b.on("/jpyyServiceTeacher/vehicletrace/getNoOnlineVehicleTraceBygpsId.do", r -> cars(b, r, "0"));
		b.on("/jpyyServiceTeacher/vehicletrace/getNewVehicleTraceById.do", r -> {
			JsonObject car = b.find("cars", "id", r.get("vehicleId"));
			if (car == null) {
				return fail("未找到该车辆信息");
			}
			// an online car moves on along its stored track at each poll
			JsonArray traces = car.getAsJsonArray("traces");
			int at = (int) d(car, "at");
			JsonObject p = traces.get(Math.min(at, traces.size() - 1)).getAsJsonObject();
			if ("1".equals(s(car, "online"))) {
				car.addProperty("at", String.valueOf((at + 1) % traces.size()));
			}
			JsonArray list = new JsonArray();
			list.add(obj("longitude", s(p, "longitude"), "latitude", s(p, "latitude")));
			return data(list);
		});

		legacyCourses(b);
	}

	/** Why a student cannot book a course, or null. */
	static String bookingError(BackendServer b, JsonObject c, String stuId) {
		if (over(c)) {
			return "课程" + s(c, "courseDate") + " " + s(c, "courseTimeSlot") + "已结束";
		}
		List<JsonObject> booked = b.appointmentsOf(c);
		for (JsonObject a : booked) {
			if (stuId.equals(s(a, "stuId"))) {
				return "该学员已预约" + s(c, "courseDate") + " " + s(c, "courseTimeSlot") + "的课程";
			}
		}
		if (booked.size() >= Integer.parseInt(s(c, "appointmentCount"))) {
			return "课程" + s(c, "courseDate") + " " + s(c, "courseTimeSlot") + "已约满";
		}
		return null;
	}

	static void book(BackendServer b, JsonObject c, String stuId, String remark) {
		b.table("appointments").add(obj("id", b.nextId("appointments"), "courseId", s(c, "id"), "stuId", stuId,
				"remark", remark, "IsAbsenteeism", "0", "createTime", now()));
	}

	/** Removes an appointment (kept in the cancellations log); an error text if the course has begun. */
	static String cancel(BackendServer b, JsonObject a, String remark) {
		JsonObject c = b.course(s(a, "courseId"));
		if (c != null && s(c, "courseDate").compareTo(today()) < 0) {
			return "课程已结束,不能取消预约";
		}
		b.table("appointments").remove(a);
		JsonObject log = a.deepCopy();
		log.addProperty("cancelRemark", remark);
		log.addProperty("cancelTime", now());
		b.table("cancellations").add(log);
		return null;
	}

	static JsonObject feedback(BackendServer b, JsonObject f) {
		JsonObject st = b.student(s(f, "StuId"));
		JsonObject admin = b.find("admins", "id", s(f, "UserId"));
		return obj("Id", s(f, "id"), "DriverId", s(f, "schoolId"), "UserName", s(admin, "name"), "Title", s(f, "Title"),
				"FContent", s(f, "FContent"), "CreateTime", ms(s(f, "CreateTime")), "HandleState", s(f, "HandleState"),
				"HandleIdea", s(f, "HandleIdea"), "HandleTime", ms(s(f, "HandleTime")), "Contact", s(f, "Contact"),
				"SchoolName", s(b.school(s(f, "schoolId")), "name"), "StuId", s(f, "StuId"),
				"StuName", st == null ? s(f, "Contact") : s(st, "name"), "DataType", s(f, "DataType"), "UserId", s(f, "UserId"));
	}

	static Object cars(BackendServer b, Req r, String online) {
		List<JsonObject> list = b.all("cars", c -> r.get("gpsId").equals(s(c, "gpsId")) && online.equals(s(c, "online")));
		JsonArray out = new JsonArray();
		for (JsonObject car : page(list, r.num("PageNum", 1), r.num("PageSize", 20))) {
			JsonArray t = car.getAsJsonArray("traces");
			JsonObject p = t.get(Math.min((int) d(car, "at"), t.size() - 1)).getAsJsonObject();
			out.add(obj("ID", s(car, "id"), "RegistrationNO", s(car, "RegistrationNO"), "longitude", s(p, "longitude"),
					"latitude", s(p, "latitude"), "gps_time", s(p, "gps_time")));
		}
		return out.size() == 0 ? fail("1".equals(online) ? "暂无在线车辆" : "暂无离线车辆") : data(out);
	}

	static <T> List<T> page(List<T> list, int num, int size) {
		int from = Math.max(0, (num - 1) * size);
		return from >= list.size() || size <= 0 ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
	}

	// ---- the older course management (bare InterfaceForApp paths; ids are schoolId / adminId) ----

	static void legacyCourses(BackendServer b) {
		b.on("/InterfaceForApp/TimeBucket.do", r -> {
			JsonObject school = b.school(r.get("schoolId"));
			if (school == null) {
				return fail("未找到该驾校信息");
			}
			JsonArray out = new JsonArray();
			for (JsonElement t : school.getAsJsonArray("timeSlots")) {
				out.add(obj("TimeSlot", t.getAsString()));
			}
			return listData(out);
		});

		b.on("/InterfaceForApp/CoachMessage.do", r -> {
			JsonObject school = b.school(r.get("schoolId"));
			if (school == null) {
				return fail("未找到该驾校信息");
			}
			JsonArray times = new JsonArray();
			for (JsonElement t : school.getAsJsonArray("timeSlots")) {
				times.add(obj("TimeSlot", t.getAsString()));
			}
			JsonArray teachers = new JsonArray();
			for (JsonObject c : b.all("coaches", c -> r.get("schoolId").equals(s(c, "driveschoolid")))) {
				teachers.add(obj("teacherId", s(c, "id"), "teacherName", s(c, "teachername"), "teacherImgUrl", s(c, "techpic"),
						"teacherTel", s(c, "mobilephone"), "teacherClass", s(c, "Score"), "driningType", s(c, "techvehicletype"),
						"teacherDrivYears", s(c, "driveyear")));
			}
			return listData(obj("timeList", times, "teacherList", teachers));
		});

		// coaches of a school (or one) with their courses of a day
		b.on("/InterfaceForApp/GetCourseManagement.do", r -> {
			String school = r.get("schoolId");
			if (b.school(school) == null) {
				return fail("未找到该驾校信息");
			}
			List<JsonObject> coaches = b.all("coaches", c -> school.equals(s(c, "driveschoolid"))
					&& (r.get("teacherId").isEmpty() || r.get("teacherId").equals(s(c, "id"))));
			JsonArray out = new JsonArray();
			for (JsonObject coach : page(coaches, r.num("pageNum", 1), r.num("pageSize", 10))) {
				JsonObject row = teacherHead(coach);
				JsonArray list = new JsonArray();
				CoachApi.coursesOf(b, s(coach, "id"), r.get("courseDate")).forEach(c -> list.add(schedule(b, c, coach)));
				row.add("ScheduleListData", list);
				out.add(row);
			}
			return out.size() == 0 ? fail("暂无教练信息") : listData(out);
		});

		// courses of a day in a school (dNo) with their booked students, grouped by coach
		b.on("/InterfaceForApp/SubscribeList.do", r -> {
			String school = r.get("dNo");
			if (b.school(school) == null) {
				return fail("未找到该驾校信息");
			}
			String subject = r.get("SubjectId");
			String slot = r.get("courseTimeSlot");
			JsonArray out = new JsonArray();
			List<JsonObject> coaches = b.all("coaches", c -> school.equals(s(c, "driveschoolid")));
			for (JsonObject coach : page(coaches, r.num("pageNum", 1), r.num("pageSize", 10))) {
				JsonArray list = new JsonArray();
				for (JsonObject c : CoachApi.coursesOf(b, s(coach, "id"), r.get("courseDate"))) {
					boolean subjectOk = subject.isEmpty() || "0".equals(subject) || subject.charAt(0) == s(c, "subject").charAt(0);
					boolean studentOk = r.get("userId").isEmpty()
							|| b.appointmentsOf(c).stream().anyMatch(a -> r.get("userId").equals(s(a, "stuId")));
					if (subjectOk && studentOk && (slot.isEmpty() || slot.equals(s(c, "courseTimeSlot")))) {
						list.add(order(b, c));
					}
				}
				JsonObject row = teacherHead(coach);
				row.add("ClassListData", list);
				out.add(row);
			}
			return out.size() == 0 ? fail("暂无预约信息") : listData(out);
		});

		// book (type 0) or cancel (type 1) a student on a course; replies with the course as it now is
		b.on("/InterfaceForApp/StudentOrder.do", r -> {
			JsonObject c = b.course(r.get("courseNo"));
			JsonObject st = b.student(r.get("studentId"));
			if (c == null || !r.get("schoolId").equals(b.schoolOfCourse(c))) {
				return fail("未找到该课程信息");
			}
			if (st == null) {
				return fail("未找到该学员信息");
			}
			if ("1".equals(r.get("type"))) {
				JsonObject mine = null;
				for (JsonObject a : b.appointmentsOf(c)) {
					if (s(st, "id").equals(s(a, "stuId"))) {
						mine = a;
					}
				}
				if (mine == null) {
					return fail("该学员未预约此课程");
				}
				String error = cancel(b, mine, "");
				if (error != null) {
					return fail(error);
				}
			} else {
				String error = "1".equals(s(st, "violation")) ? "该学员因违约已被限制预约" : bookingError(b, c, s(st, "id"));
				if (error != null) {
					return fail(error);
				}
				book(b, c, s(st, "id"), "");
			}
			JsonObject reply = listData(order(b, c));
			reply.addProperty("message", "1".equals(r.get("type")) ? "取消预约成功" : "预约成功");
			return reply;
		});

		b.on("/InterfaceForApp/AddClassMessage.do", r -> {
			JsonObject coach = b.coach(r.get("teacherId"));
			if (coach == null || !r.get("schoolId").equals(s(coach, "driveschoolid"))) {
				return fail("未找到该教练信息");
			}
			String date = r.get("courseDate");
			String slot = r.get("courseTimeSlot");
			if (!date.matches("\\d{4}-\\d{2}-\\d{2}") || !slot.matches("\\d{2}:\\d{2}~\\d{2}:\\d{2}")) {
				return fail("课程日期或时间段不正确");
			}
			if (!CoachApi.coursesOf(b, s(coach, "id"), date).stream().allMatch(c -> !slot.equals(s(c, "courseTimeSlot")))) {
				return fail("该教练此时间段已有课程");
			}
			if (r.num("appointmentCount", 0) <= 0) {
				return fail("预约人数必须大于0");
			}
			String content = r.get("courseContent");
			String subject = content.contains("三") || content.contains("3") ? "3" : content.contains("一") || content.contains("1") ? "1"
					: content.contains("四") || content.contains("4") ? "4" : "2";
			b.table("courses").add(obj("id", b.nextId("courses"), "teacherId", s(coach, "id"), "courseDate", date,
					"courseTimeSlot", slot, "subject", subject, "appointmentCount", r.get("appointmentCount"),
					"coursePrice", r.get("coursePrice"), "courseDiscount", r.get("courseDiscount"),
					"courseContent", content, "coursePlace", r.get("coursePlace")));
			return ok("添加课程成功");
		});

		b.on("/InterfaceForApp/AlterClassMessage.do", r -> {
			JsonObject c = b.course(r.get("courseNo"));
			if (c == null || !r.get("schoolId").equals(b.schoolOfCourse(c))) {
				return fail("未找到该课程信息");
			}
			int count = r.num("appointmentCount", 0);
			if (count < b.appointmentsOf(c).size()) {
				return fail("预约人数不能小于已预约人数");
			}
			c.addProperty("appointmentCount", String.valueOf(count));
			for (String f : new String[] {"coursePrice", "courseDiscount", "courseContent", "coursePlace"}) {
				if (!r.get(f).isEmpty()) {
					c.addProperty(f, r.get(f));
				}
			}
			return ok("修改课程成功");
		});

		b.on("/InterfaceForApp/DeleteClassMessage.do", r -> {
			JsonObject c = b.course(r.get("courseNo"));
			if (c == null || !r.get("schoolId").equals(b.schoolOfCourse(c))
					|| (!r.get("teacherId").isEmpty() && !r.get("teacherId").equals(s(c, "teacherId")))) {
				return fail("未找到该课程信息");
			}
			if (!b.appointmentsOf(c).isEmpty()) {
				return fail("该课程已有学员预约,不能删除");
			}
			b.table("courses").remove(c);
			return ok("删除课程成功");
		});
	}

	static JsonObject teacherHead(JsonObject coach) {
		return obj("teacherId", s(coach, "id"), "teacherName", s(coach, "teachername"), "teacherImgUrl", s(coach, "techpic"),
				"teacherTel", s(coach, "mobilephone"), "teacherClass", s(coach, "Score"), "teacherDrivYears", s(coach, "driveyear"),
				"tDrivingType", s(coach, "techvehicletype"));
	}

	/** A course in the ScheduleListData shape. */
	static JsonObject schedule(BackendServer b, JsonObject c, JsonObject coach) {
		JsonObject o = obj("vehicleNo", s(coach, "vehicleNo"), "courseNo", s(c, "id"), "courseTimeSlot", s(c, "courseTimeSlot"),
				"courseDrivingType", s(coach, "techvehicletype"), "coursePlace", b.courseField(c, "coursePlace"),
				"courseContent", b.courseField(c, "courseContent"), "courseDate", s(c, "courseDate"), "courseType", s(c, "subject"));
		o.addProperty("coursePrice", Double.parseDouble(b.courseField(c, "coursePrice")));
		o.addProperty("courseDiscount", Double.parseDouble(b.courseField(c, "courseDiscount")));
		o.addProperty("haveAppointmentCount", b.appointmentsOf(c).size());
		o.addProperty("appointmentCount", Integer.parseInt(s(c, "appointmentCount")));
		return o;
	}

	/** A course in the StudentOrderBean.listData shape: the schedule plus the coach and the booked students. */
	static JsonObject order(BackendServer b, JsonObject c) {
		JsonObject coach = b.coach(s(c, "teacherId"));
		JsonObject o = schedule(b, c, coach);
		o.addProperty("teacherName", s(coach, "teachername"));
		o.addProperty("teacherTel", s(coach, "mobilephone"));
		o.addProperty("teacherClass", s(coach, "Score"));
		o.addProperty("teacherDrivYears", s(coach, "driveyear"));
		o.addProperty("teacherImgUrl", s(coach, "techpic"));
		o.addProperty("tDrivingType", s(coach, "techvehicletype"));
		JsonArray students = new JsonArray();
		for (JsonObject a : b.appointmentsOf(c)) {
			JsonObject st = b.student(s(a, "stuId"));
			students.add(obj("studentName", s(st, "name"), "studentId", s(st, "id"), "studentCardId", s(st, "idcardno"),
					"studentTel", s(st, "mobilephone"), "courseType", s(c, "subject")));
		}
		o.add("studentlist", students);
		return o;
	}
}
