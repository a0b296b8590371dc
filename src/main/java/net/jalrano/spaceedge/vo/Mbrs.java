/*
 * Member profile returned in ResponseResultMbrs: login id and sid, nickname, age, gender,
 * birthday, alarm and login types, level and a token key. It also holds social-login ids, device
 * and OS details, and registration and login dates. level, sid, alarm_type, login_type and
 * login_cnt are ints that stay 0 when their key is missing, so a real 0 cannot be told from an
 * absent one. The other fields are strings that stay null.
 */
package net.jalrano.spaceedge.vo;

public class Mbrs {

    private String age;
    private String birthday;
    private int alarm_type;
    private String gender;
    private String id;
    private int level;
    private int login_type;
    private String nick;
    private int sid;
    private String token_key;

    /**
    "response":
    [{"level":1,
    "delflag":0,
    "token_key":"noti_token_key",
    "os":"a","alarm_type":0,
    "model":"LG-F800L",
    "os_ver":"7.0"}]}
     */
    private String naver_id;
    private String kakao_id;
    private String facebook_id;
    private String google_id;

    private String regdate;
    private String delflag;

    private String login_date;
    private String os;
    private String os_ver;
    private String model;
    private String db_name;

    private int login_cnt;

    /**
     * Setters exist only for the profile, type, level, id, sid and token fields. The social ids,
     * device details, dates and login_cnt change only through mapping.
     */
    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getAlarmType() {
        return alarm_type;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public int getLoginType() {
        return login_type;
    }

    public String getNick() {
        return nick;
    }

    public String getTokenKey() {
        return token_key;
    }

    public int getSid() {
        return sid;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setAlarmType(int alarm_type) {
        this.alarm_type = alarm_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLoginType(int login_type) {
        this.login_type = login_type;
    }

    public void setTokenKey(String token_key) {
        this.token_key = token_key;
    }

}
