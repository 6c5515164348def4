// Stand-in server of the app (not part of the app build): stock and serial numbers.
// Reads stock {goodsId, officeId, colorId, colorLabel, qty, imei, costPrice, createDate} (one row per
// serial number for serial goods; sales lower qty) and goods {id, name, imeiFlag, parentId (its goods
// type), spec, specLabel, color, colorLabel}; goods types are rows of goodsTypes/GoodsType/goodsType.
// Keeps stock takes in physinventory {billCode, officeId, goodsId (type ids), status new|audited,
// items [{id, goodsId, colorId, imei, goodsQty, physQty}], scanned [codes]}. A code's trail is every
// bill row of any table whose items name it. Colour adjustments in colorAdjusts {billCode, officeId, status
// auditing|audited|new, items [{goodsId, color, colorLabel, newColor, newColorLabel, imeiCodes, receiptQty}]}:
// no screen makes one, the opening rows hold one; passed, its serials take the new colour.
package server;

import java.text.SimpleDateFormat;
import java.util.*;

@SuppressWarnings("unchecked")
public class Stock {
	final Api api;
	static final String[] TYPE_TABLES = {"goodsTypes", "GoodsType", "goodsType"};
	/** tables that hold no bills moving stock */
	static final Set<String> NOT_BILLS = new HashSet<>(Arrays.asList("stock", "goods", "offices", "users", "roles", "menus",
			"companies", "startImages", "physinventory", "customers", "goodsTypes", "GoodsType", "goodsType", "colorAdjusts"));
	static final Map<String, String> BILL_NAMES = new HashMap<>();
	static {
		String[] n = {"PurchaseIn", "进货单", "PurchaseReturnOut", "进货退货单", "GiftIn", "获赠单", "SalesOut", "零售单",
				"ReturnOut", "零售退回", "ReplaceOut", "零售换货", "BatchSalesOut", "批发单", "BatchReturnOut", "批发退回",
				"LargessOut", "赠送单", "AllocateIn", "接收入库", "AllocateOut", "调拨出库", "InventoryOverage", "报溢单",
				"InventoryShortage", "报损单", "InitialPurchaseIn", "初始进货", "LargessIn", "获赠单", "ReturnIn", "进货退货单", "redRecoil_PurchaseIn", "进货单红字反冲"};
		for (int i = 0; i < n.length; i += 2) BILL_NAMES.put(n[i], n[i + 1]);
	}

	Stock(Api api) { this.api = api; }

	public static void install(Api api) {
		Stock a = new Stock(api);
		a.seed();
		a.seedTypes();
		a.seedColorAdjust();
		api.ops.put("queryPhyinventorGoodsData_v2", a::goodsTree);
		api.ops.put("queryRealtimeInventoryInfoByRole", a::infoByRole);
		api.ops.put("queryRealtimeInventoryInfoByRoleByGoodsId", a::infoByRole);
		api.ops.put("initRealtimeInventoryScreen", a::infoScreen);
		api.ops.put("queryByGoodsIdForPhy_v2", a::byGoods);
		api.ops.put("queryRealPhysByGoodsId", a::byGoods);
		api.ops.put("queryMatchGoodsNamePhy_v2", a::matchGoods);
		api.ops.put("queryPhysinventorItems_v2", a::goodsFlow);
		api.ops.put("queryInventoryAgeAnalysis_v2", a::stockAge);
		api.ops.put("queryGoodsImeiPage_v2", a::imeiPage);
		api.ops.put("queryImeiFollowingByImeiCode_v2", a::imeiTrail);
		api.ops.put("checkImeiCode_v2", a::checkImei);
		// the store chooser of the stock take, unless the stores' class (Staff) answers it
		api.ops.putIfAbsent("queryOfficeTreeAll_v2", a::officeTree);
		api.ops.put("queryOutImeis_v2", a::soldImeis);
		api.ops.put("savePhysinventory_v2", a::saveTake);
		api.ops.put("queryRealtimePhysInventoryListCount_v2", a::takeCount);
		api.ops.put("queryRealtimePhysInventoryCountTree_v2", a::takeTree);
		api.ops.put("queryRealtimePhysinventoryImei_v2", a::takeItems);
		api.ops.put("saveItemphysQty_v2", a::takeQty);
		api.ops.put("saveRealtimeBillImei_v2", a::takeScan);
		api.ops.put("queryRealtimeBillImei_v2", a::takeScanned);
		api.ops.put("delRealtimeBill_v2", a::takeUnscan);
		api.ops.put("updatePhysinventory_v2", a::takeFinish);
		api.ops.put("queryRealtimePhysinventoryList_v2", a::takeList);
		api.ops.put("delRealtimePhysinventory_v2", a::takeDelete);
		api.ops.put("findShopLeftTree", (u, p) -> msg(1, "", a.shopNodes(u, "-1")));
		api.ops.put("findShopRightData", (u, p) -> Api.ok("", Api.page(a.shopNodes(u, s(p.get("mid"))), p)));
		api.ops.put("queryMyGoodsByGoodsId", a::myGoods);
		api.ops.put("querySoldedGoods", a::soldGoods);
		api.ops.put("queryUserInfo", a::userInfo);
		api.ops.put("queryUserOfficePhyList_v2", a::stockGoods);
		api.ops.put("queryPhysinventoryGoodsList_v2", a::stockGoods);
		api.ops.put("queryInWarehouseGoodsImeiCodePage_v2", a::stockRows);
		api.ops.put("queryColorWarehouseDetails_v2", a::colorAdjust);
		Accounts.waiting("shop", a::colorWaiting);
		for (String tc : new String[]{"finishShopAuditBill", "finishAdvancedAuditBill", "backShopAuditBill", "backAdvancedAuditBill"}) {
			Api.Op prev = api.ops.get(tc);
			api.ops.put(tc, (u, p) -> {
				String r = a.auditColor(tc, u, p);
				return r != null ? r : prev != null ? prev.run(u, p) : api.generic(tc, u, p);
			});
		}
	}

	/** A store's opening stock, unless another class stocked it already. */
	void seed() {
		if (!api.table("stock").isEmpty()) return;
		String cc = "8001", office = "1001";
		if (api.find("goods", "id", "30001") == null) {
			api.table("goods").add(Api.map("id", "30001", "companyCode", cc, "name", "华为Mate60", "imeiFlag", "1", "retailPrice", "5999",
					"costPrice", "5000", "color", "1", "colorLabel", "黑色", "spec", "2", "specLabel", "12+256G"));
			api.table("goods").add(Api.map("id", "30002", "companyCode", cc, "name", "钢化膜", "imeiFlag", "0", "retailPrice", "30",
					"costPrice", "5", "color", "", "colorLabel", "", "spec", "", "specLabel", ""));
		}
		for (String imei : new String[]{"860000000000011", "860000000000012"})
			api.table("stock").add(Api.map("id", id(), "companyCode", cc, "goodsId", "30001", "officeId", office, "colorId", "1", "qty", 1L, "imei", imei, "costPrice", "5000"));
		api.table("stock").add(Api.map("id", id(), "companyCode", cc, "goodsId", "30002", "officeId", office, "colorId", "", "qty", 20L, "imei", "", "costPrice", "5"));
	}

	/**
	 * Goods types for the seed goods that have none, so stock can be taken and shown by type, and
	 * the opening stock of a few goods of the seed store (one serial 40 days old).
	 */
	void seedTypes() {
		// the opening stock came in when the server started
		for (Map<String, Object> st : api.table("stock")) st.putIfAbsent("createDate", Api.now());
		boolean typed = false;
		for (String t : TYPE_TABLES) for (Map<String, Object> r : api.table(t)) typed |= "8001".equals(s(r.get("companyCode")));
		String[][] types = {{"50003", "平板", "1"}, {"50004", "耳机", "0"}, {"50005", "手表", "1"}, {"50001", "手机", "1"}, {"50002", "配件", "0"}};
		for (String[] t : types)
			if (!typed || Integer.parseInt(t[0]) > 50002)
				api.table("GoodsType").add(Api.map("id", t[0], "companyCode", "8001", "goodsType", t[1], "typeSpec", t[1], "name", t[1],
						"parentId", "-1", "isLeaf", "F", "level", "1", "delFlag", "0", "imeiFlag", t[2]));
		if (!typed)
			for (Map<String, Object> g : api.table("goods"))
				if ("8001".equals(s(g.get("companyCode"))) && empty(s(g.get("parentId")))) g.put("parentId", "1".equals(s(g.get("imeiFlag"))) ? "50001" : "50002");
		// id, name, type, serial?, colour, spec, cost, retail, serials or quantity
		String[][] goods = {{"30051", "华为MatePad", "50003", "1", "灰色", "8+128G", "2000", "2499", "861000000000051,861000000000052,861000000000053"},
				{"30052", "蓝牙耳机", "50004", "0", "", "", "50", "99", "10"},
				{"30053", "华为手表", "50005", "1", "银色", "46mm", "1200", "1588", "861000000000061,861000000000062,861000000000063"}};
		long old = System.currentTimeMillis() - 40 * 86400000L;
		for (String[] g : goods) {
			if (api.find("goods", "id", g[0]) != null) continue;
			api.table("goods").add(Api.map("id", g[0], "companyCode", "8001", "name", g[1], "parentId", g[2], "imeiFlag", g[3],
					"color", g[4].isEmpty() ? "" : g[0] + "1", "colorLabel", g[4], "spec", g[5].isEmpty() ? "" : g[0] + "2", "specLabel", g[5],
					"costPrice", g[6], "retailPrice", g[7]));
			for (String serial : "1".equals(g[3]) ? g[8].split(",") : new String[]{""})
				api.table("stock").add(Api.map("id", id(), "companyCode", "8001", "goodsId", g[0], "goodsName", g[1], "officeId", "1001",
						"colorId", g[4].isEmpty() ? "" : g[0] + "1", "qty", serial.isEmpty() ? Long.parseLong(g[8]) : 1L, "imei", serial,
						"costPrice", g[6], "createDate", serial.endsWith("51") ? old : System.currentTimeMillis()));
		}
	}

	/** The opening colour adjustment of the seed store, waiting for audit: a watch entered as silver that is gold. */
	void seedColorAdjust() {
		Map<String, Object> st = api.find("stock", "imei", "861000000000062");
		if (st == null || !api.table("colorAdjusts").isEmpty()) return;
		String bid = id();
		api.table("colorAdjusts").add(Api.map("id", bid, "companyCode", "8001", "billCode", "YSTZ" + bid, "receiptType", "ColorInventoryIn",
				"officeId", st.get("officeId"), "officeName", officeName(st.get("officeId")), "status", "auditing", "createId", "10001", "createName", "店长",
				"createDate", System.currentTimeMillis(), "remarks", "入库时颜色录错", "items", new ArrayList<>(List.of(Api.map("goodsId", st.get("goodsId"),
						"goodsName", goodsName(st), "specLabel", goods(st.get("goodsId")).get("specLabel"), "color", st.get("colorId"), "colorLabel", colorLabel(st),
						"newColor", "3", "newColorLabel", "金色", "imeiCodes", st.get("imei"), "receiptQty", "1", "officeName", officeName(st.get("officeId")))))));
	}

	// ---- helpers ----

	String id() { return String.valueOf(api.ids.incrementAndGet()); }

	static String s(Object o) { return Api.s(o); }

	static double num(Object o) {
		try { return o == null || s(o).isEmpty() ? 0 : Double.parseDouble(s(o)); } catch (NumberFormatException e) { return 0; }
	}

	static boolean empty(String v) { return v == null || v.isEmpty() || "null".equals(v); }

	/** a date field (millis or "yyyy-MM-dd[ HH:mm:ss]") in millis; 0 when absent */
	static long ms(Object o) {
		if (o instanceof Number) return ((Number) o).longValue();
		String v = s(o);
		if (v.matches("\\d{10,}")) return Long.parseLong(v);
		for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"})
			try { return new SimpleDateFormat(f).parse(v).getTime(); } catch (java.text.ParseException ignored) { }
		return 0;
	}

	List<Map<String, Object>> mine(String table, Map<String, Object> u) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> r : api.table(table)) if (s(u.get("companyCode")).equals(s(r.get("companyCode")))) l.add(r);
		return l;
	}

	Map<String, Object> goods(Object gid) {
		Map<String, Object> g = api.find("goods", "id", s(gid));
		return g == null ? new HashMap<>() : g;
	}

	Map<String, Object> type(String tid) {
		for (String t : TYPE_TABLES) {
			Map<String, Object> r = api.find(t, "id", tid);
			if (r != null) return r;
		}
		return null;
	}

	static String typeName(Map<String, Object> t) { return s(t.get(t.containsKey("goodsType") ? "goodsType" : "name")); }

	String goodsName(Map<String, Object> st) {
		String n = s(goods(st.get("goodsId")).get("name"));
		return n.isEmpty() ? s(st.get("goodsName")) : n;
	}

	String nameSpec(Map<String, Object> st) {
		String spec = s(goods(st.get("goodsId")).get("specLabel"));
		return goodsName(st) + (spec.isEmpty() ? "" : " " + spec);
	}

	String colorLabel(Map<String, Object> st) {
		if (!s(st.get("colorLabel")).isEmpty()) return s(st.get("colorLabel"));
		Map<String, Object> g = goods(st.get("goodsId"));
		String c = s(st.get(st.containsKey("colorId") ? "colorId" : "color"));
		if (c.isEmpty()) return "";
		if (c.equals(s(g.get("color")))) return s(g.get("colorLabel"));
		for (String t : new String[]{"colors", "Color"}) {
			Map<String, Object> r = api.find(t, "id", c);
			if (r != null) return s(r.getOrDefault("colorLabel", r.getOrDefault("label", r.get("name"))));
		}
		return c;
	}

	String officeName(Object oid) {
		Map<String, Object> o = api.find("offices", "id", s(oid));
		return o == null ? "" : s(o.get("name"));
	}

	/** the goods itself or one of its goods types is in the comma list */
	boolean inScope(Object gid, String scope) {
		if (empty(scope) || "-1".equals(scope)) return true;
		Set<String> ids = new HashSet<>(Arrays.asList(scope.split(",")));
		String at = s(gid);
		Map<String, Object> node = goods(gid);
		for (int depth = 0; depth < 10 && !at.isEmpty(); depth++) {
			if (ids.contains(at)) return true;
			at = s(node.get("parentId"));
			node = type(at);
			if (node == null) break;
		}
		return false;
	}

	static boolean inOffices(Object oid, String offices) {
		return empty(offices) || Arrays.asList(offices.split(",")).contains(s(oid));
	}

	/** stock rows of the company holding goods (qty > 0), by store and goods scope */
	List<Map<String, Object>> stock(Map<String, Object> u, String offices, String scope) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> r : mine("stock", u))
			if (num(r.get("qty")) > 0 && inOffices(r.get("officeId"), offices) && inScope(r.get("goodsId"), scope)) l.add(r);
		return l;
	}

	static String msg(int status, String info, Object message) {
		return Json.write(Api.map("status", status, "info", info, "message", message));
	}

	static double round(double d) { return Math.round(d * 100) / 100.0; }

	// ---- stock reports ----

	/** Stock by goods type level: the types under parentId that hold goods, and the goods there. */
	String goodsTree(Map<String, Object> u, Map<String, String> p) {
		Collection<Map<String, Object>> rows = treeRows(u, p.get("parentId"), p.get("officeId"), "T".equals(p.get("isShowQtyNull")));
		double qty = 0, cost = 0;
		for (Map<String, Object> r : rows) { qty += num(r.get("qty")); cost += num(r.get("totalPrice")); }
		for (Map<String, Object> r : rows) r.put("qty", s(Math.round(num(r.get("qty")))));
		Map<String, Object> vo = Api.map("qty", qty, "avgPrice", qty > 0 ? round(cost / qty) : 0, "totalPrice", s(round(cost)));
		return Api.ok("", Api.map("data", new ArrayList<>(rows), "total", rows.size(), "vo", vo));
	}

	/** The nodes under parent (types and goods) with the stock (qty, totalPrice, avgPrice) under each. */
	Collection<Map<String, Object>> treeRows(Map<String, Object> u, String parent, String office, boolean hideEmpty) {
		boolean root = empty(parent) || "-1".equals(parent) || "0".equals(parent);
		Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
		double qty = 0, cost = 0;
		List<Map<String, Object>> goodsList = mine("goods", u);
		for (Map<String, Object> g : goodsList) {
			// the node under parent on the goods' path: the goods itself or one of its types
			String node = s(g.get("id")), up = s(g.get("parentId"));
			boolean leaf = true, hit = root ? type(up) == null : parent.equals(up);
			for (int depth = 0; !hit && depth < 10; depth++) {
				Map<String, Object> t = type(up);
				if (t == null) break;
				node = up;
				leaf = false;
				up = s(t.get("parentId"));
				hit = root ? type(up) == null : parent.equals(up);
			}
			if (!hit) continue;
			double q = 0, c = 0;
			for (Map<String, Object> st : stock(u, office, null))
				if (s(st.get("goodsId")).equals(s(g.get("id")))) { q += num(st.get("qty")); c += num(st.get("qty")) * num(st.get("costPrice")); }
			if (hideEmpty && q <= 0) continue;
			Map<String, Object> r = rows.get(node);
			if (r == null) {
				Map<String, Object> t = leaf ? null : type(node);
				r = Api.map("id", node, "goodsId", node, "goodsType", leaf ? g.get("name") : typeName(t), "isLeaf", leaf,
						"parentId", root ? "-1" : parent, "imeiFlag", leaf ? g.get("imeiFlag") : "", "spec", leaf ? g.get("spec") : "",
						"specLabel", leaf ? g.get("specLabel") : "", "qty", 0.0, "totalPrice", 0.0, "avgPrice", 0.0);
				rows.put(node, r);
			}
			r.put("qty", num(r.get("qty")) + q);
			r.put("totalPrice", round(num(r.get("totalPrice")) + c));
			r.put("avgPrice", num(r.get("qty")) > 0 ? round(num(r.get("totalPrice")) / num(r.get("qty"))) : 0.0);
		}
		return rows.values();
	}

	/** 库存信息: by store (actionType 1: each store with its goods) or by goods type (2: one row of type nodes). */
	String infoByRole(Map<String, Object> u, Map<String, String> p) {
		String parent = empty(p.get("queryGoodsId")) ? p.get("goodsId") : p.get("queryGoodsId");
		if ("-1".equals(parent)) parent = null;
		String offices = empty(p.get("queryOfficeId")) ? p.get("officeId") : p.get("queryOfficeId");
		if ("2".equals(p.get("actionType"))) {
			List<Map<String, Object>> items = new ArrayList<>();
			double q = 0, c = 0;
			for (Map<String, Object> r : treeRows(u, parent, null, true)) {
				double rq = 0, rc = 0;
				for (Map<String, Object> st : stock(u, offices, s(r.get("goodsId")))) { rq += num(st.get("qty")); rc += num(st.get("qty")) * num(st.get("costPrice")); }
				if (rq <= 0) continue;
				items.add(Api.map("goodsId", r.get("goodsId"), "goodsName", r.get("goodsType"), "isLeaf", (Boolean) r.get("isLeaf") ? "T" : "F",
						"imeiFlag", r.get("imeiFlag"), "spec", r.get("spec"), "specLabel", r.get("specLabel"), "qty", rq, "totalPrice", round(rc), "unitPrice", round(rc / rq)));
				q += rq;
				c += rc;
			}
			return Api.ok("", Api.map("data", Api.map("items", items, "qty", q, "totalPrice", round(c), "total", items.size())));
		}
		List<Object> l = new ArrayList<>();
		for (Map<String, Object> o : mine("offices", u)) {
			String oid = s(o.get("id"));
			if (!inOffices(oid, offices)) continue;
			List<Map<String, Object>> items = new ArrayList<>();
			double q = 0, c = 0;
			for (Map<String, Object> r : treeRows(u, parent, oid, true)) {
				items.add(Api.map("goodsId", r.get("goodsId"), "goodsName", r.get("goodsType"), "isLeaf", (Boolean) r.get("isLeaf") ? "T" : "F",
						"imeiFlag", r.get("imeiFlag"), "spec", r.get("spec"), "specLabel", r.get("specLabel"), "officeId", oid, "officeName", o.get("name"),
						"qty", num(r.get("qty")), "totalPrice", num(r.get("totalPrice")), "unitPrice", num(r.get("avgPrice"))));
				q += num(r.get("qty"));
				c += num(r.get("totalPrice"));
			}
			l.add(Api.map("officeId", oid, "officeName", o.get("name"), "items", items, "qty", q, "totalPrice", round(c),
					"unitPrice", q > 0 ? round(c / q) : 0, "total", items.size()));
		}
		return Api.ok("", Api.map("data", l));
	}

	/** The filters of 库存信息: goods in stock and the stores. */
	String infoScreen(Map<String, Object> u, Map<String, String> p) {
		List<Object> goods = new ArrayList<>(), offices = new ArrayList<>();
		Set<String> seen = new HashSet<>();
		for (Map<String, Object> st : stock(u, null, null))
			if (seen.add(s(st.get("goodsId")))) goods.add(Api.map("goodsId", st.get("goodsId"), "nameSpec", nameSpec(st)));
		for (Map<String, Object> o : mine("offices", u)) offices.add(Api.map("officeId", o.get("id"), "officeName", o.get("name")));
		return Api.ok("", Api.map("goodsData", goods, "goodsTotal", goods.size(), "officeData", offices));
	}

	/** Stock of a goods (or of every goods under a goods type), grouped by store, colour or spec. */
	String byGoods(Map<String, Object> u, Map<String, String> p) {
		String gid = p.get("goodsId"), group = p.getOrDefault("groupBy", "WAREHOUSE_ID");
		String office = "office".equals(p.get("actionType")) ? p.get("officeId") : null;
		Map<String, Map<String, Object>> heads = new LinkedHashMap<>(), leaves = new LinkedHashMap<>();
		double all = 0;
		for (Map<String, Object> st : stock(u, office, gid)) {
			Map<String, Object> g = goods(st.get("goodsId"));
			String color = s(st.get(st.containsKey("colorId") ? "colorId" : "color")), oid = s(st.get("officeId"));
			String key = "COLOR".equals(group) ? color : "SPEC".equals(group) ? s(g.get("specLabel")) : oid;
			Map<String, Object> base = Api.map("goodsId", st.get("goodsId"), "goodsType", goodsName(st), "goodsName", goodsName(st),
					"color", color, "colorLabel", colorLabel(st), "spec", s(g.get("spec")), "specLabel", s(g.get("specLabel")),
					"warehouseId", oid, "warehouseName", officeName(oid), "officeId", oid, "officeName", officeName(oid),
					"imeiFlag", s(g.get("imeiFlag")), "salesPrice1", s(num(g.get("retailPrice"))), "draftQty", 0.0);
			Map<String, Object> h = heads.computeIfAbsent(key, k -> { Map<String, Object> m = new LinkedHashMap<>(base); m.put("isLeaf", false); m.put("qty", 0.0); return m; });
			Map<String, Object> l = leaves.computeIfAbsent(key + "|" + st.get("goodsId") + "|" + color + "|" + oid, k -> {
				Map<String, Object> m = new LinkedHashMap<>(base); m.put("isLeaf", true); m.put("qty", 0.0); m.put("cost", 0.0); return m; });
			double q = num(st.get("qty"));
			h.put("qty", num(h.get("qty")) + q);
			l.put("qty", num(l.get("qty")) + q);
			l.put("cost", num(l.get("cost")) + q * num(st.get("costPrice")));
			all += q;
		}
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> h : heads.values()) { h.put("qty", s(num(h.get("qty")))); out.add(h); }
		for (Map<String, Object> l : leaves.values()) {
			double q = num(l.get("qty"));
			l.put("useQty", q);
			l.put("costPrice", s(round(num(l.remove("cost")) / q)));
			l.put("avgPrice", num(l.get("costPrice")));
			l.put("totalPrice", round(q * num(l.get("costPrice"))));
			l.put("qty", s(q));
			out.add(l);
		}
		return Api.ok("", Api.map("data", out, "sum", Api.map("qty", all)));
	}

	/** Goods and goods types whose name holds the typed text, with what is in stock of each. */
	String matchGoods(Map<String, Object> u, Map<String, String> p) {
		String kw = s(p.get("goodsName")).toLowerCase();
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> g : mine("goods", u)) {
			if (!s(g.get("name")).toLowerCase().contains(kw)) continue;
			double q = 0;
			for (Map<String, Object> st : stock(u, null, s(g.get("id")))) q += num(st.get("qty"));
			out.add(Api.map("id", g.get("id"), "goodsId", g.get("id"), "goodsType", g.get("name"), "spec", g.get("spec"),
					"specLabel", g.get("specLabel"), "imeiFlag", g.get("imeiFlag"), "isLeaf", true, "qty", s(q)));
		}
		return Api.ok("", Api.map("data", out, "total", out.size()));
	}

	/** Bill lines of any table that move a goods (and serial code): what purchases and sales did. */
	List<Map<String, Object>> moves(Map<String, Object> u, String gid, String imei) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map.Entry<String, List<Map<String, Object>>> t : api.tables.entrySet()) {
			if (NOT_BILLS.contains(t.getKey())) continue;
			for (Map<String, Object> b : t.getValue()) {
				if (!s(u.get("companyCode")).equals(s(b.get("companyCode")))) continue;
				// purchase bills move stock once audited
				if ("receipts".equals(t.getKey()) && !"audited".equals(s(b.get("status")))) continue;
				List<Map<String, Object>> lines = new ArrayList<>();
				for (String k : new String[]{"items", "biItems", "goodsItems", "details"})
					if (b.get(k) instanceof List) for (Object o : (List<Object>) b.get(k)) if (o instanceof Map) lines.add((Map<String, Object>) o);
				if (lines.isEmpty() && b.containsKey("goodsId")) lines.add(b);
				for (Map<String, Object> line : lines) {
					Map<String, Object> it = line;
					if (empty(s(it.get("goodsId"))) && !empty(s(it.get("goodsTypeId")))) {
						// purchase lines name the goods as goodsTypeId
						it = new LinkedHashMap<>(line);
						it.put("goodsId", line.get("goodsTypeId"));
					}
					String codes = s(it.get("imeiCodes")) + "," + s(it.get("imei")) + "," + s(it.get("imeiCode"));
					if (it.get("imeis") instanceof List) for (Object o : (List<Object>) it.get("imeis")) codes += "," + (o instanceof Map ? s(((Map<String, Object>) o).get("imei")) : s(o));
					if (gid != null && !inScope(it.get("goodsId"), gid)) continue;
					if (imei != null && !Arrays.asList(codes.split("\\s*,\\s*")).contains(imei)) continue;
					String type = s(b.get("salesType"));
					for (String k : new String[]{"billType", "businessType", "receiptType", "orderType"}) if (type.isEmpty()) type = s(b.get(k));
					if (type.isEmpty()) type = t.getKey();
					double qty = imei != null ? 1 : num(it.getOrDefault("receiptQty", it.getOrDefault("qty", it.get("goodsQty"))));
					double price = num(it.getOrDefault("unitPrice", it.get("price")));
					String color = colorLabel(it);
					out.add(Api.map("id", b.get("id"), "billId", b.get("id"), "billCode", s(b.get("billCode")).isEmpty() ? b.get("receiptCode") : b.get("billCode"),
							"billType", type, "businessType", type, "billTypeName", BILL_NAMES.getOrDefault(type, s(b.getOrDefault("billTypeName", type))),
							"createDate", ms(b.get("createDate")), "confirmDate", ms(b.get("createDate")), "officeName", officeName(b.get("officeId")),
							"goodsName", s(it.get("goodsName")).isEmpty() ? goodsName(it) : it.get("goodsName"),
							"nameSpecColor", nameSpec(it) + (color.isEmpty() ? "" : " " + color), "nameSpecColor2", nameSpec(it) + (color.isEmpty() ? "" : " " + color), "qty", qty, "totalPrice", round(qty * price),
							"imei", imei, "customerName", b.get("customerName"), "createName", b.get("createName"), "saler1", b.get("saler1"),
							"status", b.get("status"), "recoilFlag", b.get("recoilFlag")));
				}
			}
		}
		out.sort((a, b) -> Long.compare(ms(b.get("createDate")), ms(a.get("createDate"))));
		return out;
	}

	static final Set<String> OUT = new HashSet<>(Arrays.asList("SalesOut", "BatchSalesOut", "LargessOut", "AllocateOut",
			"InventoryShortage", "PurchaseReturnOut", "ReplaceOut", "ReturnIn", "redRecoil_PurchaseIn"));

	/** Each move (newest first) gets the stock left after it (everyQty), counted back from now. */
	static void balances(List<Map<String, Object>> moves, double now) {
		for (Map<String, Object> m : moves) {
			m.put("everyQty", s(Math.round(now)));
			now -= (OUT.contains(s(m.get("billType"))) ? -1 : 1) * num(m.get("qty"));
		}
	}

	/** 库存明细: the in and out movements of a goods in the chosen period and stores. */
	String goodsFlow(Map<String, Object> u, Map<String, String> p) {
		long from = ms(p.get("createDate1")), to = ms(p.get("createDate2"));
		List<Map<String, Object>> l = new ArrayList<>(), all = moves(u, p.get("goodsId"), null);
		double now = 0;
		for (Map<String, Object> st : stock(u, null, p.get("goodsId"))) now += num(st.get("qty"));
		balances(all, now);
		for (Map<String, Object> m : all) {
			long d = ms(m.get("createDate"));
			if (from > 0 && d < from || to > 0 && d >= to + 86400000L) continue;
			if (!empty(p.get("officeId")) && !Arrays.asList(p.get("officeId").split(",")).contains(findOffice(m))) continue;
			l.add(m);
		}
		return Api.ok("", Api.page(l, p));
	}

	String findOffice(Map<String, Object> move) {
		for (Map<String, Object> o : api.table("offices")) if (s(o.get("name")).equals(s(move.get("officeName")))) return s(o.get("id"));
		return "";
	}

	/** Days since a stock row came in (its createDate; today when it has none). */
	static int ageDays(Map<String, Object> st) {
		long in = ms(st.getOrDefault("receiptDate", st.get("createDate")));
		return in <= 0 ? 0 : (int) ((System.currentTimeMillis() - in) / 86400000L);
	}

	/** Stock age: per serial/batch row (imei), per goods (goods, goodsImei), older than inventoryAgeDay. */
	String stockAge(Map<String, Object> u, Map<String, String> p) {
		int minAge = (int) num(p.get("inventoryAgeDay"));
		String action = s(p.get("actionType"));
		Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
		for (Map<String, Object> st : stock(u, p.get("officeId"), p.get("goodsId"))) {
			int age = ageDays(st);
			if (age < minAge) continue;
			Map<String, Object> g = goods(st.get("goodsId"));
			boolean each = "imei".equals(action);
			String key = each ? s(st.get("id")) : s(st.get("goodsId")) + "|" + st.get("officeId");
			double q = num(st.get("qty")), c = num(st.get("costPrice"));
			Map<String, Object> r = rows.get(key);
			if (r == null) {
				long in = ms(st.getOrDefault("receiptDate", st.get("createDate")));
				r = Api.map("goodsId", st.get("goodsId"), "goodsName", goodsName(st), "spec", g.get("spec"), "specLabel", g.get("specLabel"),
						"color", st.get("colorId"), "colorName", each ? colorLabel(st) : "", "imei", each && !s(st.get("imei")).isEmpty() ? st.get("imei") : null,
						"imeiId", each ? st.get("id") : null, "officeId", st.get("officeId"), "officeName", officeName(st.get("officeId")),
						"qty", 0, "totalPrice", 0.0, "unitPrice", c, "inventoryAgeDay", age, "receiptDate", in > 0 ? in : System.currentTimeMillis());
				rows.put(key, r);
			}
			r.put("qty", (int) (num(r.get("qty")) + q));
			r.put("totalPrice", round(num(r.get("totalPrice")) + q * c));
			r.put("unitPrice", round(num(r.get("totalPrice")) / num(r.get("qty"))));
			r.put("inventoryAgeDay", Math.max(age, (int) num(r.get("inventoryAgeDay"))));
		}
		List<Map<String, Object>> l = new ArrayList<>(rows.values());
		l.sort((a, b) -> Double.compare(num(b.get("inventoryAgeDay")), num(a.get("inventoryAgeDay"))));
		return Api.ok("", Api.page(l, p));
	}

	/** A serial row of the stock as the code screens show it. */
	Map<String, Object> imeiRow(Map<String, Object> st) {
		Map<String, Object> g = goods(st.get("goodsId"));
		boolean in = num(st.get("qty")) > 0;
		long date = ms(st.getOrDefault("receiptDate", st.get("createDate")));
		if (date <= 0) date = System.currentTimeMillis();
		return Api.map("id", st.get("id"), "imei", st.get("imei"), "goodsId", st.get("goodsId"), "goodsName", goodsName(st),
				"nameSpec", nameSpec(st), "color", st.get("colorId"), "colorLabel", colorLabel(st), "specLabel", g.get("specLabel"),
				"warehouseId", st.get("officeId"), "warehouseName", officeName(st.get("officeId")), "status", in ? "在库" : "已出库",
				"qty", num(st.get("qty")), "costPrice", num(st.get("costPrice")), "createDate", date, "receiptDate", date,
				"inventoryAgeDay", s(ageDays(st)));
	}

	/** Serial codes: by typed text (name) or of one goods in the stores (查看串码, which lists those in stock). */
	String imeiPage(Map<String, Object> u, Map<String, String> p) {
		String kw = s(p.get("name")), gid = p.get("goodsId");
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> st : mine("stock", u)) {
			if (s(st.get("imei")).isEmpty() || !s(st.get("imei")).contains(kw)) continue;
			if (gid != null && !inScope(st.get("goodsId"), gid)) continue;
			if (gid != null && (num(st.get("qty")) <= 0 || !inOffices(st.get("officeId"), p.get("officeId")))) continue;
			if (p.get("color") != null && !p.get("color").equals(s(st.get("colorId")))) continue;
			l.add(imeiRow(st));
		}
		return Api.ok("", Api.page(l, p));
	}

	/** 在库商品: goods in stock (queryOfficeId: of that store) whose name, or a serial held, has the typed text; one row a goods. */
	String stockGoods(Map<String, Object> u, Map<String, String> p) {
		String kw = s(p.get("name")).toLowerCase();
		Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
		for (Map<String, Object> st : stock(u, p.get("queryOfficeId"), null)) {
			if (!goodsName(st).toLowerCase().contains(kw) && !s(st.get("imei")).toLowerCase().contains(kw)) continue;
			Map<String, Object> g = goods(st.get("goodsId"));
			rows.computeIfAbsent(s(st.get("goodsId")), k -> Api.map("id", st.get("goodsId"), "goodsId", st.get("goodsId"), "name", goodsName(st),
					"goodsName", goodsName(st), "goodsType", goodsName(st), "spec", g.get("spec"), "specLabel", g.get("specLabel"), "imeiFlag", g.get("imeiFlag")));
		}
		return Api.ok("", Api.page(new ArrayList<>(rows.values()), p));
	}

	/** The stock rows of a goods in hand (queryOfficeId: of that store), each with its store, colour and cost, to pick. */
	String stockRows(Map<String, Object> u, Map<String, String> p) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> st : stock(u, p.get("queryOfficeId"), null)) {
			if (!s(st.get("goodsId")).equals(p.get("goodsId"))) continue;
			Map<String, Object> r = imeiRow(st), g = goods(st.get("goodsId"));
			r.putAll(Api.map("status", "InWarehouse", "imeiFlag", g.get("imeiFlag"), "spec", g.get("spec"), "color", s(st.get("colorId")),
					"receiptQty", s((long) num(st.get("qty"))), "costPrice", s(num(st.get("costPrice")))));
			l.add(r);
		}
		return Api.ok("", Api.page(l, p));
	}

	/** The colour adjustments waiting for audit: rows of 销售审核. */
	List<Map<String, Object>> colorWaiting(Map<String, Object> u) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> b : mine("colorAdjusts", u))
			if ("auditing".equals(b.get("status")))
				rows.add(Api.map("id", b.get("id"), "billCode", b.get("billCode"), "receiptCode", b.get("billCode"), "receiptType", b.get("receiptType"),
						"receiptTypeName", "颜色调整单", "status", b.get("status"), "createId", b.get("createId"), "createName", b.get("createName"),
						"createDate", b.get("createDate"), "officeName", b.get("officeName"), "warehouseName", b.get("officeName"), "summary", b.get("remarks")));
		return rows;
	}

	Map<String, Object> colorBill(Map<String, Object> u, String id) {
		for (Map<String, Object> b : mine("colorAdjusts", u)) if (s(b.get("id")).equals(id)) return b;
		return null;
	}

	/** A colour adjustment with its lines (the bill screen reads its dates as millisecond text). */
	String colorAdjust(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = colorBill(u, p.get("id"));
		if (b == null) return Api.fail("单据不存在");
		Map<String, Object> r = new LinkedHashMap<>(b);
		r.put("soldCode", b.get("billCode"));
		r.put("createDate", s(b.get("createDate")));
		return Api.ok("", Api.map("data", r));
	}

	/** Audit of a colour adjustment waiting: passed, its serials take the new colour; sent back, it leaves the list. null: not one. */
	String auditColor(String tc, Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = colorBill(u, p.get("billId"));
		if (b == null) return null;
		if (!"auditing".equals(b.get("status"))) return Api.fail("该单据不在审核中");
		boolean pass = tc.startsWith("finish");
		if (pass)
			for (Map<String, Object> it : (List<Map<String, Object>>) b.get("items"))
				for (Map<String, Object> st : mine("stock", u))
					if (!s(st.get("imei")).isEmpty() && Arrays.asList(s(it.get("imeiCodes")).split(",")).contains(s(st.get("imei")))) {
						st.put("colorId", it.get("newColor"));
						st.put("colorLabel", it.get("newColorLabel"));
					}
		b.put("status", pass ? "audited" : "new");
		b.put("confirmer", u.get("name"));
		b.put("confirmDate", s(System.currentTimeMillis()));
		return Api.ok(pass ? "审核通过" : "已驳回", Api.map("data", b.get("id")));
	}

	/** The bills a serial code went through, newest first; vo is the code's stock row. */
	String imeiTrail(Map<String, Object> u, Map<String, String> p) {
		String code = s(p.get("imeiCode")).trim();
		Map<String, Object> st = null;
		for (Map<String, Object> r : mine("stock", u)) if (code.equals(s(r.get("imei")))) st = r;
		if (st == null) return Api.fail("串码" + code + "不存在");
		List<Map<String, Object>> l = moves(u, null, code);
		boolean cameIn = false;
		for (Map<String, Object> m : l) cameIn |= !OUT.contains(s(m.get("billType")));
		if (!cameIn)
			// stock that came in without a bill: the opening stock of the store
			l.add(Api.map("billType", "InitialPurchaseIn", "billTypeName", "初始进货", "billCode", "", "createDate", imeiRow(st).get("createDate"),
					"officeName", officeName(st.get("officeId")), "goodsName", goodsName(st), "nameSpecColor", nameSpec(st) + " " + colorLabel(st),
					"nameSpecColor2", nameSpec(st) + " " + colorLabel(st), "qty", 1.0, "totalPrice", num(st.get("costPrice")), "imei", code,
					"createName", "期初"));
		balances(l, num(st.get("qty")));
		Map<String, Object> page = Api.page(l, p);
		page.put("vo", imeiRow(st));
		return Api.ok("", page);
	}

	// ---- stock take (盘点单) ----

	Map<String, Object> take(Map<String, Object> u, String id) {
		Map<String, Object> b = api.find("physinventory", "id", s(id));
		return b != null && s(u.get("companyCode")).equals(s(b.get("companyCode"))) ? b : null;
	}

	static List<Map<String, Object>> items(Map<String, Object> b) { return (List<Map<String, Object>>) b.get("items"); }

	static List<String> scanned(Map<String, Object> b) { return (List<String>) b.get("scanned"); }

	/** T: counted as the books say (serial scanned, or count equal); F: not (yet); per item */
	static boolean matched(Map<String, Object> b, Map<String, Object> it) {
		if (!s(it.get("imei")).isEmpty()) return scanned(b).contains(s(it.get("imei")));
		return it.get("physQty") != null && num(it.get("physQty")) == num(it.get("goodsQty"));
	}

	/** codes scanned that the books don't hold in this take */
	static List<String> extra(Map<String, Object> b) {
		Set<String> known = new HashSet<>();
		for (Map<String, Object> it : items(b)) known.add(s(it.get("imei")));
		List<String> l = new ArrayList<>();
		for (String c : scanned(b)) if (!known.contains(c)) l.add(c);
		return l;
	}

	/** A new take of a store's goods (types): the book stock is copied into its items. */
	String saveTake(Map<String, Object> u, Map<String, String> p) {
		String office = p.get("officeId"), scope = p.get("goodsId");
		if (empty(office)) return Api.fail("请选择门店");
		if (empty(scope)) return Api.fail("请选择盘点商品");
		List<Map<String, Object>> items = new ArrayList<>();
		Map<String, Map<String, Object>> batches = new LinkedHashMap<>();
		for (Map<String, Object> st : stock(u, office, scope)) {
			String color = s(st.get("colorId"));
			Map<String, Object> it;
			if (!s(st.get("imei")).isEmpty()) {
				it = Api.map("id", id(), "goodsId", st.get("goodsId"), "colorId", color, "imei", st.get("imei"), "goodsQty", 1.0);
				items.add(it);
			} else {
				it = batches.get(st.get("goodsId") + "|" + color);
				if (it == null) {
					it = Api.map("id", id(), "goodsId", st.get("goodsId"), "colorId", color, "imei", "", "goodsQty", 0.0);
					batches.put(st.get("goodsId") + "|" + color, it);
					items.add(it);
				}
				it.put("goodsQty", num(it.get("goodsQty")) + num(st.get("qty")));
			}
		}
		List<String> names = new ArrayList<>();
		for (String t : scope.split(",")) {
			Map<String, Object> n = type(t);
			names.add(n != null ? typeName(n) : s(goods(t).get("name")));
		}
		String id = id();
		api.table("physinventory").add(Api.map("id", id, "companyCode", u.get("companyCode"), "billCode", empty(p.get("billCode")) ? "PD" + id : p.get("billCode"),
				"officeId", office, "goodsId", scope, "goodsName", String.join(",", names), "status", "new", "items", items,
				"scanned", new ArrayList<String>(), "createDate", System.currentTimeMillis(), "createId", u.get("userid"), "createName", u.get("name")));
		return msg(1, "保存成功", id);
	}

	/** Quantities matched (T), not matched (F) and counted beyond the books (E). */
	String takeCount(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = take(u, p.get("id"));
		if (b == null) return Api.fail("盘点单不存在");
		double t = 0, f = 0;
		for (Map<String, Object> it : items(b)) {
			double q = num(it.get("goodsQty"));
			if (matched(b, it)) t += q; else f += q;
		}
		List<Object> l = new ArrayList<>();
		l.add(Api.map("name", "T", "count", t));
		l.add(Api.map("name", "F", "count", f));
		l.add(Api.map("name", "E", "count", (double) extra(b).size()));
		return Api.ok("", Api.map("data", l, "total", l.size()));
	}

	/** Items of one kind (T / F) grouped by goods. */
	String takeTree(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = take(u, p.get("id"));
		if (b == null) return Api.fail("盘点单不存在");
		boolean want = "T".equals(p.get("type"));
		Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
		for (Map<String, Object> it : items(b)) {
			if (matched(b, it) != want) continue;
			Map<String, Object> g = goods(it.get("goodsId"));
			Map<String, Object> r = rows.computeIfAbsent(s(it.get("goodsId")), k -> Api.map("billId", b.get("id"), "goodsId", k,
					"goodsName", goodsName(it), "nameSpec", nameSpec(it), "spec", g.get("spec"), "specLabel", g.get("specLabel"),
					"isLeaf", "T", "goodsQty", 0.0, "physQty", 0.0));
			r.put("goodsQty", num(r.get("goodsQty")) + num(it.get("goodsQty")));
			r.put("physQty", num(r.get("physQty")) + (s(it.get("imei")).isEmpty() ? num(it.get("physQty")) : matched(b, it) ? 1 : 0));
		}
		return Api.ok("", Api.map("data", new ArrayList<>(rows.values()), "total", rows.size()));
	}

	/** The items of one kind (T / F) of a take: serial codes, and batches to count by hand. */
	String takeItems(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = take(u, p.get("id"));
		if (b == null) return Api.fail("盘点单不存在");
		boolean want = "T".equals(p.get("type"));
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> it : items(b)) {
			if (matched(b, it) != want) continue;
			String imei = s(it.get("imei"));
			String color = colorLabel(it);
			l.add(Api.map("id", it.get("id"), "goodsId", it.get("goodsId"), "goodsName", goodsName(it), "nameSpec", nameSpec(it),
					"colorLabel", color.isEmpty() ? null : color, "imei", imei.isEmpty() ? null : imei, "goodsQty", num(it.get("goodsQty")),
					"physQty", num(it.get("physQty")), "billId", b.get("id")));
		}
		return Api.ok("", Api.page(l, p));
	}

	Map<String, Object> itemOf(Map<String, Object> u, String itemId) {
		for (Map<String, Object> b : mine("physinventory", u))
			for (Map<String, Object> it : items(b)) if (s(itemId).equals(s(it.get("id")))) { it.put("bill", b.get("id")); return it; }
		return null;
	}

	/** The counted quantity of a batch item, entered by hand. */
	String takeQty(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> it = itemOf(u, p.get("id"));
		if (it == null) return Api.fail("盘点明细不存在");
		Map<String, Object> b = take(u, s(it.remove("bill")));
		if (!"new".equals(b.get("status"))) return Api.fail("该单已完成");
		if (empty(p.get("qty")) || num(p.get("qty")) < 0) return Api.fail("请输入实库数量");
		it.put("physQty", num(p.get("qty")));
		return Api.ok("录入成功", Api.map("data", it.get("id")));
	}

	/** Codes scanned into a take (comma list); repeats are kept once. */
	String takeScan(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = take(u, p.get("id"));
		if (b == null) return Api.fail("盘点单不存在");
		if (!"new".equals(b.get("status"))) return Api.fail("该单已完成");
		int n = 0;
		for (String c : s(p.get("imeiCode")).split(",")) {
			c = c.trim();
			if (!c.isEmpty() && !"null".equals(c) && !scanned(b).contains(c)) { scanned(b).add(c); n++; }
		}
		return Api.ok("已录入" + n + "个串码", Api.map("data", scanned(b).size()));
	}

	String takeScanned(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = take(u, p.get("id"));
		if (b == null) return Api.fail("盘点单不存在");
		List<Map<String, Object>> l = new ArrayList<>();
		for (String c : scanned(b)) l.add(Api.map("imei", c, "billId", b.get("id")));
		return Api.ok("", Api.page(l, p));
	}

	String takeUnscan(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = take(u, p.get("id"));
		if (b == null) return Api.fail("盘点单不存在");
		if (!"new".equals(b.get("status"))) return Api.fail("该单已完成");
		return scanned(b).remove(s(p.get("imeiCode"))) ? Api.ok("删除成功", Api.map()) : Api.fail("该串码未录入");
	}

	/** Finishes a take; it can no longer change. */
	String takeFinish(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = take(u, p.get("id"));
		if (b == null) return Api.fail("盘点单不存在");
		if (!"new".equals(b.get("status"))) return Api.fail("该单已完成");
		b.put("status", "audited");
		b.put("confirmDate", System.currentTimeMillis());
		return msg(1, "盘点完成", s(b.get("id")));
	}

	/** Takes made in the period, newest first. */
	String takeList(Map<String, Object> u, Map<String, String> p) {
		long from = ms(p.get("createDate1")), to = ms(p.get("createDate2"));
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> b : mine("physinventory", u)) {
			long d = ms(b.get("createDate"));
			if (from > 0 && d < from || to > 0 && d >= to + 86400000L) continue;
			l.add(0, Api.map("id", b.get("id"), "billCode", b.get("billCode"), "status", b.get("status"), "warehouseId", b.get("officeId"),
					"warehouseName", officeName(b.get("officeId")), "goodsId", b.get("goodsId"), "goodsName", b.get("goodsName"),
					"nameSpec", b.get("goodsName"), "createDate", d, "createName", b.get("createName")));
		}
		return Api.ok("", Api.page(l, p));
	}

	String takeDelete(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = take(u, p.get("id"));
		if (b == null) return Api.fail("盘点单不存在");
		if (!"new".equals(b.get("status"))) return Api.fail("已完成的盘点单不能删除");
		api.table("physinventory").remove(b);
		return Api.ok("删除成功", Api.map());
	}

	/** status 0: the code is in stock already; 1: it is not. */
	String checkImei(Map<String, Object> u, Map<String, String> p) {
		String code = s(p.get("imeiCode")).trim();
		for (Map<String, Object> r : mine("stock", u))
			if (code.equals(s(r.get("imei"))) && num(r.get("qty")) > 0) return Api.fail("串码" + code + "已在库存中");
		return Api.ok("串码可用", Api.map());
	}

	/** Serial codes that went out of stock (sold), matching the typed text. */
	String soldImeis(Map<String, Object> u, Map<String, String> p) {
		String kw = s(p.get("imeiCode")).trim();
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> st : mine("stock", u)) {
			if (s(st.get("imei")).isEmpty() || num(st.get("qty")) > 0 || !s(st.get("imei")).contains(kw)) continue;
			Map<String, Object> r = imeiRow(st);
			r.put("isImeiAssist", "0");
			r.put("assistNum", "0");
			l.add(r);
		}
		return Api.ok("", Api.page(l, p));
	}

	/** The company as root (parentId -1) with its stores under it. */
	String officeTree(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> c = api.find("companies", "companyCode", s(u.get("companyCode")));
		String cid = "c" + s(c == null ? u.get("companyCode") : c.get("id"));
		List<Object> l = new ArrayList<>();
		l.add(Api.map("id", cid, "name", c == null ? "公司" : c.get("companyName"), "parentId", "-1", "isLeaf", "F", "companyCode", u.get("companyCode")));
		for (Map<String, Object> o : mine("offices", u)) {
			Map<String, Object> r = new LinkedHashMap<>(o);
			r.put("parentId", cid);
			r.put("isLeaf", "T");
			l.add(r);
		}
		return Api.ok("", Api.map("data", l, "total", l.size()));
	}

	// ---- goods catalogue, sold goods, customers ----

	/** The goods types and goods names right under a node (parent "-1": the top types), as catalogue rows. */
	List<Map<String, Object>> shopNodes(Map<String, Object> u, String parent) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (String t : TYPE_TABLES)
			for (Map<String, Object> r : mine(t, u))
				if (parent.equals(s(r.get("parentId"))) && !"1".equals(s(r.get("delFlag"))))
					l.add(Api.map("uid", r.get("id"), "tree_name", typeName(r), "is_leaf", "F", "tree_type", "type"));
		if (!"-1".equals(parent))
			for (Map<String, Object> g : mine("goods", u))
				// a goods name's own row stands for it (its price) when it is opened as a group
				if ((parent.equals(s(g.get("parentId"))) || parent.equals(s(g.get("id")))) && !"1".equals(s(g.get("delFlag"))))
					l.add(Api.map("uid", g.get("id"), "tree_name", nameSpec(Api.map("goodsId", g.get("id"))), "is_leaf", "T", "tree_type", "goods",
							"sales_price1", s(g.get("salesPrice1")).isEmpty() ? s(g.get("retailPrice")) : s(g.get("salesPrice1"))));
		return l;
	}

	/** A goods name with its price and commission. */
	String myGoods(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> g = api.find("goods", "id", s(p.get("goodsId")));
		if (g == null || !s(u.get("companyCode")).equals(s(g.get("companyCode")))) return Api.fail("商品不存在");
		Map<String, Object> r = Api.map("goodsId", g.get("id"), "goodsName", nameSpec(Api.map("goodsId", g.get("id"))), "isLeaf", "T",
				"salesPrice", num(s(g.get("salesPrice1")).isEmpty() ? g.get("retailPrice") : g.get("salesPrice1")), "spec", g.get("spec"),
				"specLabel", g.get("specLabel"), "commissionMode", g.get("commissionMode"));
		for (String f : new String[]{"commissionAmount", "commissionAmount2", "commissionAmount3", "commissionExtra", "commissionPercent"}) r.put(f, num(g.get(f)));
		return Api.ok("", Api.map("data", r));
	}

	/** Goods of the retail bills still standing, one row per serial code, matching the typed code, name or customer. */
	String soldGoods(Map<String, Object> u, Map<String, String> p) {
		String kw = s(p.get("queryName")).trim();
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> b : mine("sales", u)) {
			if (!"SalesOut".equals(s(b.get("salesType"))) || "T".equals(s(b.get("recoilFlag"))) || !(b.get("items") instanceof List)) continue;
			Map<String, Object> c = api.find("customers", "id", s(b.get("customerId")));
			String phone = c == null ? s(b.get("customerMobile")) : s(c.get("mobile"));
			for (Map<String, Object> it : (List<Map<String, Object>>) b.get("items")) {
				if (s(it.get("goodsId")).isEmpty()) continue;
				Map<String, Object> g = goods(it.get("goodsId"));
				for (String imei : s(it.get("imeiCodes")).split(",")) {
					Map<String, Object> r = Api.map("id", b.get("id"), "goodsId", it.get("goodsId"), "goodsName", goodsName(it), "nameSpec", nameSpec(it),
							"color", s(it.get("color")), "spec", g.get("spec"), "specLabel", g.get("specLabel"), "goodsCode", g.get("goodsCode"),
							"imei", imei.trim(), "imeiId", "", "customerId", b.get("customerId"), "customerName", b.get("customerName"), "customerPhone", phone);
					for (Map<String, Object> st : mine("stock", u)) if (!imei.trim().isEmpty() && imei.trim().equals(s(st.get("imei")))) r.put("imeiId", st.get("id"));
					if ((imei + r.get("nameSpec") + b.get("customerName") + phone).contains(kw)) l.add(r);
				}
			}
		}
		// nothing found: no data, on which the screen offers to add the typed code
		return Api.ok("", l.isEmpty() ? Api.map("total", 0) : Api.page(l, p));
	}

	/** Customers whose name (userType 1) or phone (2) holds the typed text; none: no message, on which the screen offers to add the typed text. */
	String userInfo(Map<String, Object> u, Map<String, String> p) {
		String kw = s(p.get("userName")).trim(), field = "2".equals(p.get("userType")) ? "mobile" : "name";
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> c : mine("customers", u)) if (s(c.get(field)).contains(kw)) l.add(c);
		return Api.ok("", l.isEmpty() ? null : Api.page(l, p));
	}
}
