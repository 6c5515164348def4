// Stand-in server of the app (not part of the app build): after-sales cases (a case holds
// one bill per stage: take-in, return to factory, back from factory, pick-up), their allots, audits
// and red recoils; service types; screen-protection policies and claims; return addresses.
package server;

import java.util.*;

@SuppressWarnings("unchecked")
public class AfterSales {
	static final String IN = "customerServiceIn", FAC = "customerServiceReturnfac", BACK = "customerServiceBack", TAKE = "customerServiceTake";
	static final Map<String, Object> STAGE_NAME = Api.map(IN, "售后接机", FAC, "售后返厂", BACK, "返厂返回", TAKE, "返厂取机");
	static final Map<String, Object> ALLOT_STAGE = Api.map("CSInAllot", IN, "CSBackAllot", BACK, "CSTakeAllot", TAKE);
	static Api api;

	public static void install(Api a) {
		api = a;
		a.ops.put("saveAfterSale_v2", AfterSales::saveAfterSale);
		a.ops.put("queryAfterSaleList_v2", AfterSales::listCases);
		a.ops.put("queryAfterSaleDetails_v2", AfterSales::details);
		a.ops.put("queryAfterSaleAllotList_v2", AfterSales::records);
		a.ops.put("delAfterSale_v2", AfterSales::delCase);
		a.ops.put("saveAfterSaleRecoil_v2", AfterSales::recoil);
		a.ops.put("passAfterSaleAllocate_v2", (u, p) -> allotAnswer(u, p, true));
		a.ops.put("backAfterSaleAllocate_v2", (u, p) -> allotAnswer(u, p, false));
		a.ops.put("queryAfterSaleImei_v2", AfterSales::imeis);
		a.ops.put("queryAfterSaleTypeList_v2", AfterSales::types);
		a.ops.put("saveAfterSaleType_v2", AfterSales::saveType);
		// audits of after-sale bills; other bills go on to the handler installed before (or the generic one)
		for (String tc : new String[]{"finishShopAuditBill", "backShopAuditBill", "finishAdvancedAuditBill", "backAdvancedAuditBill"}) {
			Api.Op prev = a.ops.get(tc);
			a.ops.put(tc, (u, p) -> {
				String r = audit(tc, u, p);
				return r != null ? r : prev != null ? prev.run(u, p) : a.generic(tc, u, p);
			});
		}
		Accounts.waiting("shop", AfterSales::waiting);
		ScreenClaims.install(a);
	}

	static String s(Object o) { return Api.s(o); }

	static List<Map<String, Object>> mine(Map<String, Object> u, String table) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> r : api.table(table)) if (s(u.get("companyCode")).equals(s(r.get("companyCode")))) l.add(r);
		return l;
	}

	static Map<String, Object> postDate(Map<String, String> p) {
		Object o = Json.parse(p.getOrDefault("postDate", "{}"));
		return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
	}

	static String officeName(String id) {
		Map<String, Object> o = api.find("offices", "id", id);
		return o == null ? "" : s(o.get("name"));
	}

	// ---- cases and their stage bills ----

	static List<String> order(Map<String, Object> c) {
		return "T".equals(c.get("isReplace")) ? Arrays.asList(IN, TAKE, FAC, BACK) : Arrays.asList(IN, FAC, BACK, TAKE);
	}

	static List<Map<String, Object>> bills(Map<String, Object> c) {
		return (List<Map<String, Object>>) c.computeIfAbsent("items", k -> new ArrayList<>());
	}

	static Map<String, Object> bill(Map<String, Object> c, String stage) {
		for (Map<String, Object> b : bills(c)) if (stage.equals(b.get("stageStatus"))) return b;
		return null;
	}

	/** The case with this id, or the case holding the bill (or allot) with this id. */
	static Map<String, Object> caseOf(Map<String, Object> u, String id) {
		for (Map<String, Object> c : mine(u, "AfterSale")) if (s(c.get("id")).equals(id) || billById(c, id) != null) return c;
		return null;
	}

	/** The bill with this id, or the bill holding the allot with this id. */
	static Map<String, Object> billById(Map<String, Object> c, String id) {
		for (Map<String, Object> b : bills(c)) {
			if (s(b.get("id")).equals(id)) return b;
			for (Map<String, Object> a : (List<Map<String, Object>>) b.getOrDefault("allots", new ArrayList<>())) if (s(a.get("id")).equals(id)) return b;
		}
		return null;
	}

	/** The case's newest bill: its stage is the case's stage, its status the case's status. */
	static Map<String, Object> last(Map<String, Object> c) {
		List<Map<String, Object>> l = bills(c);
		return l.isEmpty() ? null : l.get(l.size() - 1);
	}

	static String saveAfterSale(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> d = postDate(p);
		String stage = s(d.get("stageStatus"));
		Map<String, Object> item = d.get("item") instanceof Map ? (Map<String, Object>) d.get("item") : new LinkedHashMap<>();
		String status = s(d.get("status")).isEmpty() ? "new" : s(d.get("status"));
		if (ALLOT_STAGE.containsKey(stage)) return allot(u, d, item, s(ALLOT_STAGE.get(stage)), status);
		// the app sends the colour's value only: its name comes from the company's colour list
		if (!s(item.get("color")).isEmpty() && s(item.get("colorLabel")).isEmpty())
			for (Map<String, Object> co : mine(u, "colors")) if (s(co.get("value")).equals(s(item.get("color")))) item.put("colorLabel", co.get("label"));
		if (!STAGE_NAME.containsKey(stage)) return Api.fail("未知的售后环节");
		String id = s(d.get("id"));
		Map<String, Object> c = id.isEmpty() || "-1".equals(id) ? null : caseOf(u, id);
		if (c == null) {
			if (!IN.equals(stage)) return Api.fail("售后单不存在");
			c = Api.map("id", String.valueOf(api.ids.incrementAndGet()), "companyCode", u.get("companyCode"),
					"officeId", s(d.get("officeId")).isEmpty() ? u.get("officeId") : d.get("officeId"),
					"createId", u.get("userid"), "createName", u.get("name"), "createDate", System.currentTimeMillis());
			c.put("officeName", officeName(s(c.get("officeId"))));
			c.put("billCode", s(d.get("billCode")).isEmpty() ? "SHFWD" + c.get("id") : d.get("billCode"));
			api.table("AfterSale").add(c);
		}
		String billId = s(item.get("id"));
		Map<String, Object> b = billId.isEmpty() || "-1".equals(billId) ? null : billById(c, billId);
		if (b == null) {
			if (bill(c, stage) != null && !"T".equals(bill(c, stage).get("recoilFlag"))) return Api.fail("该环节已有单据");
			if (IN.equals(stage)) {
				for (String f : new String[]{"customerId", "customerName", "customerPhone", "serviceType", "serviceTypeName", "isReplace", "processType", "provideFlag", "bug"})
					if (d.containsKey(f)) c.put(f, d.get(f));
				for (String f : new String[]{"goodsId", "goodsName", "color", "colorLabel", "spec", "specLabel", "imei"})
					if (item.containsKey(f)) c.put(f, item.get(f));
				if (d.containsKey("points")) c.put("points", d.get("points"));
			} else {
				List<String> o = order(c);
				Map<String, Object> prev = bill(c, o.get(o.indexOf(stage) - 1));
				if (prev == null || !"audited".equals(prev.get("status")) || "T".equals(prev.get("recoilFlag")) || last(c) != prev)
					return Api.fail("上一环节单据未审核，不能办理" + STAGE_NAME.get(stage));
				if (!s(u.get("officeId")).equals(s(c.get("officeId")))) return Api.fail("您不在该门店,不能操作!");
			}
			b = Api.map("id", String.valueOf(api.ids.incrementAndGet()), "stageStatus", stage, "backFlag", "F", "recoilFlag", "F",
					"isAllot", "F", "isRecoilRecord", "F", "createId", u.get("userid"), "createName", u.get("name"),
					"createDate", String.valueOf(System.currentTimeMillis()), "officeId", c.get("officeId"), "officeName", c.get("officeName"));
			bills(c).add(b);
		} else if (!"new".equals(b.get("status")) || "T".equals(b.get("recoilFlag"))) {
			return Api.fail("单据已提交，不能修改");
		}
		for (Map.Entry<String, Object> e : item.entrySet())
			if (!e.getKey().equals("id") && e.getValue() != null && !(e.getValue() instanceof List)) b.put(e.getKey(), e.getValue());
		for (String f : new String[]{"remarks", "bug", "receivePrice", "takeBackFlag", "serviceTypeName", "summary"})
			if (d.get(f) != null) b.put(f, d.get(f));
		if (!b.containsKey("goodsName")) for (String f : new String[]{"goodsId", "goodsName", "color", "colorLabel", "spec", "specLabel", "imei"})
			if (c.get(f) != null) b.put(f, c.get(f));
		b.put("billCode", s(d.get("billCode")).isEmpty() ? "SHFWD" + b.get("id") : d.get("billCode"));
		b.put("status", status);
		b.put("backFlag", "F");
		c.put("stageStatus", stage);
		return Api.ok("auditing".equals(status) ? "提交成功" : "保存成功", Api.map("data", b, "id", c.get("id"), "billId", b.get("id")));
	}

	/** An allot of the stage's bill to another store; the store answers it with pass or back. */
	static String allot(Map<String, Object> u, Map<String, Object> d, Map<String, Object> item, String stage, String status) {
		Map<String, Object> c = caseOf(u, s(d.get("id")));
		if (c == null) return Api.fail("售后单不存在");
		Map<String, Object> b = bill(c, stage);
		if (b == null || !"audited".equals(b.get("status")) || last(c) != b) return Api.fail("单据未审核，不能调拨");
		String to = s(d.get("officeId"));
		if (to.isEmpty()) return Api.fail("请选择调入门店");
		if (to.equals(s(c.get("officeId")))) return Api.fail("调入门店不能是当前门店");
		Map<String, Object> al = Api.map("id", String.valueOf(api.ids.incrementAndGet()), "fromOfficeId", c.get("officeId"),
				"fromOfficeName", c.get("officeName"), "officeId", to, "officeName", officeName(to), "saler2", item.get("saler2"),
				"salerId2", item.get("salerId2"), "remarks", d.get("remarks"), "receiveDate", item.get("receiveDate"),
				"status", status, "createDate", String.valueOf(System.currentTimeMillis()), "createId", u.get("userid"), "createName", u.get("name"), "billCode", d.get("billCode"));
		((List<Object>) b.computeIfAbsent("allots", k -> new ArrayList<>())).add(al);
		b.put("isAllot", "T");
		if ("auditing".equals(status)) b.put("status", "auditing");
		return Api.ok("调拨已提交", Api.map("data", al, "id", al.get("id"), "billId", b.get("id")));
	}

	static String allotAnswer(Map<String, Object> u, Map<String, String> p, boolean pass) {
		Map<String, Object> c = caseOf(u, s(p.get("billId")));
		if (c == null) return Api.fail("单据不存在");
		Map<String, Object> b = billById(c, s(p.get("billId")));
		if (b == null) b = last(c);
		List<Map<String, Object>> allots = (List<Map<String, Object>>) b.get("allots");
		Map<String, Object> al = allots == null || allots.isEmpty() ? null : allots.get(allots.size() - 1);
		if (al == null || !"auditing".equals(b.get("status"))) return Api.fail("没有待处理的调拨");
		b.put("status", "audited");
		al.put("status", pass ? "audited" : "back");
		al.put("confirmName", u.get("name"));
		al.put("confirmDate", String.valueOf(System.currentTimeMillis()));
		if (pass) {
			c.put("officeId", al.get("officeId"));
			c.put("officeName", al.get("officeName"));
		} else {
			al.put("reason", p.get("reason"));
			b.put("isAllot", allots.size() > 1 ? "T" : "F");
			allots.remove(al);
		}
		return Api.ok(pass ? "调拨已接收" : "调拨已驳回", Api.map("data", b));
	}

	/** Reply for a case (row order of its bills) or, with a stage, for that stage's bill. */
	static String details(Map<String, Object> u, Map<String, String> p) {
		String id = s(p.get("id"));
		Map<String, Object> c = caseOf(u, id);
		if (c == null) return Api.fail("单据不存在");
		Map<String, Object> out = view(c);
		List<Object> items = new ArrayList<>();
		for (String st : order(c)) { Map<String, Object> b = bill(c, st); if (b != null) items.add(itemView(c, b)); }
		out.put("items", items);
		// the office the case is at, for the printed ticket's heading, address and phone
		Map<String, Object> o = api.find("offices", "id", s(c.get("officeId")));
		if (o != null) out.put("officeInfo", Api.map("id", o.get("id"), "address", o.get("address"), "phone", o.get("phone"), "smallTicket", o.get("smallTicket")));
		String stage = s(p.get("stageStatus"));
		Map<String, Object> b = billById(c, id);
		// the back bill's allot form asks with its own code, customerServiceAllocateBack
		if (b == null && !stage.isEmpty()) b = bill(c, "customerServiceAllocateBack".equals(stage) ? BACK : s(ALLOT_STAGE.getOrDefault(stage, stage)));
		if (b != null) {
			Map<String, Object> it = itemView(c, b);
			// a stage bill's id without a stage: the print of its allot (售后调拨)
			if ((ALLOT_STAGE.containsKey(stage) || stage.isEmpty()) && b.get("allots") != null) {
				List<Map<String, Object>> al = (List<Map<String, Object>>) b.get("allots");
				// the allot with this id (a row of 调拨记录), else the stage's last one; its auditor is its receiver
				Map<String, Object> a = al.get(al.size() - 1);
				for (Map<String, Object> x : al) if (s(x.get("id")).equals(id)) a = x;
				it.remove("confirmName");
				it.putAll(a);
				it.put("warehouseName", a.get("fromOfficeName"));
			}
			out.put("item", it);
			out.put("status", it.get("status"));
			out.put("billCode", it.get("billCode"));
			for (String f : new String[]{"remarks", "receivePrice", "takeBackFlag", "redRecoilRemarks", "recoilFlag"}) if (b.get(f) != null) out.put(f, b.get(f));
		}
		return Api.ok("", Api.map("data", out));
	}

	/** A case's 调拨记录 (an allot stage: that stage bill's allots) or 红冲记录 (a stage: its red-recoiled bills). */
	static String records(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> c = caseOf(u, s(p.get("id")));
		if (c == null) return Api.fail("单据不存在");
		String stage = s(p.get("stageStatus"));
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> b : bills(c)) {
			if (b.get("stageStatus").equals(ALLOT_STAGE.get(stage)) && b.get("allots") != null)
				for (Map<String, Object> a : (List<Map<String, Object>>) b.get("allots")) {
					Map<String, Object> r = new LinkedHashMap<>(a);
					r.putAll(Api.map("stageStatus", stage, "warehouseName", a.get("fromOfficeName")));
					l.add(r);
				}
			if (b.get("stageStatus").equals(stage) && "T".equals(b.get("recoilFlag"))) {
				Map<String, Object> r = itemView(c, b);
				r.put("stageStatus", stage.replace("customerService", "redRecoilCS"));
				l.add(r);
			}
		}
		return Api.ok("", Api.page(l, p));
	}

	static Map<String, Object> itemView(Map<String, Object> c, Map<String, Object> b) {
		Map<String, Object> it = new LinkedHashMap<>(b);
		it.remove("allots");
		it.putIfAbsent("bug", c.get("bug"));
		return it;
	}

	static Map<String, Object> view(Map<String, Object> c) {
		Map<String, Object> v = new LinkedHashMap<>(c);
		v.remove("items");
		Map<String, Object> b = last(c);
		if (b != null) {
			v.put("status", b.get("status"));
			v.put("backFlag", b.get("backFlag"));
			v.put("recoilFlag", b.get("recoilFlag"));
			// the list's 调拨中: an allot waiting for the receiving store
			v.put("isAllot", "T".equals(b.get("isAllot")) && "auditing".equals(b.get("status")) ? "T" : "F");
			v.put("receiveDate", b.get("receiveDate"));
			v.put("stageStatusName", STAGE_NAME.get(s(b.get("stageStatus"))) + ("T".equals(b.get("recoilFlag")) ? "(红字反冲)" : ""));
		}
		return v;
	}

	/** Tab of the list a case is counted in: 1 taken in, 2 at the factory, 3 back and waiting for pick-up. */
	static String tab(Map<String, Object> c) {
		Map<String, Object> b = last(c);
		if (b == null || "T".equals(b.get("recoilFlag"))) return "";
		String st = s(b.get("stageStatus"));
		if (IN.equals(st)) return "1";
		if (FAC.equals(st)) return "2";
		if (BACK.equals(st) && !"T".equals(c.get("isReplace"))) return "3";
		return "";
	}

	static String listCases(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> q = postDate(p);
		int all = 0, t1 = 0, t2 = 0, t3 = 0;
		List<Map<String, Object>> l = new ArrayList<>();
		String stage = s(q.get("stageStatus")), offices = s(q.get("officeId"));
		for (Map<String, Object> c : mine(u, "AfterSale")) {
			if (!offices.isEmpty() && !Arrays.asList(offices.split(",")).contains(s(c.get("officeId")))) continue;
			if (!s(q.get("customerId")).isEmpty() && !s(q.get("customerId")).equals(s(c.get("customerId")))) continue;
			if (!s(q.get("goodsId")).isEmpty() && !s(q.get("goodsId")).equals(s(c.get("goodsId")))) continue;
			if (!s(q.get("imei")).isEmpty() && !s(c.get("imei")).contains(s(q.get("imei")))) continue;
			String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date(((Number) c.get("createDate")).longValue()));
			if (!s(q.get("beforeDate")).isEmpty() && day.compareTo(s(q.get("beforeDate"))) < 0) continue;
			if (!s(q.get("afterDate")).isEmpty() && day.compareTo(s(q.get("afterDate"))) > 0) continue;
			String t = tab(c);
			all++;
			if (t.equals("1")) t1++;
			if (t.equals("2")) t2++;
			if (t.equals("3")) t3++;
			if (stage.isEmpty() || "0".equals(stage) || stage.equals(t)) {
				Map<String, Object> v = view(c);
				// the row's date is the take-in's, in millis (the list reads a long)
				v.put("receiveDate", Stock.ms(bill(c, IN).get("receiveDate")));
				l.add(v);
			}
		}
		Collections.reverse(l);
		Map<String, Object> page = Api.page(l, p);
		page.put("vo", Api.map("all", String.valueOf(all), "hasReceive", String.valueOf(t1), "returning", String.valueOf(t2), "waitingGoBack", String.valueOf(t3)));
		return Api.ok("", page);
	}

	static String delCase(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> c = caseOf(u, s(p.get("id")));
		if (c == null) return Api.fail("单据不存在");
		for (Map<String, Object> b : bills(c)) if (!"new".equals(b.get("status"))) return Api.fail("已提交的售后单不能删除");
		api.table("AfterSale").remove(c);
		return Api.ok("删除成功", Api.map("data", c.get("id")));
	}

	/** Red recoil of the case's newest audited bill: the bill is reversed and the case stops there. */
	static String recoil(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> c = caseOf(u, s(p.get("billId")));
		if (c == null) return Api.fail("单据不存在");
		Map<String, Object> b = billById(c, s(p.get("billId")));
		if (b == null) b = last(c);
		if (b != last(c)) return Api.fail("请先红字反冲后续环节的单据");
		if (!"audited".equals(b.get("status")) || "T".equals(b.get("recoilFlag"))) return Api.fail("该单据不能红字反冲");
		b.put("recoilFlag", "T");
		b.put("redRecoilStatus", "audited");
		b.put("isRecoilRecord", "T");
		b.put("redRecoilRemarks", p.get("remarks"));
		b.put("redRecoilcreateId", u.get("userid"));
		b.put("redRecoilcreateName", u.get("name"));
		return Api.ok("红字反冲成功", Api.map("data", b));
	}

	/** Audit of a submitted after-sale bill; null when the bill is not one. */
	static String audit(String tc, Map<String, Object> u, Map<String, String> p) {
		String id = s(p.get("billId"));
		Map<String, Object> c = caseOf(u, id);
		if (c == null) return null;
		Map<String, Object> b = billById(c, id);
		if (b == null) b = last(c);
		if (!"auditing".equals(b.get("status"))) return Api.fail("单据不是待审核状态");
		if (tc.startsWith("back")) {
			b.put("status", "new");
			b.put("backFlag", "T");
			b.put("backReason", p.get("reason"));
			return Api.ok("驳回成功", Api.map("data", b));
		}
		b.put("status", "audited");
		b.put("confirmId", u.get("userid"));
		b.put("confirmName", u.get("name"));
		return Api.ok("审核成功", Api.map("data", b));
	}

	/** Stage bills submitted for audit (not those waiting for an allot's receiving store): rows of 销售审核. */
	static List<Map<String, Object>> waiting(Map<String, Object> u) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> c : mine(u, "AfterSale"))
			for (Map<String, Object> b : bills(c))
				if ("auditing".equals(b.get("status")) && !"T".equals(b.get("isAllot")))
					l.add(Api.map("id", b.get("id"), "billCode", b.get("billCode"), "receiptCode", b.get("billCode"), "receiptType", b.get("stageStatus"),
							"receiptTypeName", STAGE_NAME.get(s(b.get("stageStatus"))), "status", "auditing", "createId", b.get("createId"),
							"createName", b.get("createName"), "createDate", Long.parseLong(s(b.get("createDate"))), "officeName", c.get("officeName"),
							"warehouseName", c.get("officeName"), "paymentPrice", RetailSales.num(b.get("receivePrice")),
							"summary", s(c.get("customerName")) + " " + s(c.get("goodsName")) + " " + s(c.get("serviceTypeName"))));
		return l;
	}

	static String imeis(Map<String, Object> u, Map<String, String> p) {
		String kw = s(p.get("name"));
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> c : mine(u, "AfterSale"))
			if (!s(c.get("imei")).isEmpty() && s(c.get("imei")).contains(kw))
				l.add(Api.map("imei", c.get("imei"), "imeiCode", c.get("imei"), "goodsId", c.get("goodsId"), "goodsName", c.get("goodsName"),
						"color", c.get("color"), "colorLabel", c.get("colorLabel"), "spec", c.get("spec"), "specLabel", c.get("specLabel")));
		return Api.ok("", Api.page(l, p));
	}

	static List<Map<String, Object>> typeRows(Map<String, Object> u) {
		List<Map<String, Object>> l = mine(u, "AfterSaleType");
		if (l.isEmpty()) for (String n : new String[]{"保修", "付费维修", "换机"}) {
			Map<String, Object> r = Api.map("id", String.valueOf(api.ids.incrementAndGet()), "companyCode", u.get("companyCode"), "label", n, "delFlag", "0");
			r.put("value", r.get("id"));
			api.table("AfterSaleType").add(r);
			l.add(r);
		}
		return l;
	}

	static String types(Map<String, Object> u, Map<String, String> p) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> r : typeRows(u)) if (!"1".equals(r.get("delFlag"))) l.add(r);
		return Api.ok("", Api.page(l, p));
	}

	static String saveType(Map<String, Object> u, Map<String, String> p) {
		List<Map<String, Object>> l = typeRows(u);
		String id = s(p.get("id")), name = s(p.get("name")).trim();
		Map<String, Object> r = null;
		for (Map<String, Object> x : l) if (s(x.get("id")).equals(id)) r = x;
		if (r == null) {
			if (name.isEmpty()) return Api.fail("请输入处理方式");
			for (Map<String, Object> x : l) if (name.equals(x.get("label")) && !"1".equals(x.get("delFlag"))) return Api.fail("处理方式已存在");
			r = Api.map("id", String.valueOf(api.ids.incrementAndGet()), "companyCode", u.get("companyCode"), "label", name, "delFlag", "0");
			r.put("value", r.get("id"));
			api.table("AfterSaleType").add(r);
		} else {
			if (!name.isEmpty()) r.put("label", name);
			if (p.get("delFlag") != null) r.put("delFlag", p.get("delFlag"));
		}
		return Api.ok("保存成功", Api.map("data", r));
	}
}
