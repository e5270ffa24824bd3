// Stand-in for the app's LMS backend, written for the tests and the start command: every call the app makes,
// answered from the state loaded from seed.json and changed by what the app sends. Online answers carry
// "status": "success"/"error", offline ones "status": true/false, as the app's code reads them.
package lmsserver;

import com.google.gson.*;
import java.io.*;
import java.time.LocalDate;
import java.util.*;
import java.util.function.Function;
import lmsserver.LmsServer.Req;
import lmsserver.LmsServer.Resp;
import static java.nio.charset.StandardCharsets.UTF_8;

final class Api {
  /** Password of the online students that submit_enroll.php creates. */
  static final String PASSWORD = "Welcome@123";
  static final String SITE = "https://lms-portal.example/", PORTAL = SITE + "api/online/student_portal/", EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
  private static final String[] REQUEST_FIELDS = {"admissionrequest_id", "request_number", "request_status", "fees_assign_status", "payment_status",
      "payment_amount", "payment_date", "payment_id", "payment_proof", "course_fees", "discount", "fees_after_discount"};
  private JsonObject db;
  private boolean down; // set by __down: every call fails, as when the backend is unreachable, until the next reset

  Api() { reset(); }

  synchronized void reset() {
    down = false;
    try (Reader r = new InputStreamReader(Api.class.getResourceAsStream("/lmsserver/seed.json"), UTF_8)) {
      db = dates(tables(JsonParser.parseReader(r).getAsJsonObject())).getAsJsonObject();
    } catch (Exception e) {
      throw new IllegalStateException("cannot read /lmsserver/seed.json", e);
    }
  }

  /** A table (a list of rows whose first row names the columns) becomes a list of objects. */
  private static JsonObject tables(JsonObject db) {
    for (Map.Entry<String, JsonElement> en : db.entrySet()) {
      JsonArray rows = en.getValue().isJsonArray() ? en.getValue().getAsJsonArray() : new JsonArray(), out = new JsonArray();
      if (rows.size() == 0 || !rows.get(0).isJsonArray()) continue;
      JsonArray cols = rows.get(0).getAsJsonArray();
      for (int r = 1; r < rows.size(); r++) {
        JsonObject o = new JsonObject();
        for (int c = 0; c < cols.size(); c++) o.add(cols.get(c).getAsString(), rows.get(r).getAsJsonArray().get(c));
        out.add(o);
      }
      en.setValue(out);
    }
    return db;
  }

  /** Relative dates ("-30d", "+5d") become yyyy-MM-dd dates counted from today. */
  private static JsonElement dates(JsonElement e) {
    if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> en.setValue(dates(en.getValue())));
    if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, dates(e.getAsJsonArray().get(i)));
    if (e.isJsonPrimitive() && e.getAsString().matches("[+-]\\d+d"))
      return new JsonPrimitive(today().plusDays(Integer.parseInt(e.getAsString().replace("d", ""))).toString());
    return e;
  }

  synchronized Resp handle(Req q) {
    String p = q.path;
    if (p.equals("/__reset") && q.post()) { reset(); return json(ok()); }
    if (p.equals("/__down") && q.post()) { down = true; return json(ok()); }
    if (down) return Resp.json(503, err("Service unavailable"));
    if (p.matches("(?i).*\\.(png|jpe?g|gif|webp)")) return Resp.png(p);
    String call = p.replace("/student_portal/", "/sp/"); // sp/ = student_portal/
    if (p.startsWith("/api/online/")) return online(call.substring(12), q);
    if (p.startsWith("/api/offline/")) return offline(call.substring(13), q);
    if (p.toLowerCase().endsWith(".pdf")) return document(p.substring(p.lastIndexOf('/') + 1));
    if (p.startsWith("/videos/")) return Resp.html(200, "Video " + p.substring(8), "<p>Video lesson placeholder.</p>");
    return Resp.json(404, err("Not found: " + p));
  }

  // ---------------------------------------------------------------- online: public pages and student portal
  private Resp online(String p, Req q) {
    JsonObject st = one("online_students", "onlinestu_id", first(q, "onlinestu_id", "online_stu_id", "stuid")), c, e, l, f, a;
    switch (p) {
      case "get_sliders.php": return json(images("sliders"));
      case "get_oncard_sliders.php":
      case "get_offcard_sliders.php": return json(ok("image_urls", images(p.substring(4, p.length() - 4))));
      case "get_inquiry_number.php": return json(ok("contact_number", s(db, "inquiry_number")));
      case "get_online_courses.php":
      case "sp/get_available_courses.php": return json(list(all("online_courses"), this::course));
      case "submit_enroll.php": return submitEnroll(q);
      case "razorpay_gateway.php": return gateway(q, st);
      case "sp/login.php":
        st = byEmail("online_students", q.v("email"));
        if (q.v("email").isEmpty() || q.v("password").isEmpty()) return json(err("Email and password are required"));
        if (st == null || !s(st, "password").equals(q.v("password"))) return json(err("Invalid email or password"));
        if (rows("online_payments", "onlinestu_id", s(st, "onlinestu_id")).isEmpty())
          return json(err("Your payment is pending: complete it to activate your account"));
        return json(ok("onlinestu_id", s(st, "onlinestu_id"), "stu_name", s(st, "stu_name"), "onlinestu_enrollid", s(st, "onlinestu_enrollid")));
      case "sp/get_course_details.php":
        c = one("online_courses", "onlinecourse_id", q.v("onlinecourse_id"));
        return json(c == null ? err("Course not found") : ok("course", course(c), "description", values(c, "description"),
            "certification", values(c, "certification"), "outcomes", values(c, "outcomes")));
      case "sp/get_my_institute.php": return json(flat(db.getAsJsonObject("online_institute"), ok()));
      case "sp/get_pdf_images.php":
        l = one("lessons", "ocsd_id", q.v("ocsd_id"), "upload_option", "file");
        return json(l == null ? err("No PDF file for this lesson") : ok("images", pages("lesson_" + s(l, "ocsd_id"), s(l, "pdf_pages"))));
      case "sp/update_lesson_status.php":
        l = one("lessons", "ocsd_id", q.v("ocsd_id"));
        if (l == null || !q.v("lesson_complete_status").matches("[01]")) return Resp.json(400, err("Unknown lesson or status"));
        l.addProperty("lesson_complete_status", q.v("lesson_complete_status"));
        return json(ok("message", "Lesson status updated"));
      case "sp/get_myexam_questions.php":
        e = one("online_exams", "onlineexam_id", q.v("onlineexam_id"));
        return json(e == null ? err("Exam not found") : with(flat(e, ok()), "exam_date", s(e, "enable_date") + " to " + s(e, "disable_date"),
            "questions", list(rows("online_questions", "onlineexam_id", s(e, "onlineexam_id")), x -> without(flat(x), "answer"))));
      case "sp/get_myexam_result.php":
        a = one("online_attempts", "onlineexam_id", q.v("onlineexam_id"), "olsfp_id", q.v("olsfp_id"));
        if (a == null || !(q.v("online_course_id").isEmpty() || q.v("online_course_id").equals(s(exam(a), "onlinecourse_id"))))
          return json(err("Result not found"));
        return json(ok("result", result(a)));
      case "sp/update_feedback.php":
      case "sp/delete_feedback.php":
        f = one("online_feedback", "olsfb_id", q.v("olsfb_id"));
        if (f == null || !q.v("onlinestu_id").isEmpty() && !q.v("onlinestu_id").equals(s(f, "onlinestu_id"))) return json(err("Feedback not found"));
        if (p.contains("delete")) { remove("online_feedback", f); return json(ok("message", "Feedback deleted")); }
        if (q.v("feedback_statement").isEmpty()) return json(err("Feedback is empty"));
        with(f, "feedback_statement", q.v("feedback_statement"), "feedback_date", today());
        return json(ok("message", "Feedback updated"));
      default:
    }
    if (st == null) return p.matches(".*(generate_|certificate|marksheet).*") ? Resp.text(404, "Student not found") : json(err("Student not found"));
    String sid = s(st, "onlinestu_id");
    List<JsonObject> paid = rows("online_payments", "onlinestu_id", sid);
    switch (p) {
      case "sp/get_enrolled_courses.php": return json(ok("enrolled_course_ids", list(paid, x -> new JsonPrimitive(s(x, "onlinecourse_id")))));
      case "sp/get_enrolled_status.php": return json(ok("enrolled_status", paid(sid, q.v("online_course_id")) == null ? "0" : "1"));
      case "sp/get_my_courses.php":
        return json(ok("courses", list(paid, x -> with(flat(onlineCourse(x), x), "photo", SITE + "admin/course_images/" + s(onlineCourse(x), "photo")))));
      case "sp/get_syllabus.php":
        c = one("online_courses", "onlinecourse_id", q.v("onlinecourse_id"));
        if (c == null || paid(sid, s(c, "onlinecourse_id")) == null) return json(err(c == null ? "Course not found" : "You are not enrolled in this course"));
        return json(with(flat(c, ok()), "lessons", list(rows("lessons", "onlinecourse_id", s(c, "onlinecourse_id")), x -> with(flat(x), "pdf_url",
            s(x, "upload_option").equals("file") ? SITE + "admin/lesson_pdfs/" + s(x, "uploaded_pdf_file") : s(x, "added_pdf_url")))));
      case "sp/get_my_exams.php": {
        JsonArray out = new JsonArray();
        for (JsonObject x : paid)
          for (JsonObject y : rows("online_exams", "onlinecourse_id", s(x, "onlinecourse_id"))) {
            boolean done = one("online_attempts", "onlineexam_id", s(y, "onlineexam_id"), "olsfp_id", s(x, "olsfp_id")) != null;
            out.add(with(flat(y), "exam_id", s(y, "onlineexam_id"), "course_name", s(onlineCourse(y), "course_infull"), "exam_status",
                done ? "Exam Completed" : window(y), "already_attempted", done, "olsfp_id", s(x, "olsfp_id"), "online_course_id", s(x, "onlinecourse_id")));
          }
        return json(out.size() == 0 ? err("No exams found") : ok("exams", out));
      }
      case "sp/submit_exam_answers.php": return submitExam(q, sid);
      case "sp/get_my_purchases.php":
        return json(ok("purchases", list(paid, x -> with(flat(x), "course_name", s(onlineCourse(x), "course_infull"), "transaction_id", s(x, "payment_id")))));
      case "sp/generate_receipt_android.php":
        f = one("online_payments", "olsfp_id", q.v("olsfp_id"), "onlinestu_id", sid);
        return f == null ? Resp.text(404, "Receipt not found") : doc("Payment Receipt", flat(st, onlineCourse(f), f), "invoice_no", "stu_name", "onlinestu_enrollid",
            "course_infull", "payment_id", "amount", "payment_date");
      case "sp/get_my_certification_list.php":
        // passed exams only: a failed attempt (grade F, under 40%) earns no certificate
        return json(ok("certification_list", list(rows("online_attempts", "onlinestu_id", sid).stream().filter(x -> !s(result(x), "grade").equals("F")).toList(), x -> {
          JsonObject y = exam(x);
          String args = "?stuid=" + sid + "&olsfp_id=" + s(x, "olsfp_id") + "&exmid=" + s(y, "onlineexam_id") + "&crsid=" + s(y, "onlinecourse_id");
          return with(flat(onlineCourse(y), result(x), x), "online_course_id", s(y, "onlinecourse_id"), "certificate_url", PORTAL + "certificate.php" + args,
              "marksheet_url", PORTAL + "marksheet.php" + args);
        })));
      case "sp/certificate.php":
      case "sp/marksheet.php": {
        a = one("online_attempts", "onlinestu_id", sid, "olsfp_id", q.v("olsfp_id"), "onlineexam_id", q.v("exmid"));
        if (a == null || !s(exam(a), "onlinecourse_id").equals(q.v("crsid"))) return Resp.text(404, "No result for these parameters");
        return doc(p.contains("certificate") ? "Certificate of Completion" : "Marksheet", flat(st, a, result(a)), "stu_name", "onlinestu_enrollid",
            "course_name", "exam_name", "exam_code", "attempt_date", "total_questions", "total_correct", "score", "max_score", "percentage", "grade");
      }
      case "sp/get_my_feedback.php":
        return json(ok("feedback", list(rows("online_feedback", "onlinestu_id", sid), x -> with(flat(x), "course_name",
            s(one("online_courses", "onlinecourse_id", s(x, "online_course_id")), "course_infull"))),
            "courses", list(paid, x -> obj("onlinecourse_id", s(x, "onlinecourse_id"), "course_name", s(onlineCourse(x), "course_infull")))));
      case "sp/add_feedback.php": {
        String cid = first(q, "online_course_id", "onlinecourse_id"), id = nextId("online_feedback", "olsfb_id");
        if (paid(sid, cid) == null || q.v("feedback_statement").isEmpty())
          return json(err(paid(sid, cid) == null ? "You are not enrolled in this course" : "Feedback is empty"));
        insert("online_feedback", obj("olsfb_id", id, "onlinestu_id", sid, "online_course_id", cid, "feedback_statement", q.v("feedback_statement"),
            "feedback_date", today(), "feedback_status", "0"));
        return json(ok("message", "Feedback added", "olsfb_id", id));
      }
      default: return Resp.json(404, err("Unknown call: " + p));
    }
  }

  private JsonObject course(JsonObject c) { return with(flat(c), "lesson", rows("lessons", "onlinecourse_id", s(c, "onlinecourse_id")).size()); }
  private JsonObject onlineCourse(JsonObject row) { return one("online_courses", "onlinecourse_id", s(row, "onlinecourse_id")); }
  private JsonObject exam(JsonObject row) { return one("online_exams", "onlineexam_id", s(row, "onlineexam_id")); }
  private JsonObject paid(String sid, String cid) { return one("online_payments", "onlinestu_id", sid, "onlinecourse_id", cid); }

  private static String window(JsonObject e) {
    return today().isBefore(LocalDate.parse(s(e, "enable_date"))) ? "Not Yet Open" : today().isAfter(LocalDate.parse(s(e, "disable_date"))) ? "Exam Closed" : "Live Now";
  }

  private Resp submitEnroll(Req q) {
    String miss = missing(q, "name", "mobile", "email", "onlinestu_state_name", "onlinestu_district_name", "onlinestu_vill_area", "onlinestu_pincode", "online_course_id");
    if (miss != null) return Resp.text(400, "Missing field: " + miss);
    if (one("online_courses", "onlinecourse_id", q.v("online_course_id")) == null) return Resp.text(400, "Unknown course");
    if (!q.files.containsKey("photo")) return Resp.text(400, "Photo is required");
    JsonObject st = byEmail("online_students", q.v("email"));
    if (st == null) {
      String id = nextId("online_students", "onlinestu_id");
      insert("online_students", st = with(flat(form(q)),
          "stu_name", q.v("name"), "onlinestu_id", id, "onlinestu_enrollid", String.format("OLS%d%03d", today().getYear(), Integer.parseInt(id)),
          "password", PASSWORD, "registered_date", today()));
    }
    return Resp.text(200, s(st, "onlinestu_id"));
  }

  /** GET: the checkout page (amount due; stays unpaid). POST with razorpay_payment_id: records the payment, as the checkout would. */
  private Resp gateway(Req q, JsonObject st) {
    JsonObject c = one("online_courses", "onlinecourse_id", q.v("onlinecourse_id")), f = st == null || c == null ? null : paid(s(st, "onlinestu_id"), s(c, "onlinecourse_id"));
    String due = s(c, "discounted_fees"), pid = q.v("razorpay_payment_id");
    if (!q.post()) {
      if (st == null || c == null) return Resp.html(404, "Invalid payment link", "<p>Unknown student or course.</p>");
      String info = "<p>Student: " + who(st) + "</p><p>Course: " + s(c, "course_infull") + "</p><p>Amount due: <b id='amount'>\u20b9" + due + "</b></p>";
      return Resp.html(200, "Payment", info + (f != null ? "<p id='status'>Paid: " + s(f, "payment_id") + " on " + s(f, "payment_date") + "</p>"
          : "<p id='status'>Status: UNPAID</p><form id='pay' method='post'><input type='hidden' name='onlinestu_id' value='" + s(st, "onlinestu_id")
          + "'><input type='hidden' name='onlinecourse_id' value='" + s(c, "onlinecourse_id") + "'><input name='razorpay_payment_id'><button>Pay</button>"
          + "</form><script>document.getElementById('pay').onsubmit=function(e){e.preventDefault();fetch(location.href,{method:'POST',body:"
          + "new URLSearchParams(new FormData(this))}).then(function(r){return r.json()}).then(function(r){if(r.status=='success'&&window."
          + "AndroidInterface)AndroidInterface.onPaymentSuccess(r.payment_id,r.amount,r.date)})}</script>"));
    }
    String problem = st == null || c == null ? "Unknown student or course" : pid.isEmpty() ? "razorpay_payment_id is required"
        : f != null ? "This course is already paid: " + s(f, "payment_id") : !q.v("amount").isEmpty() && num(q.v("amount")) != num(due) ? "Amount due is " + due : null;
    if (problem != null) return Resp.json(f != null ? 409 : 400, err(problem));
    String id = nextId("online_payments", "olsfp_id");
    insert("online_payments", obj("olsfp_id", id, "onlinestu_id", s(st, "onlinestu_id"), "onlinecourse_id", s(c, "onlinecourse_id"), "payment_id", pid,
        "amount", due, "payment_date", today(), "invoice_no", String.format("INV-ONL-%04d", Integer.parseInt(id))));
    return json(ok("message", "Payment recorded", "payment_id", pid, "amount", due, "date", today(), "olsfp_id", id, "onlinestu_id", s(st, "onlinestu_id")));
  }

  private Resp submitExam(Req q, String sid) {
    JsonObject f = one("online_payments", "olsfp_id", q.v("olsfp_id"), "onlinestu_id", sid), e = one("online_exams", "onlineexam_id", q.v("onlineexam_id"));
    if (f == null || e == null || !s(e, "onlinecourse_id").equals(s(f, "onlinecourse_id")) || !q.v("online_course_id").equals(s(f, "onlinecourse_id")))
      return Resp.json(400, err("Unknown enrolment or exam"));
    if (one("online_attempts", "onlineexam_id", s(e, "onlineexam_id"), "olsfp_id", s(f, "olsfp_id")) != null) return Resp.json(409, err("Exam already submitted"));
    if (!window(e).equals("Live Now")) return Resp.json(403, err("Exam is not open"));
    JsonObject answers = new JsonObject();
    q.p.forEach((k, v) -> { if (k.startsWith("onlinequestion_id[")) answers.addProperty(v, q.v("answer_option" + v)); });
    JsonObject a = obj("attempt_id", nextId("online_attempts", "attempt_id"), "onlineexam_id", s(e, "onlineexam_id"), "olsfp_id", s(f, "olsfp_id"),
        "onlinestu_id", sid, "attempt_date", today(), "answers", answers);
    insert("online_attempts", a);
    return json(flat(result(a), ok("message", "Exam submitted")));
  }

  /** The result of an attempt, scored from its answers against the questions' keys. */
  private JsonObject result(JsonObject a) {
    JsonObject e = exam(a), answers = a.getAsJsonObject("answers");
    List<JsonObject> qs = rows("online_questions", "onlineexam_id", s(e, "onlineexam_id"));
    int right = 0, marks = (int) num(s(e, "question_marks"));
    for (JsonObject x : qs) if (s(x, "answer").equalsIgnoreCase(s(answers, s(x, "question_id")))) right++;
    double pct = qs.isEmpty() ? 0 : 100.0 * right / qs.size();
    return with(flat(e), "course_name", s(onlineCourse(e), "course_infull"), "total_lessons", rows("lessons", "onlinecourse_id", s(e, "onlinecourse_id")).size(),
        "total_questions", qs.size(), "total_correct", right, "score", right * marks, "max_score", qs.size() * marks, "percentage", fmt(pct) + "%", "grade", grade(pct));
  }

  // ---------------------------------------------------------------- offline: public pages and student portal
  private Resp offline(String p, Req q) {
    JsonObject c = one("offline_courses", "course_id", q.v("course_id")), i = one("institutes", "institute_id", q.v("institute_id")), x;
    switch (p) {
      case "get_offline_courses.php": return json(list(all("offline_courses"), y -> with(flat(y), "photo", photo(y))));
      case "get_offline_course_details.php": return json(c == null ? no("Course not found") : with(flat(c), "photo", photo(c), "details", c.get("details")));
      case "get_states.php": return json(db.get("states"));
      case "get_districts.php": {
        StringBuilder html = new StringBuilder("<option value=\"\">Select District</option>");
        for (JsonObject d : rows("districts", "state_id", q.v("type").equals("district") ? q.v("id") : "-"))
          html.append("<option value=\"").append(s(d, "district_id")).append("\">").append(s(d, "district_name")).append("</option>");
        return new Resp(200, "text/html; charset=utf-8", html.toString().getBytes(UTF_8));
      }
      case "get_institutes.php": return json(list(rows("institutes", "active", "1"), Api::flat));
      case "submit_enroll_request.php": return enrollRequest(q, c, i);
      case "sp/login.php":
        x = byEmail("offline_students", q.v("email"));
        if (q.v("email").isEmpty() || q.v("password").isEmpty()) return json(no("Email and password are required"));
        if (x == null || !s(x, "password").equals(q.v("password"))) return json(no("Invalid email or password"));
        return json(flat(x, yes("institute_name", s(inst(x), "institute_name"))));
      case "sp/fetch_notifications.php": {
        if (i == null) return json(no("Unknown institute"));
        JsonArray a = new JsonArray();
        for (JsonObject n : all("notifications")) if (s(n, "institute_id").isEmpty() || s(n, "institute_id").equals(s(i, "institute_id"))) a.add(flat(n));
        return json(a.size() == 0 ? no("No notifications") : yes("notifications", a));
      }
      case "sp/get_available_courses.php": return json(yes("courses", list(all("offline_courses"), y -> with(flat(y), "course_image", photo(y)))));
      case "sp/debug_log.php": return json(yes("message", "Logged"));
      case "sp/get_exam_timetable.php":
        x = one("offline_exams", "exam_id", q.v("exam_id"));
        return json(x == null ? no("No timetable found") : with(flat(x, yes()), "timetable", x.get("timetable")));
      case "sp/get_pdf_images.php":
        x = q.v("pdf_file").isEmpty() ? null : one("offline_courses", "course_file", q.v("pdf_file"));
        return json(x == null ? err("File not found") : ok("images", pages("course_" + s(x, "course_id"), s(x, "pdf_pages"))));
      case "sp/get_my_institute.php": return json(i == null ? no("Institute not found") : with(flat(i, yes()), "address", s(i, "institute_address")));
      case "sp/get_payment_details.php": return json(i == null ? no("Institute not found")
          : yes("institute_name", s(i, "institute_name"), "brand_name", s(i, "brand_name"), "qr_image", SITE + "institute/qr_images/" + s(i, "qr_image")));
      case "sp/delete_feedback.php":
        x = one("offline_feedback", "feedback_id", q.v("feedback_id"));
        if (x == null || !q.v("stu_id").isEmpty() && !q.v("stu_id").equals(s(x, "stu_id"))) return json(no("Feedback not found"));
        remove("offline_feedback", x);
        return json(yes("message", "Feedback deleted"));
      default:
    }
    JsonObject st = one("offline_students", "stu_id", first(q, "stu_id", "student_id"));
    if (st == null) return p.matches(".*(generate_|get_certificate).*") ? Resp.text(404, "Student not found")
        : json(p.matches(".*(get_mycourses|certification_list).*") ? err("Student not found") : no("Student not found"));
    String sid = s(st, "stu_id");
    List<JsonObject> adm = rows("admissions", "stu_id", sid);
    switch (p) {
      case "sp/get_mycourses.php":
        if (!q.v("institute_id").equals(s(st, "institute_id")) || adm.isEmpty()) return json(err(adm.isEmpty() ? "No courses found" : "Student not in this institute"));
        return json(ok("courses", list(adm, a -> with(flat(offlineCourse(a), a), "course_image", photo(offlineCourse(a))))));
      case "sp/get_enrolled_courses.php": return json(yes("enrolled_course_ids", list(adm, a -> new JsonPrimitive(s(a, "course_id")))));
      case "sp/get_admission_request_status.php": { // the latest request; every field empty when there is none
        if (c == null) return json(no("Course not found"));
        List<JsonObject> r = rows("admission_requests", "stu_id", sid, "course_id", s(c, "course_id"));
        JsonObject out = yes();
        for (String k : REQUEST_FIELDS) out.addProperty(k, r.isEmpty() ? "" : s(r.get(r.size() - 1), k));
        return json(out);
      }
      case "sp/submit_enroll_now.php": {
        String problem = c == null ? "Course not found" : one("admissions", "stu_id", sid, "course_id", s(c, "course_id")) != null
            ? "You are already enrolled in this course" : one("admission_requests", "stu_id", sid, "course_id", s(c, "course_id"), "request_status", "0")
            != null ? "A request for this course is already pending" : null;
        if (problem != null) return json(no(problem));
        x = request(obj("stu_id", sid, "institute_id", s(st, "institute_id"), "course_id", s(c, "course_id"), "request_date", q.v("request_date")));
        return json(yes("message", "Enrollment request sent successfully", "request_number", s(x, "request_number"), "admissionrequest_id", s(x, "admissionrequest_id")));
      }
      case "sp/submit_payment_proof.php": {
        x = one("admission_requests", "admissionrequest_id", q.v("admissionrequest_id"), "stu_id", sid);
        String problem = x == null ? "Admission request not found" : !s(x, "fees_assign_status").equals("1") || !s(x, "payment_status").matches("[03]")
            ? "No payment is due for this request" : q.v("utr_no").isEmpty() ? "UTR number is required" : num(q.v("payment_amount")) <= 0
            ? "Enter the amount paid" : q.v("paid_date").isEmpty() ? "Paid date is required" : q.files.isEmpty() ? "Payment proof image is required" : null;
        if (problem != null) return json(no(problem));
        with(x, "payment_status", "2", "payment_amount", q.v("payment_amount"), "payment_date", q.v("paid_date"), "payment_id", q.v("utr_no"),
            "payment_proof", "proof_" + s(x, "admissionrequest_id") + ".jpg");
        return json(yes("message", "Payment proof submitted, awaiting approval"));
      }
      case "sp/get_my_exam_details.php":
      case "sp/get_my_admit_cards.php": {
        JsonArray rows = new JsonArray();
        for (JsonObject a : adm)
          for (JsonObject e : rows("offline_exams", "batch_id", s(a, "batch_id"))) rows.add(with(flat(st, a, e), "course_name", s(offlineCourse(a), "course_name")));
        return json(p.contains("admit") ? yes("admit_cards", rows) : rows.size() == 0 ? no("No exams found") : yes("data", rows));
      }
      case "sp/get_exam_marks.php": {
        x = one("exam_results", "exam_id", q.v("exam_id"), "stu_id", sid);
        JsonObject e = x == null ? null : one("offline_exams", "exam_id", s(x, "exam_id"));
        if (e == null) return json(no("No marks found"));
        if (!s(e, "exam_results_status").equals("Published")) return json(no("Result not published yet"));
        return json(with(marks(x), "status", true, "exam_name", s(e, "exam_name")));
      }
      case "sp/get_my_certification_list.php": {
        JsonArray rows = new JsonArray();
        for (JsonObject r : rows("exam_results", "stu_id", sid)) {
          JsonObject e = one("offline_exams", "exam_id", s(r, "exam_id")), a = one("admissions", "stu_id", sid, "batch_id", s(e, "batch_id"));
          if (a != null && s(e, "exam_results_status").equals("Published")) rows.add(flat(offlineCourse(a), a, e, r, marks(r)));
        }
        return json(ok("certification_list", rows));
      }
      case "sp/generate_certificate_android.php":
      case "sp/get_certificate_for_android.php":
      case "sp/generate_marksheet_android.php": {
        x = one("exam_results", "examresults_id", q.v("examresults_id"), "stu_id", sid);
        JsonObject e = x == null ? null : one("offline_exams", "exam_id", s(x, "exam_id")), a = e == null ? null : one("admissions", "stu_id", sid, "batch_id", s(e, "batch_id"));
        if (a == null || !s(e, "exam_results_status").equals("Published")) return Resp.text(404, "Result not found");
        JsonObject m = marks(x);
        List<String> l = lines(p.contains("marksheet") ? "Marksheet" : "Certificate", flat(inst(st), st, offlineCourse(a), a, e, m), "institute_name", "stu_name",
            "stu_profile_id", "roll_number", "course_name", "batch_name", "exam_name", "exam_code", "total_obt", "total_max", "percentage", "grade", "result");
        if (p.contains("marksheet")) for (JsonElement k : m.getAsJsonArray("marks"))
          l.add(line(k.getAsJsonObject(), "subject", "theory_obt", "theory_max", "practical_obt", "practical_max", "percentage", "grade"));
        return Resp.pdf(l.toArray(new String[0]));
      }
      case "sp/get_my_purchases.php": return json(yes("purchases", list(adm, a -> with(flat(a), "course_name", s(offlineCourse(a), "course_name")))));
      case "sp/get_my_id_cards.php": return json(yes("id_cards", list(adm, a -> with(flat(st, a), "course_name", s(offlineCourse(a), "course_name"),
          "institute_name", s(inst(st), "institute_name"), "photo", SITE + "institute/student_photos/" + s(st, "photo")))));
      case "sp/generate_receipt_android.php":
      case "sp/generate_id_card_android.php":
      case "sp/generate_admit_card_android.php": { // receipt, ID card: admission_id; admit card: exam_id
        JsonObject e = one("offline_exams", "exam_id", q.v("exam_id")), in = inst(st), a = !p.contains("admit")
            ? one("admissions", "admission_id", q.v("admission_id"), "stu_id", sid) : e == null ? null : one("admissions", "stu_id", sid, "batch_id", s(e, "batch_id"));
        if (a == null) return Resp.text(404, "Admission or exam not found");
        JsonObject row = flat(in, st, offlineCourse(a), a, e);
        if (p.contains("receipt")) return doc("Fee Receipt", row, "institute_name", "invoice_no", "stu_name", "stu_profile_id", "course_name", "batch_name",
            "transaction_id", "amount", "payment_date");
        if (!q.v("side").matches("(?i)front|back|")) return Resp.text(400, "side must be front or back");
        if (p.contains("id_card")) return q.v("side").equalsIgnoreCase("back") ? doc("Student ID Card (back)", row, "institute_name", "institute_address",
            "contact_number", "batch_end_date") : doc("Student ID Card (front)", row, "institute_name", "stu_name", "stu_profile_id", "course_name", "batch_name", "roll_number");
        List<String> l = lines("Admit Card", row, "institute_name", "stu_name", "stu_profile_id", "roll_number", "course_name", "batch_name", "exam_name", "exam_code");
        for (JsonElement k : e.getAsJsonArray("timetable")) l.add(line(k.getAsJsonObject(), "exam_date", "start_time", "end_time", "subject", "paper_code"));
        return Resp.pdf(l.toArray(new String[0]));
      }
      case "sp/get_my_feedback.php": return json(yes("feedback", list(adm, a -> { // one row per enrolled course
        JsonObject f = one("offline_feedback", "stu_id", sid, "course_id", s(a, "course_id"));
        return obj("feedback_id", s(f, "feedback_id"), "course_id", s(a, "course_id"), "course_name", s(offlineCourse(a), "course_name"),
            "feedback_statement", s(f, "feedback_statement"), "feedback_date", s(f, "feedback_date"));
      })));
      case "sp/submit_feedback.php": {
        String problem = c == null || one("admissions", "stu_id", sid, "course_id", s(c, "course_id")) == null ? "You are not enrolled in this course"
            : q.v("feedback_statement").isEmpty() ? "Feedback is empty"
            : one("offline_feedback", "stu_id", sid, "course_id", s(c, "course_id")) != null ? "Feedback already given for this course" : null;
        if (problem != null) return json(no(problem));
        String id = nextId("offline_feedback", "feedback_id");
        insert("offline_feedback", obj("feedback_id", id, "stu_id", sid, "course_id", s(c, "course_id"), "feedback_statement", q.v("feedback_statement"),
            "feedback_date", today()));
        return json(yes("message", "Feedback submitted", "feedback_id", id));
      }
      case "sp/update_login_details.php": return updateLogin(q, st);
      default: return Resp.json(404, no("Unknown call: " + p));
    }
  }

  private JsonObject offlineCourse(JsonObject row) { return one("offline_courses", "course_id", s(row, "course_id")); }
  private JsonObject inst(JsonObject row) { return one("institutes", "institute_id", s(row, "institute_id")); }
  private static String photo(JsonObject c) { return SITE + "institute/course_images/" + s(c, "photo"); }

  /** A new admission request (status: request sent) with the next id and request number. */
  private JsonObject request(JsonObject r) {
    String id = nextId("admission_requests", "admissionrequest_id");
    insert("admission_requests", with(r, "admissionrequest_id", id, "request_number", String.format("REQ%d%04d", today().getYear(), Integer.parseInt(id)),
        "request_status", "0", "fees_assign_status", "0", "payment_status", "0"));
    if (s(r, "request_date").isEmpty()) r.addProperty("request_date", today().toString());
    return r;
  }

  private Resp enrollRequest(Req q, JsonObject c, JsonObject i) {
    String miss = missing(q, "institute_id", "course_id", "stu_name", "stu_father", "stu_mother", "stu_aadhar", "stu_gender", "stu_dob", "stu_contact",
        "stu_email", "stu_qualification", "stu_qualifying_year", "stu_state_id", "stu_district_id", "stu_sub_district", "stu_postoffice", "stu_area", "stu_pincode");
    String problem = miss != null ? "Missing field: " + miss : i == null || !s(i, "active").equals("1") ? "Select a valid institute" : c == null ? "Course not found"
        : one("districts", "district_id", q.v("stu_district_id"), "state_id", q.v("stu_state_id")) == null ? "Select a valid state and district"
        : !q.v("stu_email").matches(EMAIL) ? "Invalid email address"
        : !q.v("stu_contact").matches("\\d{10}") || !q.v("stu_alt_contact").matches("(\\d{10})?") ? "Mobile number must be 10 digits"
        : !q.v("stu_aadhar").matches("\\d{12}") ? "Aadhar number must be 12 digits" : !q.v("stu_pincode").matches("\\d{6}") ? "Pincode must be 6 digits"
        : one("admission_requests", "stu_aadhar", q.v("stu_aadhar"), "course_id", s(c, "course_id"), "request_status", "0") != null
        ? "A request for this course is already pending for this Aadhar number" : null;
    if (problem != null) return json(err(problem));
    JsonObject r = request(with(form(q), "photo", q.files.containsKey("photo") ? "request_photo.jpg" : ""));
    return json(obj("status", "success", "message", "Enrollment request submitted successfully", "request_number", s(r, "request_number")));
  }

  /** Marks per subject and in total, with percentages and grades computed. */
  private JsonObject marks(JsonObject r) {
    JsonObject e = one("offline_exams", "exam_id", s(r, "exam_id")), got = r.getAsJsonObject("marks");
    JsonArray rows = new JsonArray();
    double obt = 0, max = 0;
    for (JsonElement k : e.getAsJsonArray("timetable")) {
      JsonObject t = k.getAsJsonObject();
      JsonArray m = got.has(s(t, "paper_code")) ? got.getAsJsonArray(s(t, "paper_code")) : new JsonArray();
      String th = m.size() > 0 ? m.get(0).getAsString() : "0", pr = m.size() > 1 ? m.get(1).getAsString() : "0";
      double o = num(th) + num(pr), mx = num(s(t, "the_max")) + num(s(t, "pra_max"));
      obt += o;
      max += mx;
      rows.add(with(percent(o, mx), "subject", s(t, "subject"), "paper_code", s(t, "paper_code"), "theory_obt", th, "theory_max", s(t, "the_max"),
          "practical_obt", pr, "practical_max", s(t, "pra_max")));
    }
    return with(percent(obt, max), "marks", rows, "result", obt >= 0.4 * max ? "PASS" : "FAIL");
  }

  private static JsonObject percent(double got, double max) {
    double pct = max == 0 ? 0 : 100 * got / max;
    return obj("total_obt", (int) got, "total_max", (int) max, "percentage", fmt(pct), "grade", grade(pct));
  }

  private Resp updateLogin(Req q, JsonObject st) {
    JsonObject other = byEmail("offline_students", q.v("email"));
    String problem = !q.v("email").matches(EMAIL) ? "Enter a valid email address" : q.v("password").length() < 6
        ? "Password must have at least 6 characters" : other != null && other != st ? "This email is already in use" : null;
    if (problem != null) return json(no(problem));
    with(st, "email", q.v("email"), "password", q.v("password"));
    return json(yes("message", "Login details updated"));
  }

  /** Course files, lesson PDFs and any other *.pdf path: a one-page PDF naming the record. */
  private Resp document(String file) {
    JsonObject c = one("offline_courses", "course_file", file), l = one("lessons", "uploaded_pdf_file", file);
    return doc("Document " + file, flat(c, l), "course_name", "course_code", "lesson_number", "lesson_name");
  }

  // ---------------------------------------------------------------- helpers
  /** Documents are one-page PDFs: a title, then "label: value" lines naming the record. */
  private static Resp doc(String title, JsonObject row, String... keys) { return Resp.pdf(lines(title, row, keys).toArray(new String[0])); }

  private static List<String> lines(String title, JsonObject row, String... keys) {
    List<String> l = new ArrayList<>(List.of(title));
    for (String k : keys) l.add(line(row, k));
    return l;
  }

  private static String line(JsonObject row, String... keys) {
    StringJoiner j = new StringJoiner(", ");
    for (String k : keys) j.add(k.replace('_', ' ') + ": " + s(row, k));
    return j.toString();
  }

  private static String who(JsonObject st) { return s(st, "stu_name") + " (" + s(st, "onlinestu_enrollid") + s(st, "stu_profile_id") + ")"; }
  private JsonArray images(String key) { return list(db.getAsJsonArray(key), x -> new JsonPrimitive(SITE + "admin/slider_images/" + x.getAsString())); }
  private static JsonArray values(JsonObject c, String key) { return list(c.getAsJsonArray(key), x -> obj(key + "_details_value", x.getAsString())); }

  private static JsonArray pages(String prefix, String count) {
    JsonArray a = new JsonArray();
    for (int i = 1; i <= num(count); i++) a.add(SITE + "admin/pdf_images/" + prefix + "_page" + i + ".png");
    return a;
  }

  private static LocalDate today() { return LocalDate.now(); }
  private static String fmt(double d) { return String.format(Locale.US, "%.2f", d); }
  static String grade(double p) { return p >= 90 ? "A+" : p >= 80 ? "A" : p >= 70 ? "B+" : p >= 60 ? "B" : p >= 50 ? "C" : p >= 40 ? "D" : "F"; }

  private static double num(String s) {
    try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { return 0; }
  }

  private static String first(Req q, String... keys) {
    for (String k : keys) if (!q.v(k).isEmpty()) return q.v(k);
    return "";
  }

  private static String missing(Req q, String... keys) {
    for (String k : keys) if (q.v(k).isEmpty()) return k;
    return null;
  }

  private List<JsonObject> all(String table) {
    List<JsonObject> l = new ArrayList<>();
    db.getAsJsonArray(table).forEach(e -> l.add(e.getAsJsonObject()));
    return l;
  }

  /** The rows of a table whose fields equal the given values (key, value, key, value...). */
  private List<JsonObject> rows(String table, String... kv) {
    List<JsonObject> l = all(table);
    for (int i = 0; i < kv.length; i += 2) { String k = kv[i], v = kv[i + 1]; l.removeIf(r -> !s(r, k).equals(v)); }
    return l;
  }

  private JsonObject one(String table, String... kv) {
    List<JsonObject> l = rows(table, kv);
    return l.isEmpty() ? null : l.get(0);
  }

  private JsonObject byEmail(String table, String email) {
    for (JsonObject r : all(table)) if (!email.isEmpty() && s(r, "email").equalsIgnoreCase(email)) return r;
    return null;
  }

  private String nextId(String table, String key) {
    int max = 0;
    for (JsonObject r : all(table)) max = Math.max(max, (int) num(s(r, key)));
    return String.valueOf(max + 1);
  }

  private void insert(String table, JsonObject row) { db.getAsJsonArray(table).add(row); }
  private void remove(String table, JsonObject row) { db.getAsJsonArray(table).remove(row); }

  static String s(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  static <T> JsonArray list(Iterable<T> rows, Function<T, JsonElement> f) {
    JsonArray a = new JsonArray();
    rows.forEach(r -> a.add(f.apply(r)));
    return a;
  }

  static JsonObject obj(Object... kv) { return with(new JsonObject(), kv); }

  /** Sets key, value pairs on o: JSON values as they are, booleans as booleans, anything else as a string. */
  static JsonObject with(JsonObject o, Object... kv) {
    for (int i = 0; i < kv.length; i += 2) {
      Object v = kv[i + 1];
      if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
      else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
      else o.addProperty((String) kv[i], String.valueOf(v));
    }
    return o;
  }

  /** The plain (non-array) fields of the rows, later rows winning; never a password. */
  static JsonObject flat(JsonObject... rows) {
    JsonObject o = new JsonObject();
    for (JsonObject r : rows) if (r != null) r.entrySet().forEach(en -> {
      if (en.getValue().isJsonPrimitive() && !en.getKey().equals("password")) o.add(en.getKey(), en.getValue());
    });
    return o;
  }

  private static JsonObject without(JsonObject o, String key) { o.remove(key); return o; }

  private static JsonObject form(Req q) {
    JsonObject o = new JsonObject();
    q.p.forEach(o::addProperty);
    return o;
  }

  private static JsonObject ok(Object... kv) { return with(obj("status", "success"), kv); }
  static JsonObject err(String msg) { return obj("status", "error", "message", msg); }
  private static JsonObject yes(Object... kv) { return with(obj("status", true), kv); }
  private static JsonObject no(String msg) { return obj("status", false, "message", msg); }
  private static Resp json(JsonElement e) { return Resp.json(e); }
}
