// Stand-in server, account and settings: sign-up checks, SMS codes (kept in an outbox at
// http://sms.example/sms/<phone>, the stand-in of the SMS gateway), the area list, the registration
// fee order (a billing stand-in: an order stays unpaid), company info, device-change bills and the
// two audit lists, which the waiting bills of every other class join.
package server;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Function;

@SuppressWarnings("unchecked")
public class Accounts {
	static final String[] AREAS = {"北京市", "天津市", "河北省", "山西省", "内蒙古自治区", "辽宁省", "吉林省", "黑龙江省", "上海市", "江苏省",
			"浙江省", "安徽省", "福建省", "江西省", "山东省", "河南省", "湖北省", "湖南省", "广东省", "广西壮族自治区", "海南省", "重庆市", "四川省",
			"贵州省", "云南省", "西藏自治区", "陕西省", "甘肃省", "青海省", "宁夏回族自治区", "新疆维吾尔自治区", "台湾省", "香港特别行政区", "澳门特别行政区"};
	static final long CODE_LIFE = 10 * 60 * 1000L;
	static final Random random = new Random();

	static String reg(boolean success, String msg, Object obj) {
		return Json.write(Api.map("success", success, "msg", msg, "obj", obj));
	}

	public static void install(Api api) {
		Api.OPEN.addAll(Arrays.asList("getWeixinPay4Register", "queryWeixinPay4Register"));
		List<Map<String, Object>> areas = api.table("areas");
		for (int i = 0; i < AREAS.length && areas.size() < AREAS.length; i++) areas.add(Api.map("id", String.valueOf(110000 + i * 10000), "name", AREAS[i]));

		api.ops.put("selectArea", (u, p) -> reg(true, "", areas));
		api.ops.put("checkAccount", (u, p) -> api.find("users", "loginname", p.get("phone")) == null
				? reg(true, "", "false") : reg(true, "该手机号码已注册，请直接登录", "true"));
		api.ops.put("sendValidateCode", (u, p) -> {
			String phone = Api.s(p.get("phone")), type = Api.s(p.get("billType"));
			if (!phone.matches("1\\d{10}")) return reg(false, "请输入正确的手机号码", null);
			boolean known = api.find("users", "loginname", phone) != null;
			if ("register".equals(type) && known) return reg(false, "该手机号码已注册", null);
			if ("pwd".equals(type) && !known) return reg(false, "该手机号码未注册", null);
			String code = String.format("%06d", random.nextInt(1000000));
			api.table("smsCodes").removeIf(r -> (phone + "|" + type).equals(r.get("key")));
			api.table("smsCodes").add(Api.map("key", phone + "|" + type, "code", code, "time", System.currentTimeMillis(), "verified", "F"));
			Main.objects.put("sms.example/sms/" + phone, ("【门店通】您的验证码为" + code + "，10分钟内有效。").getBytes(StandardCharsets.UTF_8));
			Main.objectTypes.put("sms.example/sms/" + phone, "text/plain;charset=UTF-8");
			return reg(true, "验证码已发送", null);
		});
		api.ops.put("checkVerifCode", (u, p) -> {
			Map<String, Object> r = api.find("smsCodes", "key", p.get("phone") + "|" + p.get("billType"));
			if (r == null || System.currentTimeMillis() - (Long) r.get("time") > CODE_LIFE) return reg(true, "验证码已失效，请重新获取", "false");
			if (!r.get("code").equals(p.get("billCode"))) return reg(true, "短信验证码错误", "false");
			r.put("verified", "T");
			return reg(true, "", "true");
		});

		// registration fee: an order per company; the stand-in never reports it paid
		api.ops.put("getWeixinPay4Register", (u, p) -> {
			Map<String, Object> c = api.find("companies", "id", p.get("refid"));
			if (c == null) return Api.fail("注册信息不存在");
			Map<String, Object> t = null;
			for (Map<String, Object> r : api.table("registerTrades")) if (c.get("id").equals(r.get("refid"))) t = r;
			if (t == null) {
				String id = "WX" + api.ids.incrementAndGet();
				t = Api.map("tradeId", id, "tradeClass", "register", "refid", c.get("id"), "payTotalPrice", "29.9", "payOriginalPrice", "99",
						"tradeState", "NOTPAY", "spbillCreateIp", p.get("spbillCreateIp"), "phone", "0731-00000000",
						"mwebUrl", "https://pay.shop.example/h5pay/" + id);
				api.table("registerTrades").add(t);
				Main.objects.put("pay.shop.example/h5pay/" + id, ("<html><body>" + c.get("companyName") + " 注册费 ￥29.9（微信支付）</body></html>").getBytes(StandardCharsets.UTF_8));
				Main.objectTypes.put("pay.shop.example/h5pay/" + id, "text/html;charset=UTF-8");
			}
			return Api.ok("", new LinkedHashMap<>(t));
		});
		api.ops.put("queryWeixinPay4Register", (u, p) -> {
			Map<String, Object> t = api.find("registerTrades", "tradeId", p.get("tradeId"));
			if (t == null) return Api.fail("订单不存在");
			return Api.ok("", Api.map("tradeId", t.get("tradeId"), "tradeState", t.get("tradeState")));
		});

		api.ops.put("companyInfo", (u, p) -> {
			String cc = Api.s(u.get("companyCode"));
			Map<String, Object> c = api.find("companies", "companyCode", cc), head = null;
			for (Map<String, Object> o : api.table("offices")) if (cc.equals(Api.s(o.get("companyCode"))) && "0".equals(Api.s(o.get("parentId")))) head = o;
			return Api.ok("", Api.map("data", Api.map("name", c.get("companyName"), "phone", head == null ? "" : head.get("phone"),
					"address", head == null ? "" : head.get("address"), "logoPath", c.get("logoPath"))));
		});

		// device change: a bill waiting for the manager's audit; the new device counts once audited
		api.ops.put("updateUserDeveive_v2", (u, p) -> {
			if (Api.s(p.get("deviceId")).isEmpty()) return Api.fail("未获取到设备号");
			if (p.get("deviceId").equals(u.get("deviceId"))) return Api.fail("已是当前考勤设备");
			if (Api.s(u.get("deviceId")).isEmpty()) { // first device: bound at once
				u.put("deviceId", p.get("deviceId"));
				return Api.ok("设备已绑定", Api.map("data", Api.map("deviceId", u.get("deviceId"))));
			}
			Map<String, Object> o = api.find("offices", "id", Api.s(u.get("officeId")));
			String id = String.valueOf(api.ids.incrementAndGet());
			api.table("DeviceReplace").add(Api.map("id", id, "deviceReplaceCode", "SB" + id, "billCode", "SB" + id, "messageCode", "deviceReplace",
					"companyCode", u.get("companyCode"), "officeId", u.get("officeId"), "officeName", o == null ? "" : o.get("name"),
					"userId", u.get("userid"), "createName", u.get("name"), "createDate", System.currentTimeMillis(),
					"newDevice", p.get("newDevice"), "newDeviceId", p.get("deviceId"), "summary", u.get("name") + "申请更换考勤设备",
					"status", "auditing", "auditStatus", "0"));
			return Api.ok("已提交设备更换申请，请等待审核", Api.map("billId", id));
		});
		api.ops.put("queryDeviceReplaceDetails_v2", (u, p) -> detail(api, u, "DeviceReplace", p.get("billId")));
		api.ops.put("queryMessageAtteDetails_v2", (u, p) -> detail(api, u, "AtteDeduct", p.get("billId")));
		// the audit lists: 销售审核 (postDate actionType "shop") and 高级审核 (""); each class adds the bills
		// of its own that wait for audit (Goods adds its receipts and pages the whole list)
		WAITING.clear();
		waiting("", u -> {
			List<Map<String, Object>> rows = new ArrayList<>(), all = api.table("DeviceReplace");
			for (int i = all.size() - 1; i >= 0; i--) {
				Map<String, Object> r = all.get(i);
				if (!"0".equals(Api.s(r.get("auditStatus"))) || !Api.s(u.get("companyCode")).equals(Api.s(r.get("companyCode")))) continue;
				rows.add(Api.map("id", r.get("id"), "billCode", r.get("billCode"), "receiptCode", r.get("billCode"), "receiptType", r.get("messageCode"),
						"receiptTypeName", "设备更换单", "status", r.get("status"), "createId", r.get("userId"), "createName", r.get("createName"),
						"createDate", r.get("createDate"), "officeName", r.get("officeName"), "warehouseName", r.get("officeName"), "summary", r.get("summary")));
			}
			return rows;
		});
		api.ops.put("queryConfirmList_v2", (u, p) -> {
			Object list = Goods.postDate(p).get("actionType");
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Function<Map<String, Object>, List<Map<String, Object>>> f : WAITING.getOrDefault("shop".equals(list) ? "shop" : "", new ArrayList<>()))
				rows.addAll(f.apply(u));
			return Api.ok("", Api.map("data", rows, "total", rows.size()));
		});
		api.ops.put("finishShopAuditBill", (u, p) -> audit(api, u, p, true));
		api.ops.put("backShopAuditBill", (u, p) -> audit(api, u, p, false));
	}

	/** Sources of the bills waiting in each audit list ("shop": 销售审核, "": 高级审核): the user gives the rows. */
	static final Map<String, List<Function<Map<String, Object>, List<Map<String, Object>>>>> WAITING = new HashMap<>();

	static void waiting(String list, Function<Map<String, Object>, List<Map<String, Object>>> rows) {
		WAITING.computeIfAbsent(list, k -> new ArrayList<>()).add(rows);
	}

	static String detail(Api api, Map<String, Object> u, String table, String id) {
		Map<String, Object> r = api.find(table, "id", id);
		if (r == null || !Api.s(r.get("companyCode")).equals(Api.s(u.get("companyCode")))) return Api.fail("单据不存在");
		return Api.ok("", Api.map("data", r));
	}

	/** Audits a bill waiting (auditStatus 0) in any table of the company: passed or sent back with the reason.
	 *  Classes installed later wrap this for their own bills. */
	static String audit(Api api, Map<String, Object> u, Map<String, String> p, boolean pass) {
		String cc = Api.s(u.get("companyCode")), id = p.get("billId");
		for (List<Map<String, Object>> t : api.tables.values())
			for (Map<String, Object> r : t) {
				if (!Api.s(r.get("id")).equals(id) || !cc.equals(Api.s(r.get("companyCode"))) || !r.containsKey("auditStatus")) continue;
				if (!"0".equals(Api.s(r.get("auditStatus")))) return Api.fail("该单据已审核");
				r.put("auditStatus", pass ? "1" : "2");
				if (r.containsKey("messageCode")) r.put("status", pass ? "audited" : "back");
				r.put("confirmer", u.get("name"));
				r.put("confirmDate", String.valueOf(System.currentTimeMillis()));
				if (!pass) r.put("reason", p.get("reason"));
				if (pass && "deviceReplace".equals(r.get("messageCode"))) {
					Map<String, Object> who = api.find("users", "userid", Api.s(r.get("userId")));
					if (who != null) {
						who.put("deviceId", r.get("newDeviceId"));
						who.put("deviceModel", r.get("newDevice"));
					}
				}
				return Api.ok(pass ? "审核通过" : "已驳回", Api.map("billId", id));
			}
		return Api.fail("单据不存在");
	}
}
