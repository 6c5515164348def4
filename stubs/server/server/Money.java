// Stand-in server, money: fund accounts ("accounts"), partner units ("units"), money bills
// ("capitalBills": receipts, payments, redistributions, turnover hand-ins, other income, outlay) and
// income/cost types ("accountCourses"). Every balance is summed from the stored bills (and the retail sales' paid bills).
package server;

import java.text.SimpleDateFormat;
import java.util.*;

import static server.Api.*;

@SuppressWarnings("unchecked")
public class Money {
	static Api api;
	static final String[][] ACCOUNTS = {{"cashpay", "现金"}, {"bankpay", "银行卡"}, {"wxpay", "微信"}, {"alipay", "支付宝"}};
	static final String[][] COURSES = {{"income", "利息收入"}, {"income", "租金收入"}, {"income", "其他收入"},
			{"outlay", "房租"}, {"outlay", "水电费"}, {"outlay", "办公费"}, {"outlay", "运输费"}};
	static final Map<String, String> NAMES = new HashMap<>(), RED = new HashMap<>(); // RED: the reversal's type of each bill type reversed
	static {
		String[] n = {"receive", "收款单", "payment", "付款单", "bankroll", "资金分布调整单", "amountpaid", "上缴单",
				"otherIncome", "其他收入单", "otherOutlay", "一般费用单", "punishIncome", "职员扣款单", "rewardOutlay", "职员奖励单", "wagesPay", "工资（付款单）",
				"redRecoil_receive", "收款单红字反冲", "redRecoil_payment", "付款单红字反冲", "redRecoil_amountpaid", "上缴单红字反冲",
				"redRecoil_income", "其他收入单红字反冲", "redRecoil_outlay", "一般费用单红字反冲", "redRecoil_wagesPay", "工资（付款单）红字反冲"};
		for (int i = 0; i < n.length; i += 2) NAMES.put(n[i], n[i + 1]);
		String[] r = {"receive", "receive", "payment", "payment", "amountpaid", "amountpaid", "otherIncome", "income", "otherOutlay", "outlay", "wagesPay", "wagesPay"};
		for (int i = 0; i < r.length; i += 2) RED.put(r[i], "redRecoil_" + r[i + 1]);
	}

	public static void install(Api a) {
		api = a;
		Map<String, Api.Op> o = a.ops;
		for (String t : new String[]{"savePayment_v2", "savePaymentSub_v2", "saveAmountpaid_v2", "saveIncome_v2", "saveOutlay_v2"})
			o.put(t, Money::saveBill);
		for (String t : new String[]{"queryPaymentDetails_v2", "queryIncomeDetails_v2", "queryCostDetails_v2"}) o.put(t, Money::billDetail);
		for (String t : new String[]{"delPayment_v2", "delIncome_v2", "delCost_v2"}) o.put(t, Money::delBill);
		o.put("queryPayMentListFront_v2", (u, p) -> billList(u, p, null));
		o.put("queryIncomeListFront_v2", (u, p) -> billList(u, p, "otherIncome,punishIncome"));
		o.put("queryCostListFront_v2", (u, p) -> billList(u, p, "otherOutlay,rewardOutlay"));
		for (String t : new String[]{"finishShopAuditBill", "backShopAuditBill", "finishAdvancedAuditBill", "backAdvancedAuditBill"}) {
			Api.Op prev = o.get(t);
			o.put(t, (u, p) -> audit(t, u, p, prev));
		}
		Accounts.waiting("", Money::waiting);
		// the back office reverses a posted money bill; the reversal waits for audit in the app
		o.put("createRedRecoilPayment_v2", Money::reverse);
		for (String t : new String[]{"queryPaymentDetailsByRecoil_v2", "queryIncomeDetailsByRecoil_v2", "queryCostDetailsByRecoil_v2"}) o.put(t, Money::reversal);
		o.put("queryWagesPayDetailsByRecoil_v2", (u, p) -> { Map<String, Object> b = bill(u, p); return b == null || b.get("recoilOf") == null ? fail("单据不存在") : Staff.wagesPayDetail(u, p); });
		o.putIfAbsent("queryCapitalAccountList_v2", (u, p) -> {
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> r : accounts(u)) l.add(map("id", r.get("id"), "label", r.get("label"), "value", r.get("value")));
			return ok("", map("data", l, "total", l.size()));
		});
		o.putIfAbsent("queryOfficeTree_v2", Money::officeTree);
		o.put("SaveUnitsName_v2", Money::saveUnit);
		o.put("queryDealingsUnitsDetails_v2", (u, p) -> { Map<String, Object> r = unit(u, p.get("id")); return r == null ? fail("往来单位不存在") : ok("", map("data", unitRow(u, r))); });
		o.put("queryDealingsUnitsPrice_v2", (u, p) -> { Map<String, Object> r = unit(u, p.get("id")); return r == null ? fail("往来单位不存在") : ok("", map("data", unitRow(u, r))); });
		o.put("queryDealingsUnitsList_v2", (u, p) -> ok("", units(u, p, false)));
		o.put("queryUnitsListByName_v2", (u, p) -> ok("", page(rows(u, p), p)));
		o.put("queryBankrollDealingsUnitsList_v2", (u, p) -> ok("", page(rows(u, p), p)));
		o.put("queryReceivablePayableListAllByOfficeId_v2", (u, p) -> {
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> r : rows(u, p)) l.add(map("id", r.get("id"), "name", r.get("name"), "isLeaf", r.get("isLeaf"),
					"dealingsUnitsType", r.get("type"), "receivables", r.get("receivables"), "accountsPayable", r.get("accountsPayable")));
			return ok("", page(l, p));
		});
		o.put("queryReceivPayAccountFront_v2", Money::unitBills);
		o.put("dealincsUnitsType", (u, p) -> ok("", map("data", Collections.singletonList(map("unitsId", "0", "unitsName", "往来单位", "unitsType", "units")))));
		o.put("unitsARAPStatistics", (u, p) -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> r : allUnits(u)) {
				if ("T".equals(r.get("folder"))) continue;
				double net = net(u, s(r.get("id")));
				l.add(map("unitsId", r.get("id"), "unitsName", r.get("name"), "unitsType", "units", "receivablePrice", Math.max(net, 0),
						"payablePrice", Math.max(-net, 0), "balancePrice", (int) Math.round(net)));
			}
			return ok("", map("data", l));
		});
		o.put("queryOfficeCashTree_v2", Money::cashTree);
		o.put("queryBankrollItemGroup_v2", (u, p) -> byAccount(u, p.get("officeId"), null));
		o.put("queryBankrollItemGroupCash_v2", (u, p) -> byAccount(u, p.get("officeId"), null));
		o.put("queryBankrollItemPayMentMode_v2", (u, p) -> byAccount(u, p.get("officeId"), p.get("paymentMode")));
		o.put("queryBankrollItemFlowingDetails_v2", Money::accountBills);
		o.put("queryAccountCourseList_v2", (u, p) -> {
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> r : courses(u, p.getOrDefault("type", "income")))
				l.add(map("id", r.get("id"), "treeName", r.get("name"), "delFlag", "0", "parent", "-1", "isLeaf", true, "level", 1, "companyCode", r.get("companyCode")));
			return ok("", map("data", l, "total", l.size()));
		});
		o.put("queryIncomeTypeList_v2", (u, p) -> {
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> r : courses(u, "2".equals(p.get("actionType")) ? "outlay" : "income"))
				l.add(map("accountCourseTypeId", r.get("id"), "accountCourseType", r.get("name")));
			return ok("", map("data", l, "total", l.size()));
		});
		o.put("queryBalanceSheetList_v2", Money::balanceSheet);
		o.put("queryIncomeStatementList_v2", Money::incomeStatement);
		o.put("assetsStatistics", (u, p) -> {
			// the balance sheet as a tree: each top row holds its rows in "items"
			Map<String, Object> bs = (Map<String, Object>) ((Map<String, Object>) Json.parse(balanceSheet(u, p))).get("message");
			List<Map<String, Object>> all = (List<Map<String, Object>>) bs.get("data"), top = new ArrayList<>();
			for (Map<String, Object> r : all) {
				List<Object> kids = new ArrayList<>();
				for (Map<String, Object> c : all) if (s(r.get("id")).equals(s(c.get("parent")))) kids.add(c);
				r.put("items", kids);
				if ("-1".equals(s(r.get("parent")))) top.add(r);
			}
			return ok("", map("data", top));
		});
		o.put("initOffice", (u, p) -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> r : api.table("offices"))
				if (s(u.get("companyCode")).equals(s(r.get("companyCode")))) l.add(map("officeId", r.get("id"), "officeName", r.get("name"), "companyCode", r.get("companyCode")));
			return ok("", map("data", l));
		});
		o.put("queryAmountpaidList_v2", Money::turnover);
		o.put("queryAmountpaidItem_v2", Money::dayBills);
		o.put("getBusinessPrice_v2", (u, p) -> ok("", map("data", String.valueOf(dayIncome(u, p.get("officeId"), s(p.get("createDate1")))))));
	}

	// ---- helpers ----

	static List<Map<String, Object>> mine(Map<String, Object> u, String t) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> r : api.table(t)) if (s(u.get("companyCode")).equals(s(r.get("companyCode")))) l.add(r);
		return l;
	}

	static List<Map<String, Object>> accounts(Map<String, Object> u) {
		List<Map<String, Object>> l = mine(u, "accounts");
		if (l.isEmpty()) for (String[] a : ACCOUNTS) {
			Map<String, Object> r = map("id", String.valueOf(api.ids.incrementAndGet()), "companyCode", u.get("companyCode"), "value", a[0], "label", a[1]);
			api.table("accounts").add(r);
			l.add(r);
		}
		return l;
	}

	static List<Map<String, Object>> courses(Map<String, Object> u, String type) {
		if (mine(u, "accountCourses").isEmpty()) for (String[] c : COURSES)
			api.table("accountCourses").add(map("id", String.valueOf(api.ids.incrementAndGet()), "companyCode", u.get("companyCode"), "type", c[0], "name", c[1]));
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> r : mine(u, "accountCourses")) if (type.equals(r.get("type"))) l.add(r);
		return l;
	}

	static double d(Object o) {
		try { return o == null || s(o).isEmpty() ? 0 : Double.parseDouble(s(o)); } catch (NumberFormatException e) { return 0; }
	}

	static long millis(String v) {
		if (v == null || v.isEmpty()) return 0;
		if (v.matches("\\d{10,}")) return Long.parseLong(v);
		for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"})
			try { return new SimpleDateFormat(f).parse(v).getTime(); } catch (java.text.ParseException ignored) { }
		return 0;
	}

	/** A bill moves money once submitted: drafts ("new"), rejected bills, reversals (recoilFlag "T") and, once one is passed, the bill it reverses don't count. */
	static boolean posted(Map<String, Object> b) {
		String st = s(b.get("status"));
		return !st.equals("new") && !"T".equals(b.get("backFlag")) && !"T".equals(b.get("recoilFlag"));
	}

	static List<Map<String, Object>> items(Map<String, Object> b, String key) {
		Object o = b.get(key);
		return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>();
	}

	/** Posted bills that move money (money bills and the retail sales bills) of one office or all (office null), oldest first. */
	static List<Map<String, Object>> moving(Map<String, Object> u, String office, String day) {
		// ids that name no store (the company node, "-1") stand for the whole company
		boolean store = false;
		for (Map<String, Object> o : offices(u)) store |= office != null && Arrays.asList(office.split(",")).contains(s(o.get("id")));
		List<Map<String, Object>> l = new ArrayList<>();
		for (String t : new String[]{"capitalBills", "sales"})
			for (Map<String, Object> b : mine(u, t)) {
				if (!posted(b) || store && !Arrays.asList(office.split(",")).contains(s(b.get("officeId")))) continue;
				if (day != null && !new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis(s(b.get("createDate"))))).equals(day)) continue;
				l.add(b);
			}
		l.sort(Comparator.comparingLong(b -> millis(s(b.get("createDate")))));
		return l;
	}

	/** Money one bill moves per account code (+ in, - out). */
	static Map<String, Double> moves(Map<String, Object> b) {
		Map<String, Double> f = new LinkedHashMap<>();
		String t = s(b.get("billType"));
		if (t.equals("punishIncome") || t.equals("rewardOutlay")) return f; // change wages, move no money
		int sign = t.equals("receive") || t.endsWith("Income") ? 1 : -1;
		if (b.get("salesType") != null) {
			// a paid sales bill: its pay lines come in, or go out when the bill pays back (returns, reversals)
			for (Map<String, Object> i : items(b, "biItems"))
				f.merge(s(i.get("paymentMode")), (d(b.get("receivablePrice")) < 0 ? -1 : 1) * Math.abs(d(i.get("bankrollPrice"))), Double::sum);
		} else if (t.equals("bankroll")) {
			for (Map<String, Object> i : items(b, "items")) {
				f.merge(s(i.get("paymentAccountType")), -d(i.get("costPrice")), Double::sum);
				f.merge(s(i.get("receiveMode")), d(i.get("costPrice")), Double::sum);
			}
		} else if (t.equals("otherIncome") || t.equals("otherOutlay")) {
			for (Map<String, Object> i : items(b, "biItems")) f.merge(s(i.get("paymentMode")), sign * d(i.get("bankrollPrice")), Double::sum);
		} else if (t.equals("amountpaid")) {
			for (Map<String, Object> i : items(b, "items")) f.merge(s(i.get("paymentAccountType")), -d(i.get("costPrice")), Double::sum);
		} else {
			for (Map<String, Object> i : items(b, "items")) f.merge(s(i.get("paymentAccountType")), sign * d(i.get("costPrice")), Double::sum);
		}
		return f;
	}

	/** Money the bills move per account code (+ in, - out) for one office or all (office null). */
	static Map<String, Double> flows(Map<String, Object> u, String office, String day) {
		Map<String, Double> f = new LinkedHashMap<>();
		for (Map<String, Object> b : moving(u, office, day)) moves(b).forEach((k, v) -> f.merge(k, v, Double::sum));
		return f;
	}

	/** An account's flow (every account's when paymentMode is absent): each bill's move per account, newest first, with the balance after it. */
	static String accountBills(Map<String, Object> u, Map<String, String> p) {
		String mode = s(p.get("paymentMode"));
		long from = millis(s(p.get("createDate1"))), to = millis(s(p.get("createDate2")));
		if (to > 0) to += 86400000L - 1;
		Map<String, Object> names = new HashMap<>();
		for (Map<String, Object> a : accounts(u)) names.put(s(a.get("value")), a.get("label"));
		List<Map<String, Object>> l = new ArrayList<>();
		double balance = 0;
		for (Map<String, Object> b : moving(u, p.get("officeId"), null))
			for (Map.Entry<String, Double> e : moves(b).entrySet()) {
				if (!mode.isEmpty() && !mode.equals(e.getKey())) continue;
				balance += e.getValue();
				long c = millis(s(b.get("createDate")));
				if (from > 0 && c < from || to > 0 && c > to) continue;
				String t = s(b.getOrDefault("salesType", b.get("billType")));
				Map<String, Object> o = api.find("offices", "id", s(b.get("officeId")));
				l.add(0, map("billId", b.get("id"), "billType", t, "billTypeName", NAMES.getOrDefault(t, Stock.BILL_NAMES.getOrDefault(t, t)),
						"billCode", b.getOrDefault("billCode", b.get("receiptCode")), "increasePrice", round(Math.max(e.getValue(), 0)),
						"reducePrice", round(Math.max(-e.getValue(), 0)), "balancePrice", round(balance), "paymentMode", e.getKey(),
						"paymentModeName", names.get(e.getKey()), "officeId", b.get("officeId"), "officeName", o == null ? "" : o.get("name"),
						"createDate", c, "createId", b.get("createId"), "status", b.get("status")));
			}
		return ok("", page(l, p));
	}

	static double total(Map<String, Double> f) {
		double t = 0;
		for (double v : f.values()) t += v;
		return t;
	}

	/** What the unit owes us (+) or we owe it (-): receipts and payments settle, unpaid income/outlay adds. */
	static double net(Map<String, Object> u, String unitId) {
		double n = 0;
		for (Map<String, Object> b : mine(u, "capitalBills"))
			if (posted(b) && unitId.equals(s(b.get("dealingsUnitsId")))) n += delta(b);
		return n;
	}

	/** How much one bill changes what its unit owes us. */
	static double delta(Map<String, Object> b) {
		String t = s(b.get("billType"));
		if (t.equals("receive")) return -d(b.get("costPrice"));
		if (t.equals("payment")) return d(b.get("costPrice"));
		if (!t.equals("otherIncome") && !t.equals("otherOutlay")) return 0;
		return t.equals("otherIncome") ? d(b.get("incomePrice")) - paid(b) : paid(b) - d(b.get("costPrice"));
	}

	/** What a bill's pay lines (biItems) pay. */
	static double paid(Map<String, Object> b) {
		double paid = 0;
		for (Map<String, Object> i : items(b, "biItems")) paid += d(i.get("bankrollPrice"));
		return paid;
	}

	/** A line that names its account by value only gets the account's name (field + "Name"). */
	static void nameAccount(Map<String, Object> u, Map<String, Object> line, String field) {
		for (Map<String, Object> a : accounts(u)) if (a.get("value").equals(line.get(field))) line.putIfAbsent(field + "Name", a.get("label"));
	}

	static double round(double v) { return Math.round(v * 100) / 100.0; }

	// ---- bills ----

	static String saveBill(Map<String, Object> u, Map<String, String> p) {
		String tc = p.get("typeclass");
		Map<String, Object> b = (Map<String, Object>) Json.parse(p.getOrDefault("postDate", "{}"));
		String type = s(b.get("billType"));
		if (type.isEmpty()) type = tc.startsWith("saveIncome") ? "otherIncome" : tc.startsWith("saveOutlay") ? "otherOutlay" : tc.startsWith("saveAmountpaid") ? "amountpaid" : "payment";
		b.put("billType", type);
		if ((type.equals("receive") || type.equals("payment")) && s(b.get("dealingsUnitsId")).isEmpty()) return fail("请选择往来单位！");
		double sum = 0;
		for (Map<String, Object> i : items(b, "items")) {
			sum += d(i.get(type.equals("otherIncome") ? "incomePrice" : "costPrice"));
			// a line left on the form's default account (a hand-in's 现金) comes without the account's name
			nameAccount(u, i, "paymentAccountType");
		}
		if (sum <= 0) return fail("金额不能为空或者0");
		if (type.equals("otherIncome")) b.put("incomePrice", round(sum)); else b.put("costPrice", round(sum));
		// the pay lines come with their account's value only; what they pay is the bill's paid total
		for (Map<String, Object> i : items(b, "biItems")) nameAccount(u, i, "paymentMode");
		if (b.get("biItems") != null) b.put("paymentPrice", round(paid(b)));
		b.put("handleDate", String.valueOf(millis(s(b.get("handleDate")))));
		String id = s(b.get("id"));
		Map<String, Object> old = id.isEmpty() || id.equals("-1") ? null : api.find("capitalBills", "id", id);
		if (old != null) {
			if (!s(u.get("companyCode")).equals(s(old.get("companyCode")))) return fail("单据不存在");
			old.putAll(b);
			// submitted again, a bill sent back waits for audit once more
			if (!"new".equals(s(b.get("status")))) old.put("backFlag", "F");
			old.put("updateDate", System.currentTimeMillis());
			return ok("保存成功", map("id", id, "data", old));
		}
		id = String.valueOf(api.ids.incrementAndGet());
		b.put("id", id);
		b.put("companyCode", u.get("companyCode"));
		if (s(b.get("officeId")).isEmpty()) b.put("officeId", u.get("officeId"));
		b.put("createId", u.get("userid"));
		b.put("createName", u.get("name"));
		b.put("createDate", System.currentTimeMillis());
		b.putIfAbsent("status", "new");
		if (s(b.get("billCode")).isEmpty()) b.put("billCode", type.toUpperCase() + id);
		api.table("capitalBills").add(b);
		return ok("保存成功", map("id", id, "data", b));
	}

	static Map<String, Object> bill(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = api.find("capitalBills", "id", firstOf(p, "billId", "id"));
		return b != null && s(u.get("companyCode")).equals(s(b.get("companyCode"))) ? b : null;
	}

	static String billDetail(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = bill(u, p);
		if (b == null) return fail("单据不存在");
		Map<String, Object> c = new LinkedHashMap<>(b);
		c.put("createDate", s(b.get("createDate")));
		// the app reads a hand-in's business day back as milliseconds; it was posted as yyyy-MM-dd
		if (b.get("businessPriceDate") != null) c.put("businessPriceDate", String.valueOf(millis(s(b.get("businessPriceDate")))));
		c.put("officeInfo", RetailSales.officeInfo(api, b.get("officeId")));
		c.put("officeName", AfterSales.officeName(s(b.get("officeId"))));
		c.putIfAbsent("dealingsUnitsName", "");
		if ("receive".equals(b.get("billType"))) {
			// the pay page shows a 收款单 as it shows a sale: the unit, each line as one of its rows, the total due
			c.put("customerName", b.get("dealingsUnitsName"));
			c.put("receivablePrice", b.get("costPrice"));
			c.put("paymentPrice", posted(b) ? b.get("costPrice") : 0);
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> i : items(b, "items")) {
				Map<String, Object> r = new LinkedHashMap<>(i);
				r.put("goodsName", i.get("paymentAccountTypeName"));
				r.put("receiptQty", 1);
				r.put("unitPrice", i.get("costPrice"));
				rows.add(r);
			}
			c.put("items", rows);
		}
		return ok("", map("data", c));
	}

	/** A 收款单 collected on the pay page (the retail sales' receipt in RetailSales, its pay lines checked there): it posts, moving its accounts by its own lines. */
	static String collect(Map<String, Object> u, Map<String, Object> b, List<Map<String, Object>> pays) {
		b.put("payItems", pays);
		approve(u, b);
		return ok("收款成功", map("data", map("id", b.get("id"), "officeId", b.get("officeId"), "couponCount", "0", "upLoadCount", 0, "vo", new ArrayList<>())));
	}

	/** A bill posted by this user now: audited, with its confirmer. */
	static void approve(Map<String, Object> u, Map<String, Object> b) {
		b.put("status", "audited");
		b.put("confirmer", u.get("name"));
		b.put("confirmId", u.get("userid"));
		b.put("confirmDate", String.valueOf(System.currentTimeMillis()));
	}

	static String delBill(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = bill(u, p);
		if (b == null) return fail("单据不存在");
		if (!"new".equals(b.get("status")) && !"T".equals(b.get("backFlag"))) return fail("已提交的单据不能删除");
		api.table("capitalBills").remove(b);
		return ok("删除成功", map("data", b.get("id")));
	}

	static Map<String, Object> listRow(Map<String, Object> b) {
		Map<String, Object> r = new LinkedHashMap<>(b);
		String t = s(b.get("billType"));
		r.put("receiptType", t);
		r.put("billTypeName", NAMES.getOrDefault(t, t));
		r.put("costPrice", s(t.equals("otherIncome") ? b.get("incomePrice") : b.get("costPrice")));
		r.put("billId", b.get("id"));
		r.put("officeName", AfterSales.officeName(s(b.get("officeId"))));
		return r;
	}

	static String billList(Map<String, Object> u, Map<String, String> p, String types) {
		Map<String, Object> q = (Map<String, Object>) Json.parse(p.getOrDefault("postDate", "{}"));
		String type = s(q.get("billType")), code = s(q.get("billCode"));
		long from = millis(s(q.get("createDate"))), to = millis(s(q.get("createDate2")));
		if (to > 0 && s(q.get("createDate2")).length() <= 10) to += 86400000L - 1;
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> b : mine(u, "capitalBills")) {
			String t = s(b.get("billType"));
			if (!type.isEmpty() ? !type.equals(t) : types != null && !Arrays.asList(types.split(",")).contains(t)) continue;
			long c = ((Number) b.get("createDate")).longValue();
			if (from > 0 && c < from || to > 0 && c > to) continue;
			if ("my".equals(q.get("createId")) && !s(u.get("userid")).equals(s(b.get("createId")))) continue;
			if (!code.isEmpty() && !s(b.get("billCode")).contains(code)) continue;
			if (!s(q.get("dealingsUnitsId")).isEmpty() && !s(q.get("dealingsUnitsId")).equals(s(b.get("dealingsUnitsId")))) continue;
			if (!s(q.get("status")).isEmpty() && !s(q.get("status")).equals(s(b.get("status")))) continue;
			if (b.get("recoilOf") != null && !"audited".equals(b.get("status"))) continue; // a reversal shows once passed
			l.add(0, listRow(b));
		}
		return ok("", page(l, p));
	}

	static String audit(String tc, Map<String, Object> u, Map<String, String> p, Api.Op prev) {
		Map<String, Object> b = bill(u, p);
		if (b == null) return prev != null ? prev.run(u, p) : api.generic(tc, u, p);
		if (tc.startsWith("back")) {
			b.put("status", "new");
			b.put("backFlag", "T");
			b.put("reason", p.get("reason"));
		} else {
			b.put("backFlag", "F");
			approve(u, b);
			if (b.get("recoilOf") != null) { // a passed reversal: the bill it reverses moves no more money
				api.find("capitalBills", "id", s(b.get("recoilOf"))).put("recoilFlag", "T");
				b.put("redRecoilconfirmer", u.get("name"));
				b.put("redRecoilconfirmDate", b.get("confirmDate"));
			}
		}
		return ok(tc.startsWith("back") ? "驳回成功" : "审核成功", map("data", b.get("id")));
	}

	/** Submitted money bills not yet audited: rows of 高级审核, with what its row and the bill's form read. */
	static List<Map<String, Object>> waiting(Map<String, Object> u) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> b : mine(u, "capitalBills")) {
			if (b.get("recoilOf") != null ? !"auditing".equals(b.get("status")) : !posted(b) || "audited".equals(b.get("status"))) continue;
			Map<String, Object> r = listRow(b);
			String t = s(b.getOrDefault("messageCode", r.get("receiptType"))); // a reversal's redRecoil_ type
			l.add(0, map("id", b.get("id"), "billCode", b.get("billCode"), "receiptType", t, "receiptTypeName", NAMES.getOrDefault(t, t),
					"status", b.get("status"), "createName", b.get("createName"), "createDate", b.get("createDate"),
					"warehouseName", AfterSales.officeName(s(b.get("officeId"))), "paymentPrice", d(r.get("costPrice")), "summary", b.get("summary")));
		}
		return l;
	}

	// ---- red reversal of a posted money bill ----

	/** A reversal of a posted money bill (id or billCode), with the reason: a copy of it waiting for audit, which passed undoes its money. */
	static String reverse(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = bill(u, p);
		for (Map<String, Object> r : mine(u, "capitalBills")) // or named by its code
			if (b == null && r.get("recoilOf") == null && !s(p.get("billCode")).isEmpty() && p.get("billCode").equals(s(r.get("billCode")))) b = r;
		if (b == null || b.get("recoilOf") != null || !RED.containsKey(s(b.get("billType")))) return fail("单据不存在");
		for (Map<String, Object> r : mine(u, "capitalBills"))
			if (s(b.get("id")).equals(s(r.get("recoilOf"))) && !"new".equals(r.get("status"))) return fail("单据已反冲");
		if (!"audited".equals(b.get("status"))) return fail("单据未过账，不能反冲");
		Map<String, Object> r = new LinkedHashMap<>(b);
		r.put("id", String.valueOf(api.ids.incrementAndGet()));
		r.put("recoilOf", b.get("id"));
		r.put("redRecoilId", r.get("id"));
		r.put("recoilFlag", "T");
		r.put("messageCode", RED.get(s(b.get("billType"))));
		r.put("status", "auditing");
		r.put("summary", "【红字反冲】" + s(p.get("reason")));
		Goods.recoilMade(r, u, p.get("reason"));
		api.table("capitalBills").add(r);
		return ok("反冲单已提交", map("data", r.get("id")));
	}

	/** A reversal with its bill's lines and store (billDetail) and its unit's balance. */
	static String reversal(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> b = bill(u, p);
		if (b == null || b.get("recoilOf") == null) return fail("单据不存在");
		Map<String, Object> d = (Map<String, Object>) ((Map<String, Object>) Json.parse(billDetail(u, p))).get("data");
		String unit = s(b.get("dealingsUnitsId"));
		double n = unit(u, unit) == null ? 0 : unitNet(u, unit);
		d.put("units", map("receivables", round(Math.max(n, 0)), "accountsPayable", round(Math.max(-n, 0))));
		return ok("", map("data", d));
	}

	// ---- units ----

	static Map<String, Object> unit(Map<String, Object> u, String id) {
		Map<String, Object> r = api.find("units", "id", id);
		return r != null && s(u.get("companyCode")).equals(s(r.get("companyCode"))) ? r : null;
	}

	/** The company's units, with the two top folders every company starts with. */
	static List<Map<String, Object>> allUnits(Map<String, Object> u) {
		if (mine(u, "units").isEmpty()) for (String n : new String[]{"供应商", "客户单位"})
			api.table("units").add(map("id", String.valueOf(api.ids.incrementAndGet()), "companyCode", u.get("companyCode"), "name", n,
					"parentId", "-1", "type", "units", "folder", "T", "delFlag", "0", "level", "1"));
		return mine(u, "units");
	}

	static double unitNet(Map<String, Object> u, String id) {
		double n = net(u, id);
		for (Map<String, Object> c : mine(u, "units")) if (id.equals(s(c.get("parentId")))) n += unitNet(u, s(c.get("id")));
		return n;
	}

	static Map<String, Object> unitRow(Map<String, Object> u, Map<String, Object> r) {
		Map<String, Object> c = new LinkedHashMap<>(r);
		boolean leaf = true;
		for (Map<String, Object> x : mine(u, "units")) if (s(r.get("id")).equals(s(x.get("parentId")))) leaf = false;
		c.put("isLeaf", leaf ? "T" : "F");
		Map<String, Object> parent = api.find("units", "id", s(r.get("parentId")));
		if (parent != null) c.put("parentName", parent.get("name"));
		double n = unitNet(u, s(r.get("id")));
		c.put("receivables", round(Math.max(n, 0)));
		c.put("accountsPayable", round(Math.max(-n, 0)));
		return c;
	}

	static String saveUnit(Map<String, Object> u, Map<String, String> p) {
		String name = s(p.get("name")).trim();
		if (name.isEmpty()) return fail("单位名称不能为空");
		String id = s(p.get("id"));
		Map<String, Object> r = id.isEmpty() || id.equals("-1") ? null : unit(u, id);
		for (Map<String, Object> x : allUnits(u))
			if (x != r && name.equals(x.get("name"))) return fail("单位名称已存在");
		if (r == null) {
			r = map("id", String.valueOf(api.ids.incrementAndGet()), "companyCode", u.get("companyCode"), "type", "units", "level", "2");
			api.table("units").add(r);
		}
		for (String k : new String[]{"name", "parentId", "mobile", "telephone", "contact", "address", "delFlag", "remarks"})
			if (p.get(k) != null) r.put(k, p.get(k).trim());
		r.putIfAbsent("delFlag", "0");
		if (s(r.get("parentId")).isEmpty()) r.put("parentId", "-1");
		return ok("保存成功", map("id", r.get("id"), "data", r));
	}

	static List<Map<String, Object>> rows(Map<String, Object> u, Map<String, String> p) {
		String name = s(p.get("name")), del = s(p.get("delFlag")), parent = s(p.get("parentId"));
		boolean top = parent.isEmpty() || parent.equals("-1") || parent.equals("0");
		boolean tree = "queryDealingsUnitsList_v2".equals(p.get("typeclass"));
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> r : allUnits(u)) {
			// a tree gets every node; a list gets the units under a folder, or all units at the top
			if (!tree && (top ? "T".equals(r.get("folder")) : !parent.equals(s(r.get("parentId"))))) continue;
			if (!name.isEmpty() && !s(r.get("name")).contains(name)) continue;
			if (!del.isEmpty() && !del.equals(s(r.get("delFlag")))) continue;
			l.add(unitRow(u, r));
		}
		return l;
	}

	static Map<String, Object> units(Map<String, Object> u, Map<String, String> p, boolean paged) {
		List<Map<String, Object>> l = rows(u, p);
		return paged ? page(l, p) : map("data", l, "total", l.size());
	}

	/** A unit's statement: its posted bills, newest first, each with what it moved and the balance after it. */
	static String unitBills(Map<String, Object> u, Map<String, String> p) {
		List<Map<String, Object>> l = new ArrayList<>();
		long from = millis(s(p.get("createDate1"))), to = millis(s(p.get("createDate2")));
		if (to > 0) to += 86400000L - 1;
		double balance = 0;
		for (Map<String, Object> b : mine(u, "capitalBills")) {
			if (!posted(b) || !s(p.get("id")).equals(s(b.get("dealingsUnitsId")))) continue;
			double dt = delta(b);
			balance += dt;
			long c = ((Number) b.get("createDate")).longValue();
			if (from > 0 && c < from || to > 0 && c > to) continue;
			Map<String, Object> r = listRow(b);
			r.put("summary", r.get("billTypeName") + " " + s(b.get("billCode")));
			r.put("receivablePrice", round(Math.max(-dt, 0)));
			r.put("payablePrice", round(Math.max(dt, 0)));
			r.put("balancePrice", round(balance));
			l.add(0, r);
		}
		return ok("", page(l, p));
	}

	// ---- capital ----

	static List<Map<String, Object>> offices(Map<String, Object> u) { return mine(u, "offices"); }

	static String officeTree(Map<String, Object> u, Map<String, String> p) {
		Map<String, Object> c = api.find("companies", "companyCode", s(u.get("companyCode")));
		String cid = "c" + s(c == null ? u.get("companyCode") : c.get("id"));
		List<Object> l = new ArrayList<>();
		l.add(map("id", cid, "name", c == null ? "公司" : c.get("companyName"), "parentId", "-1", "dataType", "company", "isLeaf", "F", "companyCode", u.get("companyCode")));
		for (Map<String, Object> o : offices(u)) {
			Map<String, Object> r = new LinkedHashMap<>(o);
			r.put("parentId", cid);
			r.put("dataType", "office");
			r.put("isLeaf", "T");
			l.add(r);
		}
		return ok("", map("data", l, "total", l.size()));
	}

	static String cashTree(Map<String, Object> u, Map<String, String> p) {
		String ids = s(p.get("officeIds"));
		List<Object> l = new ArrayList<>();
		double sum = 0;
		for (Map<String, Object> o : offices(u)) {
			if (!ids.isEmpty() && !Arrays.asList(ids.split(",")).contains(s(o.get("id")))) continue;
			double v = round(total(flows(u, s(o.get("id")), null)));
			sum += v;
			if (v != 0 || !"F".equals(p.get("showZero"))) l.add(map("id", o.get("id"), "name", o.get("name"), "type", "2", "isLeaf", "T", "price", v));
		}
		Map<String, Object> c = api.find("companies", "companyCode", s(u.get("companyCode")));
		return ok("", map("data", l, "total", l.size(), "vo", map("id", "c" + (c == null ? "" : s(c.get("id"))), "name", c == null ? "" : c.get("companyName"), "price", round(sum))));
	}

	/** Money per office, each with its accounts in "list" (one account when mode is given, which the office row then names too). */
	static String byAccount(Map<String, Object> u, String office, String mode) {
		List<String> ids = office == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(office.split(",")));
		List<Object> l = new ArrayList<>();
		List<Map<String, Object>> mine = offices(u);
		boolean any = false;
		for (Map<String, Object> o : mine) any |= ids.contains(s(o.get("id")));
		for (Map<String, Object> o : mine) {
			if (any && !ids.contains(s(o.get("id")))) continue;
			Map<String, Double> f = flows(u, s(o.get("id")), null);
			List<Object> list = new ArrayList<>();
			double sum = 0;
			for (Map<String, Object> a : accounts(u)) {
				if (mode != null && !mode.isEmpty() && !mode.equals(a.get("value"))) continue;
				double v = round(f.getOrDefault(s(a.get("value")), 0.0));
				sum += v;
				list.add(map("paymentMode", a.get("value"), "paymentModeName", a.get("label"), "bankrollPrice", v,
						"officeId", o.get("id"), "officeName", o.get("name")));
			}
			l.add(map("officeId", o.get("id"), "officeName", o.get("name"), "bankrollPrice", round(sum), "paymentMode", mode, "list", list));
		}
		return ok("", map("data", l, "total", l.size()));
	}

	static Map<String, Object> row(String id, String parent, int level, String name, double cur, double tot, boolean leaf) {
		return map("id", id, "parent", parent, "level", level, "isLeaf", leaf, "accountCourseId", id, "accountCourseName", name,
				"accountCourseCode", id, "curPrice", round(cur), "totalPrice", round(tot));
	}

	static String balanceSheet(Map<String, Object> u, Map<String, String> p) {
		List<Object> l = new ArrayList<>();
		Map<String, Double> f = flows(u, p.get("officeId"), null);
		double cash = 0, recv = 0, pay = 0;
		for (Map<String, Object> a : accounts(u)) {
			double v = f.getOrDefault(s(a.get("value")), 0.0);
			cash += v;
			l.add(row("A-" + a.get("value"), "A", 2, s(a.get("label")), v, v, true));
		}
		for (Map<String, Object> r : mine(u, "units")) {
			double n = net(u, s(r.get("id")));
			if (n > 0) recv += n; else pay -= n;
		}
		l.add(row("A-recv", "A", 2, "应收账款", recv, recv, true));
		l.add(row("L-pay", "L", 2, "应付账款", pay, pay, true));
		l.add(0, row("A", "-1", 1, "资产", cash + recv, cash + recv, false));
		l.add(row("L", "-1", 1, "负债", pay, pay, false));
		l.add(row("E", "-1", 1, "所有者权益", cash + recv - pay, cash + recv - pay, true));
		return ok("", map("data", l, "total", l.size()));
	}

	static String incomeStatement(Map<String, Object> u, Map<String, String> p) {
		// the period is the month of createDate (this month when absent), or the year for actionType 2;
		// the total runs from January
		boolean year = "2".equals(p.get("actionType"));
		String offices = s(p.get("officeIds"));
		String month = s(p.get("createDate"));
		if (month.length() < 7) month = new SimpleDateFormat("yyyy-MM").format(new Date());
		month = month.substring(0, 7);
		List<Object> l = new ArrayList<>();
		double[] in = new double[2], out = new double[2];
		for (String kind : new String[]{"income", "outlay"}) {
			boolean inc = kind.equals("income");
			for (Map<String, Object> c : courses(u, kind)) {
				double cur = 0, tot = 0;
				for (Map<String, Object> b : mine(u, "capitalBills")) {
					if (!posted(b) || !s(b.get("billType")).equals(inc ? "otherIncome" : "otherOutlay")) continue;
					if (!offices.isEmpty() && !Arrays.asList(offices.split(",")).contains(s(b.get("officeId")))) continue;
					String m = new SimpleDateFormat("yyyy-MM").format(new Date(((Number) b.get("createDate")).longValue()));
					if (!m.substring(0, 4).equals(month.substring(0, 4)) || m.compareTo(month) > 0) continue;
					for (Map<String, Object> i : items(b, "items"))
						if (s(c.get("id")).equals(s(i.get("accountingTypeId")))) {
							double v = d(i.get(inc ? "incomePrice" : "costPrice"));
							tot += v;
							if (year || m.equals(month)) cur += v;
						}
				}
				double[] t = inc ? in : out;
				t[0] += cur;
				t[1] += tot;
				l.add(row((inc ? "I-" : "O-") + c.get("id"), inc ? "I" : "O", 2, s(c.get("name")), cur, tot, true));
			}
		}
		l.add(0, row("I", "-1", 1, "其他收入", in[0], in[1], false));
		l.add(row("O", "-1", 1, "一般费用", out[0], out[1], false));
		l.add(row("P", "-1", 1, "净利润", in[0] - out[0], in[1] - out[1], true));
		// one level of the tree at a time: the rows under parentId
		String parent = p.get("parentId");
		if (parent != null) l.removeIf(r -> !parent.equals(((Map<String, Object>) r).get("parent")));
		return ok("", map("data", l, "total", l.size()));
	}

	/** Money taken in by an office on one day (receipts and other income) less what it already handed in. */
	static double dayIncome(Map<String, Object> u, String office, String day) {
		double v = 0;
		for (Map<String, Object> b : mine(u, "capitalBills")) v += dayPart(b, office, day);
		return round(v);
	}

	/** What one bill adds to (receipts, other income) or takes from (hand-ins) an office's takings of one day; 0 when it has no part in them. */
	static double dayPart(Map<String, Object> b, String office, String day) {
		if (!posted(b) || office != null && !office.isEmpty() && !office.equals(s(b.get("officeId")))) return 0;
		String t = s(b.get("billType"));
		if (t.equals("amountpaid") && day.equals(s(b.get("businessPriceDate")))) return -d(b.get("costPrice"));
		if ((t.equals("receive") || t.equals("otherIncome")) && day.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(((Number) b.get("createDate")).longValue()))))
			return t.equals("receive") ? d(b.get("costPrice")) : d(b.get("incomePrice"));
		return 0;
	}

	/** The bills of one day's takings (the day createDate, the office officeId), each with what it moved and the balance after it. */
	static String dayBills(Map<String, Object> u, Map<String, String> p) {
		String office = s(p.get("officeId")), day = s(p.get("createDate"));
		Map<String, Object> o = api.find("offices", "id", office);
		List<Map<String, Object>> l = new ArrayList<>();
		double balance = 0;
		for (Map<String, Object> b : mine(u, "capitalBills")) {
			double v = dayPart(b, office, day);
			if (v == 0) continue;
			Map<String, Object> r = listRow(b);
			r.put("businessTypeName", r.get("billTypeName"));
			r.put("cashCode", b.get("billCode"));
			r.put("dealingsUnitsName", s(b.get("dealingsUnitsName")));
			r.put("officeName", o == null ? "" : o.get("name"));
			r.put("increasePrice", round(Math.max(v, 0)));
			r.put("reducePrice", round(Math.max(-v, 0)));
			r.put("balancePrice", round(balance += v));
			l.add(0, r);
		}
		return ok("", page(l, p));
	}

	static String turnover(Map<String, Object> u, Map<String, String> p) {
		String office = s(p.get("officeId"));
		if (office.isEmpty()) office = s(u.get("officeId"));
		Map<String, Object> o = api.find("offices", "id", office);
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		long to = millis(s(p.get("createDate2"))), from = millis(s(p.get("createDate1")));
		if (to == 0) to = millis(df.format(new Date()));
		if (from == 0) from = to - 6 * 86400000L;
		List<Map<String, Object>> l = new ArrayList<>();
		for (long t = to; t >= from; t -= 86400000L) {
			String day = df.format(new Date(t));
			double left = dayIncome(u, office, day), paid = 0;
			for (Map<String, Object> b : mine(u, "capitalBills")) if ("amountpaid".equals(b.get("billType"))) paid -= dayPart(b, office, day);
			l.add(map("officeId", office, "officeName", o == null ? "" : o.get("name"), "todayPrice", round(left + paid), "reducePrice", round(paid),
					"balancePrice", left, "businessPriceDate", t, "status", left > 0 ? "我要上缴" : "已上缴"));
		}
		return ok("", page(l, p));
	}
}
