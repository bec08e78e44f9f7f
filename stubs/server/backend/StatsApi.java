// Part of the backend stand-in that replaces the app's lost HTTP server: the admin statistics endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.function.Predicate;

import static backend.BackendServer.*;

/** Every figure is counted from the stored students, exams, payments, expenses, courses and bookings. */
final class StatsApi {

	private StatsApi() {
	}

	static void register(BackendServer b) {
		b.on("/jpyyServiceTeacher/branchschoolinfo/getBranchSchoolInfo.do", r -> {
			JsonObject school = b.school(r.get("driverId"));
			if (school == null) {
				return fail("未找到该驾校信息");
			}
			JsonArray out = new JsonArray();
			school.getAsJsonArray("branches").forEach(e -> out.add(obj("Id", s(e.getAsJsonObject(), "id"),
					"Name", s(e.getAsJsonObject(), "name"), "BName", s(school, "name"))));
			return data(out);
		});

		// registrations and paid money of a branch over the last eight days (plus a "today" row)
		b.on("/jpyyServiceTeacher/applyinfo/EightDayApplyInfo.do", r -> {
			String school = r.get("driveschoolid"), branch = r.get("branchschoolid");
			if (b.school(school) == null) {
				return fail("未找到该驾校信息");
			}
			JsonArray out = new JsonArray();
			for (int i = 0; i < 8; i++) {
				String day = LocalDate.now().minusDays(i).toString();
				JsonObject row = regAndMoney(b, school, branch, d -> d.equals(day));
				row.addProperty("day", day);
				out.add(row);
				if (i == 0) {
					JsonObject t = row.deepCopy();
					t.addProperty("day", "today");
					out.add(t);
				}
			}
			return data(out);
		});

		// registrations and paid money of a branch per month of a year; mon "0" is the whole year
		b.on("/jpyyServiceTeacher/yearapplyinfo/YearApplyInfo.do", r -> {
			String school = r.get("driveschoolid"), branch = r.get("branchschoolid"), year = r.get("year");
			if (b.school(school) == null) {
				return fail("未找到该驾校信息");
			}
			JsonArray out = new JsonArray();
			for (int m = 0; m <= 12; m++) {
				String prefix = m == 0 ? year + "-" : String.format("%s-%02d-", year, m);
				JsonObject t = regAndMoney(b, school, branch, d -> d.startsWith(prefix));
				out.add(obj("mon", m, "monthcount", s(t, "daycount"), "monthmoney", s(t, "daymoney")));
			}
			return data(out);
		});

		// paid money of the last seven days: dated rows, "today" and the week's total "allday"
		b.on("/jpyyServiceTeacher/studentinfo/SevenDayMoneyInfo.do", r -> {
			String school = r.get("driveschoolid");
			if (b.school(school) == null) {
				return fail("未找到该驾校信息");
			}
			JsonArray out = new JsonArray();
			long week = 0;
			for (int i = 0; i < 7; i++) {
				String day = LocalDate.now().minusDays(i).toString();
				long money = money(b, school, p -> day.equals(s(p, "date")) && paid(p));
				week += money;
				out.add(obj("day", day, "daymoney", money));
				if (i == 0) {
					out.add(obj("day", "today", "daymoney", money));
				}
			}
			out.add(obj("day", "allday", "daymoney", week));
			return data(out);
		});

		// paid ("Apid") and owed ("Npid") money: all, training fees, re-test fees
		b.on("/jpyyServiceTeacher/studentinfo/PidMoneyQueryInfo.do", r -> {
			String school = r.get("driveschoolid");
			if (b.school(school) == null) {
				return fail("未找到该驾校信息");
			}
			JsonArray out = new JsonArray();
			for (boolean isPaid : new boolean[] {true, false}) {
				out.add(obj("pidtype", isPaid ? "Apid" : "Npid",
						"allmoney", money(b, school, p -> paid(p) == isPaid),
						"studymoney", money(b, school, p -> paid(p) == isPaid && "study".equals(s(p, "kind"))),
						"exammoney", money(b, school, p -> paid(p) == isPaid && "exam".equals(s(p, "kind")))));
			}
			return data(out);
		});

		b.on("/jpyyServiceTeacher/studentinfo/StudentQueryListInfo.do", r -> studentQuery(b, r.get("driveschoolid")));
		b.on("/jpyyServiceTeacher/studentinfo/StuExamQueryInfo.do", r -> examQueue(b, r.get("driveschoolid")));

		// this month's exams per subject: sat, passed, failed, absent, pass %
		b.on("/jpyyServiceTeacher/studentinfo/StuExammonthQueryInfo.do", r -> {
			String school = r.get("driveschoolid");
			if (b.school(school) == null) {
				return fail("未找到该驾校信息");
			}
			String month = LocalDate.now().toString().substring(0, 8);
			JsonArray out = new JsonArray();
			for (String subject : new String[] {"all", "1", "2", "3", "4"}) {
				List<JsonObject> ex = exams(b, school, e -> s(e, "date").startsWith(month) && (subject.equals("all") || subject.equals(s(e, "subject"))));
				long pass = count(ex, "1"), fail = count(ex, "0"), absent = count(ex, "2");
				out.add(obj("subjectid", subject.equals("all") ? "all" : subject + "2", "allstudycount", ex.size(),
						"passstu", pass, "upassstu", fail, "defaultstu", absent, "passpercent", percent(pass, ex.size())));
			}
			return data(out);
		});

		// a year's exams per subject and month ("months" = yyyy-MM)
		b.on("/jpyyServiceTeacher/studentinfo/StuExamyearQueryInfo.do", r -> {
			String school = r.get("driveschoolid"), year = r.get("year");
			if (b.school(school) == null) {
				return fail("未找到该驾校信息");
			}
			JsonArray out = new JsonArray();
			for (String subject : new String[] {"all", "1", "2", "3", "4"}) {
				for (int m = 1; m <= 12; m++) {
					String month = String.format("%s-%02d", year, m);
					List<JsonObject> ex = exams(b, school, e -> s(e, "date").startsWith(month + "-") && (subject.equals("all") || subject.equals(s(e, "subject"))));
					long pass = count(ex, "1");
					out.add(obj("months", month, "subjectid", subject.equals("all") ? "all" : subject + "2",
							"allstudycount", ex.size(), "passstu", pass, "passpercent", percent(pass, ex.size())));
				}
			}
			return data(out);
		});

		// income: row 0 all time, then the last six months; title = total, incomMoney = training fees,
		// actRechargeMoney = the other fees (re-tests, car rental)
		b.on("/InterfaceForApp/Earnings.do", r -> {
			String school = r.get("schoolId");
			if (b.school(school) == null) {
				return fail("未找到该驾校信息");
			}
			JsonArray out = new JsonArray();
			out.add(earnings(b, school, "全部", ""));
			for (int i = 0; i < 6; i++) {
				String month = LocalDate.now().minusMonths(i).toString().substring(0, 7);
				out.add(earnings(b, school, month, month));
			}
			return listData(out);
		});

		b.on("/InterfaceForApp/GetDrivingAllInfor.do", r -> {
			String school = r.get("schoolId");
			if (b.school(school) == null) {
				return fail("未找到该驾校信息");
			}
			JsonObject o = new JsonObject();
			o.addProperty("allCarCount", b.all("cars", c -> school.equals(s(c, "schoolId"))).size());
			o.addProperty("allCoachCount", b.all("coaches", c -> school.equals(s(c, "driveschoolid"))).size());
			return listOf(o);
		});

		b.on("/InterfaceForApp/GetStudentTotalController.do", r -> collegeSituation(b, r.get("schoolId")));
		b.on("/InterfaceForApp/GetSummaryTotalController.do", r -> monthSummary(b, r.get("schoolId")));
		b.on("/InterfaceForApp/GetPayCostCaseTotalController.do", r -> paymentSummary(b, r.get("schoolId")));
		b.on("/InterfaceForApp/GetTestCaseTotalController.do", r -> testReport(b, r.get("schoolId")));

		// study time since registration of the students still learning
		b.on("/InterfaceForApp/GetOtherTestStatistics.do", r -> {
			String school = r.get("schoolId");
			if (b.school(school) == null) {
				return fail("未找到该驾校信息");
			}
			int[] buckets = new int[5];
			List<JsonObject> learning = learning(b, school);
			for (JsonObject st : learning) {
				buckets[bucket(months(s(st, "registerDate")))]++;
			}
			JsonObject o = new JsonObject();
			o.addProperty("allStudent", learning.size());
			o.addProperty("threeMonth", buckets[0]);
			o.addProperty("threesixMonth", buckets[1]);
			o.addProperty("sixtwelveMonth", buckets[2]);
			o.addProperty("onetwoyear", buckets[3]);
			o.addProperty("twoyear", buckets[4]);
			return listOf(o);
		});

		// exams sat (or the pass rate in %) per month of a year, for one subject or all ("0")
		b.on("/InterfaceForApp/GetTestStatisticalNumberController.do", r -> examMonths(b, r, false));
		b.on("/InterfaceForApp/GetTestStatisticsPassingRate.do", r -> examMonths(b, r, true));

		// registrations and paid money per month of a year
		b.on("/InterfaceForApp/GetTurnoutIsStatisticalCount.do", r -> turnoutMonths(b, r, false));
		b.on("/InterfaceForApp/GetTurnoutIsStatisticalPaymentamount.do", r -> turnoutMonths(b, r, true));

		b.on("/InterfaceForApp/GetOtherTurnoutIsStatistical.do", r -> {
			String school = r.get("schoolId");
			if (b.school(school) == null) {
				return fail("未找到该驾校信息");
			}
			List<JsonObject> active = b.studentsOf(school).stream().filter(st -> !b.dropped(st)).toList();
			int[] subj = new int[6];
			active.forEach(st -> subj[b.subjectOf(st)]++);
			List<JsonObject> courses = b.all("courses", c -> school.equals(b.schoolOfCourse(c)));
			int places = 0, booked = 0, todayPlaces = 0, todayBooked = 0;
			java.util.Set<String> todayCoaches = new java.util.HashSet<>(), todayStudents = new java.util.HashSet<>(), students = new java.util.HashSet<>();
			for (JsonObject c : courses) {
				int p = Integer.parseInt(s(c, "appointmentCount"));
				List<JsonObject> appts = b.appointmentsOf(c);
				places += p;
				booked += appts.size();
				appts.forEach(a -> students.add(s(a, "stuId")));
				if (today().equals(s(c, "courseDate"))) {
					todayPlaces += p;
					todayBooked += appts.size();
					todayCoaches.add(s(c, "teacherId"));
					appts.forEach(a -> todayStudents.add(s(a, "stuId")));
				}
			}
			JsonObject o = new JsonObject();
			o.addProperty("subjectOne", subj[1]);
			o.addProperty("subjectTwo", subj[2]);
			o.addProperty("subjectThree", subj[3]);
			o.addProperty("subjectFour", subj[4]);
			o.addProperty("coachJob", b.all("coaches", c -> school.equals(s(c, "driveschoolid"))).size());
			o.addProperty("allStudentNum", active.size());
			o.addProperty("TotalClassTime", places);
			o.addProperty("TodayTotalClassTime", todayPlaces);
			o.addProperty("TodaystuNumber", todayStudents.size());
			o.addProperty("stuNumber", students.size());
			o.addProperty("allPayMoney", money(b, school, StatsApi::paid));
			o.addProperty("hasAppointmentcount", booked);
			o.addProperty("TodayhasAppointmentcount", todayBooked);
			o.addProperty("TodayCoachJob", todayCoaches.size());
			return listOf(o);
		});
	}

	// ---- counting helpers ----

	static boolean paid(JsonObject p) {
		return "1".equals(s(p, "paid"));
	}

	static List<JsonObject> payments(BackendServer b, String school, Predicate<JsonObject> keep) {
		return b.all("payments", p -> {
			JsonObject st = b.student(s(p, "stuId"));
			return st != null && school.equals(s(st, "schoolId")) && keep.test(p);
		});
	}

	static long money(BackendServer b, String school, Predicate<JsonObject> keep) {
		return Math.round(payments(b, school, keep).stream().mapToDouble(p -> d(p, "amount")).sum());
	}

	static List<JsonObject> exams(BackendServer b, String school, Predicate<JsonObject> keep) {
		return b.all("exams", e -> {
			JsonObject st = b.student(s(e, "stuId"));
			return st != null && school.equals(s(st, "schoolId")) && !s(e, "result").isEmpty() && keep.test(e);
		});
	}

	static long count(List<JsonObject> exams, String result) {
		return exams.stream().filter(e -> result.equals(s(e, "result"))).count();
	}

	/** A whole-number percentage, "0" when there is nothing to divide. */
	static String percent(long part, long whole) {
		return whole == 0 ? "0" : String.valueOf(Math.round(part * 100.0 / whole));
	}

	/** Registrations of a branch on the matching days, and the money its students paid on them. */
	static JsonObject regAndMoney(BackendServer b, String school, String branch, Predicate<String> day) {
		long count = b.studentsOf(school).stream().filter(st -> branch.equals(s(st, "branchId")) && day.test(s(st, "registerDate"))).count();
		long money = money(b, school, p -> paid(p) && day.test(s(p, "date")) && branch.equals(s(b.student(s(p, "stuId")), "branchId")));
		return obj("daycount", count, "daymoney", money);
	}

	/** Students not dropped out and not yet through all four subjects. */
	static List<JsonObject> learning(BackendServer b, String school) {
		return b.studentsOf(school).stream().filter(st -> !b.dropped(st) && b.subjectOf(st) <= 4).toList();
	}

	static long months(String since) {
		return ChronoUnit.MONTHS.between(LocalDate.parse(since), LocalDate.now());
	}

	/** <3 months, 3-6, 6-12, 1-2 years, over 2 years. */
	static int bucket(long months) {
		return months < 3 ? 0 : months < 6 ? 1 : months < 12 ? 2 : months < 24 ? 3 : 4;
	}

	static JsonObject listOf(JsonObject o) {
		JsonArray a = new JsonArray();
		a.add(o);
		return listData(a);
	}

	static boolean isLocal(JsonObject st) {
		return "1".equals(s(st, "local"));
	}

	/** Students per subject: learning it now ("studying") or through it already ("old"); time in the subject. */
	static Object studentQuery(BackendServer b, String school) {
		if (b.school(school) == null) {
			return fail("未找到该驾校信息");
		}
		List<JsonObject> all = b.studentsOf(school).stream().filter(st -> !b.dropped(st)).toList();
		JsonArray out = new JsonArray();
		long done = all.stream().filter(st -> b.subjectOf(st) == 5).count();
		out.add(obj("subjdectid", "all", "allstu", all.size(), "oldstudystu", done, "studyingstu", all.size() - done));
		for (int n = 1; n <= 4; n++) {
			int subject = n;
			List<JsonObject> now = all.stream().filter(st -> b.subjectOf(st) == subject).toList();
			List<JsonObject> old = all.stream().filter(st -> b.subjectOf(st) > subject).toList();
			int[] buckets = new int[5];
			long monthsSum = 0;
			for (JsonObject st : now) {
				long m = months(b.subjectStart(st));
				monthsSum += m;
				buckets[bucket(m)]++;
			}
			int size = now.size();
			JsonObject row = obj("subjdectid", n, "studyingstu", size, "oldstudystu", old.size(),
					"subjectstudy", size, "oldsubjectstudy", old.size(),
					"locationSty", now.stream().filter(StatsApi::isLocal).count(), "outsiteSty", now.stream().filter(st -> !isLocal(st)).count(),
					"locationStSty", old.stream().filter(StatsApi::isLocal).count(), "outsiteStSty", old.stream().filter(st -> !isLocal(st)).count(),
					"StudyTimeLiss3", buckets[0], "StudyTime3to6", buckets[1], "StudyTime6to12", buckets[2],
					"StudyTime12to24", buckets[3], "StudyTime24", buckets[4],
					"avgtime", size == 0 ? "0" : CoachApi.num((double) monthsSum / size));
			String[] keys = {"percent3", "percent3to6", "percent6to12", "percent12to24", "percent24"};
			for (int i = 0; i < 5; i++) {
				row.addProperty(keys[i], size == 0 ? "0" : String.valueOf(Math.round(buckets[i] * 100.0 / size) / 100.0));
			}
			out.add(row);
		}
		return data(out);
	}

	/**
	 * Students waiting for each subject's exam, and how many of them have booked it. The screen shows
	 * locexam/outsideexam under the waiting count and locreadyexam/outsitereadyexam under the booked one.
	 */
	static Object examQueue(BackendServer b, String school) {
		if (b.school(school) == null) {
			return fail("未找到该驾校信息");
		}
		List<JsonObject> learning = learning(b, school);
		JsonArray out = new JsonArray();
		long bookedAll = learning.stream().filter(st -> bookedExam(b, st)).count();
		out.add(obj("subjectid", "all", "allstu", learning.size(), "examstu", bookedAll, "toexamstu", learning.size() - bookedAll));
		for (int n = 1; n <= 4; n++) {
			int subject = n;
			List<JsonObject> ready = learning.stream().filter(st -> b.subjectOf(st) == subject).toList();
			List<JsonObject> booked = ready.stream().filter(st -> bookedExam(b, st)).toList();
			out.add(obj("subjectid", n + "2", "readytoexam", ready.size(), "appcount", booked.size(),
					"locexam", ready.stream().filter(StatsApi::isLocal).count(), "outsideexam", ready.stream().filter(st -> !isLocal(st)).count(),
					"locreadyexam", booked.stream().filter(StatsApi::isLocal).count(), "outsitereadyexam", booked.stream().filter(st -> !isLocal(st)).count()));
		}
		return data(out);
	}

	/** An exam booked and not yet sat (a stored exam with no result). */
	static boolean bookedExam(BackendServer b, JsonObject st) {
		return !b.all("exams", e -> s(st, "id").equals(s(e, "stuId")) && s(e, "result").isEmpty()).isEmpty();
	}

	static JsonObject earnings(BackendServer b, String school, String label, String prefix) {
		long study = money(b, school, p -> paid(p) && s(p, "date").startsWith(prefix) && "study".equals(s(p, "kind")));
		long other = money(b, school, p -> paid(p) && s(p, "date").startsWith(prefix) && !"study".equals(s(p, "kind")));
		return obj("Data", label, "title", (study + other) + ".00", "incomMoney", study + ".00", "actRechargeMoney", other + ".00");
	}

	static Object collegeSituation(BackendServer b, String school) {
		if (b.school(school) == null) {
			return fail("未找到该驾校信息");
		}
		List<JsonObject> learning = learning(b, school);
		JsonObject o = new JsonObject();
		o.addProperty("stuCount", learning.size());
		o.addProperty("stuCountLocal", learning.stream().filter(StatsApi::isLocal).count());
		o.addProperty("stuCountLocalField", learning.stream().filter(st -> !isLocal(st)).count());
		List<JsonObject> online = learning.stream().filter(st -> "1".equals(s(st, "online"))).toList();
		o.addProperty("stuCountZX", online.size());
		o.addProperty("stuCountLocalZX", online.stream().filter(StatsApi::isLocal).count());
		o.addProperty("stuCountFieldZX", online.stream().filter(st -> !isLocal(st)).count());
		String[] names = {"One", "Two", "Three", "Four"};
		int wait = 0, waitLocal = 0;
		for (int n = 1; n <= 4; n++) {
			int subject = n;
			List<JsonObject> in = learning.stream().filter(st -> b.subjectOf(st) == subject).toList();
			// waiting to learn: in the subject with no study time in it yet
			List<JsonObject> waiting = in.stream().filter(st -> b.minutes(s(st, "id"), subject + "2", null, false) == 0).toList();
			long local = in.stream().filter(StatsApi::isLocal).count();
			long waitingLocal = waiting.stream().filter(StatsApi::isLocal).count();
			String x = names[n - 1];
			o.addProperty("subject" + x + "Count", in.size());
			o.addProperty("subject" + x + "CountLocal", local);
			o.addProperty("subject" + x + "CountField", in.size() - local);
			o.addProperty("waitForLearnCountSubject" + x, waiting.size());
			o.addProperty("waitForLearnCountSubject" + x + "Local", waitingLocal);
			o.addProperty("waitForLearnCountSubject" + x + "Field", waiting.size() - waitingLocal);
			wait += waiting.size();
			waitLocal += waitingLocal;
		}
		o.addProperty("waitForLearnCount", wait);
		o.addProperty("waitForLearnCountLocal", waitLocal);
		o.addProperty("waitForLearnCountField", wait - waitLocal);
		return listOf(o);
	}

	/** This month: new, graduated and dropped students; exams per subject. */
	static Object monthSummary(BackendServer b, String school) {
		if (b.school(school) == null) {
			return fail("未找到该驾校信息");
		}
		String month = LocalDate.now().toString().substring(0, 8);
		List<JsonObject> students = b.studentsOf(school);
		JsonObject o = new JsonObject();
		o.addProperty("NewStudentsCount", students.stream().filter(st -> s(st, "registerDate").startsWith(month)).count());
		o.addProperty("GraduateStudentsCount", exams(b, school, e -> "4".equals(s(e, "subject")) && "1".equals(s(e, "result")) && s(e, "date").startsWith(month)).size());
		o.addProperty("DropOutCount", students.stream().filter(st -> s(st, "dropDate").startsWith(month)).count());
		String[] names = {"One", "Two", "Three", "Four"};
		for (int n = 1; n <= 4; n++) {
			String subject = String.valueOf(n);
			List<JsonObject> ex = exams(b, school, e -> subject.equals(s(e, "subject")) && s(e, "date").startsWith(month));
			o.addProperty("Subject" + names[n - 1] + "Exam", ex.size());
			o.addProperty("Subject" + names[n - 1] + "ExamPass", count(ex, "1"));
			o.addProperty("Subject" + names[n - 1] + "ExamNotPass", count(ex, "0"));
			o.addProperty("Subject" + names[n - 1] + "ExamAbsent", count(ex, "2"));
		}
		return listOf(o);
	}

	/** This month's money: income, spending, re-test fees, and per subject the student was in when paying; the arrears. */
	static Object paymentSummary(BackendServer b, String school) {
		if (b.school(school) == null) {
			return fail("未找到该驾校信息");
		}
		String month = LocalDate.now().toString().substring(0, 8);
		List<JsonObject> pays = payments(b, school, p -> paid(p) && s(p, "date").startsWith(month));
		JsonObject o = new JsonObject();
		o.addProperty("TotalRevenue", pays.stream().mapToDouble(p -> d(p, "amount")).sum());
		o.addProperty("TotalSpending", b.all("expenses", e -> school.equals(s(e, "schoolId")) && s(e, "date").startsWith(month))
				.stream().mapToDouble(e -> d(e, "amount")).sum());
		// arrears (欠费): every fee still unpaid, and the students owing it
		List<JsonObject> owed = payments(b, school, p -> !paid(p));
		o.addProperty("Owerental", owed.stream().mapToDouble(p -> d(p, "amount")).sum());
		o.addProperty("OwerentalSum", owed.stream().map(p -> s(p, "stuId")).distinct().count());
		o.addProperty("BuKaoFei", pays.stream().filter(p -> "exam".equals(s(p, "kind"))).mapToDouble(p -> d(p, "amount")).sum());
		String[] names = {"One", "Two", "Three", "Four"};
		for (int n = 1; n <= 4; n++) {
			int subject = n;
			List<JsonObject> in = pays.stream().filter(p -> subjectAt(b, s(p, "stuId"), s(p, "date")) == subject).toList();
			o.addProperty("Subject" + names[n - 1], in.stream().mapToDouble(p -> d(p, "amount")).sum());
			o.addProperty("Subject" + names[n - 1] + "Sum", in.stream().map(p -> s(p, "stuId")).distinct().count());
		}
		return listOf(o);
	}

	/** The subject a student was learning on a day: one more than the exams passed before it. */
	static int subjectAt(BackendServer b, String stuId, String day) {
		return (int) Math.min(5, b.passes(stuId).stream().filter(e -> s(e, "date").compareTo(day) < 0).count() + 1);
	}

	/** This month's exam takers and the exams booked, per subject, in and out of the province. */
	static Object testReport(BackendServer b, String school) {
		if (b.school(school) == null) {
			return fail("未找到该驾校信息");
		}
		String month = LocalDate.now().toString().substring(0, 8);
		List<JsonObject> sat = exams(b, school, e -> s(e, "date").startsWith(month));
		List<JsonObject> booked = b.all("exams", e -> s(e, "result").isEmpty() && school.equals(s(b.student(s(e, "stuId")), "schoolId")));
		JsonObject o = new JsonObject();
		String[] names = {"One", "Two", "Three", "Four"};
		fill(b, o, "stuCount", "stuCountProvinces", "stuCountOtherProvinces", sat);
		fill(b, o, "subscribesum", "subscribeProvinces", "subscribeOtherProvinces", booked);
		for (int n = 1; n <= 4; n++) {
			String subject = String.valueOf(n), x = names[n - 1];
			fill(b, o, "Subject" + x + "Count", "Subject" + x + "Provinces", "Subject" + x + "OtherProvinces",
					sat.stream().filter(e -> subject.equals(s(e, "subject"))).toList());
			fill(b, o, "subscribe" + x + "sum", "subscribe" + x + "Provinces", "subscribe" + x + "OtherProvinces",
					booked.stream().filter(e -> subject.equals(s(e, "subject"))).toList());
		}
		return listOf(o);
	}

	static void fill(BackendServer b, JsonObject o, String all, String local, String other, List<JsonObject> exams) {
		long in = exams.stream().filter(e -> isLocal(b.student(s(e, "stuId")))).count();
		o.addProperty(all, exams.size());
		o.addProperty(local, in);
		o.addProperty(other, exams.size() - in);
	}

	static Object examMonths(BackendServer b, Req r, boolean rate) {
		String school = r.get("schoolId");
		if (b.school(school) == null) {
			return fail("未找到该驾校信息");
		}
		String year = r.get("courseDate").length() >= 4 ? r.get("courseDate").substring(0, 4) : r.get("courseDate");
		String type = r.get("examType");
		JsonArray out = new JsonArray();
		for (int m = 1; m <= 12; m++) {
			String month = String.format("%s-%02d-", year, m);
			List<JsonObject> ex = exams(b, school, e -> s(e, "date").startsWith(month) && (type.isEmpty() || "0".equals(type) || type.equals(s(e, "subject"))));
			JsonObject o = new JsonObject();
			o.addProperty("Month", m);
			if (rate) {
				o.addProperty("PassExamResult", Integer.parseInt(percent(count(ex, "1"), ex.size())));
			} else {
				o.addProperty("count", ex.size());
			}
			out.add(o);
		}
		return listData(out);
	}

	static Object turnoutMonths(BackendServer b, Req r, boolean money) {
		String school = r.get("schoolId");
		if (b.school(school) == null) {
			return fail("未找到该驾校信息");
		}
		String year = r.get("courseDate").length() >= 4 ? r.get("courseDate").substring(0, 4) : r.get("courseDate");
		JsonArray out = new JsonArray();
		for (int m = 1; m <= 12; m++) {
			String month = String.format("%s-%02d-", year, m);
			JsonObject o = new JsonObject();
			o.addProperty("Month", m);
			o.addProperty("count", money ? money(b, school, p -> paid(p) && s(p, "date").startsWith(month))
					: b.studentsOf(school).stream().filter(st -> s(st, "registerDate").startsWith(month)).count());
			out.add(o);
		}
		return listData(out);
	}
}
