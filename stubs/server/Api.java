// Stands in for the company's HTTP API: accounts, certification, messages, invitations and the seed lists (the loan side is in Loans).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import server.Model.Msg;
import server.Model.User;
import server.StubServer.Req;

class Api {
    final JsonObject seed;
    /** Offset of the server's clock from the real one (StubServer.skip). */
    long clock;
    /** While not 0, the real time at which the server's clock stands still (StubServer.freeze). */
    long frozenAt;
    final Map<String, User> byPhone = new LinkedHashMap<>(), byId = new HashMap<>(), byToken = new HashMap<>(), byCode = new HashMap<>();
    final Map<String, Long> tokenTime = new HashMap<>();
    final Map<String, String> lastSms = new ConcurrentHashMap<>();
    final Map<String, String[]> codes = new HashMap<>();
    final Map<String, byte[]> avatars = new HashMap<>();
    final Random rnd = new Random();
    final Loans loans = new Loans(this);
    private int nextUser, nextId = 1;

    Api(JsonObject seed) {
        this.seed = seed;
        nextUser = seed.get("firstUserId").getAsInt();
    }

    /** A refusal sent as a status reply {code, msg}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static void need(boolean ok, int code, String msg) {
        if (!ok) throw new Fail(code, msg);
    }

    long now() {
        return (frozenAt != 0 ? frozenAt : System.currentTimeMillis()) + clock;
    }

    String id(String prefix) {
        return prefix + fmt(now(), "yyyyMMdd") + (nextId++);
    }

    static String fmt(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(t));
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A status reply: OkhttpUtil routes it (at most three keys, code and msg) to onError(code, msg) and onError(code, body, msg). */
    static Map<String, Object> st(int code, String msg, Object... body) {
        Map<String, Object> m = m("code", code, "msg", msg);
        if (body.length > 0) m.put("body", body[0]);
        return m;
    }

    /** A data reply: four keys, so OkhttpUtil parses it into the caller's bean and calls onSuccess. */
    Map<String, Object> data(int code, String msg, Object body) {
        return m("code", code, "msg", msg, "body", body, "time", fmt(now(), "yyyy-MM-dd HH:mm:ss"));
    }

    Map<String, Object> data(Object body) {
        return data(200, "成功", body);
    }

    JsonObject obj(String path) {
        return seed.getAsJsonObject(path);
    }

    /** A link of the seed or of the server itself, made absolute on the address the app used. */
    static String abs(Req r, String link) {
        return link.startsWith("/") ? r.base + link : link;
    }

    /** Copies of seed objects, their links made absolute. */
    List<JsonObject> list(Req r, JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            for (String k : new ArrayList<>(o.keySet())) {
                JsonElement v = o.get(k);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) o.addProperty(k, abs(r, v.getAsString()));
            }
            o.remove("bins");
            out.add(o);
        }
        return out;
    }

    static <T> List<T> page(List<T> all, String page, String size) {
        int p = Math.max(1, parse(page, 1)), n = Math.max(1, parse(size, 10));
        return all.subList(Math.min(all.size(), (p - 1) * n), Math.min(all.size(), p * n));
    }

    static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /** The user of a token that has not expired (a token lasts tokenDays; each login makes another). */
    User byToken(String token) {
        User u = byToken.get(token);
        return u == null || now() - tokenTime.get(token) > seed.get("tokenDays").getAsLong() * 86400000L ? null : u;
    }

    /** The caller: by the accessToken header (or parameter), else by the userId sent; null if none. */
    User opt(Req r) {
        User u = byToken(r.header("accessToken"));
        if (u == null) u = byToken(r.get("accessToken"));
        return u != null ? u : byId.get(r.get("userId"));
    }

    User me(Req r) {
        User u = opt(r);
        need(u != null, 111, "登录已失效，请重新登录");
        return u;
    }

    String phone(String userMob) {
        need(userMob.matches("1\\d{10}"), 100008, "手机号格式不正确");
        return userMob;
    }

    String decryptPhone(String encrypted) {
        try {
            return phone(StubServer.rsaDecrypt(encrypted).trim());
        } catch (Fail f) {
            throw f;
        } catch (Exception e) {
            throw new Fail(100014, "手机号解密失败");
        }
    }

    /** Makes up an SMS code and hands it to the SMS gateway, which here is the server's log. */
    void sendSms(String phone, String purpose) {
        String code = String.format("%06d", rnd.nextInt(1000000));
        codes.put(phone + "|" + purpose, new String[]{code, String.valueOf(now())});
        lastSms.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
    }

    boolean smsOk(String phone, String purpose, String code, boolean use) {
        String[] c = codes.get(phone + "|" + purpose);
        boolean ok = c != null && c[0].equals(code) && now() - Long.parseLong(c[1]) <= seed.get("smsMinutes").getAsLong() * 60000;
        if (ok && use) codes.remove(phone + "|" + purpose);
        return ok;
    }

    void checkSms(String phone, String purpose, String code, boolean use) {
        need(smsOk(phone, purpose, code, use), 100017, "验证码错误或已过期");
    }

    String login(User u) {
        u.token = Long.toHexString(rnd.nextLong()) + Long.toHexString(now());
        byToken.put(u.token, u);
        tokenTime.put(u.token, now());
        return u.token;
    }

    void message(User u, String title, String content) {
        Msg msg = new Msg();
        msg.id = id("M");
        msg.type = "normal";
        msg.title = title;
        msg.content = content;
        msg.pic = "";
        msg.time = now();
        u.msgs.add(0, msg);
    }

    Object handle(Req r) {
        try {
            Object reply = loans.handle(r);
            return reply != null ? reply : handleHere(r);
        } catch (Fail f) {
            return st(f.code, f.getMessage());
        }
    }

    private Object handleHere(Req r) {
        switch (r.name) {
            case "VerifyPhoneNumber":
                return byPhone.containsKey(phone(r.get("userMob"))) ? st(500, "该手机号已注册") : st(200, "该手机号可以注册");
            case "SendCode": {
                String phone = decryptPhone(r.get("userMob")), temp = r.get("tempId");
                need(temp.equals("10000") || temp.equals("10001"), 100018, "短信类型不存在");
                if (temp.equals("10000")) need(!byPhone.containsKey(phone), 100016, "该手机号已注册");
                else need(byPhone.containsKey(phone), 100002, "该手机号未注册");
                sendSms(phone, temp);
                return st(200, "验证码已发送");
            }
            case "Registered":
                return register(r);
            case "Login": {
                User u = byPhone.get(phone(r.get("userMob")));
                need(u != null, 100002, "该手机号未注册");
                need(u.pwd.equals(r.get("userPwd")), 100001, "密码错误");
                u.device.put("device", r.get("device"));
                String token = login(u);
                return st(200, token, token);
            }
            case "ModpwdpreUrl": {
                String phone = phone(r.get("userMob"));
                checkSms(phone, "10001", r.get("verCode"), false);
                return st(200, "验证成功");
            }
            case "ResetPassword": {
                User u = byPhone.get(phone(r.get("userMob")));
                need(u != null, 100002, "该手机号未注册");
                need(!r.get("userPwd").isEmpty(), 100001, "请输入新密码");
                checkSms(u.phone, "10001", r.get("verCode"), true);
                u.pwd = r.get("userPwd");
                return st(200, "密码重置成功", login(u));
            }
            case "ResetPasswordUrl": {
                User u = me(r);
                need(u.pwd.equals(r.get("oldPwd")), 100001, "原密码错误");
                need(!r.get("newPwd").isEmpty(), 100001, "请输入新密码");
                u.pwd = r.get("newPwd");
                return st(200, "密码修改成功", login(u));
            }
            case "GetUser": {
                User u = byToken(r.get("accessToken"));
                need(u != null, 111, "登录已失效，请重新登录");
                Model.Task t = loans.current(u);
                return data(m("userId", u.userId, "userName", realName(u), "plainNum", u.inviteCode,
                        "taskId", t == null ? "" : t.taskId, "userStat", loans.stat(u), "currentTime", fmt(now(), "yyyy/MM/dd"),
                        "rejectTime", t == null || t.rejectUntil == 0 ? "" : fmt(t.rejectUntil, "yyyy/MM/dd")));
            }
            case "Entrance": {
                User u = opt(r);
                if (u != null) for (String k : Arrays.asList("equipNum", "jhVer", "loginChannel", "loginIp", "loginLati", "loginLong", "loginTerm")) u.device.put(k, r.get(k));
                return st(200, "ok");
            }
            case "START_UP_PAGE": {
                JsonObject p = obj("startPage");
                return data(m("countdown", p.get("countdown").getAsString(), "url", abs(r, p.get("url").getAsString()), "herf", abs(r, p.get("herf").getAsString())));
            }
            case "AlevelUpUrl": {
                Object update = update(r);
                return update != null ? update : data(m("versionName", obj("version").get("versionName").getAsString()));
            }
            case "HomeInfo": {
                User u = opt(r);
                if (u != null && u.quoting) return st(200, Loans.yuan(loans.offer(u)));
                Object update = update(r);
                if (update != null) return update;
                List<Object> roll = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("notices")) roll.add(m("content", e.getAsString()));
                List<JsonObject> banners = new ArrayList<>();
                for (JsonObject b : list(r, seed.getAsJsonArray("banners"))) if (b.get("isEnable").getAsInt() == 1) banners.add(b);
                return data(m("bannerList", banners, "homepageRollList", roll));
            }
            case "INDEX_PHONE_INFO": {
                User u = opt(r);
                Model.Task t = u == null ? null : loans.current(u);
                if (u != null) u.quoting = true;
                String phone = t == null ? "" : t.phone, img = "";
                List<JsonObject> phones = list(r, seed.getAsJsonArray("phones"));
                for (JsonObject p : phones) if (p.get("dictId").getAsString().equals(phone)) {
                    phone = p.get("phoneModel").getAsString();
                    img = p.get("iphoneImg").getAsString();
                }
                activityHeader(r);
                return data(m("phoneImg", img, "phone", phone, "memory", t == null ? "" : t.memory, "phones", phones));
            }
            case "SUPPORT_BANK_LIST":
                return data(list(r, seed.getAsJsonArray("banks")));
            case "BankSelect": {
                List<Object> banks = new ArrayList<>();
                for (JsonElement b : seed.getAsJsonArray("banks")) banks.add(m("key", b.getAsJsonObject().get("bankCode").getAsString(), "value", b.getAsJsonObject().get("bankName").getAsString()));
                return data(banks);
            }
            case "SelectInfo": {
                JsonArray a = obj("selects").getAsJsonArray(r.get("type"));
                need(a != null, 100018, "类型不存在");
                return data(list(r, a));
            }
            case "RECOMMAND_RECORDS": {
                activityHeader(r);
                return data(m("smallHorn", seed.get("smallHorn").getAsString(), "pages", m("data", page(list(r, seed.getAsJsonArray("channels")), r.get("page"), r.get("size"))),
                        "bannerList", list(r, seed.getAsJsonArray("banners"))));
            }
            case "Channels":
                return data(m("data", page(list(r, seed.getAsJsonArray("channels")), r.get("page"), r.get("size"))));
            case "postChannelUrl": {
                User u = opt(r);
                if (u != null) u.channelVisits.add(m("channelId", r.get("channelId"), "time", fmt(now(), "yyyy-MM-dd HH:mm:ss")));
                return st(200, "ok");
            }
            case "SAVE_USER_CONTINUE": {
                Map<String, Object> items = items(me(r));
                int next = 0;
                for (Object v : items.values()) {
                    if ("0".equals(v)) break;
                    next++;
                }
                return data(m("nextPage", next));
            }
            case "AppOcrLimit": {
                User u = me(r);
                String day = fmt(now(), "yyyyMMdd");
                if (!day.equals(u.ocrDay)) {
                    u.ocrDay = day;
                    u.ocrUsed = 0;
                }
                boolean left = u.ocrUsed < seed.get("ocrPerDay").getAsInt();
                if (left && r.get("type").equals("1")) u.ocrUsed++;
                return data(200, left ? "可以识别" : "今日识别次数已用完，请明天再试", m("ocr", left ? "1" : "0"));
            }
            case "SubmitIDCard": {
                User u = me(r);
                need(!r.get("userName").isEmpty(), 100019, "请填写姓名");
                need(r.get("userCard").matches("\\d{17}[\\dXx]"), 100019, "身份证号码格式不正确");
                u.idCard = copy(r, "back", "cardAddr", "cardAuth", "cardPeriod", "front", "sessionId", "userBirth", "userCard", "userName", "userSex", "userNation");
                return st(200, "身份信息提交成功");
            }
            case "GetIDCardInfo": {
                User u = me(r);
                Map<String, String> id = u.idCard == null ? new HashMap<>() : u.idCard, p = u.person == null ? new HashMap<>() : u.person;
                return data(m("userName", realName(u), "userCard", id.getOrDefault("userCard", ""), "cardAddr", id.getOrDefault("cardAddr", ""),
                        "rnAuth", u.idCard == null ? "0" : "1", "idCardFront", id.getOrDefault("front", ""), "idCardBack", id.getOrDefault("back", ""),
                        "eduLv", choice("100000", p.get("eduLv")), "eduLvId", p.getOrDefault("eduLv", ""),
                        "isMarry", choice("100001", p.get("isMarry")), "isMarryId", p.getOrDefault("isMarry", ""),
                        "liveAddr", p.getOrDefault("addr", ""), "liveAddrUp", p.getOrDefault("addrUp", ""), "liveAddrDown", p.getOrDefault("addrDown", ""),
                        "province", p.getOrDefault("province", ""), "city", p.getOrDefault("city", ""), "country", p.getOrDefault("country", "")));
            }
            case "GET_ID_IMG": {
                User u = me(r);
                return u.idCard == null ? "" : u.idCard.getOrDefault(r.get("direct").equals("1") ? "back" : "front", "");
            }
            case "SubmitPerson": {
                User u = me(r);
                need(u.idCard != null, 100020, "请先完成身份认证");
                need(!r.get("eduLv").isEmpty() && !r.get("isMarry").isEmpty(), 100021, "请选择学历和婚姻状况");
                need(!r.get("addr").isEmpty() || !r.get("addrUp").isEmpty(), 100021, "请选择居住地址");
                u.person = copy(r, "addr", "city", "eduLv", "isMarry", "province", "addrDown", "addrUp", "country", "tdId");
                return st(200, "个人信息保存成功");
            }
            case "PostWorkInfoUrl": {
                User u = me(r);
                need(!r.get("companyName").isEmpty(), 100021, "请填写单位名称");
                u.work = copy(r, "addrDown", "addrUp", "affiDepart", "careerTime", "companyAddr", "companyCity", "companyCountry", "companyName", "companyProvince", "companyTel", "userIncome", "payDay");
                return st(200, "工作信息保存成功");
            }
            case "GetWorkInfoUrl": {
                User u = me(r);
                Map<String, String> w = u.work == null ? new HashMap<>() : u.work;
                String dep = w.getOrDefault("affiDepart", ""), depName = choice("100002", dep);
                return data(m("companyName", w.getOrDefault("companyName", ""), "companyTel", w.getOrDefault("companyTel", ""), "companyAddr", w.getOrDefault("companyAddr", ""),
                        "affiDepart", depName.isEmpty() ? dep : depName, "affiDepartId", dep, "addrUp", w.getOrDefault("addrUp", ""),
                        "addrDown", w.getOrDefault("addrDown", ""), "province", w.getOrDefault("companyProvince", ""), "city", w.getOrDefault("companyCity", ""),
                        "country", w.getOrDefault("companyCountry", ""), "payDay", w.getOrDefault("payDay", ""), "userIncome", w.getOrDefault("userIncome", "0"),
                        "careerTime", w.getOrDefault("careerTime", "")));
            }
            case "InsertUserContactListUrl": {
                User u = me(r);
                for (String i : Arrays.asList("1", "2")) {
                    need(!r.get("relationName" + i).isEmpty() && !r.get("relationShip" + i).isEmpty(), 100021, "请填写联系人及关系");
                    need(!phone(r.get("relationMob" + i).replaceAll("[\\s-]", "")).equals(u.phone), 100022, "紧急联系人不能是本人");
                }
                need(!r.get("relationMob1").equals(r.get("relationMob2")), 100022, "两位联系人不能相同");
                u.contacts = copy(r, "relationMob1", "relationMob2", "relationName1", "relationName2", "relationShip1", "relationShip2");
                return st(200, "联系人保存成功");
            }
            case "SubmitlivingstatUrl": {
                User u = me(r);
                return data(u.idCard == null ? 201 : 200, u.idCard == null ? "请先完成身份认证" : "成功", m("orderId", "F" + u.userId + now()));
            }
            case "PostFaceImgUrl": {
                User u = me(r);
                need(u.idCard != null, 100020, "请先完成身份认证");
                u.face = copy(r, "beIdcard", "orderId", "picUrl", "risk_tag");
                u.face.put("time", fmt(now(), "yyyy-MM-dd HH:mm:ss"));
                return st(200, "人脸识别成功");
            }
            case "PhoneAuth": {
                User u = me(r);
                need(r.get("servicePwd").equals(servicePwd(u)), 100001, "服务密码错误");
                u.phoneStep = "code";
                sendSms(u.phone, "carrier");
                return st(100000, "验证码已发送至" + mask(u.phone));
            }
            case "PhoneAuthCode": {
                User u = me(r);
                need(u.phoneStep.equals("code"), 100023, "请先输入服务密码");
                if (!smsOk(u.phone, "carrier", r.get("captcha"), true)) return st(100000, "验证码错误或已过期，请重新输入");
                return u.phone.matches("1(33|49|53|73|77|8[019]|99)\\d{8}") ? carrierStep(u, "query") : carrierStep(u, "");
            }
            case "PhoneAuthQueryPwd": {
                User u = me(r);
                need(u.phoneStep.equals("query"), 100023, "请先完成短信验证");
                if (!r.get("queryPwd").equals(servicePwd(u))) return st(100004, "查询密码错误，请重新输入");
                return carrierStep(u, "");
            }
            case "resetServicePwdUrl": {
                User u = me(r);
                need(r.get("serviceNo").matches("\\d{6}"), 100024, "服务密码须为6位数字");
                u.newServicePwd = r.get("serviceNo");
                sendSms(u.phone, "service");
                return st(100000, "验证码已发送至" + mask(u.phone));
            }
            case "againSMSUrl": {
                User u = me(r);
                need(!u.newServicePwd.isEmpty(), 100023, "请先设置新的服务密码");
                sendSms(u.phone, "service");
                return st(100000, "验证码已重新发送");
            }
            case "authenticationSMSUrl": {
                User u = me(r);
                need(!u.newServicePwd.isEmpty(), 100023, "请先设置新的服务密码");
                checkSms(u.phone, "service", r.get("captcha"), true);
                u.servicePwd = u.newServicePwd;
                u.newServicePwd = "";
                return st(100003, "服务密码重置成功");
            }
            case "MoxieNotify": {
                User u = opt(r);
                Model.Task t = loans.task(r.get("taskId"));
                if (u == null && t != null) for (User x : byId.values()) if (x.tasks.contains(t)) u = x;
                need(u != null, 111, "登录已失效，请重新登录");
                u.wage = r.get("status").contains("FAIL") ? "6" : "5";
                u.wageAt = now();
                return st(200, "ok");
            }
            case "UserInfoList":
            case "UserInfoList2": {
                User u = me(r);
                Map<String, Object> items = items(u);
                boolean all = true;
                for (String k : Arrays.asList("person", "work", "contact", "bindCard", "face", "mobile")) all &= "2".equals(items.get(k));
                items.put("af2", !loans.stat(u).equals("8") ? "0" : all ? "1" : "2");
                return data(items);
            }
            case "AntiFraudOne": {
                User u = me(r);
                return u.idCard != null && u.idCard.get("userCard").equalsIgnoreCase(r.get("certNo")) ? st(100005, "校验通过") : st(100006, "校验未通过");
            }
            case "AntiFraudTwo":
                return loans.submit(me(r), r.get("tdId"));
            case "SHOW_NEW_MSGURL":
                return msgPage(r, opt(r), r.get("type"));
            case "MessageListsUrl":
                return msgPage(r, me(r), "normal");
            case "READ_NEWS_MSG": {
                User u = me(r);
                boolean found = false;
                for (Msg msg : msgs(u, r.get("type"))) found |= msg.id.equals(r.get("msgId"));
                need(found, 100012, "消息不存在");
                u.read.add(r.get("msgId"));
                return st(200, "ok");
            }
            case "GET_NEWS_COUNTS": {
                User u = opt(r);
                return data(m("normal", unread(u, "normal"), "notice", unread(u, "notice"), "act", unread(u, "act")));
            }
            case "NewMsgsUrl": {
                User u = opt(r);
                return st(200, String.valueOf(unread(u, "normal") + unread(u, "notice") + unread(u, "act")));
            }
            case "ReadMsgsUrl": {
                User u = me(r);
                for (String type : Arrays.asList("normal", "notice", "act")) for (Msg msg : msgs(u, type)) u.read.add(msg.id);
                return st(200, "ok");
            }
            case "GetShareUrl": {
                User u = me(r);
                JsonObject inv = obj("invite");
                int count = 0;
                for (User x : byId.values()) if (x.invitedBy.equals(u.inviteCode)) count++;
                return data(m("invitationCode", u.inviteCode, "qrcodeContent", r.base + "/page/register", "inviteeCount", count,
                        "bannerPicUrl", abs(r, inv.get("bannerPicUrl").getAsString()), "bannerLinkUrl", abs(r, inv.get("bannerLinkUrl").getAsString())));
            }
            case "GetQrCodeUrl":
                return st(200, registerLink(r, me(r)));
            case "GetSharesUrls":
            case "ShareWebViewUrls": {
                User u = me(r);
                String link = r.get("actId").isEmpty() ? r.base + "/page/register" : r.base + "/page/activity?id=" + r.get("actId") + "&code=" + u.inviteCode;
                List<JsonObject> out = list(r, seed.getAsJsonArray("sharePlatforms"));
                for (JsonObject o : out) o.addProperty("shareLink", link);
                return data(out);
            }
            case "ShareCallBackUrl": {
                User u = me(r);
                u.shares.add(m("shareId", r.get("shareId"), "time", fmt(now(), "yyyy-MM-dd HH:mm:ss")));
                return st(200, "分享成功");
            }
            case "ShareListsUrl": {
                User u = me(r);
                String all;
                try {
                    all = StubServer.rsaDecrypt(r.get("phoneNos"));
                } catch (Exception e) {
                    throw new Fail(100014, "手机号解密失败");
                }
                List<String> phones = new ArrayList<>();
                for (String p : all.split("[,;\\s]+")) if (!p.isEmpty()) phones.add(phone(p.replace("-", "")));
                need(!phones.isEmpty(), 100008, "请选择联系人");
                for (String p : phones) {
                    if (!u.sharedContacts.contains(p)) u.sharedContacts.add(p);
                    System.out.println("SMS to " + p + ": 您的好友邀请您注册，邀请码" + u.inviteCode + " " + registerLink(r, u));
                }
                u.shares.add(m("shareId", r.get("shareId"), "contacts", phones, "time", fmt(now(), "yyyy-MM-dd HH:mm:ss")));
                return st(200, "邀请短信已发送");
            }
            case "SharePersonsUlrl": {
                User u = me(r);
                List<Object> out = new ArrayList<>();
                for (User x : byId.values()) if (x.invitedBy.equals(u.inviteCode)) out.add(m("userMob", mask(x.phone), "createTime", fmt(x.createdAt, "yyyy-MM-dd"), "userStat", loans.stat(x)));
                return data(m("data", page(out, r.get("page"), r.get("pageSize"))));
            }
            case "PostImglsLittlePreportUrl": {
                User u = me(r);
                JsonObject rep;
                try {
                    rep = StubServer.GSON.fromJson(r.get("data"), JsonObject.class);
                } catch (RuntimeException e) {
                    rep = null;
                }
                need(rep != null && rep.has("smContent") && !rep.get("smContent").getAsString().trim().isEmpty(), 100031, "请填写问题描述");
                rep.addProperty("time", fmt(now(), "yyyy-MM-dd HH:mm:ss"));
                u.reports.add(rep);
                return st(200, "反馈已提交，感谢您的意见");
            }
            case "ReputationsUrl": {
                User u = me(r);
                need(!r.get("reContent").isEmpty(), 100031, "请填写问题描述");
                Map<String, String> rep = copy(r, "isLeave", "reContent", "reCreateId", "rePage", "reTitle", "reTroubleType");
                rep.put("time", fmt(now(), "yyyy-MM-dd HH:mm:ss"));
                u.reports.add(rep);
                return st(200, "反馈已提交，感谢您的意见");
            }
            case "UploadImg": {
                User u = me(r);
                byte[] img = null;
                for (Map.Entry<String, byte[]> e : r.files.entrySet()) if (e.getKey().startsWith("files/")) img = e.getValue();
                need(img != null && img.length > 0, 100032, "请选择图片");
                String name = "avatar_" + u.userId + "_" + (nextId++) + ".png";
                avatars.put(name, img);
                u.avatar = "/img/" + name;
                return st(200, "头像上传成功");
            }
            default:
                return st(404, "接口不存在: " + r.name);
        }
    }

    private Object register(Req r) {
        String phone = phone(r.get("userMob"));
        need(!byPhone.containsKey(phone), 100016, "该手机号已注册");
        need(!r.get("userPwd").isEmpty(), 100001, "请设置密码");
        String invite = r.get("plainNum").toUpperCase();
        need(invite.isEmpty() || byCode.containsKey(invite), 100007, "邀请码不存在");
        checkSms(phone, "10000", r.get("smsNum"), true);
        User u = new User();
        u.userId = String.valueOf(nextUser++);
        u.phone = phone;
        u.pwd = r.get("userPwd");
        u.inviteCode = Long.toString(Long.parseLong(u.userId) * 7919 + 46656, 36).toUpperCase();
        u.invitedBy = invite;
        u.createdAt = now();
        u.device.put("device", r.get("device"));
        byPhone.put(phone, u);
        byId.put(u.userId, u);
        byCode.put(u.inviteCode, u);
        message(u, "注册成功", "欢迎注册，完成认证即可申请借款。");
        if (!invite.isEmpty()) {
            User inviter = byCode.get(invite);
            long reward = Loans.cents(obj("wallet").get("inviteReward").getAsString());
            inviter.wallet += reward;
            loans.record(inviter, "5", "邀请奖励", reward, 0, "邀请好友" + mask(phone) + "注册", "钱包", "现金贷");
            message(inviter, "邀请奖励到账", "好友" + mask(phone) + "已注册，奖励" + Loans.yuan(reward) + "元已存入钱包。");
        }
        String token = login(u);
        return st(200, token, token);
    }

    /** An update offer when the app (header jhVer) is older than the seed's version, else null. */
    private Object update(Req r) {
        JsonObject v = obj("version");
        String[] have = r.header("jhVer").split("\\."), want = v.get("versionName").getAsString().split("\\.");
        for (int i = 0; i < Math.max(have.length, want.length); i++) {
            int a = i < have.length ? parse(have[i], 0) : 0, b = i < want.length ? parse(want[i], 0) : 0;
            if (a != b) return a > b ? null : st(200, "发现新版本" + v.get("versionName").getAsString(),
                    m("versionName", v.get("versionName").getAsString(), "appUrl", abs(r, v.get("file").getAsString())));
        }
        return null;
    }

    /** The seed's activity popup, sent as URL-encoded JSON in the Activity-Data header. */
    private void activityHeader(Req r) {
        JsonArray a = new JsonArray();
        a.add(obj("activity"));
        r.out.put("Activity-Data", java.net.URLEncoder.encode(list(r, a).get(0).toString(), java.nio.charset.StandardCharsets.UTF_8));
    }

    static Map<String, String> copy(Req r, String... keys) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, r.get(k));
        return m;
    }

    /** The value of a select-list key, or "". */
    String choice(String type, String key) {
        for (JsonElement e : obj("selects").getAsJsonArray(type)) if (e.getAsJsonObject().get("key").getAsString().equals(key)) return e.getAsJsonObject().get("value").getAsString();
        return "";
    }

    String realName(User u) {
        return u.idCard != null ? u.idCard.get("userName") : u.realName != null ? u.realName.get("userName") : "";
    }

    /** The carrier's service password: set by a reset, else the last six digits of the number. */
    String servicePwd(User u) {
        return u.servicePwd != null ? u.servicePwd : u.phone.substring(5);
    }

    private Object carrierStep(User u, String step) {
        u.phoneStep = step;
        if (!step.isEmpty()) return st(100004, "请输入运营商查询密码");
        u.mobileDone = true;
        return st(200, "运营商认证成功");
    }

    /** The checklist's states: "0" not done, "2" done; wage "5" while the Moxie import runs, "6" when it failed. */
    Map<String, Object> items(User u) {
        long step = obj("loan").get("reviewSeconds").getAsLong() * 1000;
        if (u.wage.equals("5") && now() - u.wageAt >= step) u.wage = "2";
        return m("person", u.person != null && u.idCard != null ? "2" : "0", "work", u.work != null ? "2" : "0", "contact", u.contacts != null ? "2" : "0",
                "bindCard", u.debitCardId.isEmpty() ? "0" : "2", "face", u.face != null ? "2" : "0", "mobile", u.mobileDone ? "2" : "0", "wage", u.wage);
    }

    String registerLink(Req r, User u) {
        return r.base + "/page/register?code=" + u.inviteCode;
    }

    List<Msg> msgs(User u, String type) {
        List<Msg> out = new ArrayList<>();
        if (type.equals("normal")) return u == null ? out : u.msgs;
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("type").getAsString().equals(type)) continue;
            Msg msg = StubServer.GSON.fromJson(o, Msg.class);
            try {
                msg.time = new SimpleDateFormat("yyyyMMddHHmmss").parse(o.get("time").getAsString()).getTime();
            } catch (java.text.ParseException ex) {
                throw new IllegalStateException(ex);
            }
            out.add(0, msg);
        }
        return out;
    }

    private Object msgPage(Req r, User u, String type) {
        List<Object> out = new ArrayList<>();
        for (Msg msg : msgs(u, type)) out.add(m("msgId", msg.id, "msgTitle", msg.title, "msgContent", msg.content,
                "msgPic", abs(r, msg.pic), "msgLink", r.base + "/page/msg?id=" + msg.id, "createTime", fmt(msg.time, "yyyyMMddHHmmss"),
                "msgStat", u != null && u.read.contains(msg.id) ? "1" : "0"));
        return data(m("data", page(out, r.get("page"), r.get("size"))));
    }

    int unread(User u, String type) {
        int n = 0;
        for (Msg msg : msgs(u, type)) if (u == null || !u.read.contains(msg.id)) n++;
        return n;
    }

    /** A small page: its title and text from the seed, with the message or loan it names. */
    String page(Req r) {
        JsonArray p = obj("pages").getAsJsonArray(r.name);
        String title = p == null ? "页面不存在" : p.get(0).getAsString(), text = p == null ? "" : p.get(1).getAsString();
        User u = byToken(r.get("accessToken"));
        if (r.name.equals("msg")) {
            for (User x : u == null ? byId.values() : Arrays.asList(u)) for (String type : Arrays.asList("normal", "notice", "act")) for (Msg msg : msgs(x, type)) if (msg.id.equals(r.get("id"))) {
                title = msg.title;
                text = msg.content;
            }
        } else if (r.name.equals("jiekuanXieYiUrl")) {
            Model.Task t = loans.task(r.get("taskId"));
            if (t != null) text += "借款编号" + t.taskId + "，借款金额" + Loans.yuan(t.amount) + "元，分" + t.weeks + "期（每周一期）偿还。";
        } else if (r.name.equals("register")) {
            text += "邀请码：" + r.get("code");
        } else if (r.name.equals("lottery") && u != null) {
            text += "您还有" + loans.rolls(u) + "次抽奖机会。";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }
}
