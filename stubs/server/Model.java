// Stands in for the company server's records: what the stand-in server (StubServer) holds in memory for each user.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Model {
    static class User {
        String userId, phone, pwd, inviteCode, invitedBy = "", token = "";
        long createdAt;
        Map<String, String> device = new LinkedHashMap<>();
        /** Certification items as submitted; null until submitted. */
        Map<String, String> idCard, person, work, contacts, face, realName;
        /** Carrier authentication: the carrier's service password, the step asked next, a new service password awaiting its SMS code. */
        String servicePwd, phoneStep = "", newServicePwd = "";
        boolean mobileDone;
        /** Set when the phone-pick page was loaded: HomeInfo then answers with the quote (until the application is sent). */
        boolean quoting;
        /** Wage (Moxie debit-card import): "0" none, "5" importing, "2" done, "6" failed; when it was reported. */
        String wage = "0";
        long wageAt;
        String debitCardId = "", avatar = "";
        List<Card> cards = new ArrayList<>();
        Task task;
        List<Task> tasks = new ArrayList<>();
        long wallet, withdrawn;
        List<Trans> trans = new ArrayList<>();
        List<Msg> msgs = new ArrayList<>();
        Set<String> read = new LinkedHashSet<>();
        List<Object> reports = new ArrayList<>(), shares = new ArrayList<>(), channelVisits = new ArrayList<>();
        List<String> sharedContacts = new ArrayList<>();
        int ocrUsed;
        String ocrDay = "";
    }

    /** An application and, once approved and paid out, its loan. */
    static class Task {
        String taskId, phone, memory, cardId = "";
        long createdAt, submittedAt, decidedAt, rejectUntil, borrowAt, cashAt, settledAt;
        boolean approved, feePaid;
        /** Amounts in cents: principal, weekly interest, weekly management fee, service fee. */
        long amount, weekFee, weekManage, serviceFee;
        int weeks;
        List<Inst> insts = new ArrayList<>();
    }

    static class Inst {
        int num;
        String accountNum;
        long due, capital, fee, paid, paidAt;
    }

    static class Card {
        String id, no, bankCode, bankName;
        long addedAt;
    }

    static class Trans {
        String id, type, typeName, status, remark, bankName, paymentName, icon;
        long amount, charge, time;
    }

    static class Msg {
        String id, type, title, content, pic;
        long time;
    }
}
