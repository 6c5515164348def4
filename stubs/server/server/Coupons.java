// Stand-in server of the app (not part of the app build): coupons (卡券) sold and used.
// Tables: wxCoupons {id, couponName, couponType, couponTypeName, couponDesc, useNum, salesPrice, overdueType,
// dateDay, beginDate, endDate}, couponStock {couponId, officeId, qty}; a coupon sale is a bill of the
// sales table with salesType CouponOut (so the retail list and its receipt page take it as well);
// couponCodes {couponCode, couponSoldId, customer, useNum, surpNum, stutas} are what the customer
// holds once claimed; couponUses are the write-off (核销) bills.
// receiveWxCouponSold_v2 stands in for the WeChat mini program where the customer claims the coupons
// of a paid sale (the app shows its QR code); the claim is pushed to the sale's socket as the real one is.
package server;

import java.util.*;

@SuppressWarnings("unchecked")
class Coupons {
	static Api api;
	static final long DAY = 86400000L;

	static void install(Api a) {
		api = a;
		seed();
		a.ops.put("queryWxCouponAllotList_v2", (u, p) -> coupons(u, p, true));
		a.ops.put("queryWxCouponFkPage_v2", (u, p) -> coupons(u, p, false));
		a.ops.put("soldWxCoupon_v2", Coupons::sell);
		a.ops.put("queryWxCouponSold_v2", Coupons::soldList);
		a.ops.put("queryWxCouponSoldPK_v2", Coupons::soldDetail);
		a.ops.put("queryWxCouponSoldReceivable_v2", Coupons::soldDetail);
		a.ops.put("delWxCouponSold_v2", Coupons::delSold);
		a.ops.put("queryReceiveCouponInfo_v2", Coupons::receiveInfo);
		a.ops.put("receiveWxCouponSold_v2", Coupons::claim);
		a.ops.put("verificatCoupon_v2", Coupons::verify);
		a.ops.put("queryWxCouponVerificatPage_v2", Coupons::useList);
		a.ops.put("queryWxCouponVerificat_v2", Coupons::useDetail);
		a.ops.put("createRedRecoilCouponVerificat_v2", Coupons::redUse);
		a.ops.put("delVerificatCoupon_v2", (u, p) -> Api.fail(use(u, p.get("id")) == null ? "单据不存在" : "已核销的单据不能删除，请红冲"));
		a.ops.putIfAbsent("setParameter_v2", Coupons::scene);
		// the mini-program code is WeChat's service: not here, the app draws the QR code itself
		a.ops.putIfAbsent("createWxaCodeUnlimitBytes_v2", (u, p) -> Api.fail("小程序码服务不可用"));
		// retail operations that meet a coupon sale: the receipt issues its coupons, deletion and
		// reversal give its stock back instead of goods
		Api.Op receipt = a.ops.get("saveSalesReceipt_v2"), del = a.ops.get("delSold_v2"), red = a.ops.get("createRedRecoilCouponSold_v2");
		a.ops.put("saveSalesReceipt_v2", (u, p) -> sale(u, p.get("id")) == null ? receipt.run(u, p) : paid(u, p, receipt.run(u, p)));
		a.ops.put("delSold_v2", (u, p) -> sale(u, Api.firstOf(p, "id", "billId")) == null ? del.run(u, p) : delSold(u, p));
		a.ops.put("createRedRecoilCouponSold_v2", (u, p) -> sale(u, Api.firstOf(p, "id", "billId")) == null ? red.run(u, p) : redSold(u, p));
	}

	/** A coupon the seed company sells, allotted to its store. */
	static void seed() {
		if (!api.table("wxCoupons").isEmpty()) return;
		long now = System.currentTimeMillis();
		api.table("wxCoupons").add(Api.map("id", "50001", "companyCode", "8001", "couponName", "手机清洗保养卡", "couponType", "1", "couponTypeName", "次卡",
				"couponDesc", "手机清洗保养5次", "useNum", 5L, "salesPrice", "50", "salesPrice2", "", "salesType", "CouponOut", "overdueType", "2",
				"dateDay", "365", "beginDate", now, "endDate", now + 365 * DAY, "remarks", ""));
		api.table("couponStock").add(Api.map("id", id(), "companyCode", "8001", "couponId", "50001", "officeId", "1001", "qty", 100L));
	}

	static String id() { return String.valueOf(api.ids.incrementAndGet()); }

	static boolean mine(Map<String, Object> u, Map<String, Object> r) { return r != null && Api.s(u.get("companyCode")).equals(Api.s(r.get("companyCode"))); }

	static Map<String, Object> stock(Map<String, Object> u, String couponId, String office) {
		for (Map<String, Object> r : api.table("couponStock"))
			if (mine(u, r) && couponId.equals(Api.s(r.get("couponId"))) && office.equals(Api.s(r.get("officeId")))) return r;
		return null;
	}

	static void move(Map<String, Object> u, String couponId, String office, double n) {
		Map<String, Object> st = stock(u, couponId, office);
		if (st == null) api.table("couponStock").add(st = Api.map("id", id(), "companyCode", u.get("companyCode"), "couponId", couponId, "officeId", office, "qty", 0L));
		st.put("qty", (long) (RetailSales.num(st.get("qty")) + n));
	}

	/** Coupons of the company by name and type; with the store's stock when allotted ones are asked. */
	static String coupons(Map<String, Object> u, Map<String, String> p, boolean allotted) {
		String name = Api.s(p.get("couponName")), type = Api.s(p.get("couponType")), office = Api.firstOf(p, "officeId");
		if (office == null) office = Api.s(u.get("officeId"));
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> c : api.table("wxCoupons")) {
			if (!mine(u, c) || !Api.s(c.get("couponName")).contains(name) || !type.isEmpty() && !type.equals(c.get("couponType"))) continue;
			Map<String, Object> r = new LinkedHashMap<>(c);
			Map<String, Object> st = stock(u, Api.s(c.get("id")), office);
			if (allotted && st == null) continue;
			r.put("stockNum", st == null ? 0 : RetailSales.num(st.get("qty")));
			out.add(r);
		}
		return Api.ok("", Api.page(out, p));
	}

	static Map<String, Object> sale(Map<String, Object> u, String id) {
		Map<String, Object> b = api.find("sales", "id", id);
		return mine(u, b) && "CouponOut".equals(b.get("salesType")) ? b : null;
	}

	static Map<String, Object> item(Map<String, Object> b) { return ((List<Map<String, Object>>) b.get("items")).get(0); }

	/** Saves a coupon sale (new, unpaid) of one coupon; its count leaves the store's coupon stock. */
	static String sell(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> f = (Map<String, Object>) Json.parse(p.getOrDefault("postDate", "{}"));
		Map<String, Object> c = api.find("wxCoupons", "id", p.get("couponId"));
		if (!mine(u, c)) return Api.fail("请选择卡券");
		if (Api.s(f.get("customerName")).isEmpty() || Api.s(f.get("customerMobile")).isEmpty()) return Api.fail("请选择客户");
		double qty = RetailSales.num(f.get("couponSum")), price = RetailSales.num(f.get("unitPrice"));
		if (qty <= 0) return Api.fail("卡券数量不能为0");
		String office = Api.s(f.get("officeId")).isEmpty() ? Api.s(u.get("officeId")) : Api.s(f.get("officeId"));
		Map<String, Object> b = sale(u, Api.s(f.get("id")));
		if (b != null && !"new".equals(b.get("status"))) return Api.fail("单据已收款，不能修改");
		double back = b != null && Api.s(p.get("couponId")).equals(Api.s(item(b).get("couponId"))) && office.equals(Api.s(b.get("officeId"))) ? RetailSales.num(item(b).get("couponSum")) : 0;
		Map<String, Object> st = stock(u, Api.s(c.get("id")), office);
		if ((st == null ? 0 : RetailSales.num(st.get("qty"))) + back < qty) return Api.fail("卡券库存不足");
		if (b != null) move(u, Api.s(item(b).get("couponId")), Api.s(b.get("officeId")), RetailSales.num(item(b).get("couponSum")));
		else {
			b = Api.map("id", id(), "companyCode", u.get("companyCode"), "salesType", "CouponOut", "timeStamp", String.valueOf(System.currentTimeMillis()),
					"receiveStutas", "F", "recoilFlag", "F", "paymentPrice", "0.00", "biItems", new ArrayList<>(),
					"createId", u.get("userid"), "createName", u.get("name"), "createDate", System.currentTimeMillis());
			api.table("sales").add(b);
		}
		move(u, Api.s(c.get("id")), office, -qty);
		Map<String, Object> o = api.find("offices", "id", office);
		for (String k : new String[]{"customerId", "customerName", "customerMobile", "sex", "saler1", "salerId1", "remarks"}) b.put(k, f.get(k));
		String code = Api.s(f.get("soldCode")).isEmpty() ? "KQD" + b.get("id") : Api.s(f.get("soldCode"));
		b.put("soldCode", code);
		b.put("receiptCode", code);
		b.put("officeId", office);
		b.put("officeName", o == null ? "" : o.get("name"));
		b.put("status", "new");
		b.put("totalPrice", RetailSales.money(qty * price));
		b.put("receivablePrice", RetailSales.money(qty * price));
		Map<String, Object> it = new LinkedHashMap<>(c);
		it.remove("id");
		it.remove("companyCode");
		it.putAll(Api.map("couponId", c.get("id"), "goodsId", c.get("id"), "goodsName", c.get("couponName"), "couponSum", RetailSales.money(qty), "receiptQty", qty,
				"unitPrice", RetailSales.money(price), "totalPrice", RetailSales.money(qty * price), "remarks", f.get("remarks")));
		b.put("items", new ArrayList<>(Collections.singletonList(it)));
		return Api.ok("保存成功", Api.map("data", b, "id", b.get("id"), "billId", b.get("id")));
	}

	static Map<String, Object> row(Map<String, Object> b) {
		Map<String, Object> it = item(b);
		return Api.map("id", b.get("id"), "billId", b.get("id"), "soldCode", b.get("soldCode"), "receiptCode", b.get("soldCode"), "billCode", b.get("soldCode"),
				"couponName", it.get("couponName"), "couponSum", it.get("couponSum"), "couponTypeName", it.get("couponTypeName"), "nameSpecColor", it.get("couponName"),
				"qty", RetailSales.num(it.get("couponSum")), "customerName", b.get("customerName"), "userPhone", b.get("customerMobile"), "status", b.get("status"),
				"salesType", "CouponOut", "totalPrice", RetailSales.num(b.get("totalPrice")), "receivablePrice", RetailSales.num(b.get("receivablePrice")),
				"havePaid", RetailSales.num(b.get("paymentPrice")), "receiveStutas", "audited".equals(b.get("status")) && !"R".equals(b.get("recoilFlag")) ? b.get("receiveStutas") : null,
				"recoilFlag", b.get("recoilFlag"), "redRecoilId", b.get("redRecoilId"), "createId", b.get("createId"), "createName", b.get("createName"),
				"createDate", b.get("createDate"), "officeName", b.get("officeName"), "saler1", b.get("saler1"));
	}

	/** Coupon sales of the company, newest first; creator, code, coupon and dates narrow them. */
	static String soldList(Map<String, Object> u, Map<String, String> p) {
		List<Map<String, Object>> out = new ArrayList<>();
		List<Map<String, Object>> all = api.table("sales");
		for (int i = all.size() - 1; i >= 0; i--) {
			Map<String, Object> b = all.get(i);
			if (!"CouponOut".equals(b.get("salesType")) || !mine(u, b) || !matches(u, p, b, item(b).get("couponId"))) continue;
			out.add(row(b));
		}
		return Api.ok("", Api.page(out, p));
	}

	static boolean matches(Map<String, Object> u, Map<String, String> p, Map<String, Object> b, Object couponId) {
		String creator = Api.s(p.get("createId"));
		if ("my".equals(creator)) creator = Api.s(u.get("userid"));
		if (!creator.isEmpty() && !creator.equals(Api.s(b.get("createId")))) return false;
		if (!Api.s(b.get("soldCode")).contains(Api.s(p.get("billCode")))) return false;
		if (!Api.s(p.get("couponId")).isEmpty() && !Api.s(p.get("couponId")).equals(Api.s(couponId))) return false;
		if (!Api.s(p.get("officeIds")).isEmpty() && !Arrays.asList(p.get("officeIds").split(",")).contains(Api.s(b.get("officeId")))) return false;
		String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date((long) RetailSales.num(b.get("createDate"))));
		String from = Api.s(Api.firstOf(p, "createDate1", "confirmDate1")), to = Api.s(Api.firstOf(p, "createDate2", "confirmDate2"));
		return (from.isEmpty() || day.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0) && (to.isEmpty() || day.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0);
	}

	static String soldDetail(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = sale(u, Api.firstOf(p, "id", "billId"));
		if (b == null) return Api.fail("单据不存在");
		Map<String, Object> out = new LinkedHashMap<>(b);
		out.put("couponSum", item(b).get("couponSum"));
		out.put("couponType", item(b).get("couponType"));
		out.put("couponName", item(b).get("couponName"));
		out.put("totalQty", item(b).get("couponSum"));
		out.put("officeInfo", RetailSales.officeInfo(api, b.get("officeId")));
		return Api.ok("", Api.map("data", out));
	}

	static String delSold(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = sale(u, Api.firstOf(p, "id", "billId"));
		if (b == null) return Api.fail("单据不存在");
		if (!"new".equals(b.get("status"))) return Api.fail("已收款的单据不能删除，请红冲");
		move(u, Api.s(item(b).get("couponId")), Api.s(b.get("officeId")), RetailSales.num(item(b).get("couponSum")));
		api.table("sales").remove(b);
		return Api.ok("删除成功", Api.map("data", b.get("id")));
	}

	/** After the retail receipt paid a coupon sale: its answer carries what the claim QR code needs. */
	static String paid(Map<String, Object> u, Map<String, String> p, String answer) {
		Map<String, Object> r = (Map<String, Object>) Json.parse(answer), b = sale(u, p.get("id"));
		if (RetailSales.num(r.get("status")) != 1 || !"audited".equals(b.get("status"))) return answer;
		b.put("confirmer", u.get("name"));
		Map<String, Object> d = (Map<String, Object>) ((Map<String, Object>) r.get("message")).get("data");
		d.putAll(Api.map("timeStamp", b.get("timeStamp"), "couponType", item(b).get("couponType"), "couponCount", item(b).get("couponSum"), "shareImgUrl", ""));
		return Api.ok(Api.s(r.get("info")), Api.map("data", d));
	}

	/** Red reversal of a paid coupon sale whose coupons are all unused: the coupons are void, the stock comes back. */
	static String redSold(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = sale(u, Api.firstOf(p, "id", "billId"));
		if (!"F".equals(b.get("recoilFlag"))) return Api.fail("单据已红冲");
		if (!"audited".equals(b.get("status"))) return Api.fail("未收款的单据请直接删除");
		List<Map<String, Object>> codes = codesOf(b);
		for (Map<String, Object> c : codes) if (RetailSales.num(c.get("surpNum")) < RetailSales.num(c.get("useNum"))) return Api.fail("卡券已核销，不能红冲");
		for (Map<String, Object> c : codes) c.put("stutas", "void");
		move(u, Api.s(item(b).get("couponId")), Api.s(b.get("officeId")), RetailSales.num(item(b).get("couponSum")));
		Map<String, Object> red = (Map<String, Object>) Json.parse(Json.write(b));
		red.putAll(Api.map("id", id(), "soldCode", b.get("soldCode") + "-HC", "recoilFlag", "R", "redRecoilId", b.get("id"), "redRecoilRemarks", p.get("remarks"),
				"redRecoilcreateName", u.get("name"), "redRecoilcreateDate", System.currentTimeMillis(), "createDate", System.currentTimeMillis()));
		red.put("receiptCode", red.get("soldCode"));
		for (String k : new String[]{"totalPrice", "receivablePrice", "paymentPrice"}) red.put(k, RetailSales.money(-RetailSales.num(b.get(k))));
		b.put("recoilFlag", "T");
		b.put("redRecoilId", red.get("id"));
		api.table("sales").add(red);
		return Api.ok("红冲成功", Api.map("data", red, "id", red.get("id")));
	}

	static List<Map<String, Object>> codesOf(Map<String, Object> b) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> c : api.table("couponCodes")) if (Api.s(b.get("id")).equals(Api.s(c.get("couponSoldId")))) l.add(c);
		return l;
	}

	/** What the claim QR code of a paid sale shows. */
	static String receiveInfo(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = sale(u, p.get("id"));
		if (b == null) return Api.fail("单据不存在");
		if (!"audited".equals(b.get("status")) || !"F".equals(b.get("recoilFlag"))) return Api.fail("单据未收款或已红冲，不能领券");
		return Api.ok("", Api.map("timeStamp", b.get("timeStamp"), "officeId", b.get("officeId"), "officeName", b.get("officeName"), "couponName", item(b).get("couponName"),
				"couponCount", item(b).get("couponSum"), "couponType", item(b).get("couponType"), "shareImgUrl", ""));
	}

	/** The customer claims the coupons of a paid sale (mini program): one code each; the sale's socket hears it. */
	static String claim(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = api.find("sales", "timeStamp", Api.s(p.get("couponSoldCode")));
		if (sale(u, Api.s(b == null ? null : b.get("id"))) == null || p.get("couponSoldId") != null && !p.get("couponSoldId").equals(b.get("id"))) return Api.fail("卡券不存在");
		if (!"audited".equals(b.get("status")) || !"F".equals(b.get("recoilFlag"))) return Api.fail("卡券不可领取");
		if ("T".equals(b.get("receiveStutas"))) return Api.fail("卡券已被领取");
		Map<String, Object> it = item(b);
		long now = System.currentTimeMillis();
		long begin = "2".equals(it.get("overdueType")) ? now : (long) RetailSales.num(it.get("beginDate"));
		long end = "2".equals(it.get("overdueType")) ? now + (long) RetailSales.num(it.get("dateDay")) * DAY : (long) RetailSales.num(it.get("endDate"));
		List<Object> codes = new ArrayList<>();
		for (int i = 0; i < (int) RetailSales.num(it.get("couponSum")); i++) {
			String code = String.format("%012d", api.ids.incrementAndGet());
			api.table("couponCodes").add(Api.map("id", id(), "companyCode", b.get("companyCode"), "couponCode", code, "couponSoldId", b.get("id"), "couponId", it.get("couponId"),
					"couponName", it.get("couponName"), "couponType", it.get("couponType"), "couponTypeName", it.get("couponTypeName"), "couponDesc", it.get("couponDesc"),
					"officeId", b.get("officeId"), "userId", b.get("customerId"), "customerName", b.get("customerName"), "customerMobile", b.get("customerMobile"),
					"useNum", RetailSales.num(it.get("useNum")), "surpNum", RetailSales.num(it.get("useNum")), "beginDate", begin, "endDate", end, "stutas", "normal"));
			codes.add("DZQ" + code);
		}
		b.put("receiveStutas", "T");
		PaySocket.push(Api.s(b.get("timeStamp")), Json.write(Api.map("receiveOk", codes.size(), "receiveError", 0)));
		return Api.ok("领取成功", Api.map("data", codes));
	}

	/**
	 * Writes off one use of a claimed coupon by its code (the app strips the DZQ of the QR code) and
	 * makes the write-off bill; the app's notice to the customer's WeChat (surpNum, no bill) is only taken.
	 */
	static String verify(Map<String, Object> u, Map<String, String> p) {
		if (p.get("postDate") == null && p.get("surpNum") != null) return Api.ok("已通知顾客", Api.map());
		Map<String, Object> c = api.find("couponCodes", "couponCode", Api.s(p.get("couponCode")).trim());
		if (!mine(u, c)) return Api.fail("核券失败！卡券不存在");
		if ("void".equals(c.get("stutas"))) return Api.fail("核券失败！卡券已作废");
		if (RetailSales.num(c.get("surpNum")) <= 0) return Api.fail("核券失败！卡券已用完");
		long now = System.currentTimeMillis();
		if (now < (long) RetailSales.num(c.get("beginDate")) || now > (long) RetailSales.num(c.get("endDate"))) return Api.fail("核券失败！卡券不在有效期内");
		Map<String, Object> f = (Map<String, Object>) Json.parse(p.getOrDefault("postDate", "{}"));
		c.put("surpNum", RetailSales.num(c.get("surpNum")) - 1);
		String office = Api.s(u.get("officeId"));
		Map<String, Object> o = api.find("offices", "id", office);
		Map<String, Object> bill = Api.map("id", id(), "companyCode", u.get("companyCode"), "status", "audited", "couponCode", c.get("couponCode"),
				"couponUse", new LinkedHashMap<>(c), "summary", c.get("couponName") + " 核销1次", "officeId", office, "officeName", o == null ? "" : o.get("name"),
				"customerId", c.get("userId"), "customerName", c.get("customerName"), "customerMobile", c.get("customerMobile"),
				"items", f.get("soldItems") == null ? new ArrayList<>() : f.get("soldItems"), "recoilFlag", "F", "receiptType", "CouponVerificat",
				"createId", u.get("userid"), "createName", u.get("name"), "createDate", now, "confirmer", u.get("name"), "confirmDate", now);
		bill.put("soldCode", Api.s(f.get("soldCode")).isEmpty() ? "HXKQ" + bill.get("id") : f.get("soldCode"));
		api.table("couponUses").add(bill);
		return Api.ok("核销成功，剩余可用" + RetailSales.money(RetailSales.num(c.get("surpNum"))).replace(".00", "") + "次", Api.map("data", c, "id", bill.get("id")));
	}

	static Map<String, Object> use(Map<String, Object> u, String id) {
		Map<String, Object> b = api.find("couponUses", "id", id);
		return mine(u, b) ? b : null;
	}

	static String useList(Map<String, Object> u, Map<String, String> p) {
		List<Map<String, Object>> out = new ArrayList<>(), all = api.table("couponUses");
		for (int i = all.size() - 1; i >= 0; i--) {
			Map<String, Object> b = all.get(i);
			if (!mine(u, b) || !matches(u, p, b, ((Map<String, Object>) b.get("couponUse")).get("couponId"))) continue;
			Map<String, Object> r = new LinkedHashMap<>(b);
			r.remove("couponUse");
			r.remove("items");
			r.put("billCode", b.get("soldCode"));
			r.put("nameSpecColor", b.get("summary"));
			out.add(r);
		}
		return Api.ok("", Api.page(out, p));
	}

	static String useDetail(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = use(u, p.get("id"));
		if (b == null) return Api.fail("单据不存在");
		Map<String, Object> out = new LinkedHashMap<>(b);
		out.put("officeInfo", RetailSales.officeInfo(api, b.get("officeId")));
		// the coupon as it stands now
		Map<String, Object> c = api.find("couponCodes", "couponCode", Api.s(b.get("couponCode")));
		if (c != null && !"R".equals(b.get("recoilFlag"))) out.put("couponUse", c);
		return Api.ok("", Api.map("data", out));
	}

	/** Red reversal of a write-off: the use goes back to the coupon. */
	static String redUse(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = use(u, Api.firstOf(p, "billId", "id"));
		if (b == null) return Api.fail("单据不存在");
		if (!"F".equals(b.get("recoilFlag"))) return Api.fail("单据已红冲");
		Map<String, Object> c = api.find("couponCodes", "couponCode", Api.s(b.get("couponCode")));
		c.put("surpNum", RetailSales.num(c.get("surpNum")) + 1);
		Map<String, Object> red = (Map<String, Object>) Json.parse(Json.write(b));
		red.putAll(Api.map("id", id(), "soldCode", b.get("soldCode") + "-HC", "recoilFlag", "R", "redRecoilId", b.get("id"), "redRecoilRemarks", p.get("remarks"),
				"summary", c.get("couponName") + " 核销红冲", "redRecoilcreateName", u.get("name"), "redRecoilcreateDate", System.currentTimeMillis(), "createDate", System.currentTimeMillis()));
		b.put("recoilFlag", "T");
		b.put("redRecoilId", red.get("id"));
		api.table("couponUses").add(red);
		return Api.ok("红冲成功", Api.map("data", red, "id", red.get("id")));
	}

	/** Keeps the claim page's parameters (the sale's coupon code) under a short scene key for its QR code. */
	static String scene(Map<String, Object> u, Map<String, String> p) {
		String key = id();
		Map<String, Object> r = new LinkedHashMap<>(p);
		for (String k : Api.AUTH) r.remove(k);
		r.put("scene", key);
		r.put("companyCode", u.get("companyCode"));
		api.table("scenes").add(r);
		return Api.ok("", Api.map("data", key));
	}
}
