// Stand-in server of the app (not part of the app build): reports. Every figure is summed from
// the retail sales' paid bills (table sales; reversed bills left out). Purchase plans: table purchasePlans
// {officeId, planDate yyyy-MM-dd, status auditing, goodsId, goodsName, spec, specLabel, colorCode, color, planPurchaseQty}.
// Opening data: two paid retail bills of today by two staff of the seed company (see install).
package server;

import java.text.SimpleDateFormat;
import java.util.*;

@SuppressWarnings("unchecked")
public class Reports {
	final Api api;

	final Stock stock;

	Reports(Api api) {
		this.api = api;
		stock = new Stock(api);
	}

	public static void install(Api api) {
		Reports a = new Reports(api);
		a.seed();
		api.ops.put("querySalesChartByOfficeOrUser_v2", a::chart);
		api.ops.put("querySalesGoodsChart_v2", a::goodsChart);
		api.ops.put("querySalesSummary_v2", a::summary);
		api.ops.put("querySalesSummaryDetails_v2", a::summaryDetails);
		api.ops.put("querySalesChartItems_v2", a::chartItems);
		api.ops.put("purchasePlanList", a::planList);
		api.ops.put("purchseListGroupByOffice", a::plansByOffice);
		api.ops.put("submitPurchasePlan", a::submitPlan);
		api.ops.put("queryGoods", a::goods);
	}

	/** Opening data: two paid retail bills of the day (two staff, the seed customer), unless sales exist. */
	void seed() {
		if (!api.table("sales").isEmpty() || api.find("offices", "id", "1001") == null) return;
		long now = System.currentTimeMillis();
		Object[][] bills = {{"10001", "店长", "30001", "华为Mate60", "12+256G", 1, 5999.0, 5000.0, "860000000000001"},
				{"10002", "小李", "30002", "钢化膜", "", 2, 30.0, 5.0, ""}};
		RetailSales sales = new RetailSales(api);
		for (Object[] b : bills) {
			String id = String.valueOf(api.ids.incrementAndGet());
			double total = (Integer) b[5] * (Double) b[6];
			Map<String, Object> bill = Api.map("id", id, "companyCode", "8001", "officeId", "1001", "officeName", "总店", "receiptCode", "XSD" + id,
					"billCode", "XSD" + id, "salesType", "SalesOut", "status", "audited", "customerId", "40001", "customerName", "张三",
					"customerMobile", "13900000001", "saler1", b[1], "salerId1", b[0], "createId", b[0], "createName", b[1], "createDate", now,
					"totalPrice", RetailSales.money(total), "receivablePrice", RetailSales.money(total), "paymentPrice", RetailSales.money(total), "biItems", new ArrayList<>(),
					"items", new ArrayList<>(List.of(Api.map("goodsId", b[2], "goodsName", b[3], "specLabel", b[4], "receiptQty", String.valueOf(b[5]),
							"unitPrice", String.valueOf(b[6]), "totalPrice", RetailSales.money(total), "costPrice", String.valueOf(b[7]), "imeiCodes", b[8]))));
			sales.margins(bill);
			api.table("sales").add(bill);
		}
	}

	static String s(Object o) { return Api.s(o); }

	/** One sold line with its bill, as the reports group them. */
	static class Line {
		Map<String, Object> bill, item;
		double qty, price, cost;
		boolean given;
	}

	/** Lines of paid, unreversed bills matching the report's filters (dates, stores, goods, staff, kind, gifts). */
	List<Line> lines(Map<String, Object> u, Map<String, String> p) {
		String from = s(p.get("createDate1")), to = s(p.get("createDate2")), goods = s(p.get("goodsId")), staff = s(p.get("createId"));
		String offices = s(Api.firstOf(p, "officeIds", "officeId")), kind = s(p.get("salesType")), gift = s(p.get("giveawayFlag"));
		Set<String> inOffices = new HashSet<>(Arrays.asList(offices.split(",")));
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		List<Line> out = new ArrayList<>();
		for (Map<String, Object> b : api.table("sales")) {
			if (!s(u.get("companyCode")).equals(s(b.get("companyCode"))) || "new".equals(b.get("status")) || b.get("recoilFlag") != null) continue;
			String d = day.format(new Date(Customers.millis(b.get("createDate"))));
			if (!from.isEmpty() && d.compareTo(Customers.day(from)) < 0 || !to.isEmpty() && d.compareTo(Customers.day(to)) > 0) continue;
			if (!offices.isEmpty() && !offices.equals("-1") && !inOffices.contains(s(b.get("officeId")))) continue;
			if (!staff.isEmpty() && !staff.equals(saler(b)[0])) continue;
			if ("2".equals(kind) != s(b.get("salesType")).startsWith("Batch") && (kind.equals("1") || kind.equals("2"))) continue;
			for (Map<String, Object> it : (List<Map<String, Object>>) b.get("items")) {
				if (!stock.inScope(it.get("goodsId"), goods)) continue;
				boolean given = "T".equals(it.get("giveawayFlag")) || "LargessOut".equals(b.get("salesType"));
				if ("F".equals(gift) && given || "T".equals(gift) && !given) continue;
				Line l = new Line();
				l.bill = b;
				l.item = it;
				l.qty = RetailSales.num(it.get("receiptQty"));
				l.given = given;
				l.price = given ? 0 : l.qty * RetailSales.num(it.get("unitPrice"));
				l.cost = l.qty * RetailSales.num(it.get("costPrice"));
				out.add(l);
			}
		}
		return out;
	}

	/** The goods type right above a goods (its brand): id and name. */
	String[] brand(Object goodsId) {
		Map<String, Object> g = api.find("goods", "id", s(goodsId)), t = g == null ? null : api.find("GoodsType", "id", s(g.get("parentId")));
		return t == null ? new String[]{"", ""} : new String[]{s(t.get("id")), s(t.get("goodsType"))};
	}

	/** Staff member of a bill: the first seller, else who made it. */
	static String[] saler(Map<String, Object> b) {
		return s(b.get("salerId1")).isEmpty() ? new String[]{s(b.get("createId")), s(b.get("createName"))} : new String[]{s(b.get("salerId1")), s(b.get("saler1"))};
	}

	/** Rows summed by key, with shares of the whole, sorted by the chosen figure (largest first). */
	Map<String, Object> rank(List<Line> lines, String by, String sortField, Map<String, String> p) {
		Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
		double qty = 0, price = 0, cost = 0;
		for (Line l : lines) {
			String[] who = saler(l.bill);
			String[] brand = by.equals("brand") ? brand(l.item.get("goodsId")) : null;
			String key = by.equals("office") ? s(l.bill.get("officeId")) : by.equals("staff") ? who[0] : by.equals("brand") ? brand[0] : s(l.item.get("goodsId"));
			Map<String, Object> r = rows.computeIfAbsent(key, k -> Api.map("officeId", l.bill.get("officeId"), "officeName", l.bill.get("officeName"),
					"salerId1", who[0], "saler1", who[1], "goodsId", l.item.get("goodsId"), "goodsName", l.item.get("goodsName"),
					"specLabel", l.item.get("specLabel"), "isLeaf", "T", "totalQty", 0.0, "totalPrice", 0.0, "costTotalPrice", 0.0, "grossProfit", 0.0));
			if (by.equals("brand")) r.putAll(Api.map("goodsId", brand[0], "goodsName", brand[1], "specLabel", ""));
			r.put("totalQty", (Double) r.get("totalQty") + l.qty);
			r.put("totalPrice", (Double) r.get("totalPrice") + l.price);
			r.put("costTotalPrice", (Double) r.get("costTotalPrice") + l.cost);
			r.put("grossProfit", (Double) r.get("grossProfit") + l.price - l.cost);
			qty += l.qty;
			price += l.price;
			cost += l.cost;
		}
		List<Map<String, Object>> out = new ArrayList<>(rows.values());
		String f = "totalPrice".equals(sortField) ? "totalPrice" : "grossProfit".equals(sortField) ? "grossProfit" : "totalQty";
		double whole = f.equals("totalPrice") ? price : f.equals("grossProfit") ? price - cost : qty;
		for (Map<String, Object> r : out) {
			r.put("salesProportion", price == 0 ? 0 : (Double) r.get("totalPrice") / price * 100);
			r.put("profitProportion", price == cost ? 0 : (Double) r.get("grossProfit") / (price - cost) * 100);
			r.put("sortProportion", whole == 0 ? 0 : (Double) r.get(f) / whole * 100);
		}
		out.sort((a, b) -> Double.compare((Double) b.get(f), (Double) a.get(f)));
		Map<String, Object> pg = Api.page(out, p);
		pg.put("vo", Api.map("totalQty", s(qty), "totalPrice", s(price), "grossProfit", price - cost));
		return pg;
	}

	/** actionType 2: by staff member, else by store. */
	String chart(Map<String, Object> u, Map<String, String> p) {
		return Api.ok("", rank(lines(u, p), "2".equals(p.get("actionType")) ? "staff" : "office", p.get("sortField"), p));
	}

	String goodsChart(Map<String, Object> u, Map<String, String> p) {
		return Api.ok("", rank(lines(u, p), "goods", p.get("sortField"), p));
	}

	/** Each store with its goods sold (the day report / summary). */
	String summary(Map<String, Object> u, Map<String, String> p) {
		Map<String, List<Line>> byOffice = new LinkedHashMap<>();
		for (Line l : lines(u, p)) byOffice.computeIfAbsent(s(l.bill.get("officeId")), k -> new ArrayList<>()).add(l);
		List<Map<String, Object>> out = new ArrayList<>();
		Map<String, String> all = new HashMap<>();
		for (List<Line> ls : byOffice.values()) {
			Map<String, Object> goods = rank(ls, "goods", "totalPrice", all);
			Map<String, Object> vo = (Map<String, Object>) goods.get("vo");
			out.add(Api.map("officeId", ls.get(0).bill.get("officeId"), "officeName", ls.get(0).bill.get("officeName"), "isLeaf", "F",
					"totalQty", Double.parseDouble(s(vo.get("totalQty"))), "totalPrice", Double.parseDouble(s(vo.get("totalPrice"))),
					"grossProfit", vo.get("grossProfit"), "items", goods.get("data")));
		}
		return Api.ok("", Api.map("data", out, "total", out.size()));
	}

	/** A goods row of the day report opened: the sold lines behind it, by model (actionType 2) or by brand (1). */
	String summaryDetails(Map<String, Object> u, Map<String, String> p) {
		return Api.ok("", rank(lines(u, p), "1".equals(p.get("actionType")) ? "brand" : "goods", "totalPrice", p));
	}

	/** The sold lines behind a row of the sales details, newest first, as the serial trail lists bills. */
	String chartItems(Map<String, Object> u, Map<String, String> p) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Line l : lines(u, p)) {
			String type = s(l.bill.get("salesType")), name = s(l.item.get("goodsName")) + " " + s(l.item.get("specLabel")), imei = s(l.item.get("imeiCodes"));
			long when = Customers.millis(l.bill.get("createDate"));
			double giftCost = l.given ? l.cost : 0;
			out.add(0, Api.map("id", l.bill.get("id"), "billId", l.bill.get("id"), "billCode", l.bill.get("receiptCode"), "billType", type,
					"businessType", type, "billTypeName", Stock.BILL_NAMES.getOrDefault(type, type), "createDate", when, "confirmDate", when,
					"officeName", l.bill.get("officeName"), "goodsName", l.item.get("goodsName"), "nameSpecColor", name.trim(), "nameSpecColor2", name.trim(),
					"qty", l.qty, "totalPrice", l.price, "imei", imei.isEmpty() ? null : imei, "customerName", l.bill.get("customerName"),
					"createName", l.bill.get("createName"), "saler1", l.bill.get("saler1"), "status", l.bill.get("status"),
					"costTotalPrice", l.cost, "giveCostTotalPrice", giftCost, "grossprofit", l.price - l.cost + giftCost, "grossProfitBalanceAmount", l.price - l.cost));
		}
		return Api.ok("", Api.page(out, p));
	}

	// ---- purchase plans ----

	/** Goods pickers: the company's goods whose name or code holds the words, or the serial number held in stock. */
	String goods(Map<String, Object> u, Map<String, String> p) {
		String kw = s(p.get("goodsName")).trim();
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> g : api.table("goods")) {
			if (!s(u.get("companyCode")).equals(s(g.get("companyCode")))) continue;
			Map<String, Object> r = Api.map("id", g.get("id"), "goodsId", g.get("id"), "goodsName", g.get("name"), "goodsCode", g.get("code"),
					"spec", g.get("spec"), "specLabel", g.get("specLabel"), "color", g.get("colorLabel"), "nameSpec", (s(g.get("name")) + " " + s(g.get("specLabel"))).trim());
			if (kw.isEmpty() || s(g.get("name")).contains(kw) || s(g.get("code")).contains(kw)) { out.add(r); continue; }
			for (Map<String, Object> st : api.table("stock"))
				if (s(g.get("id")).equals(s(st.get("goodsId"))) && s(g.get("companyCode")).equals(s(st.get("companyCode"))) && !s(st.get("imei")).isEmpty() && s(st.get("imei")).contains(kw)) {
					Map<String, Object> i = new LinkedHashMap<>(r);
					i.put("imei", st.get("imei"));
					i.put("imeiId", st.get("id"));
					out.add(i);
				}
		}
		return Api.ok("", Api.page(out, p));
	}

	List<Map<String, Object>> plans(Map<String, Object> u, String office, String date) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> r : api.table("purchasePlans"))
			if (s(u.get("companyCode")).equals(s(r.get("companyCode"))) && (office == null || office.equals(s(r.get("officeId"))))
					&& (date == null || Customers.day(date.replace('/', '-')).equals(r.get("planDate")))) l.add(r);
		return l;
	}

	/** A store's plan lines of the day (pending ones for the applicant as well as the boss) and the colours to pick from. */
	String planList(Map<String, Object> u, Map<String, String> p) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> r : plans(u, Api.firstOf(p, "officeId"), Api.firstOf(p, "planDate"))) {
			Map<String, Object> v = new LinkedHashMap<>(r);
			v.put("purchasePlanId", r.get("id"));
			out.add(v);
		}
		Map<String, Object> colours = new LinkedHashMap<>();
		for (Map<String, Object> g : api.table("goods"))
			if (s(u.get("companyCode")).equals(s(g.get("companyCode"))) && !s(g.get("color")).isEmpty())
				colours.putIfAbsent(s(g.get("color")), Api.map("value", g.get("color"), "labelName", g.get("colorLabel")));
		for (String t : new String[]{"Color", "colors"})
			for (Map<String, Object> c : api.table(t))
				if (s(u.get("companyCode")).equals(s(c.get("companyCode"))) && !"1".equals(s(c.get("delFlag"))))
					colours.putIfAbsent(s(c.getOrDefault("value", c.get("id"))), Api.map("value", c.getOrDefault("value", c.get("id")),
							"labelName", !s(c.get("labelName")).isEmpty() ? c.get("labelName") : !s(c.get("label")).isEmpty() ? c.get("label") : c.get("name")));
		colours.putIfAbsent("", Api.map("value", "", "labelName", "无颜色"));
		Map<String, Object> pg = Api.page(out, p);
		pg.put("colors", new ArrayList<>(colours.values()));
		return Api.ok("", pg);
	}

	/** The day's plan lines of every store, store by store. */
	String plansByOffice(Map<String, Object> u, Map<String, String> p) {
		Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
		for (Map<String, Object> r : plans(u, null, Api.firstOf(p, "planDate"))) {
			Map<String, Object> o = rows.computeIfAbsent(s(r.get("officeId")), k -> Api.map("officeId", r.get("officeId"), "officeName", r.get("officeName"), "items", new ArrayList<>()));
			Map<String, Object> v = new LinkedHashMap<>(r);
			v.put("purchasePlanId", r.get("id"));
			((List<Object>) o.get("items")).add(v);
		}
		return Api.ok("", Api.map("data", new ArrayList<>(rows.values())));
	}

	/** The store's plan of the day becomes the submitted lines (replacing what it submitted before that day). */
	String submitPlan(Map<String, Object> u, Map<String, String> p) {
		List<Map<String, Object>> items;
		try { items = (List<Map<String, Object>>) Json.parse(p.getOrDefault("items", "[]")); } catch (RuntimeException e) { return Api.fail("请添加商品及商品数量"); }
		if (items == null || items.isEmpty()) return Api.fail("请添加商品及商品数量");
		for (Map<String, Object> it : items)
			if (s(it.get("goodsId")).isEmpty() || RetailSales.num(it.get("planPurchaseQty")) <= 0) return Api.fail("请添加商品及商品数量");
		String office = s(Api.firstOf(p, "officeId"));
		if (office.isEmpty() || office.equals("default")) office = s(u.get("officeId"));
		String date = Customers.day(s(p.getOrDefault("planDate", Api.now().substring(0, 10))).replace('/', '-'));
		Map<String, Object> o = api.find("offices", "id", office);
		api.table("purchasePlans").removeAll(plans(u, office, date));
		for (Map<String, Object> it : items) {
			Map<String, Object> r = Api.map("id", String.valueOf(api.ids.incrementAndGet()), "companyCode", u.get("companyCode"), "officeId", office,
					"officeName", o == null ? "" : o.get("name"), "planDate", date, "status", "auditing", "goodsId", it.get("goodsId"),
					"goodsName", it.get("goodsName"), "spec", it.get("spec"), "specLabel", it.get("specLabel"), "colorCode", it.get("colorCode"),
					"color", "", "planPurchaseQty", (int) RetailSales.num(it.get("planPurchaseQty")), "createId", u.get("userid"), "type", "1");
			for (Map<String, Object> c : (List<Map<String, Object>>) ((Map<String, Object>) Json.parse(planList(u, new HashMap<>()))).get("colors"))
				if (s(c.get("value")).equals(s(it.get("colorCode")))) r.put("color", c.get("labelName"));
			api.table("purchasePlans").add(r);
		}
		return Api.ok("提交成功", Api.map("data", items.size()));
	}
}
