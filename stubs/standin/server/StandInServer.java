// Stand-in for the app's backend server (not available here): a small JDK HTTP server answering every RPC
// operation the app calls (MPRpc posts to <server>/rpc with the "Operation-Type" header) from state it keeps:
// users made by initUserDevice with their cash and counts (answers add to both), merge cards of each status,
// time-limited withdrawals, withdrawal records, content items, ad-slot configs, cash options. Answers carry code "200" on success.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StandInServer {

    public static final int DEFAULT_PORT = 18765;
    private static final int PAGE_SIZE = 10;
    private static final int MAX_IMAGE_BYTES = 2 * 1024 * 1024;
    /** The daily tiers (right answers of the day) and what each one's draw pays. */
    private static final List<Integer> TIERS = List.of(100, 200, 300, 400);
    private static final double[] TIER_CASH = {0.3, 0.36, 0.5, 1.0};
    private static HttpServer server;

    private final Gson gson = new Gson();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final List<Content> contents = new ArrayList<>();
    private final Map<String, String> adSlots = new LinkedHashMap<>();
    private final List<Map<String, Object>> cashOuts = new ArrayList<>();
    private long nextUserId = 10001, nextId = 1;

    /** Starts a server with fresh state on port (0: any free port) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        StandInServer state = new StandInServer();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/rpc", state::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("stand-in server on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT));
    }

    private StandInServer() {
        for (int i = 1; i <= 30; i++) {
            contents.add(new Content(i));
        }
        // the cash options the config service serves; 0.3 is the new users' one
        for (double cash : new double[]{0.3, 1, 5, 20, 50}) cashOuts.add(Map.of("id", nextId++, "cash", cash, "isExpire", cash == 0.3 ? 1 : 0));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String operation = String.valueOf(exchange.getRequestHeaders().getFirst("Operation-Type"));
        JsonObject req;
        try {
            JsonElement body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            req = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            req = new JsonObject();
        }
        byte[] answer = gson.toJson(answer(operation.substring(operation.lastIndexOf("mi.") + 3), req)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private Map<String, Object> answer(String operation, JsonObject req) {
        if (operation.equals("user.v1.device.post")) {
            JsonObject device = req.has("_requestBody") && req.get("_requestBody").isJsonObject() ? req.getAsJsonObject("_requestBody") : new JsonObject();
            User user = users.get(num(device, "userId"));
            if (user == null) {
                user = new User(nextUserId++, str(device, "thirdId"));
                users.put(user.userId, user);
            }
            return ok(user.refresh());
        }
        if (operation.equals("content.v1.list.get")) {
            int page = Math.max(1, (int) num(req, "page"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("page", page);
            result.put("list", page(contents, page));
            return ok(result);
        }
        if (operation.equals("content.v1.barrage.get")) {
            List<Map<String, Object>> barrages = new ArrayList<>();
            for (User user : users.values()) {
                for (Record record : user.records) {
                    barrages.add(Map.of("userName", user.name, "cash", record.cash));
                }
            }
            return ok(barrages);
        }
        if (operation.equals("img.v1.change.post")) {
            return ok(changeImage(str(req, "image")));
        }
        if (operation.equals("acs.v1.adsource.get")) {
            String slot = str(req, "adSource");
            if (slot == null || slot.isEmpty()) return fail("400", "no ad slot");
            String codeId = adSlots.computeIfAbsent(slot, s -> String.valueOf(900000000L + Math.floorMod(s.hashCode(), 100000000)));
            return ok(Map.of("sourceInfoList", List.of(Map.of("codeId", codeId))));
        }
        if (operation.equals("config.v1.get")) {
            return ok(Map.of("APP_CASH_OUTS_JSON", gson.toJson(cashOuts)));
        }
        JsonObject body = req.has("_requestBody") && req.get("_requestBody").isJsonObject() ? req.getAsJsonObject("_requestBody") : req;
        User user = users.get(num(body, "userId"));
        if (user == null) return fail("404", "no such user");
        switch (operation) {
            case "user.v1.info.get":
                return ok(user.refresh());
            case "user.v1.answer.post": {
                double reward = 0;
                if (req.has("isRight") && req.get("isRight").getAsBoolean()) {
                    user.questionNum++;
                    user.dayReadNum++;
                    reward = 0.05;
                    user.cash = round(user.cash + reward);
                }
                user.stageNum = Math.max(user.stageNum, (int) num(req, "maxContinueRight"));
                return ok(Map.of("num", user.questionNum, "rewardCash", reward));
            }
            case "user.v3.cardlist.get": {
                int type = (int) num(req, "type");
                List<Card> cards = new ArrayList<>();
                for (Card card : user.cards) {
                    if (type == 0 || type == 4 && card.status == 1 || type == 1 && card.status == 5
                            || type == 2 && card.status >= 2 && card.status <= 4 || type == 3 && card.status == 6) {
                        cards.add(card.refresh());
                    }
                }
                return ok(page(cards, Math.max(1, (int) num(req, "page"))));
            }
            case "user.v3.mergecardlist.get": {
                Card base = user.card(num(req, "id"));
                if (base == null || base.status != 5) return fail("404", "no such card");
                List<Card> cards = new ArrayList<>();
                for (Card card : user.cards) {
                    if (card != base && card.status == 5) cards.add(card.refresh());
                }
                return ok(cards);
            }
            case "user.v3.mergecard.post": {
                Card base = user.card(num(body, "isMergeId"));
                List<Card> merged = new ArrayList<>();
                for (JsonElement id : body.has("ids") && body.get("ids").isJsonArray() ? body.getAsJsonArray("ids") : new JsonArray()) {
                    Card card = user.card(id.getAsLong());
                    if (card == null || card == base || card.status != 5 || merged.contains(card)) return fail("400", "card can't merge");
                    merged.add(card);
                }
                if (base == null || base.status != 5 || base.residueMergeNum <= 0 || merged.isEmpty()) return fail("400", "card can't merge");
                if (user.mergeCardNum < merged.size()) return fail("401", "not enough merge cards left");
                for (Card card : merged) {
                    base.cash = round(base.cash + card.cash);
                    user.cards.remove(card);
                }
                base.cashDetail = String.format("%.2f元", base.cash);
                base.residueMergeNum--;
                user.mergeCardNum -= merged.size();
                return ok(null);
            }
            case "user.v3.buymergecard.post": {
                // buyNum merge props at 0.1 each from the user's cash, kept only when the merge with them goes through
                long buyNum = num(body, "buyNum");
                double cost = round(buyNum * 0.1);
                if (buyNum <= 0) return fail("400", "nothing to buy");
                if (user.cash < cost) return fail("403", "not enough cash");
                user.mergeCardNum += buyNum;
                Map<String, Object> merged = answer("user.v3.mergecard.post", req);
                if ("200".equals(merged.get("code"))) user.cash = round(user.cash - cost); else user.mergeCardNum -= buyNum;
                return merged;
            }
            case "user.v3.delaywithdraw.post": {
                Card card = user.card(num(req, "id"));
                if (card == null || card.status != 1) return fail("400", "card can't be withdrawn");
                if (user.residueWithdrawNum <= 0) return fail("402", "no withdrawal left today");
                user.cards.remove(card);
                user.withdrawn(card.cash, 2);
                return ok(null);
            }
            case "user.v1.withdrawlist.get": {
                List<Withdrawal> open = new ArrayList<>();
                for (Withdrawal withdrawal : user.withdrawals) {
                    if (withdrawal.refresh().expireTime > 0) open.add(withdrawal);
                }
                return ok(open);
            }
            case "user.v1.withdraw.post": {
                Withdrawal withdrawal = null;
                for (Withdrawal w : user.withdrawals) {
                    if (w.id == num(req, "id") && w.refresh().expireTime > 0) withdrawal = w;
                }
                if (withdrawal == null) return fail("400", "no such withdrawal");
                if (user.residueWithdrawNum <= 0) return fail("402", "no withdrawal left today");
                user.withdrawals.remove(withdrawal);
                return ok(user.withdrawn(withdrawal.withdrawCash, 1));
            }
            case "user.v1.withdrawlog.get": {
                List<Record> records = new ArrayList<>(user.records);
                Collections.reverse(records);
                return ok(page(records, Math.max(1, (int) num(req, "page"))));
            }
            case "user.v1.luckdraw.post": {
                // num 0 is the nine-grid, else a reached daily tier, drawn once. A user who never withdrew gets a
                // time-limited withdrawal (2, nine-grid only), one with withdrawals left today a card to merge within
                // its time and a merge card for it (3), others cash (1); the amounts are ones the boards have cells for.
                int num = (int) num(req, "num");
                if (num != 0 && (!TIERS.contains(num) || user.dayReadNum < num || !user.drawnTiers.add(num))) return fail("400", "tier not open");
                int type = num == 0 && user.isWithdraw == 0 ? 2 : user.residueWithdrawNum > 0 ? 3 : 1;
                double reward = num == 0 ? 0.3 : TIER_CASH[TIERS.indexOf(num)];
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("type", type);
                if (type == 1) {
                    user.cash = round(user.cash + reward);
                    result.put("rewardCash", reward);
                } else if (type == 2) {
                    Withdrawal withdrawal = new Withdrawal(reward, 30 * 60);
                    user.withdrawals.add(withdrawal);
                    result.put("userWithdraw", List.of(withdrawal.refresh()));
                    result.put("expire", withdrawal.expireTime);
                } else {
                    Card card = new Card(5, reward);
                    user.cards.add(card);
                    user.mergeCardNum++;
                    result.put("mergeCardNum", 1);
                    result.put("userWithdraw", List.of(card.withdrawal()));
                    result.put("expire", card.expiryTime);
                }
                // the cards waiting for a merge, as many as the reminder shows
                List<Map<String, Object>> toMerge = new ArrayList<>();
                for (Card card : user.cards) {
                    if (card.status == 5 && card.refresh().expiryTime > 0 && toMerge.size() < 3) toMerge.add(card.withdrawal());
                }
                result.put("rewardUserWithdraw", toMerge);
                result.put("cash", user.cash);
                return ok(result);
            }
            case "user.v1.log.post":
                user.logs++;
                return ok(null);
            case "user.v1.wxbind.post": {
                String code = str(req, "code");
                if (code == null || code.isEmpty()) return fail("400", "no code");
                user.isLogin = 1;
                user.unionId = "wx" + code;
                return ok(Map.of("access_token", "token-" + user.userId + "-" + code, "openid", "openid-" + user.userId));
            }
            default:
                return fail("404", "unknown operation " + operation);
        }
    }

    private Map<String, Object> changeImage(String image) {
        Map<String, Object> change = new LinkedHashMap<>();
        int size;
        try {
            size = image == null ? 0 : Base64.getMimeDecoder().decode(image).length;
        } catch (IllegalArgumentException e) {
            size = 0;
        }
        change.put("status", size == 0 ? 50200 : size > MAX_IMAGE_BYTES ? 50205 : 10000);
        change.put("image", size == 0 || size > MAX_IMAGE_BYTES ? null : image);
        return change;
    }

    private <T> List<T> page(List<T> list, int page) {
        int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    private static Map<String, Object> ok(Object result) {
        Map<String, Object> answer = fail("200", "success");
        if (result != null) answer.put("result", result);
        return answer;
    }

    private static Map<String, Object> fail(String code, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("currentTime", System.currentTimeMillis());
        return answer;
    }

    private static long num(JsonObject o, String name) {
        try {
            return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsLong() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static double round(double cash) {
        return Math.round(cash * 100) / 100.0;
    }

    /** No spaces: the app strips every space from an answer before parsing it. */
    private static String now() {
        return new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss").format(new Date());
    }

    private final class User {
        final long userId;
        final String name, img = "", thirdId, registerTime = String.valueOf(System.currentTimeMillis());
        String unionId = "", attribution = "natural";
        int isLogin, level = 1, stageNum, questionNum, isWithdraw, isWithdrawDay, dayReadNum, residueWithdrawNum = 3,
                mergeCardNum = 1, userStatus, medal, page = 1, indexNum;
        double cash, cashOut;
        List<Map<String, Object>> dayLucks;
        transient int logs;
        final transient Set<Integer> drawnTiers = new HashSet<>();
        final transient List<Card> cards = new ArrayList<>();
        final transient List<Withdrawal> withdrawals = new ArrayList<>();
        final transient List<Record> records = new ArrayList<>();

        User(long userId, String thirdId) {
            this.userId = userId;
            this.name = "用户" + userId;
            this.thirdId = thirdId == null || thirdId.isEmpty() ? "-1" : thirdId;
            double[] cash = {0.3, 0.5, 0.8, 1.0, 0.2, 0.3, 0.4, 0.6};
            int[] status = {1, 2, 3, 4, 5, 5, 5, 6};
            for (int i = 0; i < cash.length; i++) cards.add(new Card(status[i], cash[i]));
            withdrawals.add(new Withdrawal(0.3, 30 * 60));
            withdrawals.add(new Withdrawal(0.5, 2 * 60 * 60));
        }

        User refresh() {
            dayLucks = new ArrayList<>();
            for (int num : TIERS) dayLucks.add(Map.of("num", num, "isLuck", drawnTiers.contains(num) ? 2 : dayReadNum >= num ? 1 : 0));
            return this;
        }

        Card card(long id) {
            for (Card card : cards) {
                if (card.id == id) return card;
            }
            return null;
        }

        Record withdrawn(double amount, int type) {
            residueWithdrawNum--;
            isWithdraw = 1;
            isWithdrawDay = 1;
            cashOut = round(cashOut + amount);
            Record record = new Record(amount, type);
            records.add(record);
            return record;
        }
    }

    private final class Card {
        final long id = nextId++;
        final transient long deadline;
        int status, isMerge, residueMergeNum;
        double cash;
        String lockedDetail, cashDetail;
        long expiryTime, stageExpireTime;

        Card(int status, double cash) {
            this.status = status;
            this.cash = cash;
            this.cashDetail = String.format("%.2f元", cash);
            this.isMerge = status == 5 ? 1 : 0;
            this.residueMergeNum = status == 5 ? 3 : 0;
            this.lockedDetail = status == 2 ? "再答10题解锁" : status == 3 ? "明日解锁" : null;
            this.deadline = status == 6 ? 0 : System.currentTimeMillis() + (status == 4 ? 2 : 24) * 3600_000L;
            this.stageExpireTime = status == 6 ? 0 : (deadline - System.currentTimeMillis()) / 1000;
        }

        Card refresh() {
            expiryTime = Math.max(0, (deadline - System.currentTimeMillis()) / 1000);
            return this;
        }

        /** The card as a draw's delayed withdrawal (type 3). */
        Map<String, Object> withdrawal() {
            return Map.of("id", id, "type", 3, "withdrawCash", cash, "expireTime", refresh().expiryTime, "isExplain", 0);
        }
    }

    private final class Withdrawal {
        final long id = nextId++;
        final transient long deadline;
        final int type = 1, isExplain = 0;
        final double withdrawCash;
        long expireTime;

        Withdrawal(double withdrawCash, long seconds) {
            this.withdrawCash = withdrawCash;
            this.deadline = System.currentTimeMillis() + seconds * 1000;
        }

        Withdrawal refresh() {
            expireTime = Math.max(0, (deadline - System.currentTimeMillis()) / 1000);
            return this;
        }
    }

    private final class Record {
        final long id = nextId++;
        final double cash;
        final int type, status = 1;
        final String createTime = now();

        Record(double cash, int type) {
            this.cash = cash;
            this.type = type;
        }
    }

    private static final class Content {
        final String vid, token, question, answerOne, answerTwo;
        final boolean answerOneRight, answerTwoRight;
        final int answerState = 0;

        Content(int i) {
            vid = "v" + i;
            token = "token-" + i;
            question = "第" + i + "题：" + i + "+" + i + "=?";
            answerOneRight = i % 2 == 1;
            answerTwoRight = !answerOneRight;
            int one = answerOneRight ? 2 * i : 2 * i + 1, two = answerOneRight ? 2 * i + 1 : 2 * i;
            // "text|value", the shape the feed parses
            answerOne = one + "|" + one;
            answerTwo = two + "|" + two;
        }
    }
}
