// Stand-in server (not part of the app build): stores (offices), employees (users), roles,
// attendance classes and clock-ins, wages. Offices, users and roles live in the seed tables, so a
// new store or employee is seen by sign-in and the desk; the company itself is the tree's root "0".
package server;

import java.text.SimpleDateFormat;
import java.util.*;

@SuppressWarnings("unchecked")
public class Staff {
	static final String INITIAL_PASSWORD = "123456";
	static Api api;

	public static void install(Api a) {
		api = a;
		Map<String, Api.Op> o = a.ops;
		o.put("queryOfficeTree_v2", (u, p) -> Api.ok("", Api.page(officeTree(u, p.get("delFlag"), false), Collections.emptyMap())));
		o.put("queryOfficeTreeAll_v2", (u, p) -> Api.ok("", Api.page(officeTree(u, null, false), Collections.emptyMap())));
		o.put("queryUserTree_v2", (u, p) -> Api.ok("", Api.page(officeTree(u, "0", true), Collections.emptyMap())));
		o.put("queryOfficeDetails_v2", Staff::officeDetails);
		o.put("SaveOffice_v2", Staff::saveOffice);
		o.put("updateOffice_v2", Staff::locateOffice);
		o.put("queryUserInfoList_v2", Staff::userList);
		o.put("queryUserInfoDetails_v2", (u, p) -> {
			Map<String, Object> r = user(u, p.get("id"));
			return r == null ? Api.fail("职员不存在") : Api.ok("", Api.map("data", userView(r)));
		});
		o.put("saveUserInfo_v2", Staff::saveUser);
		o.put("queryRoleList_v2", Staff::roleList);
		o.put("querySysAtteDetail_v2", Staff::classes);
		o.put("saveSysAtte_v2", Staff::saveClass);
		o.put("queryAtteInfo_v2", Staff::atteInfo);
		o.put("validateAttendance_v2", (u, p) -> clockIn(u, p, false));
		o.put("saveAttendanceRecord_v2", (u, p) -> clockIn(u, p, true));
		o.put("myAttendanceRecord", (u, p) -> Api.ok("", Api.map("data", shifts(u, s(u.get("userid")), today()))));
		o.put("userPastAttendanceDetail", Staff::pastMonths);
		o.put("userPastAttendanceDetail_v2", Staff::monthDetail);
		o.put("salerAttendanceStatistics", Staff::atteStatistics);
		o.put("salerAttendanceStatistics_v2", Staff::atteStatistics);
		o.put("salerWagesStatisticsOfficeNew_v2", Staff::wagesList);
		o.put("salerWagesStatisticsNew_v2", Staff::wagesList);
		o.put("salerWagesDetailNew_v2", Staff::wagesDetail);
		o.put("savePunish_v2", Staff::savePunish);
		o.put("saveReward_v2", Staff::savePunish);
		o.put("queryWagesItem_v2", Staff::wagesItems);
		o.put("saveWages_v2", Staff::saveWages);
		o.put("queryWagesDetails_v2", Staff::wagesPayDetail);
		o.put("queryGoodsPriceSetList_v2", Staff::storeRules);
		o.put("commissionDetailNew_v2", Staff::wagesLines);
		o.put("commissionDetail", Staff::wagesLines);
		o.put("salerWagesDetail", Staff::wagesParts);
		o.put("pastSalerWagesStatistics", Staff::pastWages);
		o.put("pastSalerWagesStatisticsNew_v2", Staff::pastWages);
		o.put("batchUpdateGoodsPriceSet_v2", Staff::setCommission);
		o.put("queryGoodsCommission", Staff::commissions);
	}

	static String s(Object o) { return Api.s(o); }

	static boolean mine(Map<String, Object> u, Map<String, Object> r) { return s(u.get("companyCode")).equals(s(r.get("companyCode"))); }

	static long millis(String v) {
		if (v == null || v.isEmpty()) return 0;
		if (v.matches("\\d{9,}")) return Long.parseLong(v);
		for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "HH:mm:ss"})
			try { return new SimpleDateFormat(f).parse(v).getTime(); } catch (java.text.ParseException ignored) { }
		return 0;
	}

	static double num(Object v) {
		try { return Double.parseDouble(s(v)); } catch (NumberFormatException e) { return 0; }
	}

	// ---- stores ----

	static Map<String, Object> root(Map<String, Object> u) {
		Map<String, Object> c = api.find("companies", "companyCode", s(u.get("companyCode")));
		Map<String, Object> r = Api.map("id", "0", "parentId", "-1", "name", c == null ? "" : c.get("companyName"), "type", "0",
				"delFlag", "0", "companyCode", u.get("companyCode"));
		for (String k : new String[]{"latitude", "longitude", "areaName"}) if (c != null && c.get(k) != null) r.put(k, c.get(k));
		return r;
	}

	static List<Map<String, Object>> offices(Map<String, Object> u) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> r : api.table("offices")) if (mine(u, r)) l.add(r);
		return l;
	}

	/** The company root and its offices (delFlag "0"/"1" filters), each marked leaf or not; with users below their store. */
	static List<Map<String, Object>> officeTree(Map<String, Object> u, String delFlag, boolean withUsers) {
		List<Map<String, Object>> all = new ArrayList<>();
		all.add(root(u));
		for (Map<String, Object> r : offices(u)) {
			Map<String, Object> n = new LinkedHashMap<>(r);
			n.putIfAbsent("delFlag", "0");
			if (withUsers && !"2".equals(s(n.get("type")))) n.put("type", "3");
			all.add(n);
		}
		if (delFlag != null && !delFlag.isEmpty()) all.removeIf(n -> !"0".equals(s(n.get("id"))) && !delFlag.equals(s(n.get("delFlag"))));
		if (withUsers)
			for (Map<String, Object> r : api.table("users"))
				if (mine(u, r) && "1".equals(s(r.get("status"))))
					all.add(Api.map("id", r.get("userid"), "parentId", r.get("officeId"), "name", r.get("name"), "type", "1", "isLeaf", "T", "delFlag", "0"));
		for (Map<String, Object> n : all) {
			if (n.containsKey("isLeaf") && "1".equals(s(n.get("type")))) continue;
			boolean kids = false;
			for (Map<String, Object> m : all) kids |= s(n.get("id")).equals(s(m.get("parentId")));
			n.put("isLeaf", kids ? "F" : "T");
			Map<String, Object> parent = null;
			for (Map<String, Object> m : all) if (s(m.get("id")).equals(s(n.get("parentId")))) parent = m;
			if (parent != null) n.put("parentName", parent.get("name"));
			n.put("parentIds", parent == null ? "" : s(parent.get("parentIds")) + s(parent.get("id")) + ",");
		}
		return all;
	}

	static String officeDetails(Map<String, Object> u, Map<String, String> p) {
		for (Map<String, Object> n : officeTree(u, null, false))
			if (s(n.get("id")).equals(p.get("id"))) {
				Map<String, Object> d = new LinkedHashMap<>(n);
				boolean used = false;
				for (Map<String, Object> r : api.table("users")) used |= mine(u, r) && s(n.get("id")).equals(s(r.get("officeId")));
				d.put("canReviseType", used ? "F" : "T");
				return Api.ok("", Api.map("data", d));
			}
		return Api.fail("门店不存在");
	}

	static String saveOffice(Map<String, Object> u, Map<String, String> p) {
		String name = s(p.get("name")).trim(), id = s(p.get("id"));
		if (name.isEmpty()) return Api.fail("门店名称不能为空");
		for (Map<String, Object> r : offices(u))
			if (name.equals(s(r.get("name"))) && !s(r.get("id")).equals(id)) return Api.fail("门店名称已存在");
		String parent = p.get("parentId") == null || p.get("parentId").isEmpty() ? "0" : p.get("parentId");
		Map<String, Object> r;
		if (id.isEmpty() || "-1".equals(id)) {
			r = Api.map("id", String.valueOf(api.ids.incrementAndGet()), "companyCode", u.get("companyCode"),
					"createDate", String.valueOf(System.currentTimeMillis()), "createName", u.get("name"));
			api.table("offices").add(r);
		} else {
			r = api.find("offices", "id", id);
			if (r == null || !mine(u, r)) return Api.fail("门店不存在");
			r.put("updateDate", String.valueOf(System.currentTimeMillis()));
			r.put("updateName", u.get("name"));
		}
		if (parent.equals(r.get("id"))) return Api.fail("上级不能是门店自己");
		r.put("parentId", parent);
		for (String k : new String[]{"name", "type", "remarks", "fax", "phone", "address", "master", "areaName", "longitude", "latitude", "delFlag"})
			if (p.get(k) != null && !(k.endsWith("itude") && num(p.get(k)) == 0)) r.put(k, p.get(k).trim());
		r.putIfAbsent("delFlag", "0");
		r.put("warehouseName", name);
		if (p.get("postDate") != null && !p.get("postDate").isEmpty()) {
			Object classes = ((Map<String, Object>) Json.parse(p.get("postDate"))).get("lstAttendance");
			if (classes instanceof List) for (Object c : (List<Object>) classes) {
				Map<String, Object> cm = (Map<String, Object>) c;
				addClass(u, s(r.get("id")), s(cm.get("name")), s(cm.get("startTimeStr")), s(cm.get("endTimeStr")));
			}
		}
		return Api.ok("保存成功", Api.map("data", r, "id", r.get("id")));
	}

	/** The map screen's chosen point becomes the store's (or, for the root, the company's) position. */
	static String locateOffice(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> r = "0".equals(p.get("id")) ? api.find("companies", "companyCode", s(u.get("companyCode"))) : api.find("offices", "id", p.get("id"));
		if (r == null || !mine(u, r)) return Api.fail("门店不存在");
		if (num(p.get("latitude")) == 0 && num(p.get("longitude")) == 0) return Api.fail("未获取到位置");
		for (String k : new String[]{"areaName", "longitude", "latitude", "zipCode"}) if (p.get(k) != null) r.put(k, p.get(k));
		return Api.ok("定位成功", Api.map("data", r));
	}

	// ---- employees and roles ----

	static Map<String, Object> user(Map<String, Object> u, String id) {
		Map<String, Object> r = api.find("users", "userid", id);
		return r != null && mine(u, r) ? r : null;
	}

	static String names(String table, String field, Object ids) {
		StringBuilder b = new StringBuilder();
		for (String id : s(ids).split(",")) {
			Map<String, Object> r = id.isEmpty() ? null : api.find(table, field, id);
			if (r != null) b.append(b.length() > 0 ? "," : "").append(r.get("name"));
		}
		return b.toString();
	}

	static Map<String, Object> userView(Map<String, Object> r) {
		Map<String, Object> v = new LinkedHashMap<>(r);
		v.remove("password");
		v.put("id", r.get("userid"));
		v.put("userId", r.get("userid"));
		v.put("loginName", r.get("loginname"));
		v.putIfAbsent("roleIds", r.get("roleId"));
		v.put("roleNames", names("roles", "id", v.get("roleIds")));
		v.putIfAbsent("officeIds", r.get("officeId"));
		v.put("officeName", names("offices", "id", r.get("officeId")));
		v.put("officeNames", names("offices", "id", v.get("officeIds")));
		v.put("delFlag", "1".equals(s(r.get("status"))) ? "0" : "1");
		for (String k : AMOUNTS) v.putIfAbsent(k, "0");
		v.putIfAbsent("isCommission", "T");
		return v;
	}

	static final String[] AMOUNTS = {"basicSalary", "postAllowance", "mealAllowance", "trafficeAllowance", "telAllowance", "seniorityAllowance", "otherAllowance", "totalAllowance"};

	static String userList(Map<String, Object> u, Map<String, String> p) {
		List<Map<String, Object>> l = new ArrayList<>();
		String del = p.get("delFlag");
		for (Map<String, Object> r : api.table("users"))
			if (mine(u, r)) {
				Map<String, Object> v = userView(r);
				if (del == null || del.isEmpty() || del.equals(v.get("delFlag"))) l.add(v);
			}
		return Api.ok("", Api.page(l, p));
	}

	/** A new employee gets a sign-in account (login = mobile, initial password 123456). */
	static String saveUser(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> in = (Map<String, Object>) Json.parse(p.getOrDefault("userInfoStr", "{}"));
		String mobile = s(in.get("mobile")).trim(), id = s(in.get("id"));
		if (s(in.get("name")).trim().isEmpty()) return Api.fail("姓名不能为空");
		if (!mobile.matches("1\\d{10}")) return Api.fail("请输入正确的手机号码");
		Map<String, Object> same = api.find("users", "loginname", mobile);
		if (same != null && !s(same.get("userid")).equals(id)) return Api.fail("该手机号码已被使用");
		Map<String, Object> r;
		if (id.isEmpty() || "-1".equals(id)) {
			r = Api.map("userid", String.valueOf(api.ids.incrementAndGet()), "companyCode", u.get("companyCode"),
					"password", INITIAL_PASSWORD, "userType", "2", "status", "1", "picPath", "", "createDate", String.valueOf(System.currentTimeMillis()));
			r.put("id", r.get("userid"));
			api.table("users").add(r);
		} else {
			r = user(u, id);
			if (r == null) return Api.fail("职员不存在");
		}
		for (Map.Entry<String, Object> e : in.entrySet())
			if (e.getValue() != null && !Arrays.asList("id", "userId", "password", "companyCode", "userType", "status").contains(e.getKey())) r.put(e.getKey(), e.getValue());
		r.put("loginname", mobile);
		r.put("nickName", s(in.get("nickName")).isEmpty() ? in.get("name") : in.get("nickName"));
		r.put("roleId", s(in.get("roleIds")).split(",")[0]);
		for (String k : new String[]{"entryDate", "birthday", "quitDate"}) if (millis(s(in.get(k))) == 0) r.remove(k); else r.put(k, String.valueOf(millis(s(in.get(k)))));
		for (String k : AMOUNTS) r.put(k, String.valueOf(num(r.get(k))));
		if (in.get("delFlag") != null) r.put("status", "1".equals(s(in.get("delFlag"))) ? "0" : "1");
		return Api.ok("保存成功", Api.map("data", userView(r), "id", r.get("userid")));
	}

	static String roleList(Map<String, Object> u, Map<String, String> p) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> r : api.table("roles"))
			if (mine(u, r)) {
				Map<String, Object> v = new LinkedHashMap<>(r);
				v.put("menuIds", Json.write(r.get("menus")).replaceAll("[\\[\\] ]", ""));
				v.put("permissionCodes", r.get("rights"));
				v.putIfAbsent("delFlag", "0");
				l.add(v);
			}
		return Api.ok("", Api.page(l, p));
	}

	// ---- attendance ----

	/** Classes of a store; a store without its own uses the company's (officeId ""). */
	static List<Map<String, Object>> classesOf(Map<String, Object> u, String officeId, boolean fallBack) {
		List<Map<String, Object>> l = new ArrayList<>();
		String oid = officeId == null || "0".equals(officeId) ? "" : officeId;
		for (Map<String, Object> r : api.table("AtteClass")) if (mine(u, r) && oid.equals(s(r.get("officeId")))) l.add(r);
		return l.isEmpty() && fallBack && !oid.isEmpty() ? classesOf(u, "", false) : l;
	}

	static Map<String, Object> addClass(Map<String, Object> u, String officeId, String name, String start, String end) {
		Map<String, Object> c = Api.map("id", String.valueOf(api.ids.incrementAndGet()), "companyCode", u.get("companyCode"), "officeId", officeId, "delFlag", "0");
		setClass(c, name, start, end);
		api.table("AtteClass").add(c);
		return c;
	}

	static void setClass(Map<String, Object> c, String name, String start, String end) {
		c.put("name", name);
		c.put("startTimeStr", start);
		c.put("endTimeStr", end);
		c.put("startTime", String.valueOf(millis(start)));
		c.put("endTime", String.valueOf(millis(end)));
	}

	static Map<String, Object> rules(Map<String, Object> u) {
		Map<String, Object> c = api.find("companies", "companyCode", s(u.get("companyCode")));
		return Api.map("atteLate", num(c.get("atteLate")), "atteEarly", num(c.get("atteEarly")), "atteForget", num(c.get("atteForget")));
	}

	static String classes(Map<String, Object> u, Map<String, String> p) {
		return Api.ok("", Api.map("data", classesOf(u, p.get("officeId"), false), "vo", rules(u)));
	}

	static String saveClass(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> c = api.find("companies", "companyCode", s(u.get("companyCode")));
		for (String k : new String[]{"atteLate", "atteEarly", "atteForget"}) if (p.get(k) != null) c.put(k, num(p.get(k)));
		String id = s(p.get("id")), name = s(p.get("name")).trim();
		if (id.isEmpty() && name.isEmpty()) return Api.ok("保存成功", Api.map("data", rules(u)));
		Map<String, Object> cl = id.isEmpty() || "-1".equals(id) ? null : Api.map();
		if (cl != null) {
			cl = api.find("AtteClass", "id", id);
			if (cl == null || !mine(u, cl)) return Api.fail("班次不存在");
			if (p.get("delFlag") != null) cl.put("delFlag", p.get("delFlag"));
			if (!name.isEmpty()) setClass(cl, name, p.getOrDefault("startTime", s(cl.get("startTimeStr"))), p.getOrDefault("endTime", s(cl.get("endTimeStr"))));
		} else {
			if (name.isEmpty() || millis(p.get("startTime")) == 0 && !"00:00:00".equals(p.get("startTime")) || s(p.get("endTime")).isEmpty()) return Api.fail("请填写班次名称和上下班时间");
			cl = addClass(u, p.get("officeId") == null ? "" : p.get("officeId"), name, p.get("startTime"), p.get("endTime"));
		}
		return Api.ok("保存成功", Api.map("data", cl));
	}

	static Map<String, Object> position(Map<String, Object> u, String officeId) {
		Map<String, Object> o = officeId == null ? null : api.find("offices", "id", officeId);
		if (o == null || !mine(u, o) || s(o.get("latitude")).isEmpty()) o = api.find("companies", "companyCode", s(u.get("companyCode")));
		return o;
	}

	static double errorSpan(Map<String, Object> o) {
		double e = num(o.get("errorSpan"));
		return e > 0 ? e : 150;
	}

	static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

	static List<Map<String, Object>> records(Map<String, Object> u, String userId, String dayOrMonth) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> r : api.table("AttendanceRecord"))
			if (mine(u, r) && (userId == null || userId.equals(s(r.get("employeeId")))) && s(r.get("day")).startsWith(dayOrMonth)) l.add(r);
		l.sort((a, b) -> Long.compare((Long) b.get("clockTime"), (Long) a.get("clockTime")));
		return l;
	}

	static String atteInfo(Map<String, Object> u, Map<String, String> p) {
		String oid = p.get("officeId") == null ? s(u.get("officeId")) : p.get("officeId");
		Map<String, Object> pos = position(u, oid);
		List<Map<String, Object>> mineToday = records(u, s(u.get("userid")), today());
		List<Map<String, Object>> on = new ArrayList<>();
		for (Map<String, Object> c : classesOf(u, oid, true)) if (!"1".equals(s(c.get("delFlag")))) on.add(c);
		Map<String, Object> vo = Api.map("attendanceId", mineToday.isEmpty() ? "" : mineToday.get(0).get("attendanceId"),
				"canSetLocation", "true", "employeeId", u.get("userid"), "employeeName", u.get("name"), "errorSpan", errorSpan(pos),
				"latitude", s(pos.get("latitude")), "longitude", s(pos.get("longitude")), "clockDate", System.currentTimeMillis());
		if (u.get("deviceId") != null) vo.put("deviceId", u.get("deviceId"));
		return Api.ok("", Api.map("data", on, "imAttendanceVo", vo, "LIST", mineToday));
	}

	/** Distance in metres between two points (haversine). */
	static double distance(double lng1, double lat1, double lng2, double lat2) {
		double a = Math.toRadians(lat1 - lat2), b = Math.toRadians(lng1 - lng2);
		double h = Math.pow(Math.sin(a / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(b / 2), 2);
		return 2 * 6378137.0 * Math.asin(Math.sqrt(h));
	}

	/** Checks a clock-in (place, class, time) and, when saving, stores it; late/early is an exception the user confirms. */
	static String clockIn(Map<String, Object> u, Map<String, String> p, boolean save) {
		Map<String, Object> pos = position(u, p.get("officeId"));
		if (s(pos.get("latitude")).isEmpty()) return Api.fail("门店位置信息缺失,请先定位门店位置！");
		double d = distance(num(p.get("longitude")), num(p.get("latitude")), num(pos.get("longitude")), num(pos.get("latitude")));
		if (d > errorSpan(pos)) return Api.fail("当前位置不在门店范围内（距门店" + Math.round(d) + "米）");
		Map<String, Object> cl = api.find("AtteClass", "id", p.get("attendanceId"));
		if (cl == null || !mine(u, cl)) return Api.fail("请确保已选择班次及状态！");
		String kind = s(p.get("attendanceClass"));
		if (!kind.equals("1") && !kind.equals("2")) return Api.fail("请确保已选择班次及状态！");
		for (Map<String, Object> r : records(u, s(u.get("userid")), today()))
			if (s(r.get("attendanceId")).equals(cl.get("id")) && kind.equals(r.get("attendanceClass"))) return Api.fail("该班次今天已打过" + ("1".equals(kind) ? "上班" : "下班") + "卡");
		long now = System.currentTimeMillis();
		String hm = new SimpleDateFormat("HH:mm:ss").format(new Date(now));
		boolean late = "1".equals(kind) ? hm.compareTo(s(cl.get("startTimeStr"))) > 0 : hm.compareTo(s(cl.get("endTimeStr"))) < 0;
		Map<String, Object> r = Api.map("employeeId", u.get("userid"), "employeeName", u.get("name"), "officeId", p.get("officeId"),
				"officeName", names("offices", "id", p.get("officeId")), "attendanceId", cl.get("id"), "attendanceName", cl.get("name"),
				"attendanceClass", kind, "attendanceClassLabel", "1".equals(kind) ? "上班打卡" : "下班打卡",
				"exceptionFlag", late ? ("1".equals(kind) ? "1" : "2") : "0",
				"exceptionFlagLabel", late ? ("1".equals(kind) ? "迟到" : "早退") + "，确定继续打卡？" : "正常",
				"address", p.get("address"), "longitude", p.get("longitude"), "latitude", p.get("latitude"),
				"clockTime", now, "attendanceTime", now, "clockDate", now, "day", today());
		if (!save) return Api.ok("", Api.map("data", r));
		r.put("id", String.valueOf(api.ids.incrementAndGet()));
		r.put("imAttendanceId", r.get("id"));
		r.put("companyCode", u.get("companyCode"));
		api.table("AttendanceRecord").add(r);
		if (p.get("phoneImei") != null && u.get("deviceId") == null) u.put("deviceId", p.get("phoneImei"));
		return Api.ok("打卡成功", Api.map("data", r));
	}

	static String status(Map<String, Object> r) {
		return r == null ? "未打卡" : "0".equals(s(r.get("exceptionFlag"))) ? "正常" : "1".equals(s(r.get("exceptionFlag"))) ? "迟到" : "早退";
	}

	/** One row per day and class of an employee's clock-ins (this day or month): on/off time and status. */
	static List<Map<String, Object>> shifts(Map<String, Object> u, String userId, String dayOrMonth) {
		Map<String, Map<String, Object>[]> by = new LinkedHashMap<>();
		for (Map<String, Object> r : records(u, userId, dayOrMonth))
			by.computeIfAbsent(r.get("day") + "|" + r.get("attendanceId"), k -> new Map[2])["1".equals(r.get("attendanceClass")) ? 0 : 1] = r;
		List<Map<String, Object>> l = new ArrayList<>();
		SimpleDateFormat hm = new SimpleDateFormat("HH:mm:ss");
		for (Map<String, Object>[] pair : by.values()) {
			Map<String, Object> any = pair[0] != null ? pair[0] : pair[1];
			String on = pair[0] == null ? "" : hm.format(new Date((Long) pair[0].get("clockTime")));
			String off = pair[1] == null ? "" : hm.format(new Date((Long) pair[1].get("clockTime")));
			l.add(Api.map("employeeId", userId, "employeeName", any.get("employeeName"), "attendanceName", any.get("attendanceName"),
					"clockDate", any.get("clockDate"), "day", any.get("day"), "officeId", any.get("officeId"), "officeName", any.get("officeName"),
					"classOnTime", on, "onTime", on, "classOnStatus", status(pair[0]), "classOffTime", off, "offTime", off, "classOffStatus", status(pair[1]),
					"onClockInOfficeId", any.get("officeId"), "onClockInOfficeName", any.get("officeName"),
					"offClockInOfficeId", any.get("officeId"), "offClockInOfficeName", any.get("officeName")));
		}
		return l;
	}

	/** An employee's month in counts: days clocked, late, early, clock-ins without a clock-out (before today), normal. */
	static Map<String, Object> summary(Map<String, Object> u, Map<String, Object> e, String month) {
		int late = 0, early = 0, leak = 0, normal = 0;
		Set<Object> days = new HashSet<>();
		List<Map<String, Object>> shifts = shifts(u, s(e.get("userid")), month);
		for (Map<String, Object> sh : shifts) {
			days.add(sh.get("day"));
			for (String st : new String[]{s(sh.get("classOnStatus")), s(sh.get("classOffStatus"))})
				if (st.equals("迟到")) late++; else if (st.equals("早退")) early++; else if (st.equals("正常")) normal++;
				else if (!today().equals(sh.get("day"))) leak++;
		}
		return Api.map("salerId", e.get("userid"), "saler", e.get("name"), "officeId", e.get("officeId"), "officeName", names("offices", "id", e.get("officeId")),
				"clockMonth", month, "attendanceCount", days.size(), "lateCount", late, "earlyLeaveCount", early, "leakCount", leak,
				"normalCount", normal, "otherCount", 0, "xyCount", 0);
	}

	static String thisMonth() { return new SimpleDateFormat("yyyy-MM").format(new Date()); }

	static String pastMonths(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> e = user(u, p.get("salerId") == null ? s(u.get("userid")) : p.get("salerId"));
		if (e == null) return Api.fail("职员不存在");
		TreeSet<String> months = new TreeSet<>(Comparator.reverseOrder());
		for (Map<String, Object> r : records(u, s(e.get("userid")), "")) months.add(s(r.get("day")).substring(0, 7));
		List<Map<String, Object>> l = new ArrayList<>();
		for (String m : months) l.add(summary(u, e, m));
		return Api.ok("", Api.map("data", l));
	}

	static String monthDetail(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> e = user(u, p.get("salerId") == null ? s(u.get("userid")) : p.get("salerId"));
		if (e == null) return Api.fail("职员不存在");
		String month = s(p.get("clockDate")).length() >= 7 ? p.get("clockDate").substring(0, 7) : thisMonth();
		List<Map<String, Object>> shifts = shifts(u, s(e.get("userid")), month), late = new ArrayList<>(), leak = new ArrayList<>();
		Map<Object, Map<String, Object>> days = new LinkedHashMap<>();
		for (Map<String, Object> sh : shifts) {
			days.computeIfAbsent(sh.get("day"), d -> Api.map("employeeId", e.get("userid"), "employeeName", e.get("name"), "clockDate", d, "items", new ArrayList<>()));
			((List<Object>) days.get(sh.get("day")).get("items")).add(sh);
			String on = s(sh.get("classOnStatus")), off = s(sh.get("classOffStatus"));
			if (on.matches("迟到|早退") || off.matches("迟到|早退")) late.add(sh);
			else if ((on.equals("未打卡") || off.equals("未打卡")) && !today().equals(sh.get("day"))) leak.add(sh);
		}
		return Api.ok("", Api.map("data", Api.map("imAttendance", summary(u, e, month), "imAttendanceItems", new ArrayList<>(days.values()),
				"lateItems", late, "leaveItems", new ArrayList<>(), "leakageItems", leak)));
	}

	static String atteStatistics(Map<String, Object> u, Map<String, String> p) {
		String month = s(p.get("clockDate")).length() >= 7 ? p.get("clockDate").substring(0, 7) : thisMonth();
		String offices = s(p.get("officeIds")), name = s(p.get("userName"));
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> e : api.table("users"))
			if (mine(u, e) && "1".equals(s(e.get("status"))) && s(e.get("name")).contains(name)
					&& (offices.isEmpty() || Arrays.asList(offices.split(",")).contains(s(e.get("officeId")))))
				l.add(summary(u, e, month));
		return Api.ok("", Api.page(l, p));
	}

	// ---- wages ----

	/** The month ("yyyy-MM") of a date given as milliseconds or as text. */
	static String monthOf(Object v) {
		String t = s(v);
		return t.matches("\\d{9,}") ? new SimpleDateFormat("yyyy-MM").format(new Date(Long.parseLong(t))) : t.length() >= 7 ? t.substring(0, 7) : "";
	}

	/** Basic pay and allowances, commissions of the month's paid sales, rewards (+) and deductions (-) of submitted bills, and wages paid. */
	static Map<String, Object> wages(Map<String, Object> u, Map<String, Object> e, String month) {
		double basic = 0;
		for (String k : new String[]{"basicSalary", "postAllowance", "mealAllowance", "trafficeAllowance", "telAllowance", "seniorityAllowance", "otherAllowance"})
			basic += num(e.get(k));
		double commission = 0, phone = 0, reward = 0, punish = 0, paid = 0;
		String id = s(e.get("userid"));
		for (Map<String, Object> b : Money.mine(u, "capitalBills")) {
			String t = s(b.get("billType"));
			if (!Money.posted(b) || !month.equals(monthOf(t.equals("wagesPay") ? b.get("businessPriceDate") : b.get("handleDate")))) continue;
			for (Map<String, Object> i : Money.items(b, "items"))
				if (t.equals("punishIncome") && id.equals(s(i.get("penaltyId")))) punish += num(i.get("costPrice"));
				else if (t.equals("rewardOutlay") && id.equals(s(i.get("rewardId")))) reward += num(i.get("costPrice"));
				else if (t.equals("wagesPay") && id.equals(s(i.get("wagesId")))) paid += num(i.get("costPrice"));
		}
		for (Map<String, Object> b : api.table("sales"))
			if (paidSale(u, b, id, month))
				for (Map<String, Object> it : Money.items(b, "items")) {
					double c = commission(b, it);
					commission += c;
					if (serial(it)) phone += c;
				}
		commission = Money.round(commission);
		double total = Money.round(basic + commission + reward - punish);
		return Api.map("salerId", id, "saler", e.get("name"), "officeId", e.get("officeId"), "officeName", names("offices", "id", e.get("officeId")),
				"curTime", month, "basicWages", basic, "commission", commission, "phoneCommission", Money.round(phone), "partsCommission", Money.round(commission - phone), "reward", reward - punish, "rewards", reward, "punish", punish, "price", total,
				"costPrice", total, "totalPrice", total, "paid", paid, "isSaler", true, "isLeaf", true, "type", 1);
	}

	/** Commission of one sold line by the rule on its goods or nearest goods type (mode 4: the rule of the bill's store). */
	static double commission(Map<String, Object> bill, Map<String, Object> it) {
		Map<String, Object> g = api.find("goods", "id", s(it.get("goodsId"))), r = null;
		for (Map<String, Object> t = g; t != null && r == null; t = api.find("GoodsType", "id", s(t.get("parentId"))))
			if (t.get("commissionMode") != null) r = t;
		if (r != null && "4".equals(s(r.get("commissionMode")))) {
			Map<String, Object> rule = r;
			r = null;
			for (Object o : (List<Object>) Json.parse(s(rule.get("lstPriceStackStr"))))
				if (s(bill.get("officeId")).equals(s(((Map<String, Object>) o).get("officeId")))) r = (Map<String, Object>) o;
		}
		if (r == null || "T".equals(it.get("giveawayFlag"))) return 0;
		double qty = num(it.get("receiptQty")), price = num(it.get("unitPrice")), retail = num(g.get("retailPrice")), pct = num(r.get("commissionPercent")) / 100;
		String mode = s(r.get("commissionMode"));
		double c = mode.equals("1") ? Math.max(0, price - num(it.get("costPrice"))) * qty * pct : mode.equals("2") ? price * qty * pct
				: !mode.equals("3") ? 0 : qty * num(r.get(price >= retail ? "commissionAmount" : price >= retail * 0.95 ? "commissionAmount2" : price >= retail * 0.9 ? "commissionAmount3" : "none"));
		return c + qty * num(r.get("commissionExtra"));
	}

	/** A paid, unreversed sale the employee made in the month: what commission counts. */
	static boolean paidSale(Map<String, Object> u, Map<String, Object> b, String id, String month) {
		return mine(u, b) && !"new".equals(b.get("status")) && b.get("recoilFlag") == null && id.equals(Reports.saler(b)[0]) && month.equals(monthOf(b.get("createDate")));
	}

	/** A sold line of goods with serial numbers (phones); the others count as parts. */
	static boolean serial(Map<String, Object> it) {
		Map<String, Object> g = api.find("goods", "id", s(it.get("goodsId")));
		return g != null && "1".equals(s(g.get("imeiFlag")));
	}

	static String month(Map<String, String> p) {
		String m = monthOf(s(p.get("createDate")).isEmpty() ? p.get("attentionDate") : p.get("createDate"));
		return m.matches("\\d{4}-\\d{2}") ? m : thisMonth();
	}

	static String wagesList(Map<String, Object> u, Map<String, String> p) {
		List<Map<String, Object>> l = new ArrayList<>();
		String offices = s(p.get("officeIds"));
		for (Map<String, Object> e : api.table("users"))
			if (mine(u, e) && "1".equals(s(e.get("status"))) && (offices.isEmpty() || Arrays.asList(offices.split(",")).contains(s(e.get("officeId")))))
				l.add(wages(u, e, month(p)));
		double sum = 0;
		for (Map<String, Object> w : l) sum += num(w.get("price"));
		Map<String, Object> r = Api.page(l, p);
		r.put("vo", Api.map("price", sum));
		return Api.ok("", r);
	}

	static String wagesDetail(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> e = user(u, p.get("salerId"));
		if (e == null) return Api.fail("职员不存在");
		Map<String, Object> w = wages(u, e, month(p));
		List<Object> basic = new ArrayList<>(), goods = new ArrayList<>(), reward = new ArrayList<>();
		String[] k = {"basicSalary", "底薪", "postAllowance", "岗位工资", "mealAllowance", "餐补", "seniorityAllowance", "工龄工资",
				"trafficeAllowance", "交通补助", "telAllowance", "通讯补助", "otherAllowance", "其他补助"};
		for (int i = 0; i < k.length; i += 2) basic.add(Api.map("salerId", k[i], "saler", k[i + 1], "totalPrice", num(e.get(k[i]))));
		goods.add(Api.map("salerId", "goods", "saler", "销售提成", "totalPrice", w.get("commission")));
		reward.add(Api.map("salerId", "rewardsPrice", "saler", "奖励", "totalPrice", w.get("rewards")));
		reward.add(Api.map("salerId", "punishPrice", "saler", "罚款", "totalPrice", -num(w.get("punish"))));
		return Api.ok("", Api.map("data", Api.map("totalPrice", w.get("totalPrice"), "lstBasicSalary", basic, "lstGoodsSalary", goods, "lstRewardSalary", reward)));
	}

	// ---- commissions ----

	static final String[] COMMISSION = {"commissionMode", "commissionPercent", "commissionExtra", "commissionAmount", "commissionAmount2", "commissionAmount3", "lstPriceStackStr"};

	/** The batch screen's commission rule goes onto the goods type (or brand) it names. */
	static String setCommission(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> t = api.find("GoodsType", "id", s(p.get("id")));
		if (t == null || !mine(u, t)) return Api.fail("请选择商品类别");
		for (String k : COMMISSION) t.remove(k);
		for (String k : COMMISSION) if (p.get(k) != null && !p.get(k).isEmpty()) t.put(k, p.get(k));
		return Api.ok("保存成功", null);
	}

	/** Types below parentId ("-1": the top ones) and, for a brand, its goods, each with the rule of its nearest type that has one; without parentId the goods goodsId (the search). */
	static String commissions(Map<String, Object> u, Map<String, String> p) {
		String parent = s(p.get("parentId")).isEmpty() ? s(p.get("goodsId")) : s(p.get("parentId"));
		List<Map<String, Object>> l = new ArrayList<>();
		for (String table : new String[]{"GoodsType", "goods"})
			for (Map<String, Object> r : api.table(table)) {
				// a goods row stands below a type, or (opened itself) below its own id
				boolean self = table.equals("goods") && parent.equals(s(r.get("id")));
				if (!mine(u, r) || !(self || parent.equals(s(r.get("parentId")))) || "1".equals(s(r.get("delFlag")))) continue;
				Map<String, Object> c = Api.map("goodsId", r.get("id"), "goodsName", table.equals("goods") ? r.get("name") : r.get("goodsType"),
						"spec", r.get("spec"), "specLabel", r.get("specLabel"), "salesPrice", num(r.get("retailPrice")), "isLeaf", table.equals("goods") ? "T" : "F");
				for (Map<String, Object> t = r; t != null; t = api.find("GoodsType", "id", s(t.get("parentId"))))
					if (t.get("commissionMode") != null) {
						for (String k : COMMISSION) if (t.get(k) != null) c.put(k, k.equals("commissionMode") || k.startsWith("lst") ? t.get(k) : num(t.get(k)));
						break;
					}
				l.add(c);
			}
		return Api.ok("", Api.page(l, p));
	}

	/** The batch screen's per-store rules of a goods type: one row per store, the saved rule or an empty one. */
	static String storeRules(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> t = api.find("GoodsType", "id", s(p.get("goodsId")));
		if (t == null || !mine(u, t)) return Api.fail("请选择商品类别");
		List<Object> saved = "4".equals(s(t.get("commissionMode"))) ? (List<Object>) Json.parse(s(t.get("lstPriceStackStr"))) : new ArrayList<>();
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> o : offices(u)) {
			Map<String, Object> row = Api.map("officeId", o.get("id"), "officeName", o.get("name"), "commissionMode", "1", "commissionPercent", 0, "commissionExtra", 0);
			for (Object x : saved) if (s(o.get("id")).equals(s(((Map<String, Object>) x).get("officeId")))) row.putAll((Map<String, Object>) x);
			row.put("goodsId", t.get("id"));
			row.put("goodsName", t.get("goodsType"));
			l.add(row);
		}
		return Api.ok("", Api.page(l, p));
	}

	// ---- deductions, rewards and wage payments: money bills kept with those of Money ----

	static String saveMoneyBill(Map<String, Object> u, Map<String, String> p, Map<String, Object> b) {
		Map<String, String> q = new HashMap<>(p);
		q.put("postDate", Json.write(b));
		return Money.saveBill(u, q);
	}

	/** A deduction (or reward) bill: each row an employee and an amount. */
	static String savePunish(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = (Map<String, Object>) Json.parse(p.getOrDefault("postDate", "{}"));
		boolean punish = s(p.get("typeclass")).startsWith("savePunish");
		b.put("billType", punish ? "punishIncome" : "rewardOutlay");
		double sum = 0;
		for (Map<String, Object> i : Money.items(b, "items")) {
			if (user(u, s(i.get(punish ? "penaltyId" : "rewardId"))) == null) return Api.fail("职员不能为空");
			double v = num(i.get(punish ? "incomePrice" : "costPrice"));
			i.put("costPrice", String.valueOf(v));
			i.put("incomePrice", v);
			sum += v;
		}
		b.put("incomePrice", String.valueOf(Money.round(sum)));
		return saveMoneyBill(u, p, b);
	}

	/** Employees of a store (all: "" or the company) with the month's wages still to pay. */
	static String wagesItems(Map<String, Object> u, Map<String, String> p) {
		String month = month(p), office = s(p.get("officeId"));
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> e : api.table("users"))
			if (mine(u, e) && "1".equals(s(e.get("status"))) && (office.matches("|0|-1|null") || Arrays.asList(office.split(",")).contains(s(e.get("officeId"))))) {
				Map<String, Object> w = wages(u, e, month);
				String due = String.valueOf(Money.round(num(w.get("price")) - num(w.get("paid"))));
				if (num(due) > 0) l.add(Api.map("salerId", w.get("salerId"), "saler", w.get("saler"), "officeId", w.get("officeId"), "officeName", w.get("officeName"),
						"basicWages", w.get("basicWages"), "totalPrice", due, "costPrice", due));
			}
		return Api.ok("", Api.page(l, p));
	}

	/** A wages payment: the month's wages paid to each employee from one fund account. */
	static String saveWages(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = (Map<String, Object>) Json.parse(p.getOrDefault("postDate", "{}"));
		List<Map<String, Object>> items = Money.items(b, "items");
		if (items.isEmpty()) return Api.fail("请添加职员");
		String mode = s(b.get("paymentMode"));
		for (Map<String, Object> i : items) {
			if (user(u, s(i.get("wagesId"))) == null) return Api.fail("职员不存在");
			i.put("paymentAccountType", mode);
		}
		for (Map<String, Object> a : Money.accounts(u)) if (mode.equals(a.get("value"))) b.put("paymentModeName", a.get("label"));
		b.put("billType", "wagesPay");
		b.put("businessPriceDate", String.valueOf(millis(s(b.get("businessPriceDate")))));
		b.put("payOfficeId", s(items.get(0).get("officeId")).isEmpty() ? u.get("officeId") : items.get(0).get("officeId"));
		return saveMoneyBill(u, p, b);
	}

	static String wagesPayDetail(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = Money.bill(u, p);
		if (b == null) return Api.fail("单据不存在");
		Map<String, Object> c = new LinkedHashMap<>(b);
		c.put("createDate", s(b.get("createDate")));
		c.put("dealingsUnitsId", b.get("payOfficeId"));
		c.put("dealingsUnitsName", names("offices", "id", b.get("payOfficeId")));
		return Api.ok("", Api.map("data", c));
	}

	/** The lines behind one part of an employee's month's wages: sold goods with their commission ("goods"), rewards or deductions. */
	static String wagesLines(Map<String, Object> u, Map<String, String> p) {
		String id = s(p.get("salerId")), kind = s(p.get("actionType")), month = month(p);
		List<Map<String, Object>> l = new ArrayList<>();
		if (kind.matches("|goods|phoneCommission|partsCommission")) {
			for (Map<String, Object> b : api.table("sales"))
				if (paidSale(u, b, id, month))
					for (Map<String, Object> it : Money.items(b, "items"))
						if (kind.equals("phoneCommission") ? serial(it) : !kind.equals("partsCommission") || !serial(it)) l.add(Api.map("createDate", (long) millis(s(b.get("createDate"))), "createName", b.get("createName"), "goodsId", it.get("goodsId"),
								"goodsName", it.get("goodsName"), "specLabel", it.get("specLabel"), "qty", num(it.get("receiptQty")), "unitPrice", num(it.get("unitPrice")),
								"totalPrice", num(it.get("totalPrice")), "receivablePrice", num(it.get("totalPrice")), "summary", b.get("billCode"),
								"salaryType", "销售提成", "totalCommission", Money.round(commission(b, it))));
		} else {
			String type = kind.equals("punishPrice") ? "punishIncome" : "rewardOutlay", who = kind.equals("punishPrice") ? "penaltyId" : "rewardId";
			for (Map<String, Object> b : Money.mine(u, "capitalBills"))
				if (Money.posted(b) && type.equals(b.get("billType")) && month.equals(monthOf(b.get("handleDate"))))
					for (Map<String, Object> i : Money.items(b, "items"))
						if (id.equals(s(i.get(who))))
							l.add(Api.map("createDate", millis(s(b.get("handleDate"))), "createName", b.get("handleName"), "summary", b.get("billCode") + " " + s(i.get("remarks")),
									"salaryType", type.equals("punishIncome") ? "罚款" : "奖励", "totalCommission", (type.equals("punishIncome") ? -1 : 1) * num(i.get("costPrice"))));
		}
		return Api.ok("", Api.page(l, p));
	}

	/** The old wages screen's month of one employee, by kind of pay. */
	static String wagesParts(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> e = user(u, p.get("salerId"));
		if (e == null) return Api.fail("职员不存在");
		Map<String, Object> w = wages(u, e, month(p)), d = Api.map("salerId", w.get("salerId"), "saler", w.get("saler"), "phoneCommission", w.get("phoneCommission"),
				"partsCommission", w.get("partsCommission"), "rewardsPrice", w.get("rewards"), "punishPrice", w.get("punish"), "totalPrice", w.get("price"));
		for (String k : AMOUNTS) d.put(k, num(e.get(k)));
		return Api.ok("", Api.map("data", d));
	}

	/** An employee's wages of each month with sales or bills, and of this month. */
	static String pastWages(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> e = user(u, p.get("salerId"));
		if (e == null) return Api.fail("职员不存在");
		TreeSet<String> months = new TreeSet<>(Comparator.reverseOrder());
		months.add(thisMonth());
		for (Map<String, Object> b : api.table("sales")) if (mine(u, b) && s(e.get("userid")).equals(Reports.saler(b)[0])) months.add(monthOf(b.get("createDate")));
		for (Map<String, Object> b : Money.mine(u, "capitalBills")) if (Json.write(b.get("items")).contains("\"" + e.get("userid") + "\"")) months.add(monthOf(b.get("handleDate")));
		months.remove("");
		List<Map<String, Object>> l = new ArrayList<>();
		for (String m : months)
			l.add(Api.map("salerId", e.get("userid"), "statisticsMonth", m, "totalWages", wages(u, e, m).get("price"), "attentionDate", millis(m + "-01")));
		return Api.ok("", Api.page(l, p));
	}
}
