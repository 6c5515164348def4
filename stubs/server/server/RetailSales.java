// Stand-in server of the app (not part of the app build): retail sale and payment.
// Tables: goods {id, name, imeiFlag, retailPrice, costPrice, color, colorLabel, spec, specLabel},
// stock {goodsId, officeId, colorId, qty, imei, costPrice} (one row per serial number for serial goods),
// customers {id, name, mobile, sex, points}, sales (retail bills with their items and pay lines; returns,
// exchanges, wholesale and gift bills too), Adjustment (loss and cost bills),
// screensavers (protection products sold with a sale), exchanges (points exchange bills).
package server;

import java.util.*;

@SuppressWarnings("unchecked")
public class RetailSales {
	final Api api;

	RetailSales(Api api) { this.api = api; }

	public static void install(Api api) {
		RetailSales a = new RetailSales(api);
		a.seed();
		api.ops.put("queryGoodsAndImeiList_v2", a::goodsAndImei);
		api.ops.put("queryPhysinventoryGoodsListByGoodsId_v2", a::goodsStock);
		api.ops.put("queryCustomerList_v2", a::customers);
		api.ops.put("queryCompanyCustomerList_v2", a::customers);
		api.ops.put("saveSalesOutCoupon_v2", a::saveSale);
		for (String tc : KINDS.keySet()) api.ops.put(tc, a::saveKind);
		api.ops.put("querySoldList_v2", a::saleList);
		api.ops.put("queryAdjustmentPage_v2", a::saleList);
		api.ops.put("querySalesBackDetails_v2", a::saleDetail);
		api.ops.put("querySalesReplaceDetails_v2", a::saleDetail);
		api.ops.put("querySoldCouponListNew_v2", a::saleList);
		api.ops.put("queryCouponSalesDetailsNew_v2", a::saleDetail);
		api.ops.put("querySalesDetails_v2", a::saleDetail);
		api.ops.put("delSold_v2", a::delSale);
		api.ops.put("delSoldCoupon_v2", a::delSale);
		api.ops.put("createRedRecoilCouponSold_v2", a::redRecoil);
		api.ops.put("saveSalesReceipt_v2", a::receipt);
		api.ops.put("openScreenSaverList_v2", a::protections);
		api.ops.put("querySoldItemAudtingList_v2", a::drafts);
		api.ops.put("saveExchangePoint_v2", a::saveExchange);
		api.ops.put("queryExchangeDetails_v2", a::exchangeDetail);
		api.ops.put("queryExchangePointList_v2", a::exchanges);
		api.ops.put("querySecurityList_v2", a::securities);
		api.ops.put("querySecurityDetails_v2", a::security);
		api.ops.put("querySoldSecurityDetails_v2", a::soldSecurity);
		a.refunds();
		Coupons.install(api); // last: it wraps the receipt, deletion and reversal above
	}

	/** Goods, stock and a customer of the seed company, unless another class made them already. */
	void seed() {
		// the insurer's protection products (not a company's goods)
		if (api.table("screensavers").isEmpty()) {
			api.table("screensavers").add(Api.map("id", "60001", "name", "碎屏保障一年", "insuranceType", "ZOOKOU", "unitPrice", 99.0, "costPrice", 40.0));
			api.table("screensavers").add(Api.map("id", "60002", "name", "PICC碎屏险一年", "insuranceType", "PICC", "unitPrice", 129.0, "costPrice", 60.0));
		}
		// the company's warranty services: price grades by the phone's price, and what they cover
		if (api.table("securityServices").isEmpty())
			api.table("securityServices").add(Api.map("id", "70001", "companyCode", "8001", "securityName", "手机延保服务", "year", 1, "isUpdatePrice", "F",
					"summary", "主板、屏幕非人为故障免费维修", "gradeItems", Arrays.asList(
							Api.map("gradeName", "3000元以下", "salesPriceGt", 3000, "salesPriceLt", 0, "unitPrice", 99, "isUpdatePrice", "F"),
							Api.map("gradeName", "3000元以上", "salesPriceGt", 99999, "salesPriceLt", 3000, "unitPrice", 199, "isUpdatePrice", "F")),
					"items", Arrays.asList(Api.map("id", "70011", "contentName", "主板维修", "summary", "非人为故障", "warrantyDate", 365, "warrantyNum", 2),
							Api.map("id", "70012", "contentName", "屏幕维修", "summary", "非人为损坏", "warrantyDate", 365, "warrantyNum", 1))));
		if (!api.table("goods").isEmpty()) return;
		String cc = "8001", office = "1001";
		api.table("goods").add(Api.map("id", "30001", "companyCode", cc, "name", "华为Mate60", "imeiFlag", "1", "retailPrice", "5999",
				"costPrice", "5000", "color", "1", "colorLabel", "黑色", "spec", "2", "specLabel", "12+256G"));
		api.table("goods").add(Api.map("id", "30002", "companyCode", cc, "name", "钢化膜", "imeiFlag", "0", "retailPrice", "30",
				"costPrice", "5", "color", "", "colorLabel", "", "spec", "", "specLabel", ""));
		for (String imei : new String[]{"860000000000011", "860000000000012", "860000000000013", "860000000000014"})
			api.table("stock").add(Api.map("id", id(), "companyCode", cc, "goodsId", "30001", "officeId", office, "colorId", "1", "qty", 1L, "imei", imei, "costPrice", "5000"));
		api.table("stock").add(Api.map("id", id(), "companyCode", cc, "goodsId", "30002", "officeId", office, "colorId", "", "qty", 200L, "imei", "", "costPrice", "5"));
		if (api.table("customers").isEmpty())
			api.table("customers").add(Api.map("id", "40001", "companyCode", cc, "name", "张三", "mobile", "13900000001", "sex", "1", "points", 0L));
	}

	String id() { return String.valueOf(api.ids.incrementAndGet()); }

	static double num(Object o) {
		try { return o == null || Api.s(o).isEmpty() ? 0 : Double.parseDouble(Api.s(o)); } catch (NumberFormatException e) { return 0; }
	}

	static String money(double d) { return String.format(Locale.ROOT, "%.2f", d); }

	List<Map<String, Object>> mine(String table, Map<String, Object> u) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> r : api.table(table)) if (Api.s(u.get("companyCode")).equals(Api.s(r.get("companyCode")))) l.add(r);
		return l;
	}

	// ---- goods in stock ----

	/**
	 * Search of the office's stock: a serial number found gives its stock row (queryType 1, chosen
	 * directly); a name gives one row per goods with its stock (queryType 0, opens its stock rows).
	 */
	String goodsAndImei(Map<String, Object> u, Map<String, String> p) {
		String kw = Api.s(p.get("name")).toLowerCase();
		List<Map<String, Object>> out = new ArrayList<>();
		Map<String, Map<String, Object>> byGoods = new LinkedHashMap<>();
		for (Map<String, Object> st : stockOf(u, p, null)) {
			Map<String, Object> g = api.find("goods", "id", Api.s(st.get("goodsId")));
			if (!Api.s(st.get("imei")).isEmpty() && Api.s(st.get("imei")).toLowerCase().contains(kw)) out.add(row(g, st, "1"));
			else if (Api.s(g.get("name")).toLowerCase().contains(kw)) {
				Map<String, Object> r = byGoods.computeIfAbsent(Api.s(g.get("id")), k -> row(g, Api.map("qty", 0L, "costPrice", g.get("costPrice")), "0"));
				r.put("stockNum", num(r.get("stockNum")) + num(st.get("qty")));
				r.put("stockQty", Api.s((long) num(r.get("stockNum"))));
			}
		}
		out.addAll(byGoods.values());
		for (Map<String, Object> pr : api.table("screensavers"))
			if (Api.s(pr.get("name")).toLowerCase().contains(kw))
				out.add(Api.map("id", pr.get("id"), "goodsId", pr.get("id"), "name", pr.get("name"), "goodsName", pr.get("name"), "salesType", "screensaver",
						"insuranceType", pr.get("insuranceType"), "imeiFlag", "0", "imei", "", "color", "", "colorLabel", "", "spec", "", "specLabel", "",
						"unitPrice", money(num(pr.get("unitPrice"))), "salesPrice1", money(num(pr.get("unitPrice"))), "stockQty", "1", "stockNum", 1, "receiptQty", "1", "maxQty", "1", "queryType", "1"));
		return Api.ok("", Api.page(out, p));
	}

	/** Usable balance of the company's protection account: its deposit less the insurer's cost of the policies sold. */
	double protectionBalance(Map<String, Object> u) {
		double used = 0;
		for (Map<String, Object> b : mine("sales", u))
			if (!"R".equals(b.get("recoilFlag")) && !"T".equals(b.get("recoilFlag")))
				for (Map<String, Object> it : (List<Map<String, Object>>) b.get("items")) if (service(it)) used += num(it.get("costPrice"));
		return PROTECTION_DEPOSIT - used;
	}

	static final double PROTECTION_DEPOSIT = 1000;

	/** Protection products on sale (name / insurer narrow them), with the balance and credit grades of the company and the user. */
	String protections(Map<String, Object> u, Map<String, String> p) {
		String kw = Api.s(p.get("name")), type = Api.s(p.get("insuranceType"));
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> pr : api.table("screensavers"))
			if (Api.s(pr.get("name")).contains(kw) && (type.isEmpty() || type.equals(pr.get("insuranceType"))))
				out.add(Api.map("billId", pr.get("id"), "billType", "screensaver", "name", pr.get("name"), "insuranceType", pr.get("insuranceType"), "unitPrice", num(pr.get("unitPrice"))));
		Map<String, Object> r = Api.page(out, p);
		r.put("totalPrice", protectionBalance(u));
		creditGrades(r);
		return Api.ok("", r);
	}

	/** The credit grades of the company and of the user, shown beside protection and warranty services. */
	static void creditGrades(Map<String, Object> r) {
		r.put("companyCreditgrade", Api.map("level", 3, "totalLevel", 5, "name", "良好"));
		r.put("userCreditgrade", Api.map("level", 2, "totalLevel", 5, "name", "一般"));
	}

	/** Unpaid bills (drafts) holding stock of one goods in an office: they keep it until paid or deleted. */
	String drafts(Map<String, Object> u, Map<String, String> p) {
		String gid = Api.s(p.get("goodsId")), office = Api.s(p.get("officeId")), color = Api.s(p.get("color"));
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> b : mine("sales", u)) {
			if (!"new".equals(b.get("status")) || !"SalesOut".equals(b.get("salesType")) || !office.isEmpty() && !office.equals(Api.s(b.get("officeId")))) continue;
			double qty = 0;
			Map<String, Object> line = null;
			for (Map<String, Object> it : (List<Map<String, Object>>) b.get("items"))
				if ((gid.isEmpty() || gid.equals(Api.s(it.get("goodsId")))) && (color.isEmpty() || color.equals(Api.s(it.get("color")))) && !service(it)) { qty += num(it.get("receiptQty")); line = it; }
			if (line == null) continue;
			out.add(Api.map("id", b.get("id"), "billId", b.get("id"), "billCode", b.get("receiptCode"), "salesType", b.get("salesType"), "salesTypeName", "零售单",
					"goodsId", line.get("goodsId"), "goodsName", line.get("goodsName"), "color", line.get("color"), "colorLabel", line.get("colorLabel"),
					"officeId", b.get("officeId"), "officeName", b.get("officeName"), "draftQty", qty, "status", b.get("status"),
					"updateDate", Api.s((long) num(b.get("createDate")))));
		}
		return Api.ok("", Api.page(out, p));
	}

	/** The stock rows (queryType 1) of one goods in the office. */
	String goodsStock(Map<String, Object> u, Map<String, String> p) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> st : stockOf(u, p, p.get("id"))) out.add(row(api.find("goods", "id", Api.s(st.get("goodsId"))), st, "1"));
		return Api.ok("", Api.page(out, p));
	}

	/** Stock rows in hand of the office asked for (else the user's), of one goods if named. */
	List<Map<String, Object>> stockOf(Map<String, Object> u, Map<String, String> p, String goodsId) {
		String office = Api.firstOf(p, "queryOfficeId", "officeId");
		if (office == null) office = Api.s(u.get("officeId"));
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> st : mine("stock", u))
			if (office.equals(Api.s(st.get("officeId"))) && num(st.get("qty")) > 0 && api.find("goods", "id", Api.s(st.get("goodsId"))) != null
					&& (goodsId == null || goodsId.equals(Api.s(st.get("goodsId"))))) l.add(st);
		return l;
	}

	static Map<String, Object> row(Map<String, Object> g, Map<String, Object> st, String queryType) {
		boolean own = !Api.s(st.get("colorLabel")).isEmpty(); // a purchased row keeps its own colour
		return Api.map("id", g.get("id"), "goodsId", g.get("id"), "name", g.get("name"), "goodsName", g.get("name"),
				"imei", Api.s(st.get("imei")), "imeiFlag", g.get("imeiFlag"), "stockQty", Api.s((long) num(st.get("qty"))), "stockNum", num(st.get("qty")),
				"unitPrice", g.get("retailPrice"), "salesPrice1", g.get("retailPrice"), "costPrice", st.get("costPrice"),
				"lastPrice", num(Api.s(g.get("lastPrice")).isEmpty() ? st.get("costPrice") : g.get("lastPrice")), // the latest purchase's price
				"color", own ? st.get("colorId") : g.get("color"), "colorLabel", own ? st.get("colorLabel") : g.get("colorLabel"), "spec", g.get("spec"), "specLabel", g.get("specLabel"),
				"officeId", st.get("officeId"), "receiptQty", Api.s((long) num(st.get("qty"))), "maxQty", Api.s((long) num(st.get("qty"))), "queryType", queryType);
	}

	String customers(Map<String, Object> u, Map<String, String> p) {
		String kw = Api.firstOf(p, "userName", "name");
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> c : mine("customers", u)) {
			if (kw != null && !Api.s(c.get("name")).contains(kw) && !Api.s(c.get("mobile")).contains(kw)) continue;
			Map<String, Object> r = new LinkedHashMap<>(c);
			r.put("uid", c.get("id"));
			r.put("customerId", c.get("id"));
			r.put("customerName", c.get("name"));
			r.put("customerMobile", c.get("mobile"));
			out.add(r);
		}
		return Api.ok("", Api.page(out, p));
	}

	// ---- retail bills ----

	/** Saves a new retail bill (unpaid) and takes its goods out of the office's stock. */
	String saveSale(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = (Map<String, Object>) Json.parse(p.getOrDefault("postDate", "{}"));
		List<Map<String, Object>> items = (List<Map<String, Object>>) b.get("items");
		if (items == null || items.isEmpty()) return Api.fail("请添加商品");
		String office = Api.s(u.get("officeId"));
		List<Object[]> moves = new ArrayList<>();
		double[] sums = new double[1];
		String err = plan(u, items, moves, sums);
		if (err != null) return Api.fail(err);
		double total = sums[0];
		move(moves);
		String bid = id();
		for (int i = 0; i < items.size(); i++) items.get(i).put("salesItemId", bid + "-" + i);
		Map<String, Object> o = api.find("offices", "id", office);
		Map<String, Object> bill = new LinkedHashMap<>(b);
		bill.put("id", bid);
		bill.put("companyCode", u.get("companyCode"));
		bill.put("officeId", office);
		bill.put("officeName", o == null ? "" : o.get("name"));
		if (Api.s(bill.get("receiptCode")).isEmpty()) bill.put("receiptCode", "XSD" + bid);
		bill.put("billCode", bill.get("receiptCode"));
		bill.put("salesType", "SalesOut");
		bill.put("status", "new");
		bill.put("totalPrice", money(total));
		bill.put("receivablePrice", money(total));
		bill.put("paymentPrice", "0.00");
		margins(bill);
		bill.put("biItems", new ArrayList<>());
		bill.put("createId", u.get("userid"));
		bill.put("createName", u.get("name"));
		bill.put("createDate", System.currentTimeMillis());
		api.table("sales").add(bill);
		return Api.ok("保存成功", Api.map("data", bill, "id", bid, "billId", bid));
	}

	/** The other bill kinds RetailOrderActivity saves, by their save's typeclass. */
	static final Map<String, String> KINDS = new HashMap<>();
	static {
		String[] k = {"saveSalesBackCoupon_v2", "ReturnOut", "saveSalesBack_v2", "BatchReturnOut", "saveSalesOutSub_v2", "BatchSalesOut",
				"saveSalesOut_v2", "LargessOut", "saveSalesReplace_v2", "ReplaceOut", "saveSalesReplaceSub_v2", "ReplaceOut",
				"saveInventoryShortage_v2", "InventoryShortage", "saveAdjustment_v2", "CostPriceAdjustmentIn"};
		for (int i = 0; i < k.length; i += 2) KINDS.put(k[i], k[i + 1]);
	}

	/**
	 * Saves a return, exchange, wholesale, gift, loss or cost bill. A draft (status new) moves nothing; a
	 * submitted one is posted at once: its lines leave the office's stock (returned lines, with a negative
	 * quantity, come back), a cost bill sets the cost of the stock it names and of its goods, its pay lines move money (in or
	 * out as its receivable's sign says) and the customer's points follow that money. A wholesale bill and an
	 * exchange the customer pays on are drafts posted by their receipt. Losses and cost bills are kept in
	 * table Adjustment, the others with the retail bills.
	 */
	String saveKind(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = (Map<String, Object>) Json.parse(p.getOrDefault("postDate", "{}"));
		List<Map<String, Object>> items = (List<Map<String, Object>>) b.get("items");
		if (items == null || items.isEmpty()) return Api.fail("请添加商品");
		// the quantity given back before is the customer-records list's (soldItems), not the bill line's
		for (Map<String, Object> it : items) it.remove("returnedQty");
		String kind = KINDS.get(p.get("typeclass")), table = kind.startsWith("Cost") || kind.startsWith("Inventory") ? "Adjustment" : "sales";
		Map<String, Object> old = api.find(table, "id", Api.s(b.get("id")));
		if (old != null && !Api.s(u.get("companyCode")).equals(Api.s(old.get("companyCode")))) old = null;
		if (old != null && !"new".equals(old.get("status"))) return Api.fail("单据已提交，不能修改");
		boolean post = !"new".equals(b.get("status"));
		if (post) {
			String err = kind.startsWith("Cost") ? cost(u, items) : stockMove(u, items);
			if (err != null) return Api.fail(err);
		}
		String bid = old != null ? Api.s(old.get("id")) : id();
		Map<String, Object> o = api.find("offices", "id", Api.s(u.get("officeId")));
		double paid = 0, sign = num(b.get("receivablePrice")) < 0 ? -1 : 1;
		Map<String, String> names = new HashMap<>();
		for (Map<String, Object> a : Money.accounts(u)) names.put(Api.s(a.get("value")), Api.s(a.get("label")));
		if (post && b.get("biItems") instanceof List)
			for (Map<String, Object> l : (List<Map<String, Object>>) b.get("biItems")) {
				paid += Math.abs(num(l.get("bankrollPrice")));
				l.put("paymentModeName", names.get(Api.s(l.get("paymentMode"))));
			}
		b.put("id", bid);
		b.put("companyCode", u.get("companyCode"));
		b.put("officeId", u.get("officeId"));
		b.put("officeName", o == null ? "" : o.get("name"));
		b.put("billCode", b.get("receiptCode"));
		b.put("salesType", kind);
		b.put("status", post ? "audited" : "new");
		b.put("paymentPrice", money(paid == 0 ? 0 : sign * paid));
		// a wholesale bill's receivable is what was taken at the counter; its receipt collects the rest of its total
		if (!post && "BatchSalesOut".equals(kind)) b.put("receivablePrice", money(num(b.get("totalPrice")) - num(b.get("receivablePrice"))));
		b.put("createId", u.get("userid"));
		b.put("createName", u.get("name"));
		b.put("createDate", old != null ? old.get("createDate") : System.currentTimeMillis());
		if (post) {
			b.put("confirmId", u.get("userid"));
			b.put("confirmer", u.get("name"));
			b.put("confirmDate", System.currentTimeMillis());
			points(u, b.get("customerId"), (long) (sign * paid));
		}
		margins(b);
		if (old != null) api.table(table).remove(old);
		api.table(table).add(b);
		return Api.ok(post ? "提交成功" : "保存成功", Api.map("data", b, "id", bid, "billId", bid));
	}

	/**
	 * The cost and margin figures of a bill's screen, of each line and of the bill, from the lines' cost
	 * (quantity by the line's cost price, else the goods' cost; returned lines count negative): gifts'
	 * cost apart, as the sales details give them.
	 */
	void margins(Map<String, Object> b) {
		double cost = 0, given = 0;
		for (Map<String, Object> it : (List<Map<String, Object>>) b.get("items")) {
			Map<String, Object> g = api.find("goods", "id", Api.s(it.get("goodsId")));
			double qty = num(it.get("receiptQty")), c = qty * num(Api.s(it.get("costPrice")).isEmpty() && g != null ? g.get("costPrice") : it.get("costPrice"));
			double gift = "T".equals(it.get("giveawayFlag")) || "LargessOut".equals(b.get("salesType")) ? c : 0;
			it.put("costTotalPrice", c);
			it.put("giveCostTotalPrice", gift);
			it.put("grossprofit", qty * num(it.get("unitPrice")) - c + gift);
			it.put("grossProfitBalanceAmount", qty * num(it.get("unitPrice")) - c);
			cost += c;
			given += gift;
		}
		b.put("costTotalPrice", cost);
		b.put("giveCostTotalPrice", given);
		b.put("grossprofit", num(b.get("totalPrice")) - cost + given);
		b.put("grossProfitBalanceAmount", num(b.get("totalPrice")) - cost);
	}

	/** Moves a posted bill's goods: lines with a positive quantity leave the office, returned (negative) ones come back. Null, or why not. */
	String stockMove(Map<String, Object> u, List<Map<String, Object>> items) {
		List<Map<String, Object>> out = new ArrayList<>(), back = new ArrayList<>();
		for (Map<String, Object> it : items) {
			if (num(it.get("receiptQty")) >= 0) { out.add(it); continue; }
			Map<String, Object> c = new LinkedHashMap<>(it);
			c.put("receiptQty", -num(it.get("receiptQty")));
			back.add(c);
			for (String imei : Api.s(it.get("imeiCodes")).split(","))
				for (Map<String, Object> st : mine("stock", u))
					if (!imei.trim().isEmpty() && imei.trim().equals(Api.s(st.get("imei"))) && num(st.get("qty")) > 0) return "串码" + imei + "已在库存中";
		}
		List<Object[]> moves = new ArrayList<>();
		String err = plan(u, out, moves, new double[1]);
		if (err != null) return err;
		move(moves);
		restock(u, Api.map("officeId", u.get("officeId"), "items", back), 1);
		return null;
	}

	/**
	 * Sets the cost price of the stock a cost bill names (its serial numbers, else the goods in its store)
	 * and of its goods, whose cost the bills made afterwards take. Null, or why not.
	 */
	String cost(Map<String, Object> u, List<Map<String, Object>> items) {
		List<Object[]> set = new ArrayList<>();
		for (Map<String, Object> it : items) {
			String gid = Api.s(it.get("goodsId")), imeis = Api.s(it.get("imeiCodes")), office = Api.s(it.get("officeId"));
			if (office.isEmpty()) office = Api.s(u.get("officeId"));
			int before = set.size();
			for (Map<String, Object> st : mine("stock", u))
				if (gid.equals(Api.s(st.get("goodsId"))) && office.equals(Api.s(st.get("officeId"))) && num(st.get("qty")) > 0
						&& (imeis.isEmpty() || Arrays.asList(imeis.split(",")).contains(Api.s(st.get("imei"))))) set.add(new Object[]{st, it.get("unitPrice")});
			if (set.size() == before) return it.get("goodsName") + "不在库存中";
		}
		for (Object[] s : set) {
			((Map<String, Object>) s[0]).put("costPrice", Api.s(s[1]));
			Map<String, Object> g = api.find("goods", "id", Api.s(((Map<String, Object>) s[0]).get("goodsId")));
			if (g != null) g.put("costPrice", Api.s(s[1]));
		}
		return null;
	}

	/**
	 * Checks every line against the office's stock and plans what leaves it (moves: stock row, qty);
	 * sums gets the total. A protection product's line is typed as a service. Null, or the error.
	 */
	String plan(Map<String, Object> u, List<Map<String, Object>> items, List<Object[]> moves, double[] sums) {
		String office = Api.s(u.get("officeId"));
		for (Map<String, Object> it : items) {
			double qty = num(it.get("receiptQty"));
			if (qty <= 0) return it.get("goodsName") + "数量不能为0";
			Map<String, Object> pr = api.find("screensavers", "id", Api.s(it.get("goodsId")));
			if (pr != null) {
				it.put("salesType", "screensaver");
				it.put("insuranceType", pr.get("insuranceType"));
				it.put("costPrice", pr.get("costPrice"));
			}
			if (service(it)) {
				it.put("totalPrice", money(qty * num(it.get("unitPrice"))));
				sums[0] += qty * num(it.get("unitPrice"));
				continue;
			}
			String gid = Api.s(it.get("goodsId"));
			Map<String, Object> g = api.find("goods", "id", gid);
			if (g == null) return "商品不存在：" + it.get("goodsName");
			if ("1".equals(Api.s(g.get("imeiFlag")))) {
				for (String imei : Api.s(it.get("imeiCodes")).split(",")) {
					Map<String, Object> st = null;
					for (Map<String, Object> r : mine("stock", u))
						if (imei.trim().equals(Api.s(r.get("imei"))) && gid.equals(Api.s(r.get("goodsId"))) && office.equals(Api.s(r.get("officeId"))) && num(r.get("qty")) > 0) st = r;
					if (st == null) return "串码" + imei + "不在库存中";
					moves.add(new Object[]{st, 1.0});
				}
			} else {
				double left = qty;
				for (Map<String, Object> r : mine("stock", u)) {
					if (left <= 0) break;
					if (!gid.equals(Api.s(r.get("goodsId"))) || !office.equals(Api.s(r.get("officeId"))) || num(r.get("qty")) <= 0) continue;
					double take = Math.min(left, num(r.get("qty")));
					moves.add(new Object[]{r, take});
					left -= take;
				}
				if (left > 0) return it.get("goodsName") + "库存不足";
			}
			it.put("totalPrice", money(qty * num(it.get("unitPrice"))));
			it.put("costPrice", g.get("costPrice"));
			sums[0] += qty * num(it.get("unitPrice"));
		}
		return null;
	}

	static void move(List<Object[]> moves) {
		for (Object[] m : moves) {
			Map<String, Object> st = (Map<String, Object>) m[0];
			st.put("qty", (long) (num(st.get("qty")) - (Double) m[1]));
		}
	}

	/** A protection service line: sold with the bill, no goods row and no stock. */
	static boolean service(Map<String, Object> it) { return "screensaver".equals(Api.s(it.get("salesType"))); }

	Map<String, Object> bill(Map<String, Object> u, String id) {
		return bill("sales", u, id);
	}

	Map<String, Object> bill(String table, Map<String, Object> u, String id) {
		Map<String, Object> b = api.find(table, "id", id);
		return b != null && Api.s(u.get("companyCode")).equals(Api.s(b.get("companyCode"))) ? b : null;
	}

	/** Rows of the retail list, newest first; billCode / customerId / createId / dates narrow it. */
	String saleList(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> f = new HashMap<>();
		try { f = (Map<String, Object>) Json.parse(p.getOrDefault("postDate", "{}")); } catch (RuntimeException ignored) { }
		String code = Api.s(f.getOrDefault("billCode", f.get("receiptCode"))), cust = Api.s(f.get("customerId")), creator = Api.s(p.getOrDefault("createId", Api.s(f.get("createId"))));
		if ("my".equals(creator)) creator = Api.s(u.get("userid"));
		String from = Api.s(f.get("confirmDate1")) + Api.s(p.get("createDate1")), to = Api.s(f.get("confirmDate2")) + Api.s(p.get("createDate2"));
		String types = Api.s(f.getOrDefault("salesTypes", f.get("salesType")));
		List<Map<String, Object>> out = new ArrayList<>();
		List<Map<String, Object>> all = mine("queryAdjustmentPage_v2".equals(p.get("typeclass")) ? "Adjustment" : "sales", u);
		for (int i = all.size() - 1; i >= 0; i--) {
			Map<String, Object> b = all.get(i);
			if (!code.isEmpty() && !Api.s(b.get("receiptCode")).contains(code)) continue;
			if (!cust.isEmpty() && !cust.equals(Api.s(b.get("customerId")))) continue;
			if (!creator.isEmpty() && !creator.equals(Api.s(b.get("createId")))) continue;
			if (!types.isEmpty() && !Arrays.asList(types.split(",")).contains(Api.s(b.get("salesType")))) continue;
			Object when = b.get("confirmDate") != null ? b.get("confirmDate") : b.get("createDate");
			String day = when instanceof Number ? new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date(((Number) when).longValue())) : Api.s(when);
			if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.substring(0, Math.min(10, day.length())).compareTo(to) > 0) continue;
			List<Map<String, Object>> items = (List<Map<String, Object>>) b.get("items");
			StringBuilder names = new StringBuilder();
			double qty = 0;
			for (Map<String, Object> it : items) {
				names.append(names.length() > 0 ? "," : "").append(it.get("goodsName"));
				qty += num(it.get("receiptQty"));
			}
			String[] step = ScreenClaims.insureStep(u, Api.s(b.get("id")));
			out.add(Api.map("insureItemStep", step == null ? null : step[0], "insureItemStepName", step == null ? null : step[1], "id", b.get("id"), "billId", b.get("id"), "billCode", b.get("receiptCode"), "receiptCode", b.get("receiptCode"),
					"customerName", b.get("customerName"), "userPhone", b.get("customerMobile"), "goodsName", names.toString(), "nameSpecColor", names.toString(), "goodsNum", qty, "qty", qty,
					"totalPrice", num(b.get("totalPrice")), "receivablePrice", num(b.get("receivablePrice")), "paymentPrice", num(b.get("paymentPrice")),
					"status", b.get("status"), "salesType", b.get("salesType"), "billType", b.get("salesType"), "saler1", b.get("saler1"),
					"createId", b.get("createId"), "createName", b.get("createName"), "createDate", b.get("createDate"),
					"officeName", b.get("officeName"), "recoilFlag", b.get("recoilFlag"), "redRecoilId", b.get("redRecoilId"), "remarks", b.get("remarks")));
		}
		return Api.ok("", Api.page(out, p));
	}

	String saleDetail(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = bill(u, Api.firstOf(p, "id", "billId"));
		if (b == null) return Api.fail("单据不存在");
		Map<String, Object> out = new LinkedHashMap<>(b);
		double qty = 0;
		for (Map<String, Object> it : (List<Map<String, Object>>) b.get("items")) {
			qty += num(it.get("receiptQty"));
			// a gift's lines carry no price: given free, as the printed receipt reads them
			it.putIfAbsent("unitPrice", "0");
			it.putIfAbsent("totalPrice", "0");
		}
		out.put("totalQty", money(qty));
		out.put("officeInfo", officeInfo(api, b.get("officeId")));
		return Api.ok("", Api.map("data", out));
	}

	/** The office a bill left from, for the printed receipt's heading, address and phone (null: none). */
	static Map<String, Object> officeInfo(Api api, Object officeId) {
		Map<String, Object> o = api.find("offices", "id", Api.s(officeId));
		return o == null ? null : Api.map("id", o.get("id"), "address", o.get("address"), "phone", o.get("phone"), "smallTicket", o.get("smallTicket"));
	}

	/**
	 * The receipt of an unpaid bill (receipt page): its pay lines must be fund accounts of the company,
	 * scanned pay ways carry the code scanned, and together they pay what is due (none when the counter
	 * took it all); the bill becomes paid (a wholesale or exchange draft posts its goods then).
	 */
	String receipt(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = bill(u, p.get("id"));
		// a 收款单 (Money) is collected here too: what is due is the total of its lines
		Map<String, Object> receive = b == null ? Money.bill(u, p) : null;
		if (receive != null && "receive".equals(receive.get("billType"))) b = receive;
		if (b == null) return Api.fail("单据不存在");
		if (!"new".equals(b.get("status"))) return Api.fail("单据已收款");
		double due = num(b.get(b == receive ? "costPrice" : "receivablePrice"));
		List<Map<String, Object>> pays = (List<Map<String, Object>>) Json.parse(p.getOrDefault("payItems", "[]"));
		if (pays.isEmpty() && due != 0) return Api.fail("请添加收款方式");
		Map<String, String> names = new HashMap<>();
		for (Map<String, Object> a : Money.accounts(u)) names.put(Api.s(a.get("value")), Api.s(a.get("label")));
		double sum = 0;
		for (Map<String, Object> l : pays) {
			String mode = Api.s(l.get("paymentMode"));
			if (!names.containsKey(mode)) return Api.fail("请选择收款方式");
			if (num(l.get("paymentPrice")) <= 0) return Api.fail("请输入收款金额");
			if (("wxpay".equals(mode) || "alipay".equals(mode)) && Api.s(l.get("authCode")).isEmpty()) return Api.fail("请扫描" + names.get(mode) + "付款码");
			l.put("paymentModeName", names.get(mode));
			l.put("paymentPrice", money(num(l.get("paymentPrice"))));
			sum += num(l.get("paymentPrice"));
		}
		if (!money(sum).equals(money(due))) return Api.fail("收款金额与应收金额不符");
		if (b == receive) return Money.collect(u, b, pays);
		String err = KINDS.containsValue(Api.s(b.get("salesType"))) ? stockMove(u, (List<Map<String, Object>>) b.get("items")) : null;
		if (err != null) return Api.fail(err);
		b.put("payItems", pays);
		List<Map<String, Object>> bi = new ArrayList<>();
		// a wholesale bill keeps what was taken at the counter (its receipt collected the rest)
		if ("BatchSalesOut".equals(b.get("salesType")) && b.get("biItems") instanceof List)
			for (Map<String, Object> l : (List<Map<String, Object>>) b.get("biItems")) {
				l.put("paymentModeName", names.get(Api.s(l.get("paymentMode"))));
				bi.add(l);
				sum += num(l.get("bankrollPrice"));
			}
		for (Map<String, Object> l : pays) bi.add(Api.map("paymentMode", l.get("paymentMode"), "paymentModeName", l.get("paymentModeName"), "bankrollPrice", l.get("paymentPrice")));
		b.put("biItems", bi);
		b.put("paymentPrice", money(sum));
		margins(b);
		b.put("status", "audited");
		b.put("confirmDate", System.currentTimeMillis());
		b.put("confirmId", u.get("userid"));
		b.put("confirmer", u.get("name"));
		points(u, b.get("customerId"), (long) sum);
		// upLoadCount: the bill's protection policies, whose details are filled in next
		int policies = 0;
		for (Map<String, Object> it : (List<Map<String, Object>>) b.get("items")) if (service(it)) policies++;
		return Api.ok("收款成功", Api.map("data", Api.map("id", b.get("id"), "officeId", b.get("officeId"), "officeName", b.get("officeName"),
				"couponCount", "0", "upLoadCount", policies, "vo", new ArrayList<>())));
	}

	/** Puts a bill's goods back into the stock it came from. */
	void restock(Map<String, Object> u, Map<String, Object> b, double sign) {
		for (Map<String, Object> it : (List<Map<String, Object>>) b.get("items")) {
			if (service(it)) continue;
			String gid = Api.s(it.get("goodsId")), imeis = Api.s(it.get("imeiCodes"));
			Map<String, Object> g = api.find("goods", "id", gid);
			if (g != null && "1".equals(Api.s(g.get("imeiFlag")))) {
				for (String imei : imeis.split(","))
					for (Map<String, Object> st : mine("stock", u))
						if (imei.trim().equals(Api.s(st.get("imei"))) && gid.equals(Api.s(st.get("goodsId")))) st.put("qty", (long) (num(st.get("qty")) + sign));
			} else {
				Map<String, Object> st = null;
				for (Map<String, Object> r : mine("stock", u))
					if (gid.equals(Api.s(r.get("goodsId"))) && Api.s(b.get("officeId")).equals(Api.s(r.get("officeId")))) { st = r; break; }
				if (st == null) {
					st = Api.map("id", id(), "companyCode", u.get("companyCode"), "goodsId", gid, "officeId", b.get("officeId"), "colorId", it.get("color"),
							"qty", 0L, "imei", "", "costPrice", it.get("costPrice"));
					api.table("stock").add(st);
				}
				st.put("qty", (long) (num(st.get("qty")) + sign * num(it.get("receiptQty"))));
			}
		}
	}

	/** Deletes an unpaid bill, from sales or (a loss or cost bill) Adjustment; its goods go back to stock (a draft of the other kinds holds none). */
	String delSale(Map<String, Object> u, Map<String, String> p) {
		String id = Api.firstOf(p, "id", "billId"), t = "sales";
		Map<String, Object> b = bill(u, id);
		if (b == null) b = bill(t = "Adjustment", u, id);
		if (b == null) return Api.fail("单据不存在");
		if (!"new".equals(b.get("status"))) return Api.fail("已收款的单据不能删除，请红冲");
		if (!KINDS.containsValue(Api.s(b.get("salesType")))) restock(u, b, 1);
		api.table(t).remove(b);
		return Api.ok("删除成功", Api.map("data", b.get("id")));
	}

	/** Red reversal of a paid bill: a negative copy marks both, the goods go back to stock. */
	String redRecoil(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = bill(u, Api.firstOf(p, "id", "billId"));
		if (b == null) return Api.fail("单据不存在");
		if ("T".equals(b.get("recoilFlag")) || "R".equals(b.get("recoilFlag"))) return Api.fail("单据已红冲");
		if (!"audited".equals(b.get("status"))) return Api.fail("未收款的单据请直接删除");
		restock(u, b, 1);
		points(u, b.get("customerId"), -(long) num(b.get("paymentPrice")));
		Map<String, Object> red = (Map<String, Object>) Json.parse(Json.write(b));
		String rid = id();
		red.put("id", rid);
		red.put("receiptCode", b.get("receiptCode") + "-HC");
		red.put("billCode", red.get("receiptCode"));
		for (String k : new String[]{"totalPrice", "receivablePrice", "paymentPrice"}) red.put(k, money(-num(b.get(k))));
		red.put("recoilFlag", "R");
		red.put("redRecoilId", b.get("id"));
		red.put("redRecoilRemarks", p.get("remarks"));
		red.put("createId", u.get("userid"));
		red.put("createName", u.get("name"));
		red.put("createDate", System.currentTimeMillis());
		b.put("recoilFlag", "T");
		b.put("redRecoilId", rid);
		api.table("sales").add(red);
		return Api.ok("红冲成功", Api.map("data", red, "id", rid));
	}

	// ---- customer points: one a yuan paid, exchanged for goods or cash ----

	Map<String, Object> customer(Map<String, Object> u, Object id) {
		Map<String, Object> c = api.find("customers", "id", Api.s(id));
		return c != null && Api.s(u.get("companyCode")).equals(Api.s(c.get("companyCode"))) ? c : null;
	}

	void points(Map<String, Object> u, Object customerId, long delta) {
		Map<String, Object> c = customer(u, customerId);
		if (c != null) c.put("points", (long) num(c.get("points")) + delta);
	}

	/**
	 * Saves a points exchange: a draft (status new) only keeps it; a submitted one lowers the
	 * customer's points and, when goods are exchanged, the office's stock.
	 */
	String saveExchange(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = (Map<String, Object>) Json.parse(p.getOrDefault("postDate", "{}"));
		Map<String, Object> c = customer(u, b.get("customerId"));
		if (c == null) return Api.fail("请选择客户");
		long qty = (long) num(b.get("changeQty"));
		if (qty <= 0) return Api.fail("请输入积分");
		Map<String, Object> old = api.find("exchanges", "id", Api.s(b.get("id")));
		if (old != null && !"new".equals(old.get("status"))) return Api.fail("单据已提交");
		boolean submit = !"new".equals(Api.s(b.get("status")));
		List<Map<String, Object>> items = b.get("items") instanceof List ? (List<Map<String, Object>>) b.get("items") : new ArrayList<>();
		if ("stock".equals(b.get("changeType")) && items.isEmpty()) return Api.fail("请添加商品");
		List<Object[]> moves = new ArrayList<>();
		if (submit) {
			if (qty > (long) num(c.get("points"))) return Api.fail("客户积分不足以抵扣！");
			String err = "stock".equals(b.get("changeType")) ? plan(u, items, moves, new double[1]) : null;
			if (err != null) return Api.fail(err);
			move(moves);
			points(u, c.get("id"), -qty);
		}
		if (old != null) api.table("exchanges").remove(old);
		String id = old != null ? Api.s(old.get("id")) : id();
		b.put("id", id);
		b.put("companyCode", u.get("companyCode"));
		b.put("receiptCode", b.get("billCode"));
		b.put("salesType", "PointsExchange");
		if (submit) { // posted at once: points and stock are taken
			b.put("status", "audited");
			b.put("confirmName", u.get("name"));
			b.put("confirmDate", String.valueOf(System.currentTimeMillis()));
		}
		b.put("createId", u.get("userid"));
		b.put("createName", u.get("name"));
		b.put("createDate", System.currentTimeMillis());
		api.table("exchanges").add(b);
		return Api.ok(submit ? "提交成功" : "保存成功", Api.map("id", id));
	}

	String exchangeDetail(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = api.find("exchanges", "id", Api.s(p.get("id")));
		if (b == null || !Api.s(u.get("companyCode")).equals(Api.s(b.get("companyCode")))) return Api.fail("单据不存在");
		Map<String, Object> out = new LinkedHashMap<>(b);
		out.put("billId", b.get("id"));
		Map<String, Object> c = customer(u, b.get("customerId"));
		out.put("restQty", Api.s(c == null ? 0 : (long) num(c.get("points"))));
		return Api.ok("", Api.map("data", out));
	}

	/** The company's points exchange bills, newest first; createId "my": the user's own. */
	String exchanges(Map<String, Object> u, Map<String, String> p) {
		List<Map<String, Object>> out = new ArrayList<>(), all = mine("exchanges", u);
		for (int i = all.size() - 1; i >= 0; i--) {
			Map<String, Object> b = all.get(i);
			if ("my".equals(p.get("createId")) && !Api.s(u.get("userid")).equals(Api.s(b.get("createId")))) continue;
			out.add(Api.map("id", b.get("id"), "billId", b.get("id"), "billCode", b.get("billCode"), "receiptCode", b.get("billCode"),
					"billTypeName", "积分兑换单", "changeType", b.get("changeType"), "changeTypeName", "stock".equals(b.get("changeType")) ? "库存商品" : "非库存",
					"status", b.get("status"), "createId", b.get("createId"), "createName", b.get("createName"), "createDate", b.get("createDate"),
					"customerName", b.get("customerName"), "summary", b.get("customerName") + " 兑换积分：" + (long) num(b.get("changeQty"))));
		}
		return Api.ok("", Api.page(out, p));
	}

	// ---- warranty services (保障服务) ----

	String securities(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> r = Api.map("data", mine("securityServices", u));
		creditGrades(r);
		return Api.ok("", r);
	}

	String security(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> s = api.find("securityServices", "id", Api.s(p.get("id")));
		return s == null || !Api.s(u.get("companyCode")).equals(Api.s(s.get("companyCode"))) ? Api.fail("保障服务不存在") : Api.ok("", Api.map("data", s));
	}

	/** A warranty service line sold on a bill (billItemId = bill id-line index), with the bill's phone it covers. */
	String soldSecurity(Map<String, Object> u, Map<String, String> p) {
		String[] key = Api.s(p.get("billItemId")).split("-");
		Map<String, Object> b = bill(u, key[0]);
		List<Map<String, Object>> items = b == null ? new ArrayList<>() : (List<Map<String, Object>>) b.get("items");
		int i = key.length > 1 && key[1].matches("\\d+") ? Integer.parseInt(key[1]) : -1;
		if (i < 0 || i >= items.size()) return Api.fail("保障服务不存在");
		Map<String, Object> it = items.get(i), phone = null, s = api.find("securityServices", "id", Api.s(it.get("goodsId")));
		for (Map<String, Object> x : items) if (!Api.s(x.get("imeiCodes")).isEmpty() && phone == null) phone = x;
		Map<String, Object> out = Api.map("billId", b.get("id"), "billCode", b.get("receiptCode"), "billItemId", p.get("billItemId"), "securityId", it.get("goodsId"),
				"securityName", it.get("goodsName"), "unitPrice", num(it.get("unitPrice")), "customerName", b.get("customerName"), "customerMobile", b.get("customerMobile"),
				"officeName", b.get("officeName"), "saler1", b.get("saler1"), "createDate", b.get("createDate"), "recoilFlag", b.get("recoilFlag"),
				"year", s == null ? 1 : s.get("year"), "items", s == null ? new ArrayList<>() : s.get("items"));
		if (phone != null) for (String f : new String[]{"goodsName", "imei", "color", "colorLabel", "spec", "specLabel"})
			out.put(f, "imei".equals(f) ? Api.s(phone.get("imeiCodes")).split(",")[0] : phone.get(f));
		return Api.ok("", Api.map("data", out));
	}

	// ---- refund requests of the shop's online group-buy orders (the online shop makes them; no screen here does) ----

	/** The opening refund request, the list and audit of refunds: passed, the goods go back to the store's stock. */
	void refunds() {
		if (api.table("refunds").isEmpty()) {
			String rid = id();
			api.table("refunds").add(Api.map("id", rid, "companyCode", "8001", "officeId", "1001", "billCode", "TK" + rid, "billType", "refundTypeGroup",
					"goodsId", "30002", "goodsName", "钢化膜", "spec", "", "specLabel", "", "status", "auditing", "createName", "线上商城",
					"createDate", System.currentTimeMillis(), "summary", "团购订单退款", "items", new ArrayList<>(Arrays.asList(
							Api.map("refundId", id(), "wxUserId", "wx0001", "nickName", "李四", "refundQty", 1L, "orderPrice", 30.0, "refundPrice", 30.0, "refundType", "refund", "status", "auditing"),
							Api.map("refundId", id(), "wxUserId", "wx0002", "nickName", "赵六", "refundQty", 2L, "orderPrice", 60.0, "refundPrice", 60.0, "refundType", "refund", "status", "auditing")))));
		}
		api.ops.put("queryRefundList_v2", (u, p) -> {
			Map<String, Object> r = refund(u, p.get("id"));
			return r == null ? Api.fail("退款单不存在") : Api.ok("", Api.map("data", refundView(r)));
		});
		api.ops.put("queryRefundItemsList_v2", (u, p) -> {
			Map<String, Object> r = refund(u, p.get("id"));
			return r == null ? Api.fail("退款单不存在") : Api.ok("", Api.page((List<Map<String, Object>>) r.get("items"), p));
		});
		Accounts.waiting("shop", u -> {
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> r : mine("refunds", u))
				if ("auditing".equals(r.get("status"))) {
					Map<String, Object> v = refundView(r);
					l.add(Api.map("id", r.get("id"), "billCode", r.get("billCode"), "receiptCode", r.get("billCode"), "receiptType", r.get("billType"),
							"receiptTypeName", "退款单", "status", "auditing", "createName", r.get("createName"), "createDate", r.get("createDate"),
							"officeName", v.get("officeName"), "warehouseName", v.get("officeName"), "paymentPrice", v.get("totalPrice"), "summary", r.get("summary")));
				}
			return l;
		});
		for (String tc : new String[]{"finishShopAuditBill", "backShopAuditBill", "finishAdvancedAuditBill", "backAdvancedAuditBill"}) {
			Api.Op prev = api.ops.get(tc);
			api.ops.put(tc, (u, p) -> {
				Map<String, Object> r = refund(u, p.get("billId"));
				return r != null ? refundAudit(tc, u, r, p) : prev != null ? prev.run(u, p) : api.generic(tc, u, p);
			});
		}
	}

	Map<String, Object> refund(Map<String, Object> u, String id) {
		for (Map<String, Object> r : mine("refunds", u)) if (Api.s(r.get("id")).equals(id)) return r;
		return null;
	}

	/** A refund with its totals: goods, customers and money refunded. */
	Map<String, Object> refundView(Map<String, Object> r) {
		Map<String, Object> v = new LinkedHashMap<>(r);
		long qty = 0;
		double money = 0;
		for (Map<String, Object> it : (List<Map<String, Object>>) r.get("items")) {
			qty += (long) num(it.get("refundQty"));
			money += num(it.get("refundPrice"));
		}
		Map<String, Object> o = api.find("offices", "id", Api.s(r.get("officeId")));
		v.put("officeName", o == null ? "" : o.get("name"));
		v.put("goodsQty", qty);
		v.put("customerNum", ((List<Object>) r.get("items")).size());
		v.put("totalPrice", money);
		return v;
	}

	String refundAudit(String tc, Map<String, Object> u, Map<String, Object> r, Map<String, String> p) {
		if (!"auditing".equals(r.get("status"))) return Api.fail("该单据已审核");
		boolean pass = tc.startsWith("finish");
		if (pass) {
			Map<String, Object> g = api.find("goods", "id", Api.s(r.get("goodsId")));
			restock(u, Api.map("officeId", r.get("officeId"), "items", Arrays.asList(Api.map("goodsId", r.get("goodsId"), "color", "",
					"receiptQty", refundView(r).get("goodsQty"), "costPrice", g == null ? 0 : g.get("costPrice")))), 1);
		} else {
			r.put("reason", p.get("reason"));
		}
		r.put("status", pass ? "audited" : "back");
		for (Map<String, Object> it : (List<Map<String, Object>>) r.get("items")) it.put("status", pass ? "refunded" : "back");
		r.put("confirmer", u.get("name"));
		r.put("confirmId", u.get("userid"));
		r.put("confirmDate", String.valueOf(System.currentTimeMillis()));
		return Api.ok(pass ? "审核成功" : "驳回成功", Api.map("data", r.get("id")));
	}
}
