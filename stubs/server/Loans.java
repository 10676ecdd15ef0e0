// Stands in for the company server's loan side: bank cards, the application's review, the loan and its instalments, the wallet and the transaction records.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Model.Card;
import server.Model.Inst;
import server.Model.Task;
import server.Model.Trans;
import server.Model.User;
import server.StubServer.Req;

import static server.Api.fmt;
import static server.Api.m;
import static server.Api.need;
import static server.Api.st;

/**
 * Simulates a cash-loan backend in memory, keeping all money as whole cents and converting to and
 * from yuan strings with cents and yuan. handle picks an answer by request name and returns null
 * for names it does not serve. Most loan answers first call current, which advances the user's
 * open task by the clock: three review steps after submission, decide approves or rejects it by
 * the age on the ID card, any earlier late instalment and the configured age range. Once the
 * configured payout time has passed after borrowing, payOut creates the weekly instalments and
 * records the payout and service-fee transactions. Repayments apply money through pay and then
 * repaid, which marks the loan settled and clears u.task when no instalment is left unpaid. Wallet
 * withdrawals take a fee from the bank's payRate, and all state lives on the User objects reached
 * through the shared Api.
 */
class Loans {
    private static final long DAY = 86400000L;
    private final Api a;

    Loans(Api a) {
        this.a = a;
    }

    static long cents(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
        } catch (RuntimeException e) {
            throw new Api.Fail(100033, "金额格式不正确");
        }
    }

    static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private JsonObject cfg() {
        return a.obj("loan");
    }

    private long step() {
        return Math.max(1, cfg().get("reviewSeconds").getAsLong() * 1000);
    }

    private long rate(long cents, String key) {
        return BigDecimal.valueOf(cents).multiply(cfg().get(key).getAsBigDecimal()).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    /** The amount offered: the seed's amount, raised for each loan repaid, up to the seed's maximum. */
    long offer(User u) {
        long n = 0;
        for (Task t : u.tasks) if (t.settledAt > 0) n++;
        return Math.min(cents(cfg().get("max").getAsString()), cents(cfg().get("amount").getAsString()) + n * cents(cfg().get("raise").getAsString()));
    }

    /** The user's open application or loan, moved on to what the clock says (review decided, loan paid out). */
    Task current(User u) {
        Task t = u.task;
        if (t == null) return null;
        long now = a.now();
        if (t.submittedAt > 0 && t.decidedAt == 0 && now >= t.submittedAt + 3 * step()) decide(u, t);
        if (t.borrowAt > 0 && t.cashAt == 0 && now >= t.borrowAt + cfg().get("payoutSeconds").getAsLong() * 1000) payOut(u, t);
        return t;
    }

    /** The user state that the app reads from GetUser. */
    String stat(User u) {
        Task t = current(u);
        if (t == null) return "0";
        if (t.submittedAt == 0) return "8";
        if (t.decidedAt == 0) return new String[]{"1", "3", "5"}[(int) Math.min(2, (a.now() - t.submittedAt) / step())];
        if (!t.approved) return "2";
        if (t.borrowAt == 0) return "6";
        return t.cashAt == 0 ? "7" : "4";
    }

    Task task(String taskId) {
        for (User u : a.byId.values()) for (Task t : u.tasks) if (t.taskId.equals(taskId)) return t;
        return null;
    }

    private void decide(User u, Task t) {
        t.decidedAt = t.submittedAt + 3 * step();
        int age = 0;
        String card = u.idCard == null ? "" : u.idCard.get("userCard");
        if (card.length() == 18) age = Integer.parseInt(fmt(t.decidedAt, "yyyyMMdd").substring(0, 4)) - Integer.parseInt(card.substring(6, 10))
                - (fmt(t.decidedAt, "MMdd").compareTo(card.substring(10, 14)) < 0 ? 1 : 0);
        boolean late = false;
        for (Task old : u.tasks) for (Inst i : old.insts) late |= i.paidAt > i.due;
        t.approved = !late && age >= cfg().get("minAge").getAsInt() && age <= cfg().get("maxAge").getAsInt();
        if (t.approved) {
            t.amount = offer(u);
            t.weeks = cfg().get("weeks").getAsInt();
            t.weekFee = rate(t.amount, "weekRate");
            t.weekManage = rate(t.amount, "manageRate");
            t.serviceFee = rate(t.amount, "serviceRate");
            a.message(u, "审核通过", "恭喜您获得" + yuan(t.amount) + "元借款资格，请尽快提现。");
        } else {
            t.rejectUntil = t.decidedAt + cfg().get("rejectDays").getAsLong() * DAY;
            a.message(u, "审核未通过", "很抱歉，您的申请未通过审核，请于" + fmt(t.rejectUntil, "yyyy/MM/dd") + "后再次申请。");
        }
    }

    private void payOut(User u, Task t) {
        t.cashAt = t.borrowAt + cfg().get("payoutSeconds").getAsLong() * 1000;
        for (int k = 1; k <= t.weeks; k++) {
            Inst i = new Inst();
            i.num = k;
            i.accountNum = t.taskId + "-" + k;
            i.due = t.cashAt + 7L * k * DAY;
            i.capital = t.amount / t.weeks + (k == t.weeks ? t.amount % t.weeks : 0);
            i.fee = t.weekFee + t.weekManage;
            t.insts.add(i);
        }
        Card c = card(u, t.cardId);
        record(u, "1", "借款到账", t.amount, 0, "借款编号" + t.taskId, c.bankName, "现金贷");
        record(u, "4", "服务费", t.serviceFee, 0, "借款编号" + t.taskId + "，从放款中扣除", c.bankName, "现金贷");
        a.message(u, "放款成功", yuan(t.amount - t.serviceFee) + "元已打入您尾号" + c.no.substring(c.no.length() - 4) + "的银行卡，首期还款日" + fmt(t.insts.get(0).due, "yyyy-MM-dd") + "。");
    }

    private long penalty(Inst i) {
        long late = (a.now() - i.due) / DAY;
        return i.paidAt > 0 || a.now() <= i.due ? 0 : Math.max(1, late) * rate(i.capital, "penaltyRate");
    }

    private long owed(Inst i) {
        return i.paidAt > 0 ? 0 : i.capital + i.fee + penalty(i) - i.paid;
    }

    private Inst firstUnpaid(Task t) {
        for (Inst i : t.insts) if (i.paidAt == 0) return i;
        return null;
    }

    private String instStat(Inst i) {
        return i.paidAt > 0 ? "2A" : a.now() > i.due ? "3A" : "1A";
    }

    private String taskStat(Task t) {
        if (t.settledAt > 0) return "7A";
        for (Inst i : t.insts) if (instStat(i).equals("3A")) return "5A";
        return "4A";
    }

    /** The early-settlement amount: all capital left, penalties, and the current instalment's fees (later fees are waived). */
    private long settleAmount(Task t) {
        long sum = 0;
        Inst first = firstUnpaid(t);
        for (Inst i : t.insts) if (i.paidAt == 0) sum += i.capital + penalty(i) - i.paid + (i == first ? i.fee : 0);
        return Math.max(0, sum);
    }

    private long lowest(long owed) {
        return Math.min(cents(cfg().get("lowestRepay").getAsString()), owed);
    }

    /** A loan of the user: the one named, or with no id the current one. */
    private Task loan(User u, String taskId) {
        Task t = null;
        if (taskId.isEmpty()) t = current(u);
        else for (Task x : u.tasks) if (x.taskId.equals(taskId)) t = x;
        need(t != null && t.cashAt > 0, 100040, "暂无借款");
        return t;
    }

    /** Pays money into one instalment; returns whether it is now paid off. */
    private boolean pay(Inst i, long money) {
        long due = owed(i);
        i.paid += Math.min(money, due);
        if (money >= due) i.paidAt = a.now();
        return i.paidAt > 0;
    }

    private Object repaid(User u, Task t, Card c, long money, List<String> paidOff, String typeName) {
        record(u, "2", typeName, money, 0, "借款编号" + t.taskId, c.bankName, "现金贷");
        if (firstUnpaid(t) == null) {
            t.settledAt = a.now();
            u.task = null;
            a.message(u, "借款已结清", "借款编号" + t.taskId + "已全部还清，感谢您的信任。");
        } else {
            a.message(u, "还款成功", "已收到您的还款" + yuan(money) + "元，剩余应还" + yuan(settleAmount(t)) + "元（提前结清金额）。");
        }
        return a.data(200, "还款成功", paidOff);
    }

    Object submit(User u, String tdId) {
        Task t = current(u);
        need(t != null && t.submittedAt == 0, 100025, "请先提交借款申请");
        Map<String, Object> items = a.items(u);
        for (String k : new String[]{"person", "work", "contact", "bindCard", "face", "mobile"}) need("2".equals(items.get(k)), 100010, "请先完成全部认证");
        u.device.put("tdId", tdId);
        t.submittedAt = a.now();
        a.message(u, "申请已提交", "您的借款申请已提交，请耐心等待审核。");
        return st(200, "提交成功，请等待审核");
    }

    int rolls(User u) {
        int n = 0;
        for (Trans x : u.trans) if (x.type.equals("2")) n++;
        return n;
    }

    void record(User u, String type, String typeName, long amount, long charge, String remark, String bankName, String paymentName) {
        Trans x = new Trans();
        x.id = a.id("R");
        x.type = type;
        x.typeName = typeName;
        x.amount = amount;
        x.charge = charge;
        x.remark = remark;
        x.bankName = bankName;
        x.paymentName = paymentName;
        x.time = a.now();
        x.icon = "/img/trans_" + type + ".png";
        u.trans.add(0, x);
    }

    private static boolean income(String type) {
        return "1356".contains(type);
    }

    private JsonObject bank(String code) {
        for (JsonElement e : a.seed.getAsJsonArray("banks")) if (e.getAsJsonObject().get("bankCode").getAsString().equals(code)) return e.getAsJsonObject();
        throw new IllegalStateException(code);
    }

    private Card card(User u, String id) {
        for (Card c : u.cards) if (c.id.equals(id) || c.no.equals(id)) return c;
        return null;
    }

    private Card myCard(User u, String id) {
        Card c = card(u, id);
        need(c != null, 100029, "请选择本人的银行卡");
        return c;
    }

    private Map<String, Object> cardJson(Req r, Card c, boolean withdraw) {
        JsonObject b = bank(c.bankCode);
        Map<String, Object> m = m("bankcardId", c.id, "accountNo", c.no, "bankName", c.bankName, "bankLogo", Api.abs(r, b.get("bankLogo").getAsString()),
                "backgroundColour", b.get("backgroundColour").getAsString(), "checked", false);
        if (withdraw) {
            m.put("bankCode", c.bankCode);
            m.put("payRate", b.get("payRate").getAsString());
        }
        return m;
    }

    private List<Object> cards(Req r, User u, boolean withdraw) {
        List<Object> out = new ArrayList<>();
        for (Card c : u.cards) out.add(cardJson(r, c, withdraw));
        return out;
    }

    private Card bind(Req r, User u, boolean again) {
        String no = r.get("cardNo").replaceAll("\\s", "");
        need(no.matches("\\d{16,19}"), 100034, "银行卡号格式不正确");
        Card c = card(u, no);
        if (c != null && again) return c;
        need(c == null, 100015, "该银行卡已绑定");
        int max = a.seed.get("maxCards").getAsInt();
        need(u.cards.size() < max, 100036, "最多可绑定" + max + "张银行卡");
        JsonObject bank = null;
        for (JsonElement e : a.seed.getAsJsonArray("banks")) for (JsonElement bin : e.getAsJsonObject().getAsJsonArray("bins")) if (no.startsWith(bin.getAsString())) bank = e.getAsJsonObject();
        need(bank != null, 100035, "暂不支持该银行的卡，请查看支持的银行");
        if (a.realName(u).isEmpty() && !r.get("userName").isEmpty()) u.realName = Api.copy(r, "userName", "userCard");
        c = new Card();
        c.id = a.id("C");
        c.no = no;
        c.bankCode = bank.get("bankCode").getAsString();
        c.bankName = bank.get("bankName").getAsString();
        c.addedAt = a.now();
        u.cards.add(c);
        return c;
    }

    private Map<String, Object> repayCard(Req r, Card c, Map<String, Object> body) {
        Map<String, Object> j = cardJson(r, c, false);
        body.put("bankCardId", c.id);
        body.put("bankName", c.bankName);
        body.put("bankLogo", j.get("bankLogo"));
        body.put("accountNo", c.no);
        body.put("backgroundColor", j.get("backgroundColour"));
        return body;
    }

    private Card repayCardOf(User u, Task t) {
        Card c = card(u, t.cardId);
        return c != null ? c : u.cards.get(0);
    }

    /** Answers the loan side's endpoints; null for any other. */
    Object handle(Req r) {
        switch (r.name) {
            case "IfCanBindCard": {
                User u = a.me(r);
                int max = a.seed.get("maxCards").getAsInt();
                boolean can = u.cards.size() < max;
                return a.data(200, can ? "可以绑定" : "最多可绑定" + max + "张银行卡", m("stat", can ? "1" : "0", "name", a.realName(u)));
            }
            case "BindCard":
                return st(200, bind(r, a.me(r), false).id);
            case "BindCardPaid": {
                User u = a.me(r);
                u.debitCardId = bind(r, u, true).id;
                return st(200, "借记卡绑定成功");
            }
            case "BankCardInfo":
                r.out.put("num_en", a.seed.get("maxCards").getAsString());
                return a.data(cards(r, a.me(r), false));
            case "DebitCard": {
                User u = a.me(r);
                Card c = card(u, u.debitCardId);
                need(c != null, 100026, "尚未绑定借记卡");
                return a.data(m("userName", a.realName(u), "bankName", c.bankName, "accountNo", c.no));
            }
            case "DebitAmount":
                return st(200, yuan(offer(a.me(r))));
            case "SubmitappUrl": {
                User u = a.me(r);
                String s = stat(u);
                Task t = current(u);
                need(s.equals("0") || s.equals("8") || s.equals("2"), 100027, "您已有进行中的申请");
                need(!s.equals("2") || fmt(a.now(), "yyyyMMdd").compareTo(fmt(t.rejectUntil, "yyyyMMdd")) >= 0, 100028, "请于" + fmt(t == null ? 0 : t.rejectUntil, "yyyy/MM/dd") + "后再次申请");
                boolean known = false;
                for (JsonElement e : a.seed.getAsJsonArray("phones")) {
                    JsonObject p = e.getAsJsonObject();
                    known |= p.get("dictId").getAsString().equals(r.get("phone")) && p.getAsJsonArray("memoryList").toString().contains("\"" + r.get("memory") + "\"");
                }
                need(known && !r.get("memory").isEmpty(), 100038, "请选择手机型号和内存");
                if (!s.equals("8")) {
                    t = new Task();
                    t.taskId = a.id("T");
                    t.createdAt = a.now();
                    u.task = t;
                    u.tasks.add(t);
                }
                t.phone = r.get("phone");
                t.memory = r.get("memory");
                u.quoting = false;
                return st(200, "申请已提交，请完成认证");
            }
            case "Auditstat": {
                Task t = current(a.me(r));
                need(t != null && t.submittedAt > 0, 100025, "暂无审核中的申请");
                long s = t.submittedAt;
                int k = t.decidedAt > 0 ? 3 : (int) Math.min(2, (a.now() - s) / step());
                String[] names = {"org", "reg", "loan"};
                Map<String, Object> body = m();
                for (int i = 0; i < 3; i++) {
                    body.put(names[i] + "Stat", k > i ? "1" : k == i ? "2" : "3");
                    body.put(names[i] + "Time", k > i ? fmt(s + (i + 1) * step(), "yyyy-MM-dd HH:mm") : k == i ? fmt(s + i * step(), "yyyy-MM-dd HH:mm") : "");
                }
                return a.data(body);
            }
            case "WithDrawsUrl": {
                User u = a.me(r);
                String s = stat(u);
                need(s.equals("6") || s.equals("7"), 100039, "当前状态不可借款");
                Task t = current(u);
                Card wage = card(u, u.debitCardId), chosen = card(u, t.cardId);
                return a.data(m("amount", yuan(t.amount), "transAmount", yuan(t.amount - t.serviceFee), "repayEachWeek", yuan(t.amount / t.weeks + t.weekFee + t.weekManage),
                        "manageFeeEachWeek", yuan(t.weekManage), "feeEachWeek", yuan(t.weekFee), "currentWeeks", String.valueOf(t.weeks),
                        "userBankId", chosen != null ? chosen.id : wage != null ? wage.id : "", "wageCard", wage == null ? "" : wage.no,
                        "cardBankName", wage == null ? "" : wage.bankName, "isBh", t.feePaid ? "4" : "2", "bhAmount", yuan(t.serviceFee)));
            }
            case "Borrowing":
            case "BorrowingAgain": {
                User u = a.me(r);
                need(stat(u).equals("6"), 100039, "当前状态不可借款");
                Task t = current(u);
                if (r.name.equals("BorrowingAgain")) need(t.feePaid, 100030, "请先确认服务费");
                t.cardId = myCard(u, r.get("bankCardId")).id;
                t.feePaid = true;
                t.borrowAt = a.now();
                return st(200, "借款申请成功，正在放款");
            }
            case "GetMyInfo": {
                User u = a.me(r);
                Task t = current(u);
                long overdue = 0, now = 0;
                if (t != null && t.cashAt > 0) {
                    for (Inst i : t.insts) if (instStat(i).equals("3A")) overdue += owed(i);
                    Inst i = firstUnpaid(t);
                    now = i == null ? 0 : owed(i);
                }
                return a.data(m("userIcon", u.avatar.isEmpty() ? "" : Api.abs(r, u.avatar), "overdueSum", yuan(overdue), "currentRepay", yuan(now)));
            }
            case "RepaymentHistoryUrl": {
                User u = a.me(r);
                current(u);
                List<Object> out = new ArrayList<>();
                for (Task t : u.tasks) if (t.cashAt > 0) out.add(0, m("taskId", t.taskId, "taskStat", taskStat(t), "sumAmount", yuan(t.amount),
                        "periodNum", String.valueOf(t.weeks), "cashTime", fmt(t.cashAt, "yyyy-MM-dd")));
                return a.data(out);
            }
            case "GetRepayHistoryDetailUrl": {
                User u = a.me(r);
                Task t = loan(u, r.get("taskId"));
                List<Object> list = new ArrayList<>();
                for (Inst i : t.insts) list.add(m("accountNum", i.accountNum, "accountEnd", fmt(i.due, "yyyy-MM-dd"),
                        "accountAmount", yuan(i.paidAt > 0 ? i.paid : owed(i) + i.paid), "status", instStat(i),
                        "calendarContent", "现金贷第" + i.num + "期应还" + yuan(owed(i) + i.paid) + "元，请于" + fmt(i.due, "yyyy-MM-dd") + "前还款"));
                long left = 0;
                for (Inst i : t.insts) left += owed(i);
                return a.data(m("taskId", t.taskId, "taskStat", taskStat(t), "sumAmount", yuan(t.amount), "allRepayment", yuan(left),
                        "periodNum", String.valueOf(t.weeks), "cashTime", fmt(t.cashAt, "yyyy-MM-dd"),
                        "isCalendar", t.settledAt > 0 ? "0" : cfg().get("calendar").getAsString(), "list", list));
            }
            case "RepaymentPreUrl": {
                User u = a.me(r);
                Task t = loan(u, r.get("taskId"));
                Inst i = inst(t, r.get("periodNum"));
                long owed = owed(i);
                return a.data(repayCard(r, repayCardOf(u, t), m("taskId", t.taskId, "periodNum", String.valueOf(i.num), "accountEnd", fmt(i.due, "yyyy-MM-dd"),
                        "periodAmount", yuan(owed), "periodCaptial", yuan(Math.max(0, i.capital - i.paid)), "penaltyAmount", yuan(penalty(i)),
                        "lowestRepayment", yuan(lowest(owed)))));
            }
            case "PostOneRepay": {
                User u = a.me(r);
                Task t = loan(u, r.get("taskId"));
                Card c = myCard(u, r.get("bankCardId"));
                Inst i = inst(t, r.get("periodNum"));
                long money = cents(r.get("repayMoney")), owed = owed(i);
                need(money <= owed, 100042, "还款金额不能大于应还金额" + yuan(owed) + "元");
                need(money >= lowest(owed) && money > 0, 100043, "还款金额不能小于" + yuan(lowest(owed)) + "元");
                List<String> paidOff = new ArrayList<>();
                if (pay(i, money)) paidOff.add(i.accountNum);
                return repaid(u, t, c, money, paidOff, "还款");
            }
            case "AheadrepaymentpreUrl": {
                User u = a.me(r);
                Task t = loan(u, r.get("taskId"));
                need(t.settledAt == 0, 100041, "该借款已结清");
                Inst first = firstUnpaid(t);
                long capital = 0, penalties = 0, all = settleAmount(t);
                for (Inst i : t.insts) if (i.paidAt == 0) {
                    capital += Math.max(0, i.capital - i.paid);
                    penalties += penalty(i);
                }
                return a.data(repayCard(r, repayCardOf(u, t), m("taskId", t.taskId, "periodAmount", yuan(owed(first)), "periodCaptial", yuan(capital),
                        "penaltyAmount", yuan(penalties), "lowestRepayment", yuan(lowest(all)), "allRepayment", yuan(all))));
            }
            case "AdvanceRepay": {
                User u = a.me(r);
                Task t = loan(u, r.get("taskId"));
                need(t.settledAt == 0, 100041, "该借款已结清");
                Card c = myCard(u, r.get("bankCardId"));
                long money = cents(r.get("repayMoney")), all = settleAmount(t);
                need(money <= all, 100042, "还款金额不能大于" + yuan(all) + "元");
                need(money >= lowest(all) && money > 0, 100043, "还款金额不能小于" + yuan(lowest(all)) + "元");
                Inst first = firstUnpaid(t);
                List<String> paidOff = new ArrayList<>();
                long left = money;
                for (Inst i : t.insts) {
                    if (i.paidAt > 0 || left <= 0) continue;
                    if (money == all && i != first) i.fee = 0;
                    long part = Math.min(left, owed(i));
                    left -= part;
                    if (pay(i, part)) paidOff.add(i.accountNum);
                }
                return repaid(u, t, c, money, paidOff, money == all ? "提前结清" : "提前还款");
            }
            case "LOTTERY_COUNT":
                return a.data(m("rollTimes", rolls(a.me(r)), "actUrl", r.base + "/page/lottery"));
            case "WALLET_INFO": {
                User u = a.me(r);
                long low = cents(a.obj("wallet").get("lowestWd").getAsString());
                boolean can = u.wallet >= low;
                return a.data(m("balance", yuan(u.wallet), "accwd", yuan(u.withdrawn), "canwithdraw", can ? "1" : "0",
                        "hintMsg", can ? "" : "余额满" + yuan(low) + "元才可提现"));
            }
            case "WITH_DTAWPRE": {
                User u = a.me(r);
                return a.data(m("useMoney", yuan(u.wallet), "lowestWd", a.obj("wallet").get("lowestWd").getAsString(), "isAuth", a.realName(u).isEmpty() ? "0" : "1",
                        "isBindCard", u.cards.size() < a.seed.get("maxCards").getAsInt() ? "1" : "0", "bankList", cards(r, u, true)));
            }
            case "WITHDRAW": {
                User u = a.me(r);
                Card c = myCard(u, r.get("accNo"));
                long money = cents(r.get("money")), low = cents(a.obj("wallet").get("lowestWd").getAsString());
                need(money >= low, 100044, "单笔最低提现" + yuan(low) + "元");
                need(money <= u.wallet, 100045, "可提现余额不足");
                long charge = new BigDecimal(money).multiply(new BigDecimal(bank(c.bankCode).get("payRate").getAsString().replace("%", "")))
                        .movePointLeft(2).setScale(0, RoundingMode.HALF_UP).longValue();
                u.wallet -= money;
                u.withdrawn += money;
                record(u, "3", "钱包提现", money - charge, charge, "提现到尾号" + c.no.substring(c.no.length() - 4) + "的银行卡", c.bankName, "钱包");
                a.message(u, "提现申请成功", "提现" + yuan(money) + "元已受理，手续费" + yuan(charge) + "元。");
                long arrive = a.now() + a.obj("wallet").get("arriveHours").getAsLong() * 3600000;
                return a.data(m("accNo", c.no.substring(c.no.length() - 4), "bankName", c.bankName, "money", yuan(money), "charge", yuan(charge),
                        "expandTime", fmt(arrive, "yyyyMMddHHmmss")));
            }
            case "TransactionRecordsUrl":
            case "TRANS_ROCADE_URL": {
                User u = a.me(r);
                List<Object> out = new ArrayList<>();
                String list = r.get("list");
                for (Trans x : u.trans) if (!list.equals("1") && !list.equals("2") || income(x.type) == list.equals("1")) out.add(m("transId", x.id, "type", x.type,
                        "typeName", x.typeName, "amount", (income(x.type) ? "+" : "-") + yuan(x.amount), "status", status(x), "time", fmt(x.time, "yyyy-MM-dd HH:mm:ss"),
                        "iconUrl", Api.abs(r, x.icon)));
                return a.data(m("data", Api.page(out, r.get("page"), r.get("size"))));
            }
            case "TransactionRecordsDetailUrl": {
                User u = a.me(r);
                for (Trans x : u.trans) if (x.id.equals(r.get("transId"))) return a.data(m("transId", x.id, "typeName", x.typeName,
                        "amount", (income(x.type) ? "+" : "-") + yuan(x.amount), "status", status(x), "remark", x.remark, "time", fmt(x.time, "yyyy-MM-dd HH:mm:ss"),
                        "iconUrl", Api.abs(r, x.icon), "bankName", x.bankName, "paymentName", x.paymentName, "charge", yuan(x.charge)));
                return a.data(100013, "交易记录不存在", null);
            }
            default:
                return null;
        }
    }

    private Inst inst(Task t, String periodNum) {
        need(t.settledAt == 0, 100041, "该借款已结清");
        Inst i = firstUnpaid(t);
        if (!periodNum.isEmpty()) for (Inst x : t.insts) if (String.valueOf(x.num).equals(periodNum)) i = x;
        need(i != null && i.paidAt == 0, 100041, "该期已还清");
        return i;
    }

    private String status(Trans x) {
        return x.type.equals("3") && a.now() < x.time + a.obj("wallet").get("arriveHours").getAsLong() * 3600000 ? "处理中" : "成功";
    }
}
