// Stands in for the app's HTTP backend (the *.do form POSTs and the set_tokenkey.do GET on port 8080, JSON answers)
// and for the Naver profile API (GET /v1/nid/me); all state is kept in memory.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.IntUnaryOperator;
import java.util.function.Predicate;

public class BackendStandIn {

    // State a test may check or seed. Members keep "pw" and "ssid" here; answers never carry them.
    public final Map<Integer, Map<String, Object>> members = new LinkedHashMap<>();
    public final Map<Integer, Map<String, Object>> places = new LinkedHashMap<>();   // key: member sid
    public final Map<Integer, Map<String, Object>> devices = new LinkedHashMap<>();
    public final Map<Integer, Map<String, Object>> remotes = new LinkedHashMap<>();
    public final Map<Integer, Map<String, Object>> buttons = new LinkedHashMap<>();  // learned IR keys
    public final Map<String, Map<String, Object>> weather = new LinkedHashMap<>();   // key: area_code

    private final Map<String, Map<String, Object>> naver = new HashMap<>();
    private final Map<String, Function<Map<String, String>, Map<String, Object>>> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** When not 0, every request is answered with this status and an empty body (a test sets it back to 0). */
    public volatile int emptyAnswer;
    private HttpServer server;
    private ExecutorService executor;
    private int next = 1;

    // ---- seed data ----
    static final String[][] AREAS = {   // area_code, area, city_code, city, dong_code, dong
        {"11", "서울특별시", "11680", "강남구", "1168010100", "역삼동"},
        {"11", "서울특별시", "11680", "강남구", "1168010500", "삼성동"},
        {"11", "서울특별시", "11110", "종로구", "1111010100", "청운동"},
        {"26", "부산광역시", "26350", "해운대구", "2635010500", "우동"},
        {"26", "부산광역시", "26350", "해운대구", "2635010600", "중동"},
        {"41", "경기도", "41390", "시흥시", "4139010100", "대야동"}};
    static final String[][] KINDS = {   // fac_type, fac_kind, kind_name
        {"1", "101", "벽걸이형"}, {"1", "102", "스탠드형"}, {"2", "201", "일반형"}, {"2", "202", "타워형"},
        {"3", "301", "공기청정기"}, {"3", "302", "제습기"}, {"4", "401", "TV"}, {"4", "402", "셋톱박스"},
        {"5", "501", "전열교환기"}, {"6", "601", "보일러"}, {"6", "602", "전기난로"}, {"7", "701", "가습기"},
        {"8", "801", "롤 블라인드"}, {"8", "802", "버티컬 블라인드"}};
    static final String[][] BRANDS = {{"samsung", "삼성전자"}, {"lg", "LG전자"}};   // brand_id, brand_name, for every fac_type
    static final Map<String, List<String>> ROOMS = new LinkedHashMap<>();
    static {
        ROOMS.put("주거/숙박", Arrays.asList("침실", "거실", "주방"));
        ROOMS.put("상점/음식점", Arrays.asList("홀", "룸", "주방", "사무실"));
        ROOMS.put("사무시설", Arrays.asList("사무실", "회의실", "전산실", "휴게실", "연구실"));
        ROOMS.put("교실", Arrays.asList("교실", "교무실", "회의실", "음악실", "실험실", "연구실", "강당실"));
        ROOMS.put("공장/창고", Arrays.asList("사무실", "회의실", "공장동", "휴게실", "식당", "주방"));
        ROOMS.put("의료/병실", Arrays.asList("입원실", "진료실", "치료동", "간호사실", "복도(대기실)"));
    }
    // btn_1..btn_7 state of a new remote by fac_type (index 0 unused); "-1" = no such key
    static final String[][] BTN_DEFAULT = {null,
        {"1", "0", "0", "24", "22", "-1", "0"}, {"1", "0", "0", "-1", "-1", "-1", "0"}, {"1", "0", "0", "-1", "-1", "-1", "0"},
        {"1", "1", "1", "1", "-1", "-1", "0"}, {"1", "0", "0", "-1", "-1", "-1", "0"}, {"1", "1", "0", "0", "-1", "45", "-1"},
        {"1", "0", "0", "-1", "-1", "-1", "0"}, {"1", "5", "0", "-1", "-1", "5", "-1"}};
    // sensor limits low/high: temp, humi, co2, voc, dust_pm_10, dust_pm_25
    static final String[] SENSORS = {"temp", "humi", "co2", "voc", "dust_pm_10", "dust_pm_25"};
    static final double[][] LIMITS = {{18, 26}, {40, 60}, {400, 1000}, {0, 500}, {0, 80}, {0, 35}};

    BackendStandIn() {
        weather.put("11", row("temp", "21.5", "humi", "45", "now_weather", "1", "find_dust", "32", "ultrafine_dust", "15", "co2", "410"));
        weather.put("26", row("temp", "23.0", "humi", "60", "now_weather", "3", "find_dust", "25", "ultrafine_dust", "11", "co2", "405"));
        weather.put("41", row("temp", "20.8", "humi", "50", "now_weather", "2", "find_dust", "41", "ultrafine_dust", "22", "co2", "420"));
        members();
        place();
        hubs();
        ai();
        remoteRoutes();
        irRoutes();
    }

    // ---------------- members ----------------
    private void members() {
        on("id_check", p -> blank(p.get("id")) ? r("-1", null)
                : r(find(members, m -> p.get("id").equals(m.get("id"))) == null ? "0" : "1", null));
        on("sign_up", p -> {
            if (blank(p.get("id")) || blank(p.get("pw"))) return r("-1", null);
            int lt = num(p.get("login_type"), 0);
            Map<String, Object> m = find(members, x -> p.get("id").equals(x.get("id")) && Integer.valueOf(lt).equals(x.get("login_type")));
            if (m != null) return r("1", view(m));
            m = newMember(p, lt);
            m.put("pw", p.get("pw"));
            loggedIn(m);
            return r("0", view(m));
        });
        on("login", p -> {
            Map<String, Object> m = find(members, x -> Integer.valueOf(0).equals(x.get("login_type"))
                    && eq(p.get("id"), x.get("id")) && eq(p.get("pw"), x.get("pw")));
            if (m == null) return r("1", null);
            loggedIn(m);
            return r("0", view(m));
        });
        // With an ssid: the SNS sign-in ("0" new member -> profile form, "1" known member). Without one: the profile
        // form of a new SNS member (LoginInfoActivity), matched by id + login_type or to the pending SNS member.
        on("sns_login", p -> {
            Integer lt = num(p.get("login_type"));
            String ssid = p.get("ssid"), id = blank(p.get("id")) ? null : p.get("id");
            if (lt == null || (ssid == null && id == null)) return r("-1", new LinkedHashMap<>());
            Map<String, Object> m = find(members, x -> lt.equals(x.get("login_type"))
                    && ((ssid != null && ssid.equals(x.get("ssid"))) || (id != null && id.equals(x.get("id")))));
            if (m == null && ssid == null) m = find(members, x -> lt.equals(x.get("login_type")) && x.containsKey("pending"));
            if (m == null) {
                m = newMember(p, lt);
                if (ssid == null) { loggedIn(m); return r("1", view(m)); }
                m.put("ssid", ssid);
                m.put("pending", true);
                return r("0", view(m));
            }
            if (ssid != null) {
                m.put("ssid", ssid);
                if (m.containsKey("pending")) return r("0", view(m));
            } else {
                m.put("id", id);
                profile(m, p);
                m.remove("pending");
            }
            loggedIn(m);
            return r("1", view(m));
        });
        on("set_mbr_edit", p -> {
            Map<String, Object> m = members.get(num(p.get("m_sid")));
            if (m == null) return r("-1", null);
            String pw = p.get("pw");
            if (!blank(pw)) m.put("pw", pw);
            profile(m, p);
            return r("0", view(m));
        });
        on("set_new_pw", p -> {
            String mail = p.get("e_mail");
            if (blank(mail) || !mail.contains("@")) return r("-1", null);
            Map<String, Object> m = find(members, x -> mail.equals(x.get("id")));
            if (m == null) return r("2", null);
            m.put("pw", Long.toString(System.nanoTime() % 100000000L, 36));   // the new password "mailed" to the member
            return r("0", null);
        });
        on("set_tokenkey", p -> {   // GET
            Map<String, Object> m = members.get(msid(p));
            if (m == null || blank(p.get("token_key"))) return r("0", null);
            m.put("token_key", p.get("token_key"));
            return r("1", null);
        });
    }

    private Map<String, Object> newMember(Map<String, String> p, int loginType) {
        Map<String, Object> m = row("sid", next++, "id", blank(p.get("id")) ? null : p.get("id"), "login_type", loginType,
                "alarm_type", 1, "level", 1, "login_cnt", 0, "regdate", now(), "delflag", "0");
        profile(m, p);
        members.put((Integer) m.get("sid"), m);
        return m;
    }

    private static void profile(Map<String, Object> m, Map<String, String> p) {
        for (String k : new String[]{"nick", "gender", "age", "birthday", "os", "os_ver", "model"})
            if (p.get(k) != null) m.put(k, p.get(k));
    }

    private static void loggedIn(Map<String, Object> m) {
        m.put("login_cnt", (Integer) m.get("login_cnt") + 1);
        m.put("login_date", now());
    }

    private static Map<String, Object> view(Map<String, Object> m) {
        Map<String, Object> v = new LinkedHashMap<>(m);
        v.keySet().removeAll(Arrays.asList("pw", "ssid", "pending"));
        return v;
    }

    /** Registers the Naver profile answered for this access token (GET /v1/nid/me with "Bearer <token>"). */
    public synchronized void naverProfile(String accessToken, String id, String email, String nick, String gender, String birthday) {
        // The profile is stored under the key "nick", where the real Naver profile API answers
        // "nickname"; the other values go back exactly as registered.
        naver.put(accessToken, row("id", id, "email", email, "nick", nick, "gender", gender, "birthday", birthday));
    }

    // ---------------- place, areas, weather ----------------
    static final String[] PLACE_KEYS = {"name", "area_code", "city_code", "dong_code", "area", "city", "dong",
            "building_use", "floor", "building_size", "direction", "build_year", "man_cnt"};

    private void place() {
        on("set_place", p -> {
            Integer ms = num(p.get("m_sid"));
            if (!members.containsKey(ms) || blank(p.get("area_code"))) return r("-1", null);
            Map<String, Object> pl = places.computeIfAbsent(ms, k -> row("sid", next++, "m_sid", k));
            for (String k : PLACE_KEYS) if (p.get(k) != null) pl.put(k, p.get(k));
            return r("0", null);
        });
        on("get_place", p -> {
            Integer ms = msid(p);
            return ms == null ? r("-1", null) : r("0", places.get(ms));
        });
        on("get_area_list", p -> {
            Integer type = num(p.get("area_type"));
            if (type == null || type < 0 || type > 2 || (type > 0 && blank(p.get("area_code")))
                    || (type == 2 && blank(p.get("city_code")))) return r("-1", null);
            List<Object> list = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (String[] a : AREAS) {
                if (type > 0 && !a[0].equals(p.get("area_code")) || type == 2 && !a[2].equals(p.get("city_code"))) continue;
                if (seen.contains(a[type * 2])) continue;
                seen.add(a[type * 2]);
                Map<String, Object> e = row("area_code", a[0], "area", a[1]);
                if (type > 0) e.putAll(row("city_code", a[2], "city", a[3]));
                if (type > 1) e.putAll(row("dong_code", a[4], "dong", a[5]));
                e.put("area_type", type);
                list.add(e);
            }
            return r("0", list);
        });
        on("get_weather", p -> {
            Integer ms = msid(p);
            if (!members.containsKey(ms)) return r("-1", null);
            if (!places.containsKey(ms)) return r("-2", null);
            Map<String, Object> w = weather.get(String.valueOf(places.get(ms).get("area_code")));
            if (w == null) return r("-3", null);
            Map<String, Object> v = new LinkedHashMap<>(w);
            v.put("weather_code", w.get("now_weather"));
            v.put("icon_code", w.get("now_weather"));
            return r("0", v);
        });
    }

    // ---------------- hubs ----------------
    private void hubs() {
        on("get_device_list", p -> {
            Integer ms = num(p.get("m_sid"));
            if (!members.containsKey(ms)) return r("-1", null);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> d : devices.values()) if (ms.equals(d.get("m_sid"))) list.add(deviceView(d));
            return r("0", list);
        });
        on("get_device_info", p -> {
            Map<String, Object> d = device(p);
            return d == null ? r("-1", null) : r("0", deviceView(d));
        });
        on("set_device_info", p -> {   // registers the hub announced by DEVIN;<serial> to the member
            Integer ms = num(p.get("m_sid"));
            String sn = p.get("s_num");
            if (!members.containsKey(ms) || blank(sn) || blank(p.get("name"))) return r("-1", null);
            Map<String, Object> d = find(devices, x -> sn.equals(x.get("s_num")));
            if (d == null) {
                d = row("sid", next++, "s_num", sn, "conn_flag", "1", "work_type", "0", "season_type", "0", "in_flag", "0",
                        "ai_mode", "1", "temp", "24.5", "humi", "45", "co2", "650", "voc", "120", "dust_pm_10", "35",
                        "dust_pm_25", "18", "illuminance", "300", "in_room", "1");
                devices.put((Integer) d.get("sid"), d);
            }
            Map<String, Object> pl = places.get(ms);
            String use = pl == null || pl.get("building_use") == null ? "주거/숙박" : (String) pl.get("building_use");
            d.put("m_sid", ms);
            d.put("name", p.get("name"));
            d.put("building_use", use);
            d.put("room", ROOMS.getOrDefault(use, new ArrayList<>()).contains(p.get("name")) ? p.get("name") : "직접입력");
            for (String k : new String[]{"room_floor", "room_size", "room_direction", "room_man_cnt"}) d.put(k, p.get(k));
            return r("0", deviceView(d));
        });
        on("set_device_remove", p -> {
            Map<String, Object> d = device(p);
            if (d == null) return r("-1", null);
            devices.remove(d.get("sid"));
            for (Object rid : new ArrayList<>(remotes.keySet())) if (d.get("sid").equals(remotes.get(rid).get("did"))) dropRemote(rid);
            return r("0", deviceView(d));
        });
        on("get_room_list", p -> {
            String use = p.get("building_use");
            if (blank(use)) return r("-1", null);
            List<String> names = new ArrayList<>(ROOMS.getOrDefault(use, new ArrayList<>()));
            names.add("기타");
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < names.size(); i++) list.add(row("name", names.get(i), "num", i + 1, "buse_name", use));
            return r("0", list);
        });
        on("get_env", p -> {
            if (blank(p.get("did"))) return r("-1", null);
            Map<String, Object> d = device(p);
            if (d == null) return r("2", null);
            Map<String, Object> e = readings(d, false);
            List<Object> onoff = new ArrayList<>();
            for (Map<String, Object> rm : remotes.values())
                if (d.get("sid").equals(rm.get("did")))
                    onoff.add(row("remote_name", rm.get("name"), "onoff_flag", rm.get("onoff_flag"), "fac_type", rm.get("fac_type")));
            e.put("remote_onoff_list", onoff);
            for (String k : new String[]{"sid", "s_num", "conn_flag", "work_type"}) e.put(k, String.valueOf(d.get(k)));
            return r("0", e);
        });
    }

    private Map<String, Object> device(Map<String, String> p) {
        Map<String, Object> d = devices.get(num(p.get("did")));
        Integer ms = msid(p);
        return d == null || (ms != null && !ms.equals(d.get("m_sid"))) ? null : d;
    }

    private Map<String, Object> deviceView(Map<String, Object> d) {
        Map<String, Object> v = new LinkedHashMap<>();
        d.forEach((k, x) -> v.put(k, x == null ? null : String.valueOf(x)));
        String env = (String) readings(d, false).get("env");
        v.put("did", v.get("sid"));
        v.put("env", env);
        v.put("serial_number", d.get("s_num"));
        v.put("room_type", d.get("room"));
        v.put("power_state", "0".equals(d.get("work_type")) ? "0" : "1");
        v.put("air_state", env);
        v.put("work_mode", Integer.parseInt((String) d.get("work_type")));
        return v;
    }

    /** The device's readings with their grades: Env scale (ai=false: co2/dust/voc 1..10) or Ai scale (1..3). */
    private static Map<String, Object> readings(Map<String, Object> d, boolean ai) {
        Map<String, Object> e = new LinkedHashMap<>();
        for (String k : SENSORS) e.put(k, d.get(k));
        e.put("illuminance", d.get("illuminance"));
        e.put("in_room", d.get("in_room"));
        double t = dbl(d.get("temp")), h = dbl(d.get("humi"));
        e.put("temp_env", band(t, LIMITS[0], 2));
        e.put("humi_env", band(h, LIMITS[1], 10));
        int co2 = ten(dbl(d.get("co2")), 600, 2000), voc = ten(dbl(d.get("voc")), 200, 1000);
        int pm10 = ten(dbl(d.get("dust_pm_10")), 30, 150), pm25 = ten(dbl(d.get("dust_pm_25")), 15, 75);
        String[] keys = {"co2_env", "voc_env", "dpm10_env", "dpm25_env"};
        int[] grades = {co2, voc, pm10, pm25};
        for (int i = 0; i < 4; i++) e.put(keys[i], String.valueOf(ai ? (grades[i] >= 8 ? 3 : grades[i] >= 5 ? 2 : 1) : grades[i]));
        double lx = dbl(d.get("illuminance"));
        e.put("lx_env", lx < 100 ? "1" : lx < 200 ? "2" : lx <= 1000 ? "3" : lx <= 2000 ? "4" : "5");
        e.put("env", String.valueOf(Math.min(Math.min(co2, voc), Math.min(pm10, pm25))));
        return e;
    }

    static String band(double v, double[] lim, double margin) { // 1/5 bad, 2/4 normal, 3 good
        return v < lim[0] - margin ? "1" : v < lim[0] ? "2" : v <= lim[1] ? "3" : v <= lim[1] + margin ? "4" : "5";
    }

    static int ten(double v, double good, double bad) {   // 10 good .. 1 bad
        return v <= good ? 10 : v >= bad ? 1 : 10 - (int) Math.round(9 * (v - good) / (bad - good));
    }

    // ---------------- AI ----------------
    private void ai() {
        on("get_ai", p -> aiAnswer(p, d -> true));
        on("set_ai_onoff", p -> aiAnswer(p, d -> {
            Integer f = num(p.get("onoff_flag"));
            if (f == null || f < 0 || f > 1) return false;
            d.put("work_type", f == 1 ? d.get("ai_mode") : "0");
            return true;
        }));
        on("set_ai_season", p -> aiAnswer(p, d -> {
            Integer s = num(p.get("season_type"));
            if (s == null || s < 0 || s > 2) return false;
            d.put("season_type", String.valueOf(s));
            return true;
        }));
        on("set_ai_mode", p -> aiAnswer(p, d -> {
            Integer w = num(p.containsKey("work_type") ? p.get("work_type") : p.get("mode"));
            if (w == null || w < 1 || w > 4) return false;
            d.put("work_type", String.valueOf(w));
            d.put("ai_mode", String.valueOf(w));
            return true;
        }));
    }

    private Map<String, Object> aiAnswer(Map<String, String> p, Predicate<Map<String, Object>> change) {
        if (blank(p.get("did"))) return r("-1", null);
        Map<String, Object> d = device(p);
        if (d == null) return r("2", null);
        if (!change.test(d)) return r("-1", null);
        Map<String, Object> a = readings(d, true);
        for (int i = 0; i < SENSORS.length; i++) {
            a.put(SENSORS[i] + "_limit_low", fmt(LIMITS[i][0]));
            a.put(SENSORS[i] + "_limit_high", fmt(LIMITS[i][1]));
        }
        a.put("work_type", d.get("work_type"));
        a.put("season_type", d.get("season_type"));
        a.put("did", String.valueOf(d.get("sid")));
        a.put("ir_type", "0");
        a.put("conn_flag", d.get("conn_flag"));
        return r("0", a);
    }

    // ---------------- remotes ----------------
    private void remoteRoutes() {
        on("get_fac_kind_list", p -> {
            String f = p.get("fac_type");
            if (blank(f)) return r("-1", null);
            List<Object> list = new ArrayList<>();
            for (String[] k : KINDS) if (k[0].equals(f)) list.add(row("fac_kind", k[1], "kind_name", k[2], "fac_type", k[0]));
            return list.isEmpty() ? r("2", null) : r("0", list);
        });
        on("get_brand_list", p -> {
            Integer f = num(p.get("fac_type"));
            if (f == null) return r("-1", null);
            if (f < 1 || f > 8) return r("2", null);
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < BRANDS.length; i++)
                list.add(row("sid", String.valueOf(f * 10 + i + 1), "fac_type", String.valueOf(f), "brand_id", BRANDS[i][0], "brand_name", BRANDS[i][1]));
            return r("0", list);
        });
        on("get_remote_type_list", p -> {
            Map<String, Object> rm = remote(p);
            if (rm == null) return r("2", null);
            List<Object> list = new ArrayList<>();
            for (int n = 1; n <= 2; n++) list.add(codeSet(rm, n));
            return r("0", list);
        });
        on("set_remote_add", p -> {
            Integer ms = num(p.get("m_sid")), f = num(p.get("fac_type"));
            Map<String, Object> d = device(p);
            if (!members.containsKey(ms) || d == null || f == null || f < 1 || f > 8 || blank(p.get("name"))) return r("-1", null);
            int sid = next++;
            String brand = p.get("brand_id") == null ? "0" : p.get("brand_id");
            Map<String, Object> rm = row("sid", String.valueOf(sid), "remote_id", String.valueOf(sid), "name", p.get("name"),
                    "m_sid", ms, "did", d.get("sid"), "s_num", d.get("s_num"), "fac_type", String.valueOf(f),
                    "fac_kind", p.get("fac_kind"), "fac_cnt", p.get("fac_cnt"),
                    "control_type", p.getOrDefault("control_type", "0"), "brand_id", brand, "brand_name", p.get("brand_name"),
                    "set_year", p.get("set_year"), "ir_type", "-1", "reg_flag", "-1", "type", brand.equals("0") || brand.isEmpty() ? 0 : 1,
                    "onoff_flag", "0");
            for (int i = 0; i < 7; i++) rm.put("btn_" + (i + 1), BTN_DEFAULT[f][i]);
            remotes.put(sid, rm);
            return r("0", String.valueOf(sid));
        });
        on("set_remote_type", p -> {   // the code set picked in MatchRemoteActivity
            Map<String, Object> rm = remote(p);
            if (rm == null) return r("2", null);
            Integer type = num(p.get("remote_type"));
            if (type == null) return r("-1", null);
            Map<String, Object> set = codeSet(rm, type % 100);
            for (int i = 1; i <= 7; i++) if ("-1".equals(set.get("btn_" + i))) rm.put("btn_" + i, "-1");
            rm.put("remote_type", String.valueOf(type));
            rm.put("ir_type", "0");
            rm.put("reg_flag", "0");
            return r("0", num((String) rm.get("sid")));
        });
        on("set_remote_modify", p -> {
            Map<String, Object> rm = remote(p);
            if (rm == null) return r("2", null);
            for (String k : new String[]{"name", "fac_cnt", "set_year"}) if (!blank(p.get(k))) rm.put(k, p.get(k));
            return r("0", null);
        });
        on("set_remote_remove", p -> {   // remote_id_list: one id or several, comma-separated
            Integer ms = num(p.get("m_sid"));
            String ids = p.containsKey("remote_id_list") ? p.get("remote_id_list") : p.get("remote_id");
            if (!members.containsKey(ms) || blank(ids)) return r("-1", null);
            int removed = 0;
            for (String id : ids.split(",")) {
                Map<String, Object> rm = remotes.get(num(id.trim()));
                if (rm != null && ms.equals(rm.get("m_sid"))) { dropRemote(num(id.trim())); removed++; }
            }
            if (removed == 0) return r("2", null);
            return r("0", remoteList(ms, num(p.get("did"))));
        });
        on("get_remote_list", p -> {
            Integer ms = num(p.get("m_sid"));
            Map<String, Object> d = device(p);
            if (!members.containsKey(ms) || d == null) return r("-1", null);
            return r("0", remoteList(ms, (Integer) d.get("sid")));
        });
        on("get_remote", p -> {
            Map<String, Object> rm = remote(p);
            return rm == null ? r("2", null) : r("0", info(rm));
        });
        on("set_remote_control", p -> {   // btn_type 1..6 (fixed key) or ir_id (learned key)
            Map<String, Object> rm = remote(p);
            if (rm == null) return r("2", null);
            if (p.containsKey("ir_id")) {
                Map<String, Object> b = button(rm, p.get("ir_id"));
                if (b == null || !Boolean.TRUE.equals(b.get("learned"))) return r("3", null);
                String code = (String) b.get("ir_code");
                if (code.startsWith("01-")) rm.put("onoff_flag", code.equals("01-00") ? "1" : code.equals("01-01") ? "0" : flip(rm.get("onoff_flag")));
            } else {
                Integer bt = num(p.get("btn_type"));
                if (bt == null || bt < 1 || bt > 6) return r("-1", null);
                control(rm, bt);
            }
            return r("0", info(rm));
        });
        on("set_ir_def_control", p -> {   // test a code set's key (btn_type + remote_type) or a learned key (ir_id)
            Map<String, Object> rm = remote(p);
            if (rm == null) return r("2", null);
            if (p.containsKey("ir_id")) {
                Map<String, Object> b = button(rm, p.get("ir_id"));
                return b != null && Boolean.TRUE.equals(b.get("learned")) ? r("0", null) : r("3", null);
            }
            return num(p.get("btn_type")) == null || blank(p.get("remote_type")) ? r("-1", null) : r("0", null);
        });
    }

    private Map<String, Object> remote(Map<String, String> p) {
        Map<String, Object> rm = remotes.get(num(p.get("remote_id")));
        Integer ms = num(p.get("m_sid"));
        return rm == null || (ms != null && !ms.equals(rm.get("m_sid"))) ? null : rm;
    }

    private List<Object> remoteList(Integer ms, Integer did) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> rm : remotes.values())
            if (ms.equals(rm.get("m_sid")) && (did == null || did.equals(rm.get("did")))) list.add(new LinkedHashMap<>(rm));
        return list;
    }

    private void dropRemote(Object rid) {
        remotes.remove(rid);
        buttons.values().removeIf(b -> String.valueOf(rid).equals(b.get("remote_id")));
    }

    private static Map<String, Object> codeSet(Map<String, Object> rm, int n) {
        int f = Integer.parseInt((String) rm.get("fac_type"));
        Map<String, Object> s = row("remote_type", String.valueOf(f * 100 + n), "remote_id", rm.get("sid"), "m_sid", String.valueOf(rm.get("m_sid")));
        for (int i = 1; i <= 7; i++) s.put("btn_" + i, n == 2 && (i == 5 || i == 6) ? "-1" : "1");
        if (f == 1) s.put("btn_3", n == 1 ? "1" : "0");
        return s;
    }

    private Map<String, Object> info(Map<String, Object> rm) {
        Map<String, Object> v = new LinkedHashMap<>(rm);
        List<Object> user = new ArrayList<>();
        for (Map<String, Object> b : buttons.values())
            if (rm.get("sid").equals(b.get("remote_id")) && Boolean.TRUE.equals(b.get("learned")))
                user.add(row("sid", String.valueOf(b.get("sid")), "ir_code", b.get("ir_code"), "description", b.get("description")));
        v.put("btn_list_user", user);
        return v;
    }

    /** A fixed key: 1 power, 2 wind / blind level, 3 mode, 4 up, 5 down, 6 timer. */
    private static void control(Map<String, Object> rm, int bt) {
        int f = Integer.parseInt((String) rm.get("fac_type"));
        String temp = f == 1 ? ("1".equals(rm.get("btn_3")) ? "btn_5" : "btn_4") : "btn_6";
        int max = f == 1 ? 30 : f == 6 ? 80 : 10, min = f == 1 ? 16 : f == 6 ? 30 : 0;
        switch (bt) {
            case 1: rm.put("onoff_flag", flip(rm.get("onoff_flag"))); break;
            case 2: step(rm, "btn_2", v -> (v + 1) % (f == 8 ? 11 : 3)); break;
            case 3: step(rm, "btn_3", v -> f == 1 ? (v + 1) % 5 : f == 5 ? (v == 2 ? 10 : v == 10 ? 0 : v + 1) : (v + 1) % 2); break;
            case 4: if (f == 1 || f == 6 || f == 8) step(rm, temp, v -> Math.min(max, v + 1)); break;
            case 5: if (f == 1 || f == 6 || f == 8) step(rm, temp, v -> Math.max(min, v - 1)); break;
            default: if (f != 6 && f != 8) step(rm, "btn_7", v -> (v + 1) % 9);
        }
    }

    private static void step(Map<String, Object> rm, String key, IntUnaryOperator op) {
        Object v = rm.get(key);
        if (v != null && !"-1".equals(v)) rm.put(key, String.valueOf(op.applyAsInt(Integer.parseInt((String) v))));
    }

    private static String flip(Object onoff) { return "1".equals(onoff) ? "0" : "1"; }

    // ---------------- IR buttons ----------------
    private void irRoutes() {
        on("new_ir_ready", p -> {   // answers the ir id the hub is to learn (IRREC;<fac>,<id>)
            Map<String, Object> rm = remote(p);
            if (blank(p.get("m_sid")) || blank(p.get("remote_id"))) return r("-1", null);
            if (rm == null) return r("2", null);
            String code = p.get("ir_code");
            Map<String, Object> b = code == null ? null : find(buttons, x -> rm.get("sid").equals(x.get("remote_id")) && code.equals(x.get("ir_code")));
            if (b == null) {
                long users = buttons.values().stream().filter(x -> rm.get("sid").equals(x.get("remote_id"))).count();
                b = row("sid", next++, "remote_id", rm.get("sid"), "ir_code", code != null ? code : String.format("02-%02d", users + 1), "learned", false);
                buttons.put((Integer) b.get("sid"), b);
            }
            b.put("description", p.get("description"));
            return r("0", String.valueOf(b.get("sid")));
        });
        on("hub_ir_learned", p -> {   // not an app call: the hub stand-in reports a learned key and gets where to tell the app
            Map<String, Object> b = buttons.get(num(p.get("ir_id")));
            if (b == null) return r("2", null);
            Map<String, Object> rm = remotes.get(num((String) b.get("remote_id")));
            if (rm == null || (p.get("s_num") != null && !p.get("s_num").equals(rm.get("s_num")))) return r("2", null);
            b.put("learned", true);
            Map<String, Object> m = members.get(rm.get("m_sid"));
            return r("0", row("remote_id", rm.get("sid"), "ir_id", String.valueOf(b.get("sid")), "m_sid", String.valueOf(rm.get("m_sid")),
                    "id", m == null ? null : m.get("id")));
        });
        on("set_new_ir_btn", p -> {   // ends the set-up of a learned-key remote: its learned keys are its buttons
            Map<String, Object> rm = remote(p);
            if (rm == null) return r("2", null);
            if (((List<?>) info(rm).get("btn_list_user")).isEmpty()) return r("-1", null);
            buttons.values().removeIf(b -> rm.get("sid").equals(b.get("remote_id")) && !Boolean.TRUE.equals(b.get("learned")));
            if ("-1".equals(rm.get("ir_type"))) rm.put("ir_type", "1");
            rm.put("reg_flag", "0");
            return r("0", null);
        });
        on("set_new_ir_edit", p -> {   // ir_id carries the button id
            Map<String, Object> b = button(remotes.get(num(p.get("remote_id"))), p.get("ir_id"));
            if (b == null || blank(p.get("description"))) return r(b == null ? "2" : "-1", null);
            b.put("description", p.get("description"));
            return r("0", null);
        });
        on("set_new_ir_remove", p -> {
            Map<String, Object> b = button(remotes.get(num(p.get("remote_id"))), p.get("ir_id"));
            if (b == null) return r("2", null);
            buttons.remove(b.get("sid"));
            return r("0", null);
        });
    }


    private Map<String, Object> button(Map<String, Object> rm, String id) {
        Map<String, Object> b = buttons.get(num(id));
        return rm == null || b == null || !rm.get("sid").equals(b.get("remote_id")) ? null : b;
    }

    // ---------------- HTTP ----------------
    private void on(String name, Function<Map<String, String>, Map<String, Object>> h) { routes.put("/" + name + ".do", h); }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> p = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        form(body, p);
        if (emptyAnswer != 0) { ex.sendResponseHeaders(emptyAnswer, -1); ex.close(); return; }
        int status = 200;
        Object out;
        Function<Map<String, String>, Map<String, Object>> h = routes.get(path);
        synchronized (this) {
            // The Naver profile API is answered here, on the backend's own address and port,
            // rather than on Naver's own host.
            if (path.equals("/v1/nid/me")) {
                String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
                Map<String, Object> profile = naver.get(auth.startsWith("Bearer ") ? auth.substring(7) : auth);
                if (profile == null) status = 401;
                out = profile == null ? row("resultcode", "024", "message", "Authentication failed")
                        : row("resultcode", "00", "message", "success", "response", profile);
            } else if (h == null) {
                status = 404;
                out = row("result_code", "-1");
            } else try {
                out = h.apply(p);
            } catch (RuntimeException e) {   // a stand-in fault: shown, and answered as bad parameters
                e.printStackTrace();
                out = row("result_code", "-1");
            }
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        String line = "[backend] " + ex.getRequestMethod() + " " + path + " " + p + " -> " + status + " " + new String(bytes, StandardCharsets.UTF_8);
        System.out.println(line.length() > 400 ? line.substring(0, 400) + "..." : line);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** k=v&k=v, URL-decoded (UTF-8) as a form is; a pair without '=' is the value of the blank key. */
    static void form(String s, Map<String, String> p) {
        if (s == null) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int e = pair.indexOf('=');
            p.put(e < 0 ? "" : URLDecoder.decode(pair.substring(0, e), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(e + 1), StandardCharsets.UTF_8));
        }
    }

    // ---------------- small helpers ----------------
    private static Map<String, Object> r(String code, Object response) { return row("result_code", code, "response", response); }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static <T> Map<String, Object> find(Map<T, Map<String, Object>> t, Predicate<Map<String, Object>> f) {
        return t.values().stream().filter(f).findFirst().orElse(null);
    }

    private static Integer msid(Map<String, String> p) {
        return num(p.get("m_sid"));
    }

    private static Integer num(String s) {
        try { return s == null ? null : Integer.valueOf(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    private static int num(String s, int dflt) { return num(s) == null ? dflt : num(s); }

    private static double dbl(Object o) {
        try { return Double.parseDouble(String.valueOf(o)); } catch (NumberFormatException e) { return 0; }
    }

    private static String fmt(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private static boolean eq(String a, Object b) { return a != null && a.equals(b); }

    private static String now() { return LocalDateTime.now().withNano(0).toString().replace('T', ' '); }

    // ---------------- life cycle ----------------
    /** Starts on port (0 = any free port) of the loopback address that "spaceedge.server" names, 127.0.0.1 by default. */
    public static BackendStandIn start(int port) {
        BackendStandIn b = new BackendStandIn();
        try {
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("spaceedge.server", "127.0.0.1")), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        b.server.createContext("/", b::serve);
        b.executor = Executors.newCachedThreadPool();
        b.server.setExecutor(b.executor);
        b.server.start();
        return b;
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendStandIn b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + b.server.getAddress());
        Thread.currentThread().join();
    }
}
