// Stand-in server of the app (not part of the app build): screen-protection policies and
// their claims, courier routes and return addresses.
package server;

import java.util.*;

@SuppressWarnings("unchecked")
class ScreenClaims {
	static Api api;

	static void install(Api a) {
		api = a;
		a.ops.put("save_mailingAddr_v2", ScreenClaims::saveAddr);
		a.ops.put("query_mailingAddr_v2", ScreenClaims::addrs);
		a.ops.put("del_mailingAddr_v2", ScreenClaims::delAddr);
		a.ops.put("queryInuserItem_v2", ScreenClaims::policies);
		a.ops.put("readInsureItemDetail_v2", ScreenClaims::readPolicy);
		a.ops.put("saveInsureItem_v2", ScreenClaims::savePolicy);
		a.ops.put("initiate_claims_v2", ScreenClaims::initiate);
		a.ops.put("submit_claims_v2", ScreenClaims::submitClaim);
		a.ops.put("read_claims_v2", ScreenClaims::readClaim);
		a.ops.put("querySecurityMaintainDetails_v2", ScreenClaims::readClaim);
		a.ops.put("del_claims_v2", ScreenClaims::delClaim);
		a.ops.put("queryExpress_routing_v2", ScreenClaims::routing);
		a.ops.put("queryCourierList_v2", (u, p) -> Api.ok("", Api.map("data", COURIERS)));
		// a submitted claim waits in 销售审核 (its row opens the repair bill screen) until reviewed there
		Accounts.waiting("shop", ScreenClaims::waiting);
		for (String tc : new String[]{"finishShopAuditBill", "backShopAuditBill", "finishAdvancedAuditBill", "backAdvancedAuditBill"}) {
			Api.Op prev = a.ops.get(tc);
			a.ops.put(tc, (u, p) -> {
				Map<String, Object> c = claim(u, Api.s(p.get("billId")));
				return c != null ? audit(tc, u, c, p) : prev != null ? prev.run(u, p) : a.generic(tc, u, p);
			});
		}
	}

	/** Courier companies a claim's parcel can go with (reference data of the real server). */
	static final Map<String, Object> COURIERS = Api.map("SF", "顺丰速运", "EMS", "中国邮政EMS", "ZTO", "中通快递", "YTO", "圆通速递", "STO", "申通快递", "YD", "韵达快递");
	/** The insurer's repair centre a claimed phone is sent to (reference data of the real server). */
	static final Map<String, Object> REPAIRER = Api.map("addrType", "repair", "name", "碎屏保维修中心", "phone", "4000000000", "areaCode", "430100", "address", "湖南省长沙市维修中心路1号");
	/** Claim steps: 100 submitted, 101 sent back for changes; later steps are the repairer's. */
	static final Map<String, Object> STEP = Api.map("100", "理赔申请已提交", "101", "理赔申请被驳回", "102", "已寄出待维修", "103", "维修完成已寄回");
	/** The fault types a claim picks, in the words the claim's detail (RepairDetailsActivity) shows them. */
	static final Map<String, Object> BUG = Api.map("in", "内屏故障", "out", "外屏故障");

	// ---- screen-protection policies: one per screensaver line of a retail bill ----

	static List<Map<String, Object>> policiesOf(Map<String, Object> u, String billId) {
		Map<String, Object> sale = api.find("sales", "id", billId);
		List<Map<String, Object>> out = new ArrayList<>();
		if (sale == null || !Api.s(u.get("companyCode")).equals(Api.s(sale.get("companyCode")))) return out;
		List<Map<String, Object>> items = sale.get("items") instanceof List ? (List<Map<String, Object>>) sale.get("items") : new ArrayList<>();
		Map<String, Object> phone = null;
		for (Map<String, Object> it : items) if (!Api.s(it.get("imeiCodes")).isEmpty() || !Api.s(it.get("imei")).isEmpty()) { phone = it; break; }
		for (int i = 0; i < items.size(); i++) {
			Map<String, Object> it = items.get(i);
			if (!"screensaver".equals(it.get("salesType"))) continue;
			String itemId = Api.s(it.get("id")).isEmpty() ? billId + "-" + i : Api.s(it.get("id"));
			Map<String, Object> r = null;
			for (Map<String, Object> x : AfterSales.mine(u, "InsureItem")) if (itemId.equals(x.get("billItemId"))) r = x;
			if (r == null) {
				long now = System.currentTimeMillis();
				r = Api.map("id", String.valueOf(api.ids.incrementAndGet()), "companyCode", u.get("companyCode"), "billId", billId, "billItemId", itemId,
						"billCode", sale.get("receiptCode"), "billType", "SalesOut", "officeId", sale.get("officeId"), "insuranceId", it.get("goodsId"),
						"insuranceName", it.get("goodsName"), "insuredPrice", phone == null ? 0 : RetailSales.num(phone.get("unitPrice")), "unitPrice", RetailSales.num(it.get("unitPrice")), "totalPrice", RetailSales.num(it.get("unitPrice")),
						"customer", sale.get("customerName"), "customerId", sale.get("customerId"), "customerPhone", sale.get("customerMobile"),
						"createId", sale.get("createId"), "createName", sale.get("createName"), "createDate", now, "startDate", now,
						"endDate", now + 365L * 86400000L, "year", 1, "status", "new", "step", "0", "backFlag", "F", "policyCode", "", "phoneSale", phone != null);
				if (phone != null) {
					r.put("goodsId", phone.get("goodsId"));
					r.put("goodsName", phone.get("goodsName"));
					r.put("imei", Api.s(phone.get("imeiCodes")).isEmpty() ? phone.get("imei") : Api.s(phone.get("imeiCodes")).split(",")[0]);
					for (String f : new String[]{"color", "colorLabel", "spec", "specLabel"}) r.put(f, phone.get(f));
				}
				api.table("InsureItem").add(r);
			}
			out.add(r);
		}
		return out;
	}

	static final Map<String, Object> POLICY_STEP = Api.map("0", "碎屏保待完善", "1", "碎屏保已生效", "2", "碎屏保理赔中", "3", "碎屏保已理赔");

	/** For the retail list (RetailSales): the badge step and name of a bill's first policy, or null. */
	static String[] insureStep(Map<String, Object> u, String billId) {
		List<Map<String, Object>> l = policiesOf(u, billId);
		if (l.isEmpty()) return null;
		String st = Api.s(l.get(0).get("step"));
		return new String[]{st, Api.s(POLICY_STEP.get(st))};
	}

	static Map<String, Object> policy(Map<String, Object> u, String id) {
		for (Map<String, Object> x : AfterSales.mine(u, "InsureItem")) if (Api.s(x.get("id")).equals(id)) return x;
		return null;
	}

	/** The policy's newest claim, or null. */
	static Map<String, Object> claimOf(Map<String, Object> u, Map<String, Object> pol) {
		Map<String, Object> c = null;
		for (Map<String, Object> x : AfterSales.mine(u, "InsureClaims")) if (Api.s(pol.get("id")).equals(x.get("insureItemId"))) c = x;
		return c;
	}

	static String policies(Map<String, Object> u, Map<String, String> p) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> r : policiesOf(u, Api.s(p.get("billId")))) {
			Map<String, Object> v = new LinkedHashMap<>(r);
			v.remove("lstInsureInformation");
			Map<String, Object> c = claimOf(u, r);
			if (c != null) v.put("insureItemClaims", Api.map("id", c.get("id"), "step", c.get("step"), "status", c.get("status"), "billType", c.get("billType"),
					"billId", r.get("billId"), "billItemId", r.get("billItemId"), "goodsName", r.get("goodsName"), "imei", r.get("imei")));
			l.add(v);
		}
		return Api.ok("", Api.page(l, p));
	}

	static String readPolicy(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> r = policy(u, Api.s(p.get("billId")));
		if (r == null) return Api.fail("保单不存在");
		// a policy not yet filled in has no photo slots (the form then makes its five)
		List<Object> files = r.get("lstInsureInformation") instanceof List ? (List<Object>) r.get("lstInsureInformation") : new ArrayList<>();
		Object cfg = ((Map<String, Object>) Json.parse(api.configuration())).get("data");
		return Api.ok("", Api.map("data", r, "OSS", cfg, "uploadInfo", Api.map("count", 5, "uploadCount", files.size(), "notUploadCount", Math.max(0, 5 - files.size()))));
	}

	/** The policy's holder details and photos; submitting makes the policy take effect. */
	static String savePolicy(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> d = AfterSales.postDate(p);
		Map<String, Object> r = policy(u, Api.s(d.get("id")));
		if (r == null) return Api.fail("保单不存在");
		if (!"new".equals(r.get("status"))) return Api.fail("保单已提交，不能修改");
		for (String f : new String[]{"customer", "customerPhone", "idCard", "address", "remarks", "printImei", "summary", "goodsId", "goodsName", "spec", "colorLabel", "color", "imei"}) if (d.get(f) != null) r.put(f, d.get(f));
		if (d.get("lstInsureInformation") instanceof List) r.put("lstInsureInformation", d.get("lstInsureInformation"));
		// the model picked in the form: its name and spec label from its goods record (the form posts the shown name with its spec label);
		// a sale without a phone insures it at its retail price
		Map<String, Object> g = api.find("goods", "id", Api.s(d.get("goodsId")));
		if (g != null) {
			r.put("goodsName", g.get("name"));
			r.put("specLabel", g.get("specLabel"));
			if (Boolean.FALSE.equals(r.get("phoneSale"))) r.put("insuredPrice", RetailSales.num(g.get("retailPrice")));
		}
		if ("save".equals(p.get("actionType")) || "new".equals(p.get("actionType"))) return Api.ok("保存成功", Api.map("data", r));
		r.put("status", "audited");
		r.put("step", "1");
		r.put("backFlag", "F");
		if (Api.s(r.get("policyCode")).isEmpty()) r.put("policyCode", "SPB" + r.get("id"));
		return Api.ok("提交成功", Api.map("data", r));
	}

	// ---- claims on a policy ----

	static String initiate(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> r = policy(u, Api.s(p.get("billId")));
		if (r == null) return Api.fail("保单不存在");
		if (!"audited".equals(r.get("status"))) return Api.fail("保单未生效，不能申请理赔");
		if (System.currentTimeMillis() > ((Number) r.get("endDate")).longValue()) return Api.fail("保单已过期");
		Map<String, Object> c = claimOf(u, r);
		if (c != null && !"T".equals(c.get("closed"))) return Api.fail("该保单已有理赔在处理中");
		Map<String, Object> v = new LinkedHashMap<>(r);
		v.put("id", "-1");
		v.put("billId", r.get("id"));
		v.put("officeName", officeName(r));
		// no photo slots yet (the claim form makes its own); the first address is the repair centre's
		v.remove("lstInsureInformation");
		v.put("lstInsuranceClaims", new ArrayList<>(List.of(REPAIRER)));
		return Api.ok("", Api.map("data", v));
	}

	static List<Map<String, Object>> waiting(Map<String, Object> u) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> c : AfterSales.mine(u, "InsureClaims")) {
			if (!"auditing".equals(c.get("status"))) continue;
			Map<String, Object> r = policy(u, Api.s(c.get("insureItemId")));
			l.add(Api.map("id", c.get("id"), "billCode", c.get("billCode"), "receiptCode", c.get("billCode"), "receiptType", "SecurityMaintainRepair",
					"receiptTypeName", "维修单", "status", "auditing", "createId", c.get("createId"), "createName", c.get("createName"),
					"createDate", c.get("createDate"), "officeName", officeName(r), "warehouseName", officeName(r), "paymentPrice", r.get("insuredPrice"),
					"summary", Api.s(r.get("customer")) + " " + Api.s(r.get("goodsName")) + " " + Api.s(BUG.get(Api.s(c.get("bugType"))))));
		}
		return l;
	}

	/** Review of a submitted claim: passed, the phone goes to the repair centre (102); sent back, the claim can be changed and sent again (101). */
	static String audit(String tc, Map<String, Object> u, Map<String, Object> c, Map<String, String> p) {
		if (!"auditing".equals(c.get("status"))) return Api.fail("单据不是待审核状态");
		boolean pass = tc.startsWith("finish");
		String step = pass ? "102" : "101";
		c.put("step", step);
		c.put("status", pass ? "audited" : "back");
		c.put("backFlag", pass ? "F" : "T");
		c.put("confirmer", u.get("name"));
		c.put("confirmId", u.get("userid"));
		c.put("confirmDate", String.valueOf(System.currentTimeMillis()));
		((List<Object>) c.get("history")).add(Api.map("opcode", step, "opcodeName", STEP.get(step), "acceptTime", System.currentTimeMillis(),
				"remarks", pass ? "" : Api.s(p.get("reason"))));
		// the repair bill screen (SecurityServicesRepairActivity) toasts the message part's info
		String info = pass ? "审核成功" : "驳回成功";
		return Api.ok(info, Api.map("data", c.get("id"), "info", info));
	}

	static String officeName(Map<String, Object> r) {
		Map<String, Object> o = api.find("offices", "id", Api.s(r.get("officeId")));
		return o == null ? "" : Api.s(o.get("name"));
	}

	static String submitClaim(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> d = AfterSales.postDate(p);
		Map<String, Object> r = policy(u, Api.s(d.get("billId")));
		if (r == null) return Api.fail("保单不存在");
		Map<String, Object> c = claimOf(u, r);
		if (c != null && !"T".equals(c.get("closed")) && !"101".equals(c.get("step"))) return Api.fail("该保单已有理赔在处理中");
		if (Api.s(d.get("bugType")).isEmpty()) return Api.fail("请选择故障类型");
		List<Map<String, Object>> addrs = d.get("lstInsuranceClaims") instanceof List ? (List<Map<String, Object>>) d.get("lstInsuranceClaims") : new ArrayList<>();
		for (Map<String, Object> a : addrs) if (Api.s(a.get("name")).isEmpty() || Api.s(a.get("address")).isEmpty()) return Api.fail("请选择维修返回地址和发件地址");
		if (c == null || "T".equals(c.get("closed"))) {
			c = Api.map("id", String.valueOf(api.ids.incrementAndGet()), "companyCode", u.get("companyCode"), "insureItemId", r.get("id"),
					"billCode", "LP" + api.ids.get(), "createId", u.get("userid"), "createName", u.get("name"), "createDate", System.currentTimeMillis());
			api.table("InsureClaims").add(c);
		}
		for (String f : new String[]{"bugType", "remarks", "summary", "expressMode", "express", "customer", "customerPhone"}) if (d.get(f) != null) c.put(f, d.get(f));
		c.put("lstInsureInformation", d.get("lstInsureInformation"));
		c.put("lstInsuranceClaims", addrs);
		c.put("step", "100");
		c.put("status", "auditing");
		c.put("billType", r.get("billType"));
		((List<Object>) c.computeIfAbsent("history", k -> new ArrayList<>())).add(Api.map("opcode", "100", "opcodeName", STEP.get("100"), "acceptTime", System.currentTimeMillis(), "remarks", Api.s(d.get("remarks"))));
		r.put("step", "2");
		return Api.ok("理赔申请已提交", Api.map("data", claimView(u, c), "id", c.get("id")));
	}

	static Map<String, Object> claimView(Map<String, Object> u, Map<String, Object> c) {
		Map<String, Object> r = policy(u, Api.s(c.get("insureItemId")));
		Map<String, Object> v = new LinkedHashMap<>(r == null ? Api.map() : r);
		v.putAll(c);
		v.remove("history");
		v.put("stepName", STEP.get(Api.s(c.get("step"))));
		List<Map<String, Object>> h = (List<Map<String, Object>>) c.get("history");
		Map<String, Object> cur = h.get(h.size() - 1);
		v.put("data", Api.map("curName", cur.get("opcodeName"), "curDate", Api.now()));
		if (r != null) v.put("officeName", officeName(r));
		v.put("customerName", v.get("customer"));
		v.put("customerMobile", v.get("customerPhone"));
		// the repair bill (SecurityServicesRepairActivity) shows the fault as 故障原因 and the claimed amount as 合计
		v.put("bugRemarks", BUG.get(Api.s(c.get("bugType"))));
		v.put("totalPrice", v.get("insuredPrice"));
		return v;
	}

	static Map<String, Object> claim(Map<String, Object> u, String id) {
		for (Map<String, Object> x : AfterSales.mine(u, "InsureClaims")) if (Api.s(x.get("id")).equals(id)) return x;
		return null;
	}

	static String readClaim(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> c = claim(u, Api.s(p.get("id")).isEmpty() ? Api.s(p.get("billId")) : Api.s(p.get("id")));
		return c == null ? Api.fail("理赔单不存在") : Api.ok("", Api.map("data", claimView(u, c)));
	}

	/** A claim can be withdrawn while it waits for review (or was sent back); the policy can claim again. */
	static String delClaim(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> c = claim(u, Api.s(p.get("id")));
		if (c == null) return Api.fail("理赔单不存在");
		if (!"100".equals(c.get("step")) && !"101".equals(c.get("step"))) return Api.fail("理赔已在处理中，不能取消");
		api.table("InsureClaims").remove(c);
		Map<String, Object> r = policy(u, Api.s(c.get("insureItemId")));
		if (r != null) r.put("step", "1");
		return Api.ok("理赔已取消", Api.map("data", c.get("id")));
	}

	static String routing(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> c = claim(u, Api.s(p.get("id")));
		if (c == null) return Api.fail("理赔单不存在");
		List<Map<String, Object>> h = new ArrayList<>();
		for (Map<String, Object> x : (List<Map<String, Object>>) c.get("history")) h.add(0, new LinkedHashMap<>(x));
		h.get(0).put("current", true);
		List<Map<String, Object>> addrs = (List<Map<String, Object>>) c.get("lstInsuranceClaims");
		String to = addrs == null || addrs.isEmpty() ? "" : Api.s(addrs.get(0).get("address"));
		String ex = Api.s(c.get("express"));
		return Api.ok("", Api.map("data", Api.map("expressCode", c.get("expressCode"), "expressName", COURIERS.getOrDefault(ex, ex),
				"expressStatus", STEP.get(Api.s(c.get("step"))), "receiptAddress", to, "lstOrderQueryVo", h)));
	}

	// ---- return addresses ----

	static String saveAddr(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> d = AfterSales.postDate(p);
		for (String f : new String[]{"name", "phone", "areaCode", "address"})
			if (Api.s(d.get(f)).trim().isEmpty()) return Api.fail("请填写完整的地址信息");
		List<Map<String, Object>> mine = AfterSales.mine(u, "MailingAddr");
		Map<String, Object> r = null;
		for (Map<String, Object> x : mine) if (Api.s(x.get("id")).equals(Api.s(d.get("id")))) r = x;
		if (r == null) {
			r = Api.map("id", String.valueOf(api.ids.incrementAndGet()), "companyCode", u.get("companyCode"), "createDate", System.currentTimeMillis(), "delFlag", "0");
			api.table("MailingAddr").add(r);
		}
		for (String f : new String[]{"name", "phone", "areaCode", "address", "addrType"}) if (d.get(f) != null) r.put(f, d.get(f));
		// the first address, or one saved as default, becomes the only default
		boolean def = "T".equals(d.get("defaultFlag")) || mine.isEmpty();
		if (def) for (Map<String, Object> x : mine) x.put("defaultFlag", "F");
		r.put("defaultFlag", def ? "T" : Api.s(r.get("defaultFlag")).isEmpty() ? "F" : r.get("defaultFlag"));
		return Api.ok("保存成功", Api.map("data", r, "id", r.get("id")));
	}

	static String addrs(Map<String, Object> u, Map<String, String> p) {
		List<Map<String, Object>> l = AfterSales.mine(u, "MailingAddr");
		l.sort((x, y) -> Boolean.compare("T".equals(y.get("defaultFlag")), "T".equals(x.get("defaultFlag"))));
		return Api.ok("", Api.page(l, p));
	}

	static String delAddr(Map<String, Object> u, Map<String, String> p) {
		for (Map<String, Object> x : AfterSales.mine(u, "MailingAddr"))
			if (Api.s(x.get("id")).equals(p.get("id"))) {
				api.table("MailingAddr").remove(x);
				List<Map<String, Object>> rest = AfterSales.mine(u, "MailingAddr");
				if ("T".equals(x.get("defaultFlag")) && !rest.isEmpty()) rest.get(0).put("defaultFlag", "T");
				return Api.ok("删除成功", Api.map("data", x.get("id")));
			}
		return Api.fail("地址不存在");
	}
}
