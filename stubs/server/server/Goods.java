// Stand-in server of the app (not part of the app build): goods and purchasing.
// Tables: GoodsType (goods types and brands: id, parentId "-1" at the top, goodsType, level, isLeaf "F",
// imeiFlag, delFlag), goods (goods names: id, name = goodsName, parentId = its type, imeiFlag, unitId,
// unitName, lastPrice, salesPrice1..3, retailPrice, costPrice, delFlag), colors {id, value, label, delFlag},
// goodsUnits {id, name}, receipts (purchase, gift, overage and purchase-return bills: receiptType
// PurchaseIn|LargessIn|InventoryOverage|ReturnIn|redRecoil_PurchaseIn (a reversal; recoilOf names the bill), status new|auditing|audited, items [{goodsTypeId,
// goodsName, color, colorLabel, receiptQty, unitPrice, imeiCodes}], biItems), allots (transfers out:
// officeId -> warehouseId, status new|auditing (goods on the way) |audited (received)).
// Stock rows {id, companyCode, goodsId, goodsName, officeId, colorId, colorLabel, qty, imei, costPrice,
// createDate}: one row per serial number (qty 1|0) for serial goods, else one per goods, store and colour.
// An audited receipt adds its goods to the store's stock (ReturnIn takes them out); a submitted transfer
// takes them out of the sending store, its receipt puts them into the receiving one.
package server;

import java.text.SimpleDateFormat;
import java.util.*;

import static server.Api.*;

@SuppressWarnings("unchecked")
public class Goods {
	final Api api;
	static final Map<String, String> TYPE_NAMES = new HashMap<>();
	static {
		String[] n = {"PurchaseIn", "进货单", "LargessIn", "获赠单", "InventoryOverage", "报溢单", "ReturnIn", "进货退货单", "redRecoil_PurchaseIn", "进货单红字反冲"};
		for (int i = 0; i < n.length; i += 2) TYPE_NAMES.put(n[i], n[i + 1]);
	}

	Goods(Api api) { this.api = api; }

	public static void install(Api api) {
		Goods a = new Goods(api);
		a.seed();
		Map<String, Op> o = api.ops;
		o.put("queryGoodsTypeList_v2", a::types);
		o.put("saveGoodsName_v2", a::saveGoodsName);
		o.put("queryGoods_v2", a::goodsNames);
		o.put("queryGoodsAll_v2", a::similar);
		o.put("querySysGoods_v2", a::similar);
		o.put("queryByGoodsId_v2", (u, p) -> {
			Map<String, Object> g = a.mineById("goods", u, p.get("goodsId"));
			return g == null ? fail("商品不存在") : ok("", map("data", a.goodsRecord(u, g)));
		});
		o.put("queryUnitList_v2", (u, p) -> ok("", page(a.mine("goodsUnits", u), p)));
		o.put("queryColorList_v2", a::colors);
		o.put("saveColor_v2", a::saveColor);
		o.put("saveReceipt_v2", (u, p) -> a.saveBill(u, p, null));
		o.put("queryReceiptList_v2", a::bills);
		o.put("queryReceiptDetails_v2", a::billDetails);
		// purchase returns share the sale typeclasses: only ReturnIn bills are ours
		Op soldSave = o.get("saveSold_v2"), soldList = o.get("querySoldList_v2"), soldDetails = o.get("querySoldDetails_v2");
		o.put("saveSold_v2", (u, p) -> a.isReturn(p) ? a.saveBill(u, p, "ReturnIn") : soldSave != null ? soldSave.run(u, p) : api.generic("saveSold_v2", u, p));
		o.put("querySoldList_v2", (u, p) -> "ReturnIn".equals(s(postDate(p).get("receiptType"))) ? a.bills(u, p)
				: soldList != null ? soldList.run(u, p) : api.generic("querySoldList_v2", u, p));
		o.put("querySoldDetails_v2", (u, p) -> a.mineById("receipts", u, p.get("id")) != null ? a.billDetails(u, p)
				: soldDetails != null ? soldDetails.run(u, p) : api.generic("querySoldDetails_v2", u, p));
		o.put("delReceipt_v2", a::delBill);
		Op soldDel = o.get("delSold_v2"); // transfers out and purchase returns are deleted here too
		o.put("delSold_v2", (u, p) -> a.mineById("receipts", u, p.get("id")) != null || a.mineById("allots", u, p.get("id")) != null ? a.delBill(u, p) : soldDel.run(u, p));
		for (String tc : new String[]{"finishShopAuditBill", "finishAdvancedAuditBill", "backShopAuditBill", "backAdvancedAuditBill"}) {
			Op prev = o.get(tc);
			o.put(tc, (u, p) -> {
				String r = a.audit(tc, u, p);
				return r != null ? r : prev != null ? prev.run(u, p) : api.generic(tc, u, p);
			});
		}
		Op confirmPrev = o.get("queryConfirmList_v2");
		o.put("queryConfirmList_v2", (u, p) -> a.confirmList(u, p, confirmPrev));
		o.put("saveAllot_v2", a::saveAllot);
		o.put("queryAllotList_v2", a::allots);
		o.put("queryAllotDetails_v2", (u, p) -> {
			Map<String, Object> b = a.mineById("allots", u, p.get("id"));
			if (b == null) b = a.mineById("Adjustment", u, p.get("id")); // loss and cost bills (RetailSales)
			return b == null ? fail("单据不存在") : ok("", map("data", a.allotView(b)));
		});
		// the back office reverses a posted purchase bill; the reversal waits for audit in the app
		o.put("createRedRecoilReceipt_v2", a::reverse);
		o.put("queryReceiptDetailsByRecoil_v2", a::reversal);
		o.put("confirmPassAllot_v2", (u, p) -> a.receiveAllot(u, p, true));
		o.put("confirmBackAllot_v2", (u, p) -> a.receiveAllot(u, p, false));
	}

	/** Colours, units of measure, a goods name without serial numbers and a second store of the seed company, unless made already. */
	void seed() {
		String cc = "8001";
		if (mineOf("colors", cc).isEmpty())
			for (String[] c : new String[][]{{"1", "黑色"}, {"2", "白色"}, {"3", "金色"}})
				api.table("colors").add(map("id", c[0], "value", c[0], "label", c[1], "companyCode", cc, "delFlag", "0"));
		if (mineOf("goodsUnits", cc).isEmpty())
			for (String n : new String[]{"台", "部", "个", "件"})
				api.table("goodsUnits").add(map("id", id(), "name", n, "companyCode", cc));
		if (api.find("goods", "id", "30003") == null)
			api.table("goods").add(map("id", "30003", "companyCode", cc, "name", "充电器", "goodsName", "充电器", "imeiFlag", "0", "retailPrice", "59",
					"salesPrice1", "59", "costPrice", "20", "unitName", "个", "delFlag", "0", "color", "", "colorLabel", "", "spec", "", "specLabel", ""));
		if (api.find("offices", "id", "1002") == null)
			api.table("offices").add(map("id", "1002", "companyCode", cc, "name", "分店", "parentId", "0", "type", "2",
					"address", "示例路2号", "phone", "0731-00000001"));
	}

	// ---- helpers ----

	String id() { return String.valueOf(api.ids.incrementAndGet()); }

	static double num(Object o) {
		try { return o == null || s(o).isEmpty() ? 0 : Double.parseDouble(s(o)); } catch (NumberFormatException e) { return 0; }
	}

	static boolean empty(Object o) { return s(o).isEmpty() || "null".equals(s(o)); }

	static Map<String, Object> postDate(Map<String, String> p) {
		try { Object v = Json.parse(p.getOrDefault("postDate", "{}")); return v instanceof Map ? (Map<String, Object>) v : new HashMap<>(); }
		catch (RuntimeException e) { return new HashMap<>(); }
	}

	/** a purchase return: bought from a partner unit, no sale type */
	boolean isReturn(Map<String, String> p) {
		Map<String, Object> b = postDate(p);
		return "ReturnIn".equals(s(b.get("receiptType"))) || empty(b.get("salesType")) && !empty(b.get("dealingsUnitsId"));
	}

	List<Map<String, Object>> mineOf(String table, String cc) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> r : api.table(table)) if (cc.equals(s(r.get("companyCode")))) l.add(r);
		return l;
	}

	List<Map<String, Object>> mine(String table, Map<String, Object> u) { return mineOf(table, s(u.get("companyCode"))); }

	Map<String, Object> mineById(String table, Map<String, Object> u, String id) {
		for (Map<String, Object> r : mine(table, u)) if (s(r.get("id")).equals(id)) return r;
		return null;
	}

	String officeName(Object id) {
		Map<String, Object> o = api.find("offices", "id", s(id));
		return o == null ? "" : s(o.get("name"));
	}

	static long ms(Object o) {
		if (o instanceof Number) return ((Number) o).longValue();
		for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"})
			try { return new SimpleDateFormat(f).parse(s(o)).getTime(); } catch (java.text.ParseException ignored) { }
		return 0;
	}

	// ---- goods types, goods names, colours ----

	String typeName(Object id) {
		Map<String, Object> t = api.find("GoodsType", "id", s(id));
		return t == null ? "" : s(t.get("goodsType"));
	}

	/** the type path of a node, top first: "手机/华为" */
	String typePath(Object id) {
		String path = "";
		for (Map<String, Object> t = api.find("GoodsType", "id", s(id)); t != null; t = api.find("GoodsType", "id", s(t.get("parentId"))))
			path = s(t.get("goodsType")) + (path.isEmpty() ? "" : "/" + path);
		return path;
	}

	String types(Map<String, Object> u, Map<String, String> p) {
		String del = p.get("delFlag");
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> t : mine("GoodsType", u)) {
			if (!empty(del) && !del.equals(s(t.get("delFlag")))) continue;
			Map<String, Object> r = new LinkedHashMap<>(t);
			r.put("typeSpec", t.get("goodsType"));
			r.put("isLeaf", "F");
			l.add(r);
		}
		// isLeaf "F" asks for the type and brand levels alone; else each goods name is a leaf under its type or brand
		if (!"F".equals(p.get("isLeaf")))
			for (Map<String, Object> g : mine("goods", u)) {
				Map<String, Object> r = goodsRow(g);
				if (!empty(del) && !del.equals(s(r.get("delFlag")))) continue;
				r.put("goodsType", g.get("name"));
				r.put("typeSpec", r.get("nameSpec"));
				r.put("isLeaf", "T");
				r.putIfAbsent("isImeiAssist", "F");
				l.add(r);
			}
		return ok("", page(l, p));
	}

	/** isLeaf "F" saves a goods type or brand, "T" a goods name; goodsId names the one to change. */
	String saveGoodsName(Map<String, Object> u, Map<String, String> p) {
		String name = s(p.get("goodsName")).trim(), parent = empty(p.get("parentId")) ? "-1" : p.get("parentId");
		if (name.isEmpty()) return fail("名称不能为空");
		boolean leaf = "T".equals(p.get("isLeaf"));
		String table = leaf ? "goods" : "GoodsType", gid = p.get("goodsId");
		Map<String, Object> old = empty(gid) ? null : mineById(table, u, gid);
		for (Map<String, Object> r : mine(table, u))
			if (r != old && name.equals(s(r.get(leaf ? "name" : "goodsType"))) && parent.equals(s(r.get("parentId"))))
				return fail("名称已存在");
		if (leaf && api.find("GoodsType", "id", parent) == null) return fail("请选择上级目录");
		Map<String, Object> r = old != null ? old : map("id", id(), "companyCode", u.get("companyCode"), "createDate", now(), "createName", u.get("name"));
		for (String f : new String[]{"imeiFlag", "remarks", "delFlag", "commissionMode", "commissionPercent", "commissionExtra",
				"commissionAmount", "commissionAmount2", "commissionAmount3", "goodsCode", "unitName", "lastPrice", "salesPrice1", "salesPrice2", "salesPrice3"})
			if (p.get(f) != null) r.put(f, p.get(f));
		r.putIfAbsent("delFlag", "0");
		r.put("parentId", parent);
		r.put("updateDate", now());
		if (leaf) {
			r.put("name", name);
			r.put("goodsName", name);
			r.put("retailPrice", r.get("salesPrice1"));
			for (Map<String, Object> un : mine("goodsUnits", u)) if (s(un.get("name")).equals(s(r.get("unitName")))) r.put("unitId", un.get("id"));
			Map<String, Object> type = api.find("GoodsType", "id", parent);
			if (empty(r.get("imeiFlag"))) r.put("imeiFlag", type.get("imeiFlag"));
		} else {
			Map<String, Object> up = api.find("GoodsType", "id", parent);
			r.put("goodsType", name);
			r.put("name", name);
			r.put("isLeaf", "F");
			r.put("level", up == null ? "1" : String.valueOf((int) num(up.get("level")) + 1));
			if (up != null && empty(r.get("imeiFlag"))) r.put("imeiFlag", up.get("imeiFlag"));
		}
		if (old == null) api.table(table).add(r);
		return ok("保存成功", map("data", r.get("id"), "id", r.get("id")));
	}

	/** a goods row in the shape of GoodsNameDataBean */
	Map<String, Object> goodsRow(Map<String, Object> g) {
		Map<String, Object> r = new LinkedHashMap<>(g);
		r.put("goodsName", g.get("name"));
		r.put("nameSpec", g.get("name") + (empty(g.get("specLabel")) ? "" : " " + g.get("specLabel")));
		r.put("parentName", typeName(g.get("parentId")));
		r.put("typePath", typePath(g.get("parentId")) + "/" + g.get("name"));
		r.putIfAbsent("delFlag", "0");
		if (empty(r.get("salesPrice1"))) r.put("salesPrice1", g.get("retailPrice"));
		return r;
	}

	/** the record the edit form opens: typePath stands for the field 商品名称, the goods' name; prices and commission as numbers,
	 *  the goods' own commission (officeGroupFlag "F", mode "1" until one is saved) */
	Map<String, Object> goodsRecord(Map<String, Object> u, Map<String, Object> g) {
		Map<String, Object> r = goodsRow(g);
		r.put("typePath", g.get("name"));
		for (String f : new String[]{"lastPrice", "salesPrice1", "salesPrice2", "salesPrice3", "commissionPercent", "commissionExtra",
				"commissionAmount", "commissionAmount2", "commissionAmount3"})
			r.put(f, num(r.get(f)));
		if (empty(r.get("commissionMode"))) r.put("commissionMode", "1");
		r.put("officeGroupFlag", "F");
		// 最后销售时间: the latest sold line of this goods, as the sales reports count them (paid, unreversed bills)
		long sold = 0;
		for (Reports.Line l : new Reports(api).lines(u, Collections.singletonMap("goodsId", s(g.get("id")))))
			if (l.qty > 0) sold = Math.max(sold, ms(l.bill.get("createDate")));
		r.put("salesDate", sold == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sold)));
		for (String f : new String[]{"remarks", "updateName", "createName", "createDate", "updateDate"}) r.putIfAbsent(f, "");
		return r;
	}

	String goodsNames(Map<String, Object> u, Map<String, String> p) {
		String del = p.get("delFlag"), kw = s(p.get("goodsName")).toLowerCase();
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> g : mine("goods", u)) {
			Map<String, Object> r = goodsRow(g);
			if (!empty(del) && !del.equals(s(r.get("delFlag")))) continue;
			if (!kw.isEmpty() && !s(r.get("typePath")).toLowerCase().contains(kw) && !s(r.get("goodsCode")).toLowerCase().contains(kw)) continue;
			l.add(r);
		}
		return ok("", page(l, p));
	}

	/** names like the one typed: goods types (isLeaf "F") or goods names, of this company (querySysGoods_v2: of every company) */
	String similar(Map<String, Object> u, Map<String, String> p) {
		String kw = s(p.get("goodsName")).trim().toLowerCase();
		boolean types = "F".equals(p.get("isLeaf")), sys = "querySysGoods_v2".equals(p.get("typeclass"));
		List<Map<String, Object>> l = new ArrayList<>();
		Set<String> seen = new HashSet<>();
		for (Map<String, Object> r : sys ? api.table("goods") : mine(types ? "GoodsType" : "goods", u)) {
			String n = s(r.get(types ? "goodsType" : "name"));
			if (n.isEmpty() || !kw.isEmpty() && !n.toLowerCase().contains(kw) || sys && !seen.add(n)) continue;
			l.add(map("id", r.get("id"), "goodsName", n, "parentId", r.get("parentId"), "delFlag", s(r.get("delFlag")).isEmpty() ? "0" : r.get("delFlag"),
					"goodsPath", sys ? n : typePath(r.get(types ? "id" : "parentId")) + (types ? "" : "/" + n),
					"correlate", kw.isEmpty() ? 0 : (double) kw.length() / n.length(), "spec", r.get("spec"), "specLabel", r.get("specLabel")));
		}
		l.sort((x, y) -> Double.compare(num(y.get("correlate")), num(x.get("correlate"))));
		return ok("", page(l, p));
	}

	String colors(Map<String, Object> u, Map<String, String> p) {
		String del = p.get("delFlag");
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> c : mine("colors", u))
			if (empty(del) || del.equals(s(c.get("delFlag")))) l.add(c);
		return ok("", page(l, p));
	}

	/** id "-1" adds a colour, another id changes it */
	String saveColor(Map<String, Object> u, Map<String, String> p) {
		String name = s(p.get("name")).trim(), cid = s(p.get("id"));
		if (name.isEmpty()) return fail("颜色名称不能为空");
		Map<String, Object> old = "-1".equals(cid) || cid.isEmpty() ? null : mineById("colors", u, cid);
		for (Map<String, Object> c : mine("colors", u)) if (c != old && name.equals(s(c.get("label")))) return fail("颜色已存在");
		if (old == null) {
			String nid = id();
			api.table("colors").add(old = map("id", nid, "value", nid, "companyCode", u.get("companyCode")));
		}
		old.put("label", name);
		old.put("delFlag", empty(p.get("delFlag")) ? "0" : p.get("delFlag"));
		return ok("保存成功", map("data", old.get("id")));
	}

	// ---- stock ----

	/** Moves qty of one bill line into (sign 1) or out of (sign -1) a store; null, or why it cannot. */
	String move(Map<String, Object> u, String office, Map<String, Object> it, int sign, boolean check) {
		String gid = s(empty(it.get("goodsTypeId")) ? it.get("goodsId") : it.get("goodsTypeId"));
		Map<String, Object> g = api.find("goods", "id", gid);
		if (g == null) return "商品不存在：" + it.get("goodsName");
		String color = s(it.get("color")), imeis = s(it.get("imeiCodes"));
		double qty = num(it.get("receiptQty")), price = num(it.get("unitPrice"));
		if ("1".equals(s(g.get("imeiFlag"))) && !empty(imeis)) {
			for (String imei : imeis.split(",")) {
				if ((imei = imei.trim()).isEmpty()) continue;
				Map<String, Object> st = null;
				for (Map<String, Object> r : mine("stock", u)) if (imei.equals(s(r.get("imei"))) && gid.equals(s(r.get("goodsId")))) st = r;
				if (sign < 0 && (st == null || num(st.get("qty")) <= 0 || !office.equals(s(st.get("officeId"))))) return imei + "不在库存中";
				if (sign > 0 && st != null && num(st.get("qty")) > 0) return imei + "已在库存中";
				if (check) continue;
				if (st == null) api.table("stock").add(st = stockRow(u, g, office, it));
				st.put("officeId", office);
				st.put("qty", sign > 0 ? 1L : 0L);
				st.put("imei", imei);
				if (sign > 0 && price > 0) st.put("costPrice", s(price));
			}
			return null;
		}
		if (qty <= 0) return it.get("goodsName") + "商品数量不能为空";
		Map<String, Object> st = null;
		for (Map<String, Object> r : mine("stock", u))
			if (gid.equals(s(r.get("goodsId"))) && office.equals(s(r.get("officeId"))) && empty(r.get("imei")) && color.equals(s(r.get("colorId")))) st = r;
		if (sign < 0 && (st == null || num(st.get("qty")) < qty)) return it.get("goodsName") + "库存不足";
		if (check) return null;
		if (st == null) api.table("stock").add(st = stockRow(u, g, office, it));
		double have = num(st.get("qty"));
		if (sign > 0 && price > 0) st.put("costPrice", s((have * num(st.get("costPrice")) + qty * price) / (have + qty)));
		st.put("qty", (long) (have + sign * qty));
		return null;
	}

	Map<String, Object> stockRow(Map<String, Object> u, Map<String, Object> g, String office, Map<String, Object> it) {
		return map("id", id(), "companyCode", u.get("companyCode"), "goodsId", g.get("id"), "goodsName", g.get("name"), "officeId", office,
				"colorId", s(it.get("color")), "color", s(it.get("color")), "colorLabel", s(it.get("colorLabel")), "qty", 0L, "imei", "",
				"costPrice", s(num(it.get("unitPrice"))), "createDate", now());
	}

	/** Moves every line, after checking them all; null, or why not. */
	String moveAll(Map<String, Object> u, String office, List<Object> items, int sign) {
		for (Object it : items) { String e = move(u, office, (Map<String, Object>) it, sign, true); if (e != null) return e; }
		for (Object it : items) move(u, office, (Map<String, Object>) it, sign, false);
		return null;
	}

	// ---- receipts: purchase, gift, overage, purchase return ----

	String saveBill(Map<String, Object> u, Map<String, String> p, String type) {
		Map<String, Object> b = postDate(p);
		List<Object> items = b.get("items") instanceof List ? (List<Object>) b.get("items") : new ArrayList<>();
		if (items.isEmpty()) return fail("请添加商品");
		if (type == null) type = !empty(b.get("receiptType")) ? s(b.get("receiptType")) : "giveaway".equals(b.get("actionType")) ? "LargessIn" : "PurchaseIn";
		if (!"InventoryOverage".equals(type) && empty(b.get("dealingsUnitsId"))) return fail("往来单位不能为空");
		Map<String, Object> old = mineById("receipts", u, s(b.get("id")));
		if (old != null && !"new".equals(old.get("status"))) return fail("单据已提交，不能修改");
		double total = 0, qty = 0;
		StringBuilder names = new StringBuilder();
		for (Object o : items) {
			Map<String, Object> it = (Map<String, Object>) o;
			Map<String, Object> g = api.find("goods", "id", s(it.get("goodsTypeId")));
			if (g == null && "ReturnIn".equals(type)) g = api.find("goods", "id", s(it.get("goodsId")));
			if (g == null) return fail("商品不存在：" + it.get("goodsName"));
			it.put("goodsTypeId", g.get("id"));
			it.put("goodsId", g.get("id"));
			it.put("imeiFlag", g.get("imeiFlag"));
			it.put("totalPrice", s(num(it.get("unitPrice")) * num(it.get("receiptQty"))));
			total += num(it.get("totalPrice"));
			qty += num(it.get("receiptQty"));
			names.append(names.length() > 0 ? "," : "").append(g.get("name"));
		}
		Map<String, Object> r = old != null ? old : map("id", id(), "companyCode", u.get("companyCode"), "createId", u.get("userid"),
				"createName", u.get("name"), "createDate", now(), "officeId", u.get("officeId"));
		Object rid = r.get("id");
		r.putAll(b);
		r.put("id", rid);
		r.put("receiptType", type);
		r.put("status", "new".equals(b.get("status")) ? "new" : "auditing");
		r.put("backFlag", "F");
		r.put("totalPrice", s(total));
		r.put("goodsName", names.toString());
		r.put("goodsNum", qty);
		r.put("warehouseId", r.get("officeId"));
		r.put("warehouseName", officeName(r.get("officeId")));
		r.put("officeName", officeName(r.get("officeId")));
		if (empty(r.get("paymentPrice"))) r.put("paymentPrice", "0");
		if (old == null) api.table("receipts").add(r);
		return ok("new".equals(r.get("status")) ? "已存为草稿" : "提交成功", map("data", r.get("id"), "billId", r.get("id")));
	}

	/** Deletes a draft (or sent back) receipt or transfer out: neither has moved stock yet. */
	String delBill(Map<String, Object> u, Map<String, String> p) {
		String t = mineById("allots", u, p.get("id")) != null ? "allots" : "receipts";
		Map<String, Object> b = mineById(t, u, p.get("id"));
		if (b == null) return fail("单据不存在");
		if (!"new".equals(b.get("status"))) return fail("已提交的单据不能删除");
		api.table(t).remove(b);
		return ok("删除成功", map("data", b.get("id")));
	}

	/** a bill as a row of the bill lists (OrderListData) */
	Map<String, Object> listRow(Map<String, Object> b, boolean audit) {
		Map<String, Object> r = map("id", b.get("id"), "receiptCode", b.get("receiptCode"), "billCode", b.get("receiptCode"),
				"receiptType", b.get("receiptType"), "salesTypeName", TYPE_NAMES.get(s(b.get("receiptType"))), "status", b.get("status"),
				"backFlag", b.get("backFlag"), "totalPrice", num(b.get("totalPrice")), "paymentPrice", num(b.get("paymentPrice")),
				"havePaid", num(b.get("paymentPrice")), "createDate", ms(b.get("createDate")), "createId", b.get("createId"),
				"createName", b.get("createName"), "dealingsUnitsId", b.get("dealingsUnitsId"), "dealingsUnitsName", b.get("dealingsUnitsName"),
				"warehouseId", b.get("warehouseId"), "warehouseName", b.get("warehouseName"), "officeName", b.get("officeName"),
				"goodsName", b.get("goodsName"), "goodsNum", num(b.get("goodsNum")), "handleName", b.get("handleName"),
				"confirmDate", b.get("confirmDate"), "confirmer", b.get("confirmer"), "remarks", b.get("remarks"), "summary", b.get("remarks"));
		if (audit) r.put("receiptTypeName", TYPE_NAMES.get(s(b.get("receiptType"))));
		r.put("redRecoil", "redRecoil_PurchaseIn".equals(b.get("receiptType")));
		r.put("redRecoilId", b.get("recoilOf"));
		return r;
	}

	/** Whether a bill passes the list filter (OrderPostData: dates, creator, status, code, unit, store, goods). */
	boolean matches(Map<String, Object> u, Map<String, Object> b, Map<String, Object> f, Map<String, String> p) {
		long day = 86400000L, at = ms(empty(b.get("confirmDate")) ? b.get("createDate") : b.get("confirmDate")), made = ms(b.get("createDate"));
		if (!empty(f.get("confirmDate1")) && at < ms(f.get("confirmDate1"))) return false;
		if (!empty(f.get("confirmDate2")) && at >= ms(f.get("confirmDate2")) + day) return false;
		String c1 = s(empty(f.get("createDate1")) ? p.get("createDate1") : f.get("createDate1"));
		String c2 = s(empty(f.get("createDate2")) ? p.get("createDate2") : f.get("createDate2"));
		if (!empty(c1) && made < ms(c1.substring(0, Math.min(10, c1.length())))) return false;
		if (!empty(c2) && made >= ms(c2.substring(0, Math.min(10, c2.length()))) + day) return false;
		if ("my".equals(f.get("createId")) && !s(u.get("userid")).equals(s(b.get("createId")))) return false;
		if (!empty(f.get("createIds")) && !Arrays.asList(s(f.get("createIds")).split(",")).contains(s(b.get("createId")))) return false;
		if (!empty(f.get("status")) && !s(f.get("status")).equals(s(b.get("status")))) return false;
		if (!empty(f.get("receiptCode")) && !s(b.get("receiptCode")).contains(s(f.get("receiptCode")))) return false;
		if (!empty(f.get("dealingsUnitsId")) && !s(f.get("dealingsUnitsId")).equals(s(b.get("dealingsUnitsId")))) return false;
		if (!empty(f.get("officeId")) && !s(f.get("officeId")).equals(s(b.get("officeId")))) return false;
		if (!empty(f.get("warehouseId")) && !s(f.get("warehouseId")).equals(s(b.get("warehouseId")))) return false;
		if (!empty(f.get("confirmId")) && !s(f.get("confirmId")).equals(s(b.get("confirmId")))) return false;
		if (!empty(f.get("goodsIds")) || !empty(f.get("goodsTypeIds"))) {
			boolean hit = false;
			for (Object o : (List<Object>) b.getOrDefault("items", new ArrayList<>())) {
				Map<String, Object> g = api.find("goods", "id", s(((Map<String, Object>) o).get("goodsId")));
				if (g == null) continue;
				if (Arrays.asList(s(f.get("goodsIds")).split(",")).contains(s(g.get("id")))) hit = true;
				for (Map<String, Object> t = api.find("GoodsType", "id", s(g.get("parentId"))); t != null; t = api.find("GoodsType", "id", s(t.get("parentId"))))
					if (Arrays.asList(s(f.get("goodsTypeIds")).split(",")).contains(s(t.get("id")))) hit = true;
			}
			if (!hit) return false;
		}
		return true;
	}

	String bills(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> f = postDate(p);
		String type = empty(f.get("receiptType")) ? "PurchaseIn" : s(f.get("receiptType"));
		List<Map<String, Object>> l = new ArrayList<>();
		List<Map<String, Object>> all = mine("receipts", u);
		for (int i = all.size() - 1; i >= 0; i--) {
			Map<String, Object> b = all.get(i);
			boolean red = "PurchaseIn".equals(type) && "redRecoil_PurchaseIn".equals(b.get("receiptType")) && "audited".equals(b.get("status"));
			if ((red || type.equals(b.get("receiptType"))) && matches(u, b, f, p)) l.add(listRow(b, false));
		}
		return ok("", page(l, p));
	}

	String billDetails(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = mineById("receipts", u, p.get("id"));
		if (b == null) return fail("单据不存在");
		Map<String, Object> r = new LinkedHashMap<>(b);
		// the bill screen reads its dates as milliseconds
		for (String f : new String[]{"createDate", "handleDate", "confirmDate"}) if (!empty(r.get(f))) r.put(f, String.valueOf(ms(r.get(f))));
		for (Object o : (List<Object>) r.getOrDefault("biItems", new ArrayList<>())) {
			Map<String, Object> bi = (Map<String, Object>) o;
			if (empty(bi.get("paymentModeName"))) bi.put("paymentModeName", "cashpay".equals(bi.get("paymentMode")) ? "现金" : bi.get("paymentMode"));
			if (empty(bi.get("bankrollPrice"))) bi.put("bankrollPrice", "0");
		}
		double qty = 0;
		for (Object o : (List<Object>) r.getOrDefault("items", new ArrayList<>())) qty += num(((Map<String, Object>) o).get("receiptQty"));
		r.put("totalQty", RetailSales.money(qty));
		r.putIfAbsent("receivablePrice", r.get("paymentPrice")); // a purchase return's receipt reads it as 实收
		r.put("officeInfo", RetailSales.officeInfo(api, b.get("officeId")));
		return ok("", map("data", r));
	}

	/** Audits of our bills: finish posts the bill (stock moves), back returns it to its maker. null: not ours. */
	String audit(String tc, Map<String, Object> u, Map<String, String> p) {
		String bid = firstOf(p, "billId", "id");
		Map<String, Object> b = mineById("receipts", u, bid);
		if (b == null) return null;
		if (!"auditing".equals(b.get("status"))) return fail("该单据不在审核中");
		if (tc.startsWith("back")) {
			b.put("status", "new");
			b.put("backFlag", "T");
			b.put("backReason", p.get("reason"));
			return ok("已驳回", map("data", bid));
		}
		String e = moveAll(u, s(b.get("officeId")), (List<Object>) b.get("items"), "ReturnIn".equals(b.get("receiptType")) || "redRecoil_PurchaseIn".equals(b.get("receiptType")) ? -1 : 1);
		if (e != null) return fail(e);
		if ("PurchaseIn".equals(b.get("receiptType")))
			for (Object o : (List<Object>) b.get("items")) {
				Map<String, Object> it = (Map<String, Object>) o, g = api.find("goods", "id", s(it.get("goodsId")));
				g.put("lastPrice", it.get("unitPrice"));
			}
		b.put("status", "audited");
		if (b.get("recoilOf") != null) {
			mineById("receipts", u, s(b.get("recoilOf"))).put("recoilFlag", "T");
			b.put("redRecoilconfirmer", u.get("name"));
			b.put("redRecoilconfirmDate", String.valueOf(System.currentTimeMillis()));
		}
		b.put("confirmDate", now());
		b.put("confirmId", u.get("userid"));
		b.put("confirmer", u.get("name"));
		return ok("审核通过", map("data", bid));
	}

	/** bills waiting for audit: those the earlier handler lists and, in 销售审核 (actionType shop), ours; newest first */
	String confirmList(Map<String, Object> u, Map<String, String> p, Op prev) {
		List<Object> l = new ArrayList<>();
		if (prev != null) {
			Object earlier = ((Map<String, Object>) Json.parse(prev.run(u, p))).get("data");
			if (earlier instanceof List) l.addAll((List<Object>) earlier);
		}
		Map<String, Object> f = postDate(p);
		f.remove("receiptCode");
		f.remove("status");
		f.remove("createId"); // the list holds every maker's bills
		List<Map<String, Object>> all = mine("receipts", u);
		for (int i = all.size() - 1; i >= 0 && "shop".equals(f.get("actionType")); i--)
			if ("auditing".equals(all.get(i).get("status")) && matches(u, all.get(i), f, p)) l.add(listRow(all.get(i), true));
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Object o : l) rows.add((Map<String, Object>) o);
		rows.sort((a, b) -> Long.compare(ms(b.get("createDate")), ms(a.get("createDate"))));
		return ok("", page(rows, p));
	}

	// ---- transfers between stores ----

	String saveAllot(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = postDate(p);
		List<Object> items = b.get("items") instanceof List ? (List<Object>) b.get("items") : new ArrayList<>();
		String to = s(b.get("warehouseId")), from = s(u.get("officeId"));
		if (empty(to) || api.find("offices", "id", to) == null) return fail("入库仓库不能为空");
		if (to.equals(from)) return fail("入库仓库不能是本店");
		if (items.isEmpty()) return fail("请添加商品");
		Map<String, Object> old = mineById("allots", u, s(b.get("id")));
		if (old != null && !"new".equals(old.get("status"))) return fail("单据已提交，不能修改");
		String status = "new".equals(b.get("status")) ? "new" : "auditing";
		if ("auditing".equals(status)) {
			String e = moveAll(u, from, items, -1);
			if (e != null) return fail(e);
		}
		double qty = 0;
		for (Object o : items) qty += num(((Map<String, Object>) o).get("receiptQty"));
		Map<String, Object> r = old != null ? old : map("id", id(), "companyCode", u.get("companyCode"), "createId", u.get("userid"),
				"createName", u.get("name"), "createDate", now(), "officeId", from);
		Object rid = r.get("id");
		r.putAll(b);
		r.put("id", rid);
		r.put("officeId", from);
		r.put("officeName", officeName(from));
		r.put("warehouseName", officeName(to));
		r.put("status", status);
		r.put("backFlag", "F");
		r.put("goodsNum", qty);
		if (old == null) api.table("allots").add(r);
		return ok("new".equals(status) ? "已存为草稿" : "提交成功", map("data", r.get("id"), "billId", r.get("id"), "id", r.get("id")));
	}

	/** actionType "in": transfers into the user's stores (接收入库), else those sent from the user's store */
	String allots(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> f = postDate(p);
		boolean in = "in".equals(f.get("actionType"));
		f.remove("warehouseId");
		List<Map<String, Object>> l = new ArrayList<>(), all = mine("allots", u);
		for (int i = all.size() - 1; i >= 0; i--) {
			Map<String, Object> b = all.get(i);
			if (in ? "new".equals(b.get("status")) : !s(u.get("officeId")).equals(s(b.get("officeId")))) continue;
			if (!matches(u, b, f, p)) continue;
			Map<String, Object> r = listRow(b, false);
			r.put("salesType", "AllocateOut");
			r.put("salesTypeName", "调拨单");
			r.put("saler1", b.get("saler1"));
			r.put("saler2", b.get("saler2"));
			l.add(r);
		}
		return ok("", page(l, p));
	}

	Map<String, Object> allotView(Map<String, Object> b) {
		Map<String, Object> r = new LinkedHashMap<>(b);
		for (String f : new String[]{"createDate", "confirmDate"}) if (!empty(r.get(f))) r.put(f, String.valueOf(ms(r.get(f))));
		double qty = 0, sum = 0;
		for (Object o : (List<Object>) r.getOrDefault("items", new ArrayList<>())) {
			Map<String, Object> it = (Map<String, Object>) o;
			it.putIfAbsent("goodsTypeId", it.get("goodsId"));
			// the printed receipt reads each line's price and total (a loss at its cost) and the bill's
			if (empty(it.get("unitPrice"))) it.put("unitPrice", RetailSales.money(num(it.get("costPrice"))));
			it.put("totalPrice", RetailSales.money(num(it.get("receiptQty")) * num(it.get("unitPrice"))));
			qty += num(it.get("receiptQty"));
			sum += num(it.get("totalPrice"));
		}
		r.put("totalQty", RetailSales.money(qty));
		r.put("totalPrice", RetailSales.money(sum));
		r.put("officeInfo", RetailSales.officeInfo(api, b.get("officeId")));
		return r;
	}

	/** receives (the goods come into the receiving store) or sends back (they return to the sender) */
	String receiveAllot(Map<String, Object> u, Map<String, String> p, boolean pass) {
		Map<String, Object> b = mineById("allots", u, p.get("id"));
		if (b == null) return fail("单据不存在");
		if (!"auditing".equals(b.get("status"))) return fail("该调拨单不在接收中");
		String e = moveAll(u, s(pass ? b.get("warehouseId") : b.get("officeId")), (List<Object>) b.get("items"), 1);
		if (e != null) return fail(e);
		b.put("status", pass ? "audited" : "new");
		if (!pass) b.put("backFlag", "T");
		b.put("confirmDate", now());
		b.put("confirmId", u.get("userid"));
		b.put("confirmer", u.get("name"));
		return ok(pass ? "接收成功" : "已退回", map("data", b.get("id")));
	}

	// ---- red reversal of a posted purchase bill ----

	/** A reversal of a posted purchase bill (id), with the reason; it takes the goods out again once audited. */
	String reverse(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = mineById("receipts", u, p.get("id"));
		for (Map<String, Object> r : mine("receipts", u)) // or named by its code
			if (b == null && "PurchaseIn".equals(r.get("receiptType")) && !empty(p.get("receiptCode")) && p.get("receiptCode").equals(s(r.get("receiptCode")))) b = r;
		if (b == null || !"PurchaseIn".equals(b.get("receiptType"))) return fail("单据不存在");
		if (!"audited".equals(b.get("status"))) return fail("单据未过账，不能反冲");
		for (Map<String, Object> r : mine("receipts", u))
			if (s(b.get("id")).equals(s(r.get("recoilOf"))) && !"new".equals(r.get("status"))) return fail("单据已反冲");
		Map<String, Object> r = new LinkedHashMap<>(b);
		List<Object> items = new ArrayList<>();
		for (Object o : (List<Object>) b.get("items")) items.add(new LinkedHashMap<>((Map<String, Object>) o));
		r.put("items", items);
		r.put("biItems", new ArrayList<>());
		r.put("id", id());
		r.put("recoilOf", b.get("id"));
		r.put("receiptType", "redRecoil_PurchaseIn");
		r.put("status", "auditing");
		r.remove("confirmDate");
		recoilMade(r, u, p.get("reason"));
		api.table("receipts").add(r);
		return ok("反冲单已提交", map("data", r.get("id")));
	}

	/** A reversal's reason, and who made it and when (a purchase bill's here, a money bill's in Money). */
	static void recoilMade(Map<String, Object> r, Map<String, Object> u, String reason) {
		r.put("redRecoilRemarks", reason);
		r.put("redRecoilcreateId", u.get("userid"));
		r.put("redRecoilcreateName", u.get("name"));
		r.put("redRecoilcreateDate", String.valueOf(System.currentTimeMillis()));
	}

	/** A reversal with its bill's lines and the partner unit's balance: what it still owes on posted bills. */
	String reversal(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = mineById("receipts", u, p.get("id"));
		if (b == null || b.get("recoilOf") == null) return fail("单据不存在");
		double owed = 0;
		for (Map<String, Object> r : mine("receipts", u))
			if ("audited".equals(r.get("status")) && s(b.get("dealingsUnitsId")).equals(s(r.get("dealingsUnitsId"))))
				owed += ("PurchaseIn".equals(r.get("receiptType")) ? 1 : "redRecoil_PurchaseIn".equals(r.get("receiptType")) || "ReturnIn".equals(r.get("receiptType")) ? -1 : 0)
						* (num(r.get("totalPrice")) - num(r.get("paymentPrice")));
		Map<String, Object> d = (Map<String, Object>) ((Map<String, Object>) Json.parse(billDetails(u, p))).get("data");
		d.put("redRecoilId", b.get("id"));
		d.put("units", map("accountsPayable", Math.max(owed, 0), "receivables", Math.max(-owed, 0)));
		return ok("", map("data", d));
	}
}
