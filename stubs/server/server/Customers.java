// Stand-in server of the app (not part of the app build): customers (CRM).
// Tables: customers (shared with RetailSales: {id, name, mobile, sex, points} plus the CRM fields below),
// visitPlans {id, customerId, planDate yyyy-MM-dd, status 11-14, remind, description, remarks,
// ignoreRemind, done F/T, items [{createDate, visitTypeName, visitResult}]}, smsGroups (group texts:
// once passed in 高级审核, each text goes to the SMS gateway stand-in's outbox, http://sms.example/sms/<phone>, and the
// company record's restSmsQty, the texts it has left, is lowered by as many).
// Purchases are read from the retail sales bills (RetailSales). Customers' after-sales cases: CustomerService.
package server;

import java.text.SimpleDateFormat;
import java.util.*;

@SuppressWarnings("unchecked")
public class Customers {
	final Api api;

	Customers(Api api) { this.api = api; }

	public static void install(Api api) {
		Customers a = new Customers(api);
		CustomerService.install(api);
		api.ops.put("queryCustomerByUser_v2", a::byStaff);
		api.ops.put("saveCustomer_v2", a::saveCustomer);
		api.ops.put("queryMyCustomerList_v2", a::myCustomers);
		api.ops.put("queryCustomerInfoListN_v2", a::myCustomers);
		api.ops.put("queryMyCustomerDetails_v2", a::customerDetail);
		api.ops.put("saveCustomerIgnoreRemind_v2", a::ignoreRemind);
		api.ops.put("queryCustomerSoldListNew_v2", a::soldBills);
		api.ops.put("queryCustomerSoldItemByAfterSaleList_v2", a::soldItems);
		api.ops.put("queryCustomerSoldRecordDateNew_v2", a::soldItems);
		api.ops.put("querySoldItemListByCustomer_v2", a::soldItems);
		api.ops.put("queryCustomerSoldItem", a::soldItems);
		api.ops.put("saveVisitPlan_v2", a::savePlan);
		api.ops.put("saveVisitPlanItem_v2", a::savePlanItem);
		api.ops.put("queryVisitPlanDetails_v2", a::planDetails);
		api.ops.put("queryUserVisitPlan_v2", a::userPlans);
		api.ops.put("queryTodayAgency_v2", a::userPlans);
		api.ops.put("statisticsCustomer", a::statistics);
		api.ops.put("querySmsCustomerList_v2", a::smsCustomers);
		api.ops.put("saveSmsGroup_v2", a::saveSms);
		api.ops.put("querySmsGroupDetails_v2", a::smsDetail);
		api.ops.put("querySmsGroupSendList_v2", a::smsList);
		api.ops.put("delSmsGroup_v2", a::delSms);
		// a submitted batch waits in 高级审核; passed there, its texts go to the SMS gateway's outbox
		Accounts.waiting("", a::smsWaiting);
		for (String tc : new String[]{"finishShopAuditBill", "backShopAuditBill", "finishAdvancedAuditBill", "backAdvancedAuditBill"}) {
			Api.Op prev = api.ops.get(tc);
			api.ops.put(tc, (u, p) -> {
				String r = a.smsAudit(tc, u, p);
				return r != null ? r : prev != null ? prev.run(u, p) : api.generic(tc, u, p);
			});
		}
	}

	static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");
	static final String[] STAGES = {"11", "咨询", "12", "预订", "13", "已购机", "14", "售后"};

	String id() { return String.valueOf(api.ids.incrementAndGet()); }

	static String s(Object o) { return Api.s(o); }

	static long millis(Object o) {
		if (o instanceof Number) return ((Number) o).longValue();
		String v = s(o).trim();
		if (v.matches("\\d{9,}")) return Long.parseLong(v);
		try { return new SimpleDateFormat(v.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(v).getTime(); } catch (Exception e) { return 0; }
	}

	static String day(String v) {
		try { return DAY.format(new SimpleDateFormat("yyyy-MM-dd").parse(v.trim())); } catch (Exception e) { return v; }
	}

	List<Map<String, Object>> mine(String table, Map<String, Object> u) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> r : api.table(table)) if (s(u.get("companyCode")).equals(s(r.get("companyCode")))) l.add(r);
		return l;
	}

	Map<String, Object> customer(Map<String, Object> u, String id) {
		for (Map<String, Object> c : mine("customers", u)) if (s(id).equals(s(c.get("id")))) return c;
		return null;
	}

	/** Paid, not reversed retail bills of a customer (RetailSales' sales). */
	List<Map<String, Object>> bills(Map<String, Object> u, String customerId) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> b : mine("sales", u))
			if (s(customerId).equals(s(b.get("customerId"))) && !"new".equals(s(b.get("status"))) && b.get("recoilFlag") == null) l.add(b);
		return l;
	}

	/** A customer row as the list screens read it: stage, money spent, last visit, plans. */
	Map<String, Object> view(Map<String, Object> u, Map<String, Object> c) {
		Map<String, Object> r = new LinkedHashMap<>(c);
		double spent = 0;
		long last = millis(c.get("createDate"));
		List<Map<String, Object>> bought = bills(u, s(c.get("id")));
		for (Map<String, Object> b : bought) { spent += RetailSales.num(b.get("totalPrice")); last = Math.max(last, millis(b.get("createDate"))); }
		String stage = bought.isEmpty() ? s(c.getOrDefault("status", "11")) : "13";
		if (stage.isEmpty()) stage = "11";
		int plans = 0;
		long next = 0;
		for (Map<String, Object> p : mine("visitPlans", u))
			if (s(c.get("id")).equals(s(p.get("customerId"))) && !"T".equals(p.get("done"))) { plans++; if (next == 0) next = millis(p.get("planDate")); }
		r.put("uid", c.get("id"));
		r.put("customerId", c.get("id"));
		r.put("customerName", c.get("name"));
		r.put("customerMobile", c.get("mobile"));
		r.put("status", stage);
		r.put("customerStatus", stage);
		r.put("totalPrice", spent);
		r.put("lastDate", last);
		r.put("createDate", millis(c.get("createDate")));
		r.put("planCount", plans);
		r.put("planDate", next);
		r.put("level", (int) RetailSales.num(c.getOrDefault("customerLevel", "1")));
		r.put("customServiceName", c.get("createName"));
		return r;
	}

	// ---- customers ----

	/** Adds a customer, or updates the one with the id sent (else the one with the same mobile number); a visit plan may come along. */
	String saveCustomer(Map<String, Object> u, Map<String, String> p) {
		String phone = s(p.get("phone")).trim();
		if (phone.isEmpty()) return Api.fail("请输入客户手机号");
		Map<String, Object> c = customer(u, p.get("id"));
		if (c == null) for (Map<String, Object> r : mine("customers", u)) if (phone.equals(s(r.get("mobile")))) c = r;
		boolean added = c == null;
		if (added) {
			c = Api.map("id", id(), "companyCode", u.get("companyCode"), "points", 0L, "status", "11", "officeId", u.get("officeId"),
					"createId", u.get("userid"), "createName", u.get("name"), "customServiceId", u.get("userid"), "createDate", System.currentTimeMillis());
			api.table("customers").add(c);
		}
		c.put("mobile", phone);
		c.put("name", p.getOrDefault("name", s(c.get("name")).isEmpty() ? phone : s(c.get("name"))));
		for (String k : new String[]{"nickName", "sex", "wechatCode", "qq", "email", "customerLevel", "address", "remarks", "ignoreRemind"})
			if (p.get(k) != null) c.put(k, p.get(k));
		if (p.get("birthday") != null) c.put("birthday", String.valueOf(millis(p.get("birthday"))));
		if (p.get("this_thing") != null) c.put("status", p.get("this_thing"));
		c.put("updateDate", System.currentTimeMillis());
		if (p.get("postDate") != null) {
			Map<String, Object> req = (Map<String, Object>) Json.parse(p.get("postDate"));
			for (Map<String, Object> v : (List<Map<String, Object>>) req.getOrDefault("visitPlanReq", new ArrayList<>()))
				addPlan(u, c, v);
		}
		return Api.ok(added ? "保存成功" : "客户信息已更新", Api.map("data", c, "id", c.get("id")));
	}

	/** Customers of the user (or of objUserId), narrowed by name/mobile and stage; all the company's for statistics. */
	String myCustomers(Map<String, Object> u, Map<String, String> p) {
		String owner = p.get("objUserId"), kw = s(p.get("name")).trim(), stage = s(p.get("status")), office = s(p.get("officeId"));
		boolean all = "queryCustomerInfoListN_v2".equals(p.get("typeclass"));
		Map<String, Object> f = new HashMap<>();
		if (p.get("postDate") != null) try { f = (Map<String, Object>) Json.parse(p.get("postDate")); } catch (RuntimeException ignored) { }
		if (stage.isEmpty()) stage = s(f.get("status"));
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> c : mine("customers", u)) {
			String by = s(c.get("customServiceId"));
			if (!all && !by.isEmpty() && !by.equals(owner == null ? s(u.get("userid")) : owner)) continue;
			if (!all && by.isEmpty() && owner != null) continue;
			if (all && !office.isEmpty() && !office.equals("-1") && !Arrays.asList(office.split(",")).contains(s(c.getOrDefault("officeId", office)))) continue;
			if (!kw.isEmpty() && !s(c.get("name")).contains(kw) && !s(c.get("mobile")).contains(kw)) continue;
			Map<String, Object> r = view(u, c);
			if (!stage.isEmpty() && !stage.equals(r.get("status"))) continue;
			if (!matches(u, c, f)) continue;
			out.add(r);
		}
		Collections.reverse(out);
		return Api.ok("", Api.page(out, p));
	}

	static boolean within(double v, Object from, Object to) {
		return (s(from).trim().isEmpty() || v >= RetailSales.num(from)) && (s(to).trim().isEmpty() || v <= RetailSales.num(to));
	}

	/**
	 * The filter screen's fields: points, and the purchases within the consumption dates (of the chosen
	 * brands, by the chosen handler): one at a unit price in range, their sum in the spend range. A date,
	 * brand or handler asks for at least one such purchase.
	 */
	boolean matches(Map<String, Object> u, Map<String, Object> c, Map<String, Object> f) {
		String from = s(f.get("createDate")), to = s(f.get("createDate2")), by = s(f.get("createIdTagName"));
		List<String> brands = s(f.get("goodsIdsTagName")).isEmpty() ? null : Arrays.asList(s(f.get("goodsIdsTagName")).split(","));
		if (!within(RetailSales.num(c.get("points")), f.get("startPoint"), f.get("endPoint"))) return false;
		boolean bought = false, priced = false;
		double spent = 0;
		for (Map<String, Object> b : bills(u, s(c.get("id")))) {
			String d = DAY.format(new Date(millis(b.get("createDate"))));
			if (!from.isEmpty() && d.compareTo(day(from)) < 0 || !to.isEmpty() && d.compareTo(day(to)) > 0) continue;
			if (!by.isEmpty() && !by.equals(Reports.saler(b)[0])) continue;
			for (Map<String, Object> it : (List<Map<String, Object>>) b.get("items")) {
				boolean brand = brands == null;
				for (Map<String, Object> t = api.find("goods", "id", s(it.get("goodsId"))); t != null && !brand; t = api.find("GoodsType", "id", s(t.get("parentId"))))
					brand = brands.contains(s(t.get("id")));
				if (!brand) continue;
				bought = true;
				spent += RetailSales.num(it.get("receiptQty")) * RetailSales.num(it.get("unitPrice"));
				priced |= within(RetailSales.num(it.get("unitPrice")), f.get("startPrice"), f.get("endPrice"));
			}
		}
		if ((!from.isEmpty() || !to.isEmpty() || !by.isEmpty() || brands != null) && !bought) return false;
		if ((!s(f.get("startPrice")).isEmpty() || !s(f.get("endPrice")).isEmpty()) && !priced) return false;
		return within(spent, f.get("startSumPrice"), f.get("endSumPrice"));
	}

	String customerDetail(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> c = customer(u, p.get("id"));
		return c == null ? Api.fail("客户不存在") : Api.ok("", Api.map("data", view(u, c)));
	}

	String ignoreRemind(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> c = customer(u, p.get("customerId"));
		if (c == null) return Api.fail("客户不存在");
		c.put("ignoreRemind", p.getOrDefault("ignoreRemind", "1"));
		return Api.ok("设置成功", Api.map("data", c.get("id")));
	}

	// ---- purchase history ----

	boolean inDates(Object when, Map<String, String> p) {
		String d = DAY.format(new Date(millis(when)));
		String from = Api.firstOf(p, "confirmDate1", "createDate1"), to = Api.firstOf(p, "confirmDate2", "createDate2");
		return (from == null || d.compareTo(day(from)) >= 0) && (to == null || d.compareTo(day(to)) <= 0);
	}

	/** The customer's bills, newest first (the list of a customer's purchases). */
	String soldBills(Map<String, Object> u, Map<String, String> p) {
		List<Map<String, Object>> out = new ArrayList<>();
		String code = s(p.get("billCode"));
		for (Map<String, Object> b : bills(u, p.get("customerId"))) {
			if (!code.isEmpty() && !s(b.get("receiptCode")).contains(code) || !inDates(b.get("createDate"), p)) continue;
			StringBuilder names = new StringBuilder();
			double qty = 0;
			for (Map<String, Object> it : (List<Map<String, Object>>) b.get("items")) {
				names.append(names.length() > 0 ? "," : "").append(it.get("goodsName"));
				qty += RetailSales.num(it.get("receiptQty"));
			}
			out.add(0, Api.map("id", b.get("id"), "billId", b.get("id"), "billCode", b.get("receiptCode"), "receiptCode", b.get("receiptCode"),
					"customerName", b.get("customerName"), "goodsName", names.toString(), "goodsNum", qty, "totalPrice", RetailSales.num(b.get("totalPrice")),
					"receivablePrice", RetailSales.num(b.get("receivablePrice")), "status", b.get("status"), "salesType", b.get("salesType"),
					"billType", b.get("salesType"), "createName", b.get("createName"), "createDate", b.get("createDate"), "officeName", b.get("officeName"),
					"summary", names + " x" + RetailSales.money(qty).replace(".00", ""), "saler1", Reports.saler(b)[1], "warehouseName", b.get("officeName")));
		}
		return Api.ok("", Api.page(out, p));
	}

	/** The goods the customer bought, one row per bill line, newest first. */
	String soldItems(Map<String, Object> u, Map<String, String> p) {
		List<Map<String, Object>> out = new ArrayList<>();
		String goods = s(p.get("goodsId")), imei = s(p.get("imeiCode")), code = s(p.get("billCode")), type = s(p.get("salesType"));
		// the quantity posted returns and exchanges give back of a line: "sale id|goods id|serials"
		Map<String, Double> returned = new HashMap<>();
		for (Map<String, Object> b : mine("sales", u))
			if (!"new".equals(s(b.get("status"))) && b.get("items") instanceof List)
				for (Map<String, Object> it : (List<Map<String, Object>>) b.get("items"))
					if (!s(it.get("salesedId")).isEmpty()) returned.merge(it.get("salesedId") + "|" + it.get("goodsId") + "|" + s(it.get("imeiCodes")), Math.abs(RetailSales.num(it.get("receiptQty"))), Double::sum);
		for (Map<String, Object> b : bills(u, p.get("customerId"))) {
			if (!inDates(b.get("createDate"), p) || !code.isEmpty() && !s(b.get("receiptCode")).contains(code)) continue;
			if (!type.isEmpty() && !type.equals(s(b.get("salesType")))) continue;
			for (Map<String, Object> it : (List<Map<String, Object>>) b.get("items")) {
				if (!goods.isEmpty() && !goods.equals("-1") && !goods.equals(s(it.get("goodsId")))) continue;
				if (!imei.isEmpty() && !s(it.get("imeiCodes")).contains(imei)) continue;
				Map<String, Object> r = new LinkedHashMap<>(it);
				double qty = RetailSales.num(it.get("receiptQty")), price = RetailSales.num(it.get("unitPrice"));
				r.put("id", b.get("id"));
				r.put("salesId", b.get("id"));
				r.put("itemId", it.getOrDefault("itemId", b.get("id") + "-" + out.size()));
				r.put("receiptCode", b.get("receiptCode"));
				r.put("billCode", b.get("receiptCode"));
				r.put("billType", b.get("salesType"));
				r.put("salesType", b.get("salesType"));
				r.put("customerId", b.get("customerId"));
				r.put("customerName", b.get("customerName"));
				r.put("customerMoblie", b.get("customerMobile"));
				r.put("officeId", b.get("officeId"));
				r.put("officeName", b.get("officeName"));
				r.put("createDate", millis(b.get("createDate")));
				r.put("receiptQty", qty);
				r.put("totalQty", s(qty));
				r.put("unitPrice", price);
				r.put("totalPrice", qty * price);
				r.put("grossProfit", s(qty * (price - RetailSales.num(it.get("costPrice")))));
				r.put("saler1", b.get("saler1"));
				r.put("salerId1", b.get("salerId1"));
				r.put("imeiCodes", it.get("imeiCodes"));
				r.put("imei", it.get("imeiCodes"));
				r.put("returnedQty", returned.getOrDefault(b.get("id") + "|" + it.get("goodsId") + "|" + s(it.get("imeiCodes")), 0.0));
				r.put("soldStatus", RetailSales.num(r.get("returnedQty")) >= qty ? -1 : 0);
				if (!s(it.get("imeiCodes")).isEmpty()) r.put("imeiStatus", inStock(u, s(it.get("imeiCodes"))) ? "InStock" : "HaveSales");
				out.add(0, r);
			}
		}
		return Api.ok("", Api.page(out, p));
	}

	/** a serial number stands in a store's stock */
	boolean inStock(Map<String, Object> u, String imei) {
		for (Map<String, Object> st : mine("stock", u)) if (imei.equals(s(st.get("imei"))) && RetailSales.num(st.get("qty")) > 0) return true;
		return false;
	}

	// ---- visit plans ----

	Map<String, Object> addPlan(Map<String, Object> u, Map<String, Object> c, Map<String, Object> v) {
		Map<String, Object> plan = Api.map("id", id(), "companyCode", u.get("companyCode"), "customerId", c.get("id"),
				"custom_service_id", u.get("userid"), "custom_service_name", u.get("name"), "createDate", Api.now(), "done", "F",
				"items", new ArrayList<>());
		fillPlan(plan, v);
		if (!s(plan.get("status")).isEmpty()) c.put("status", plan.get("status"));
		api.table("visitPlans").add(plan);
		return plan;
	}

	static void fillPlan(Map<String, Object> plan, Map<String, ?> v) {
		for (String k : new String[]{"planDate", "status", "remind", "description", "remarks", "ignoreRemind"})
			if (v.get(k) != null) plan.put(k, k.equals("planDate") ? day(s(v.get(k))) : v.get(k));
	}

	Map<String, Object> plan(Map<String, Object> u, String id) {
		for (Map<String, Object> r : mine("visitPlans", u)) if (s(id).equals(s(r.get("id")))) return r;
		return null;
	}

	/** New plan for customerId, or changes plan planid; ignoreRemind 1 alone closes the plan. */
	String savePlan(Map<String, Object> u, Map<String, String> p) {
		String pid = s(p.get("planid"));
		if (!pid.isEmpty() && !pid.equals("-1")) {
			Map<String, Object> plan = plan(u, pid);
			if (plan == null) return Api.fail("回访计划不存在");
			fillPlan(plan, p);
			if ("1".equals(p.get("ignoreRemind")) && p.get("planDate") == null) plan.put("done", "T");
			Map<String, Object> c = customer(u, s(plan.get("customerId")));
			if (c != null && p.get("status") != null) c.put("status", p.get("status"));
			return Api.ok("保存成功", Api.map("data", plan.get("id")));
		}
		Map<String, Object> c = customer(u, p.get("customerId"));
		if (c == null) return Api.fail("请选择客户");
		if (s(p.get("planDate")).isEmpty()) return Api.fail("请选择回访日期");
		return Api.ok("保存成功", Api.map("data", addPlan(u, c, new HashMap<>(p)).get("id")));
	}

	/** Records a return visit: the plan is done. */
	String savePlanItem(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> plan = plan(u, p.get("planid"));
		if (plan == null) return Api.fail("回访计划不存在");
		if (s(p.get("visitResult")).trim().isEmpty()) return Api.fail("请填写回访结果");
		String type = s(p.get("visitType"));
		List<String> ways = List.of("聊天", "电话", "短信", "QQ", "微信", "其他"); // the visit_result choices 0-5
		((List<Object>) plan.get("items")).add(Api.map("createDate", Api.now(), "visitResult", p.get("visitResult"),
				"visitTypeName", type.matches("[0-5]") ? ways.get(Integer.parseInt(type)) : "其他", "visitType", type));
		plan.put("done", "T");
		return Api.ok("回访已记录", Api.map("data", plan.get("id")));
	}

	Map<String, Object> planView(Map<String, Object> u, Map<String, Object> plan) {
		Map<String, Object> c = customer(u, s(plan.get("customerId")));
		Map<String, Object> r = new LinkedHashMap<>(plan);
		String stage = s(plan.get("status"));
		String today = DAY.format(new Date()), when = s(plan.get("planDate"));
		String state = "T".equals(plan.get("done")) ? "已回访" : when.compareTo(today) < 0 ? "已逾期" : "待回访";
		for (int i = 0; i < STAGES.length; i += 2) if (STAGES[i].equals(stage)) r.put("statusName", STAGES[i + 1]);
		r.put("planid", plan.get("id"));
		r.put("customerid", plan.get("customerId"));
		r.put("customername", c == null ? "" : c.get("name"));
		r.put("customerphone", c == null ? "" : c.get("mobile"));
		r.put("planStatus", state);
		r.put("planStatusName", state);
		r.put("planStatusCode", "T".equals(plan.get("done")) ? "1" : "0");
		r.put("visitstatus", "T".equals(plan.get("done")) ? "1" : "0");
		r.put("date", when);
		r.put("planDate", millis(when));
		r.put("lastDate", millis(when));
		r.put("createDate", millis(plan.get("createDate")));
		List<Map<String, Object>> items = new ArrayList<>();
		for (Map<String, Object> it : (List<Map<String, Object>>) plan.get("items")) {
			Map<String, Object> v = new LinkedHashMap<>(it);
			v.put("createDate", millis(it.get("createDate")));
			items.add(v);
		}
		r.put("items", items);
		return r;
	}

	String planDetails(Map<String, Object> u, Map<String, String> p) {
		List<Map<String, Object>> out = new ArrayList<>();
		String id = s(p.get("id"));
		for (Map<String, Object> plan : mine("visitPlans", u))
			if (id.isEmpty() ? s(p.get("customerId")).equals(s(plan.get("customerId"))) : id.equals(s(plan.get("id")))) out.add(0, planView(u, plan));
		return Api.ok("", Api.page(out, p));
	}

	/** scan_type 1: open plans due today or earlier; else all plans (of objUserId if given, within dates). */
	String userPlans(Map<String, Object> u, Map<String, String> p) {
		String today = DAY.format(new Date()), who = Api.firstOf(p, "objUserId");
		boolean todo = "1".equals(p.get("scan_type"));
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> plan : mine("visitPlans", u)) {
			if (who != null && !who.equals(s(plan.get("custom_service_id")))) continue;
			if (todo && ("T".equals(plan.get("done")) || s(plan.get("planDate")).compareTo(today) > 0)) continue;
			if (!s(p.get("status")).isEmpty() && !s(p.get("status")).equals(s(plan.get("status")))) continue;
			if (!inDates(plan.get("planDate"), p)) continue;
			out.add(planView(u, plan));
		}
		Map<String, Object> vo = Api.map("status11", 0, "status12", 0, "status13", 0, "status14", 0);
		for (Map<String, Object> r : out) vo.computeIfPresent("status" + s(r.get("status")), (k, n) -> (Integer) n + 1);
		Map<String, Object> pg = Api.page(out, p);
		pg.put("vo", vo);
		pg.put("total", s(out.size()));
		return Api.ok("", pg);
	}

	/** The follow-ups of each active employee of the chosen stores: customers in their care, visit plans due within the dates, and those made. */
	String byStaff(Map<String, Object> u, Map<String, String> p) {
		String office = s(p.get("officeId")), kw = s(p.get("name")).trim();
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> e : mine("users", u)) {
			if (!office.isEmpty() && !office.equals("-1") && !Arrays.asList(office.split(",")).contains(s(e.get("officeId")))) continue;
			if (!"1".equals(s(e.get("status"))) || !s(e.get("name")).contains(kw)) continue;
			String id = s(e.get("userid"));
			int customers = 0, plans = 0, done = 0;
			for (Map<String, Object> c : mine("customers", u)) if (id.equals(s(c.get("customServiceId")))) customers++;
			for (Map<String, Object> plan : mine("visitPlans", u))
				if (id.equals(s(plan.get("custom_service_id"))) && inDates(plan.get("planDate"), p)) { plans++; if ("T".equals(plan.get("done"))) done++; }
			Map<String, Object> o = api.find("offices", "id", s(e.get("officeId")));
			out.add(Api.map("id", id, "name", e.get("name"), "officeId", e.get("officeId"), "officeName", o == null ? "" : o.get("name"),
					"friendCount", s(customers), "totalCount", s(plans), "finishCount", s(done)));
		}
		return Api.ok("", Api.page(out, p));
	}

	// ---- customer statistics ----

	/** New customers counted per store (actionType 1) or per staff member (2) within today / this week / this month / a month. */
	String statistics(Map<String, Object> u, Map<String, String> p) {
		Calendar from = Calendar.getInstance(), to = Calendar.getInstance();
		String period = s(p.get("timeVeidoo"));
		for (Calendar c : new Calendar[]{from}) { c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0); }
		if ("1".equals(period)) from.set(Calendar.DAY_OF_WEEK, from.getFirstDayOfWeek());
		if ("2".equals(period)) from.set(Calendar.DAY_OF_MONTH, 1);
		if ("-1".equals(period) && !s(p.get("attentionDate")).isEmpty()) {
			from.setTimeInMillis(millis(p.get("attentionDate")));
			from.set(Calendar.DAY_OF_MONTH, 1);
			to.setTimeInMillis(from.getTimeInMillis());
			to.add(Calendar.MONTH, 1);
		}
		boolean byStaff = "2".equals(p.get("actionType"));
		Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
		for (Map<String, Object> c : mine("customers", u)) {
			long t = millis(c.get("createDate"));
			if (t < from.getTimeInMillis() || "-1".equals(period) && t >= to.getTimeInMillis()) continue;
			String office = s(c.getOrDefault("officeId", u.get("officeId")));
			Map<String, Object> o = api.find("offices", "id", office);
			String key = byStaff ? s(c.get("createId")) : office;
			Map<String, Object> r = rows.computeIfAbsent(key, k -> Api.map("officeId", office, "officeName", o == null ? "" : o.get("name"),
					"salerId", c.get("createId"), "saler", c.get("createName"), "statisticsQty", 0));
			r.put("statisticsQty", (Integer) r.get("statisticsQty") + 1);
		}
		return Api.ok("", Api.map("data", new ArrayList<>(rows.values())));
	}

	// ---- group texts ----

	/** Customers who can get a text (a mobile number), narrowed by the filter's name / stage. */
	String smsCustomers(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> f = new HashMap<>();
		if (p.get("postDate") != null) try { f = (Map<String, Object>) Json.parse(p.get("postDate")); } catch (RuntimeException ignored) { }
		String kw = s(f.get("name")), stage = s(f.get("status"));
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> c : mine("customers", u)) {
			Map<String, Object> r = view(u, c);
			if (s(c.get("mobile")).isEmpty() || !kw.isEmpty() && !s(c.get("name")).contains(kw) || !stage.isEmpty() && !stage.equals(r.get("status"))) continue;
			out.add(Api.map("customerId", c.get("id"), "customerName", c.get("name"), "customerMobile", c.get("mobile")));
		}
		return Api.ok("", Api.map("data", out, "total", out.size()));
	}

	/** Records a batch of texts to the chosen customers; they are sent once the batch passes audit. */
	String saveSms(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = (Map<String, Object>) Json.parse(p.getOrDefault("postDate", "{}"));
		List<Map<String, Object>> items = (List<Map<String, Object>>) b.get("items");
		if (items == null || items.isEmpty()) return Api.fail("请选择客户");
		String bid = s(b.get("id")).isEmpty() || "-1".equals(b.get("id")) ? id() : s(b.get("id"));
		mine("smsGroups", u).stream().filter(o -> bid.equals(s(o.get("id")))).forEach(api.table("smsGroups")::remove);
		b.put("id", bid);
		b.put("billId", bid);
		b.put("companyCode", u.get("companyCode"));
		b.put("officeId", u.get("officeId"));
		if (s(b.get("billCode")).isEmpty()) b.put("billCode", "DXQF" + bid);
		b.put("soldCode", b.get("billCode"));
		b.put("sendTemplate", smsText(b, "**", "**"));
		b.put("sendQty", items.size());
		if (s(b.get("status")).isEmpty()) b.put("status", "auditing");
		b.put("createId", u.get("userid"));
		b.put("createName", u.get("name"));
		b.put("createDate", System.currentTimeMillis());
		api.table("smsGroups").add(b);
		return Api.ok("new".equals(b.get("status")) ? "保存成功" : "提交成功", Api.map("data", smsView(u, b), "id", bid, "billId", bid));
	}

	/** Deletes a batch not yet submitted (a draft, or one sent back). */
	String delSms(Map<String, Object> u, Map<String, String> p) {
		for (Map<String, Object> b : mine("smsGroups", u)) {
			if (!s(b.get("id")).equals(p.get("id"))) continue;
			if (!"new".equals(b.get("status"))) return Api.fail("已提交的单据不能删除");
			api.table("smsGroups").remove(b);
			return Api.ok("删除成功", Api.map("data", b.get("id")));
		}
		return Api.fail("单据不存在");
	}

	/** A stored batch; id -1 is a new one (blank). */
	String smsDetail(Map<String, Object> u, Map<String, String> p) {
		if ("-1".equals(p.get("id"))) return Api.ok("", Api.map("data", smsView(u, Api.map("id", "-1", "items", new ArrayList<>()))));
		for (Map<String, Object> b : mine("smsGroups", u)) if (s(p.get("id")).equals(s(b.get("id")))) return Api.ok("", Api.map("data", smsView(u, b)));
		return Api.fail("单据不存在");
	}

	/** A batch as its screens show it, with the company's texts left (restSmsQty of its record: each passed batch lowers it). */
	Map<String, Object> smsView(Map<String, Object> u, Map<String, Object> b) {
		Map<String, Object> r = new LinkedHashMap<>(b);
		r.put("restSmsQty", s((long) RetailSales.num(api.find("companies", "companyCode", s(u.get("companyCode"))).get("restSmsQty"))));
		return r;
	}

	String smsList(Map<String, Object> u, Map<String, String> p) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> b : mine("smsGroups", u)) {
			Map<String, Object> r = new LinkedHashMap<>(b);
			r.put("goodsNum", b.get("sendQty"));
			r.put("billTypeName", "短信群发单"); // the list row's 群发数量 / 制单人
			out.add(0, r);
		}
		return Api.ok("", Api.page(out, p));
	}

	/** The text of a batch to one customer: the app's template1 with the batch's values. */
	static String smsText(Map<String, Object> b, String name, Object points) {
		Map<String, Object> t = b.get("templateParam") instanceof Map ? (Map<String, Object>) b.get("templateParam") : new HashMap<>();
		return "【示例品牌】 " + name + " 先生/女士，您在我公司已有 " + points + " 积分， " + s(t.get("exchangeQty")) + " 分可兑换 " + s(t.get("exchangeGoods"))
				+ " ，咨询 " + s(t.get("companyPhone")) + " " + s(t.get("companyName"));
	}

	List<Map<String, Object>> smsWaiting(Map<String, Object> u) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> b : mine("smsGroups", u)) {
			if (!"auditing".equals(b.get("status"))) continue;
			Map<String, Object> o = api.find("offices", "id", s(b.get("officeId")));
			out.add(Api.map("id", b.get("id"), "billCode", b.get("billCode"), "receiptCode", b.get("billCode"), "receiptType", "Groupsend",
					"receiptTypeName", "短信群发单", "status", "auditing", "createId", b.get("createId"), "createName", b.get("createName"),
					"createDate", b.get("createDate"), "officeName", o == null ? "" : o.get("name"), "warehouseName", o == null ? "" : o.get("name"),
					"sendQty", b.get("sendQty"), "summary", "群发" + b.get("sendQty") + "条 " + s(b.get("remarks"))));
		}
		return out;
	}

	/** Audit of a batch (null when the bill is not one): passed, each customer's text goes to the outbox; sent back, it can be changed. */
	String smsAudit(String tc, Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = null;
		for (Map<String, Object> x : mine("smsGroups", u)) if (s(x.get("id")).equals(p.get("billId"))) b = x;
		if (b == null) return null;
		if (!"auditing".equals(b.get("status"))) return Api.fail("该单据不在审核中");
		if (tc.startsWith("back")) {
			b.put("status", "new");
			b.put("backFlag", "T");
			b.put("reason", p.get("reason"));
			return Api.ok("驳回成功", Api.map("data", b.get("id")));
		}
		for (Map<String, Object> it : (List<Map<String, Object>>) b.get("items")) {
			Map<String, Object> c = api.find("customers", "id", s(it.get("customerId")));
			Main.objects.put("sms.example/sms/" + s(it.get("customerMobile")),
					smsText(b, s(it.get("customerName")), c == null ? 0 : c.get("points")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
			Main.objectTypes.put("sms.example/sms/" + s(it.get("customerMobile")), "text/plain;charset=UTF-8");
		}
		Map<String, Object> co = api.find("companies", "companyCode", s(u.get("companyCode")));
		co.put("restSmsQty", (long) RetailSales.num(co.get("restSmsQty")) - ((List<Object>) b.get("items")).size());
		b.put("status", "audited");
		b.put("sendStatus", "sent");
		b.put("confirmName", u.get("name"));
		b.put("confirmDate", String.valueOf(System.currentTimeMillis()));
		return Api.ok("审核成功", Api.map("data", b.get("id")));
	}
}
