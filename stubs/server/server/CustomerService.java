// Stand-in server of the app (not part of the app build): customers' after-sales cases (客户售后).
// Table customerServices {id, companyCode, officeId, customerServiceCode, status 1-4, createTime (millis),
// the fields the case form posts (customer, goods and serial number, fault, handling) and those of its
// steps' items (handle*: sent to the factory, back*: back from it, hands*: handed to the customer)}.
// A case goes 1 taken in -> 2 at the factory -> 3 back -> 4 done: "insert" moves it to the step the
// form names (statusCode), "update" changes its fields within its step.
package server;

import java.util.*;

@SuppressWarnings("unchecked")
class CustomerService {
	static Api api;

	static void install(Api a) {
		api = a;
		a.ops.put("queryCustomerService", CustomerService::list);
		a.ops.put("readCustomerService", CustomerService::read);
		a.ops.put("saveCustomerService", CustomerService::save);
	}

	static final Map<String, Object> STEP = Api.map("1", "处理中", "2", "已返厂", "3", "已返回", "4", "已完成");
	static final String[] FIELDS = {"customerServiceCode", "imei", "imeiId", "goodsId", "goodsName", "color", "summary", "isAbrasion", "bug",
			"serviceType", "isReplace", "customerId", "customerName", "customerPhone", "remarks", "createDate", "createId", "createName", "switchFlag"};

	static Map<String, Object> find(Map<String, Object> u, String id) {
		Map<String, Object> r = api.find("customerServices", "id", id);
		return r != null && Api.s(u.get("companyCode")).equals(Api.s(r.get("companyCode"))) ? r : null;
	}

	/** The company's cases (of customerId if given) in a step (status) if given, newest first. */
	static String list(Map<String, Object> u, Map<String, String> p) {
		String customer = Api.s(p.get("customerId")), step = Api.s(p.get("status"));
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> r : api.table("customerServices")) {
			if (!Api.s(u.get("companyCode")).equals(Api.s(r.get("companyCode")))) continue;
			if (!customer.isEmpty() && !customer.equals(Api.s(r.get("customerId"))) || !step.isEmpty() && !step.equals(Api.s(r.get("status")))) continue;
			out.add(0, Api.map("billId", r.get("id"), "customerServiceCode", r.get("customerServiceCode"), "customerName", r.get("customerName"),
					"goodsName", r.get("goodsName"), "bug", r.get("bug"), "serviceType", r.get("serviceType"), "createDate", r.get("createTime"),
					"status", STEP.get(Api.s(r.get("status"))), "statusCode", r.get("status")));
		}
		return Api.ok("", Api.page(out, p));
	}

	/** One case with the company's colours for the form's pickers; without billId a blank case to fill in. */
	static String read(Map<String, Object> u, Map<String, String> p) {
		String id = Api.s(p.get("billId"));
		Map<String, Object> r = Api.map("billId", "-1", "customerServiceCode", "", "imei", "", "isReplace", "F", "createDate", "", "createId", u.get("userid"), "createName", "", "status", "1");
		if (!id.isEmpty() && !id.equals("-1")) {
			Map<String, Object> c = find(u, id);
			if (c == null) return Api.fail("售后单不存在");
			r = new LinkedHashMap<>(c);
			r.put("billId", c.get("id"));
		}
		List<Object> colors = new ArrayList<>();
		for (Map<String, Object> c : api.table("colors"))
			if (Api.s(u.get("companyCode")).equals(Api.s(c.get("companyCode"))) && !"1".equals(Api.s(c.get("delFlag")))) colors.add(Api.map("key", c.get("id"), "value", c.get("label")));
		r.put("colorItems", colors);
		return Api.ok("", Api.map("data", r));
	}

	/** Saves the form: billId -1 takes a new case in; the first of items holds the steps' fields. */
	static String save(Map<String, Object> u, Map<String, String> p) {
		String id = Api.s(p.get("billId"));
		Map<String, Object> r = id.isEmpty() || id.equals("-1") ? null : find(u, id);
		if (r == null && !id.isEmpty() && !id.equals("-1")) return Api.fail("售后单不存在");
		if (r == null) {
			r = Api.map("id", String.valueOf(api.ids.incrementAndGet()), "companyCode", u.get("companyCode"), "officeId", u.get("officeId"),
					"createTime", System.currentTimeMillis());
			api.table("customerServices").add(r);
		}
		for (String k : FIELDS) if (p.get(k) != null) r.put(k, p.get(k));
		if (Api.s(r.get("customerServiceCode")).isEmpty()) r.put("customerServiceCode", "SHFW" + r.get("id"));
		if (!Api.s(p.get("items")).trim().isEmpty())
			for (Map.Entry<String, Object> e : ((List<Map<String, Object>>) Json.parse(p.get("items"))).get(0).entrySet())
				if (e.getValue() != null) r.put(e.getKey(), e.getValue());
		if ("insert".equals(p.get("actionType")) || r.get("status") == null) r.put("status", Api.s(p.get("statusCode")).isEmpty() ? "1" : p.get("statusCode"));
		return Api.ok("保存成功", Api.map("data", r, "billId", r.get("id")));
	}
}
