// Stand-in server, messaging and contacts: the staff chat groups of a company (one for
// the whole company, one per store), the vendor's online customer-service accounts and the
// customers a clerk follows (addfollowfan; listed with the colleagues by alllist). The seed's
// company gets a clerk besides its manager, so its staff have someone to chat with.
package server;

import java.util.*;

public class Messaging {
	public static void install(Api api) {
		List<Map<String, Object>> servicers = api.table("servicers");
		if (servicers.isEmpty()) {
			servicers.add(Api.map("id", "kf001", "name", "售前客服"));
			servicers.add(Api.map("id", "kf002", "name", "售后客服"));
		}
		if (api.find("users", "loginname", "13800000001") == null)
			api.table("users").add(Api.map("userid", "10002", "id", "10002", "companyCode", "8001", "loginname", "13800000001", "password", "123456",
					"name", "店员", "nickName", "店员", "mobile", "13800000001", "userType", "2", "roleId", "1", "officeId", "1001",
					"sex", "2", "picPath", "", "status", "1"));
		api.ops.put("getgroupinfo", (u, p) -> {
			String cc = Api.s(u.get("companyCode"));
			Map<String, Object> c = api.find("companies", "companyCode", cc);
			List<Map<String, Object>> l = new ArrayList<>();
			l.add(group(cc, "g" + cc, Api.s(c.get("companyName")) + "全员群"));
			for (Map<String, Object> o : api.table("offices"))
				if (cc.equals(Api.s(o.get("companyCode")))) l.add(group(cc, "g" + o.get("id"), o.get("name") + "群"));
			return Api.ok("", Api.map("data", l, "total", l.size()));
		});
		api.ops.put("getCustomerServiceList_v2", (u, p) -> Api.ok("", Api.page(servicers, p)));
		// a followed customer: friend class 2 (bought) once the visit was about a bought phone, else 1;
		// its status is the visit's business (11 咨询, 12 预订, 13 已购机, 14 售后), as the category tabs count it
		api.ops.put("addfollowfan", (u, p) -> {
			String name = Api.s(p.get("name")).trim(), phone = Api.s(p.get("phone")).trim(), cc = Api.s(u.get("companyCode"));
			if (name.isEmpty()) return Api.fail("姓名不能为空");
			if (phone.isEmpty()) return Api.fail("电话不能为空");
			for (Map<String, Object> r : api.table("followFans"))
				if (cc.equals(r.get("company_code")) && phone.equals(r.get("phone"))) return Api.fail("该顾客已添加");
			String cls = "13".equals(p.get("this_thing")) ? "2" : "1";
			Map<String, Object> r = Api.map("userid", "fan" + api.ids.incrementAndGet(), "name", name, "pic_path", "",
					"status", Api.s(p.get("this_thing")).isEmpty() ? "11" : p.get("this_thing"), "company_code", cc, "f_status", Api.map("is_myfriend", 1, "friend_class", Integer.parseInt(cls),
							"friend_class_info", "2".equals(cls) ? "已购" : "普通", "friend_myfriend_info", ""));
			for (String k : new String[]{"sex", "phone", "qq", "birthday", "this_thing", "revisit_days", "userplan", "visit_mode", "remarks"})
				r.put(k, p.get(k));
			r.put("createBy", u.get("userid"));
			api.table("followFans").add(r);
			return Api.ok("添加成功", Api.map("userid", r.get("userid")));
		});
	}

	static Map<String, Object> group(String cc, String id, String name) {
		return Api.map("jgGroupId", id, "groupid", id, "group_name", name, "company_code", cc, "group_type", "1", "head_img", "");
	}
}
