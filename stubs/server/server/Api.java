// Stand-in server of the app (not part of the app build): the typeclass operations. State lives in
// memory, starting from the seed file. Answers are {"status":1|0|40015,"info":..,"message":payload}
// with the payload's fields also at the top level (the app reads both ways).
package server;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.atomic.AtomicLong;

@SuppressWarnings("unchecked")
public class Api {
	final Map<String, Object> seed;
	/** table name -> rows; seed tables and the entity families the generic operations make */
	final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
	final Map<String, Map<String, Object>> sessions = new HashMap<>();
	final AtomicLong ids = new AtomicLong(200000);
	static final Set<String> AUTH = new HashSet<>(Arrays.asList("typeclass", "token", "sysToken", "userId", "Version"));
	static final Set<String> OPEN = new HashSet<>(Arrays.asList("login_v2", "registerCompany", "sendValidateCode",
			"checkVerifCode", "updatePWD", "checkAccount", "selectArea"));

	/** An operation: the signed-in user (null for open ones) and the posted fields give the answer. */
	interface Op {
		String run(Map<String, Object> user, Map<String, String> p);
	}

	/** Operations, put here by the install of each class that serves them (Accounts .. Messaging). */
	final Map<String, Op> ops = new HashMap<>();

	Api(String seedText) {
		seed = (Map<String, Object>) Json.parse(seedText);
		for (String t : new String[]{"companies", "offices", "roles", "users", "menus", "startImages"})
			tables.put(t, new ArrayList<>((List<Map<String, Object>>) seed.getOrDefault(t, new ArrayList<>())));
		for (Map<String, Object> u : table("users")) u.putIfAbsent("id", u.get("userid"));
		Accounts.install(this);
		RetailSales.install(this);
		Goods.install(this);
		Stock.install(this);
		AfterSales.install(this);
		Money.install(this);
		Customers.install(this);
		Staff.install(this);
		Reports.install(this);
		Messaging.install(this);
	}

	int paySocketPort() { return ((Number) seed.getOrDefault("paySocketPort", 0L)).intValue(); }

	List<Map<String, Object>> table(String n) { return tables.computeIfAbsent(n, k -> new ArrayList<>()); }

	static String s(Object o) { return o == null ? "" : String.valueOf(o); }

	Map<String, Object> find(String table, String field, String value) {
		for (Map<String, Object> r : table(table)) if (value != null && value.equals(s(r.get(field)))) return r;
		return null;
	}

	static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	static String answer(int status, String info, Map<String, Object> payload) {
		Map<String, Object> m = map("status", status, "info", info);
		if (payload != null) {
			for (Map.Entry<String, Object> e : payload.entrySet()) m.putIfAbsent(e.getKey(), e.getValue());
			m.put("message", payload);
		}
		return Json.write(m);
	}

	static String ok(String info, Map<String, Object> payload) { return answer(1, info, payload); }

	static String fail(String info) { return answer(0, info, null); }

	synchronized String handle(String path, Map<String, String> p) {
		String tc = p.getOrDefault("typeclass", "").trim();
		if (tc.isEmpty() && !path.endsWith("/index")) tc = path.substring(path.contains("/index") ? path.lastIndexOf("/index") + 6 : path.lastIndexOf('/') + 1);
		if (tc.isEmpty()) return fail("缺少typeclass");
		Map<String, Object> user = null;
		if (!OPEN.contains(tc)) {
			Map<String, Object> sess = sessions.get(p.get("sysToken"));
			if (sess == null) sess = sessions.get(p.get("token"));
			if (sess == null) return answer(40015, "登录已失效，请重新登录", null);
			user = sess;
		}
		switch (tc) {
			case "login_v2": return login(p);
			case "registerCompany": return register(p);
			case "modifyPwd": return modifyPwd(user, p);
			case "updatePWD": return resetPwd(p);
			case "saveJPush_v2": user.put("jpushRegistered", "T"); return ok("保存成功", map());
			case "get_configuration_v2": return configuration();
			case "queryAPPStartimgDate_v2": return startImages(p);
			case "isAndroidUpgrade_v2": return upgrade(p);
			case "todoRemind": return todo(user);
			case "menuList_v2": return menu(user);
			case "myUserInfo": return myInfo(user);
			case "alllist": return colleagues(user, p);
			default:
				Op op = ops.get(tc);
				return op != null ? op.run(user, p) : generic(tc, user, p);
		}
	}

	// ---- sign-in and account ----

	String login(Map<String, String> p) {
		Map<String, Object> u = find("users", "loginname", p.get("loginname"));
		if (u == null) return fail("用户不存在");
		if (!s(u.get("password")).equals(p.get("password"))) return fail("密码错误");
		if (!"1".equals(s(u.get("status")))) return fail("账号已停用");
		Map<String, Object> c = find("companies", "companyCode", s(u.get("companyCode")));
		Map<String, Object> o = find("offices", "id", s(u.get("officeId")));
		// a new sign-in ends the user's earlier session
		sessions.values().removeIf(x -> x == u);
		String token = UUID.randomUUID().toString().replace("-", ""), sysToken = UUID.randomUUID().toString().replace("-", "");
		sessions.put(token, u);
		sessions.put(sysToken, u);
		StringBuilder offices = new StringBuilder();
		for (Map<String, Object> r : table("offices"))
			if (s(r.get("companyCode")).equals(s(u.get("companyCode")))) offices.append(offices.length() > 0 ? "," : "").append(r.get("id"));
		Map<String, Object> d = map("userid", u.get("userid"), "name", u.get("name"), "nick_name", u.get("nickName"),
				"phone", u.get("mobile"), "pic_path", u.get("picPath"), "user_type", u.get("userType"), "status", u.get("status"),
				"token", token, "sysToken", sysToken, "company_code", u.get("companyCode"),
				"company_name", c == null ? "" : c.get("companyName"), "office_id", u.get("officeId"),
				"office_name", o == null ? "" : o.get("name"), "office_failure", c == null ? "" : c.get("failure"),
				"permissionOfficeIds", offices.toString());
		Map<String, Object> payload = new LinkedHashMap<>(d);
		payload.put("data", d);
		return ok("登录成功", payload);
	}

	String register(Map<String, String> p) {
		Map<String, Object> r = (Map<String, Object>) Json.parse(p.getOrDefault("postDate", "{}"));
		String phone = s(r.get("phone"));
		if (phone.isEmpty() || s(r.get("name")).isEmpty()) return Json.write(map("success", false, "msg", "请填写公司名称和手机号码"));
		if (find("users", "loginname", phone) != null) return Json.write(map("success", false, "msg", "该手机号码已注册"));
		String cid = String.valueOf(ids.incrementAndGet());
		String code = String.valueOf(8000 + table("companies").size() + 1);
		while (find("companies", "companyCode", code) != null) code = String.valueOf(Integer.parseInt(code) + 1);
		table("companies").add(map("id", cid, "companyCode", code, "companyName", r.get("name"), "areaId", r.get("areaId"),
				"failure", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30L * 86400000))));
		String oid = String.valueOf(ids.incrementAndGet()), rid = String.valueOf(ids.incrementAndGet());
		table("offices").add(map("id", oid, "companyCode", code, "name", "总店", "parentId", "0", "type", "2"));
		Map<String, Object> role0 = table("roles").get(0);
		table("roles").add(map("id", rid, "companyCode", code, "name", "管理员", "rights", role0.get("rights"), "menus", role0.get("menus")));
		table("users").add(map("userid", String.valueOf(ids.incrementAndGet()), "companyCode", code, "loginname", phone,
				"password", r.get("newPassword"), "name", r.get("master"), "nickName", r.get("master"), "mobile", phone,
				"userType", "1", "roleId", rid, "officeId", oid, "status", "1", "picPath", ""));
		return Json.write(map("success", true, "msg", "注册成功", "obj", cid, "status", 1, "info", "注册成功"));
	}

	String modifyPwd(Map<String, Object> u, Map<String, String> p) {
		if (!s(u.get("password")).equals(p.get("oldPassword"))) return fail("原密码错误");
		if (s(p.get("newPassword")).isEmpty()) return fail("新密码不能为空");
		u.put("password", p.get("newPassword"));
		return ok("修改成功", map());
	}

	String resetPwd(Map<String, String> p) {
		Map<String, Object> u = find("users", "loginname", p.get("phone")), code = find("smsCodes", "key", p.get("phone") + "|pwd");
		if (u == null) return Json.write(map("success", false, "msg", "用户不存在"));
		if (code == null || !"T".equals(code.get("verified"))) return Json.write(map("success", false, "msg", "请先验证短信验证码"));
		if (s(p.get("password")).isEmpty()) return Json.write(map("success", false, "msg", "新密码不能为空"));
		u.put("password", p.get("password"));
		table("smsCodes").remove(code);
		sessions.values().removeIf(x -> x == u);
		return Json.write(map("success", true, "msg", "密码已重置，请使用新密码登录"));
	}

	Map<String, Object> versionFile() {
		return new LinkedHashMap<>((Map<String, Object>) seed.get("app"));
	}

	String upgrade(Map<String, String> p) {
		Map<String, Object> app = versionFile();
		int have = 0;
		try { have = Integer.parseInt(s(p.get("Version")).replaceAll("\\D", "")); } catch (NumberFormatException ignored) { }
		int latest = Integer.parseInt(s(app.get("verCode")));
		app.put("status", have > 0 && have < latest ? "T" : "F");
		return ok("", map("data", app));
	}

	String configuration() {
		Map<String, Object> o = new LinkedHashMap<>((Map<String, Object>) seed.get("oss"));
		o.put("couponUrl", seed.get("couponUrl"));
		o.put("couponId", "stand-in-miniprogram");
		o.put("isShowScreensaver", table("screensavers").isEmpty() ? "F" : "T");
		o.put("isShowSecurity", "T");
		return ok("", map("data", o));
	}

	String startImages(Map<String, String> p) {
		String type = p.get("billType");
		List<Object> img = new ArrayList<>(), timed = new ArrayList<>();
		for (Map<String, Object> r : table("startImages")) {
			if (type != null && !type.equals(r.get("imgType"))) continue;
			img.add(map("imgName", r.get("imgName"), "imgType", r.get("imgType"), "path", r.get("path")));
			timed.add(new LinkedHashMap<>(r));
		}
		return ok("", map("data", map("img", img, "dataImg", timed)));
	}

	/** agencyType 1: bills waiting in 销售审核, 2: in 高级审核 (as the audit lists hold them), 3: to-dos of today */
	String todo(Map<String, Object> u) {
		List<Object> l = new ArrayList<>();
		String[] lists = {"shop", ""};
		for (int i = 0; i < lists.length; i++) {
			Map<String, String> q = new HashMap<>();
			q.put("postDate", Json.write(map("actionType", lists[i])));
			l.add(map("agencyType", String.valueOf(i + 1), "count", count("queryConfirmList_v2", u, q)));
		}
		l.add(map("agencyType", "3", "count", count("queryTodayAgency_v2", u, new HashMap<>(Map.of("scan_type", "1")))));
		return ok("", map("data", l, "total", l.size()));
	}

	/** the number of rows a list operation answers */
	int count(String op, Map<String, Object> u, Map<String, String> q) {
		return Integer.parseInt(s(((Map<String, Object>) Json.parse(ops.get(op).run(u, q))).get("total")));
	}

	String menu(Map<String, Object> u) {
		Map<String, Object> role = find("roles", "id", s(u.get("roleId")));
		Set<String> allowed = new HashSet<>();
		if (role != null) for (Object id : (List<Object>) role.get("menus")) allowed.add(s(id));
		Map<String, Object> groups = new LinkedHashMap<>(), perm = new LinkedHashMap<>();
		for (int k = 1; k <= 5; k++) groups.put(String.valueOf(k), new ArrayList<>());
		int sort = 0;
		for (Map<String, Object> m : table("menus")) {
			if (!allowed.contains(s(m.get("id")))) continue;
			Map<String, Object> row = new LinkedHashMap<>(m);
			row.put("appSort", ++sort);
			((List<Object>) groups.computeIfAbsent(s(m.get("menuType")), k -> new ArrayList<>())).add(row);
			perm.put(s(m.get("id")), role.get("rights"));
		}
		return ok("", map("data", groups, "permission", perm));
	}

	String myInfo(Map<String, Object> u) {
		double allowance = 0;
		for (Map<String, Object> w : table("Wages"))
			if (s(u.get("userid")).equals(s(w.get("salerId")))) try { allowance += Double.parseDouble(s(w.get("amount"))); } catch (NumberFormatException ignored) { }
		return ok("", map("data", map("userId", u.get("userid"), "userName", u.get("name"), "nickName", u.get("nickName"),
				"mobile", u.get("mobile"), "sex", u.get("sex"), "qq", u.get("qq"), "wechatCode", u.get("wechatCode"),
				"userType", u.get("userType"), "qrcodePath", "/userfiles/qrcode/" + u.get("userid") + ".png", "gs", s(find("companies", "companyCode", s(u.get("companyCode"))).get("companyName")),
				"isAttendance", u.getOrDefault("isAttendance", "T"), "startLevel", "5", "totalAllowance", allowance)));
	}

	String colleagues(Map<String, Object> u, Map<String, String> p) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> r : table("users"))
			if (s(r.get("companyCode")).equals(s(u.get("companyCode"))))
				l.add(map("userid", r.get("userid"), "name", r.get("name"), "pic_path", r.get("picPath"), "status", r.get("status"),
						"company_code", r.get("companyCode"), "f_status", map("is_myfriend", 1, "friend_class", 1, "friend_class_info", "同事", "friend_myfriend_info", "")));
		for (Map<String, Object> r : table("followFans")) // customers followed (Messaging addfollowfan)
			if (s(r.get("company_code")).equals(s(u.get("companyCode")))) l.add(r);
		return ok("", page(l, p));
	}

	// ---- generic entity families ----

	static final String VERBS = "^(query|save|del|delete|update|get|add|read|find|submit|initiate|check|create|init|finish|back|pass|sold|set|modify|deal|statistics|verificat|open|batchUpdate|Save)";

	/** Entity family of a typeclass: the noun between the verb and the list/detail suffix. */
	static String family(String tc) {
		String n = tc.replaceAll("_v2$", "").replaceAll("^(del|save|read|initiate|submit|query)_", "$1");
		n = n.replaceAll(VERBS, "");
		String prev;
		do {
			prev = n;
			n = n.replaceAll("(List|ListN|ListNew|New|N|Details|Detail|Info|Items|Item|Page|All|Tree|TreeAll|Data|ListAll|ListCount|Count|ByGoodsId|ByRole|ByUser|ByName|ByImeiCode|ByOfficeId|ByCustomer|Front)$", "");
		} while (!n.equals(prev) && !n.isEmpty());
		if (n.isEmpty()) n = tc;
		n = Character.toUpperCase(n.charAt(0)) + n.substring(1);
		return ALIAS.getOrDefault(n, n);
	}

	/** families kept in the seed tables */
	static final Map<String, String> ALIAS = new HashMap<>();
	static {
		for (String n : new String[]{"Office", "OfficeCash"}) ALIAS.put(n, "offices");
		ALIAS.put("User", "users");
		ALIAS.put("Role", "roles");
		ALIAS.put("Units", "Unit");
		ALIAS.put("ScreenSaver", "screensavers");
	}

	String generic(String tc, Map<String, Object> u, Map<String, String> p) {
		String fam = family(tc), cc = s(u.get("companyCode"));
		List<Map<String, Object>> t = table(fam);
		String id = firstOf(p, "id", "billId", "ids", "claimsId", "addrId", "goodsId");
		if (tc.matches("^(del|delete)[A-Z_].*")) {
			if (id == null) return fail("缺少单据ID");
			Set<String> gone = new HashSet<>(Arrays.asList(id.split(",")));
			int before = t.size();
			t.removeIf(r -> cc.equals(s(r.get("companyCode"))) && gone.contains(s(r.get("id"))));
			return before == t.size() ? fail("记录不存在") : ok("删除成功", map("data", id));
		}
		if (tc.matches("^(save|Save|add|update|submit|initiate|create|set|sold|verificat|finish|back|pass|saveOffice|SaveOffice|deal|batchUpdate|modify).*")) {
			Map<String, Object> rec = new LinkedHashMap<>();
			for (Map.Entry<String, String> e : p.entrySet()) {
				if (AUTH.contains(e.getKey())) continue;
				Object v = e.getValue();
				String sv = e.getValue().trim();
				if (sv.startsWith("{") || sv.startsWith("[")) try { v = Json.parse(sv); } catch (RuntimeException ignored) { }
				if (v instanceof Map) rec.putAll((Map<String, Object>) v); else rec.put(e.getKey(), v);
			}
			String rid = s(rec.get("id"));
			Map<String, Object> old = rid.isEmpty() ? null : find(fam, "id", rid);
			if (old != null && cc.equals(s(old.get("companyCode")))) {
				old.putAll(rec);
				old.put("updateDate", now());
				return ok("保存成功", map("data", old, "billId", old.get("id"), "id", old.get("id")));
			}
			if (tc.matches("^(finish|back|pass|verificat).*") && !rid.isEmpty()) return fail("单据不存在");
			rid = String.valueOf(ids.incrementAndGet());
			rec.put("id", rid);
			rec.put("companyCode", cc);
			rec.putIfAbsent("officeId", u.get("officeId"));
			rec.put("createBy", u.get("userid"));
			rec.put("createName", u.get("name"));
			rec.put("createDate", now());
			rec.putIfAbsent("billCode", fam.substring(0, Math.min(2, fam.length())).toUpperCase() + rid);
			t.add(rec);
			return ok("保存成功", map("data", rec, "billId", rid, "id", rid));
		}
		// reading: one record when an id is named and the operation reads details, else a page of the list
		List<Map<String, Object>> mine = new ArrayList<>();
		for (Map<String, Object> r : t) if (cc.equals(s(r.get("companyCode")))) mine.add(r);
		if (fam.equals("users")) {
			List<Map<String, Object>> safe = new ArrayList<>();
			for (Map<String, Object> r : mine) { Map<String, Object> c = new LinkedHashMap<>(r); c.remove("password"); safe.add(c); }
			mine = safe;
		}
		if (id != null && tc.matches(".*(Detail|Details|^read|ByGoodsId|Info).*")) {
			for (Map<String, Object> r : mine) if (id.equals(s(r.get("id")))) return ok("", map("data", r));
			return fail("记录不存在");
		}
		String kw = firstOf(p, "keyword", "keyWord", "searchName", "search", "condition", "name", "searchKey");
		if (kw != null) mine.removeIf(r -> !Json.write(r).contains(kw));
		for (String f : new String[]{"officeId", "customerId", "goodsId", "status", "type", "billType"}) {
			String v = p.get(f);
			if (v != null && !v.isEmpty()) mine.removeIf(r -> r.containsKey(f) && !v.equals(s(r.get(f))));
		}
		return ok("", page(mine, p));
	}

	static String firstOf(Map<String, String> p, String... keys) {
		for (String k : keys) if (p.get(k) != null && !p.get(k).isEmpty()) return p.get(k);
		return null;
	}

	static Map<String, Object> page(List<Map<String, Object>> l, Map<String, String> p) {
		int page = 1, rows = Integer.MAX_VALUE;
		try { page = Math.max(1, Integer.parseInt(firstOf(p, "page", "pageNo", "pageNum", "currentPage") + "")); } catch (NumberFormatException ignored) { }
		try { rows = Math.max(1, Integer.parseInt(firstOf(p, "rows", "lines", "pageSize", "size", "limit") + "")); } catch (NumberFormatException ignored) { }
		long from = (long) (page - 1) * rows;
		List<Object> out = new ArrayList<>();
		for (long i = from; i < l.size() && i < from + rows; i++) out.add(l.get((int) i));
		return map("data", out, "total", l.size());
	}

	static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
}
