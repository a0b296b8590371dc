package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {

  /**
   * Raising version runs onUpgrade on the next open; a version lower than the stored one makes the
   * open fail.
   */
  public DbHelper(Context context, int version) {
    super(context, "net.jalrano.spaceedge.db", null, version);
  }

  /**
   * fields and args pair by index: args must be at least as long as fields, extra args are
   * ignored, and every value is stored as text.
   */
  public void insertRow(SQLiteDatabase db, String table, String[] fields, String[] args) {
    ContentValues cv = new ContentValues();
    for(int i = 0; i < fields.length; i++) {
      cv.put(fields[i], args[i]);
    }
    db.insert(table, null, cv);
  }

  /**
   * IF NOT EXISTS lets this run again on an existing database; no table has a key, so repeated
   * inserts add duplicate rows.
   */
  @Override
  public void onCreate(SQLiteDatabase db) {
    // Create the mbrs table
    db.execSQL("CREATE TABLE IF NOT EXISTS " + "mbrs" + "(" +
              "sid" + " INTEGER," +               // 회원 번호
              "id" + " TEXT," +
              "nick" + " TEXT," +                 // 회원 닉네임
              "gender" + " INTEGER DEFAULT 0," +  // 회원 성별
              "age" + " INTEGER," +               // 회원 나이
              "birthday" + " TEXT," +             // 회원 생일
              "login_type" + " INTEGER DEFAULT 0," + // 회원 로그인 타입
              "token_key" + " TEXT," +           // 회원 토큰
              "alarm_type" + " INTEGER," +        // 경보 타입
              "level" + " INTEGER DEFAULT 0" +    // 회원 등급
      ")");
    // Create the place table
    db.execSQL("CREATE TABLE IF NOT EXISTS "+"place" + "(" +
              "sid" + " TEXT," +              // 장소 SID
              "m_sid" + " TEXT," +            // 장소 소유자 회원번호
              "name" + " TEXT," +             // 장소 이름
              "area_code" + " TEXT," +        // 장소 입력 1단계
              "city_code" + " TEXT," +        // 장소 입력 2단계
              "dong_code" + " TEXT," +        // 장소 입력 3단계
              "area" + " TEXT," +             // 장소 입력 지역1(시,도)
              "city" + " TEXT," +             // 장소 입력 지역2(시,군,구)
              "dong" + " TEXT," +             // 장소 입력 지역3(읍, 면, 동)
              "building_use" + " TEXT," +     // 용도지역
              "floor" + " TEXT," +            // 층수
              "building_size" + " TEXT," +    // 평형
              "direction" + " TEXT," +        // 방향
              "build_year" + " TEXT," +       // 건축년도
              "man_cnt" + " INTEGER" +        // 거주인원
      ")");
    // Create the weather table
    db.execSQL("CREATE TABLE IF NOT EXISTS "+"weather" + "(" +
              "out_temp" + " TEXT," +           // 외부온도
              "out_humi" + " TEXT," +           // 외부습도
              "out_dust" + " TEXT," +           // 외부미세먼지
              "out_ultra_dust" + " TEXT," +     // 외부초미세먼지
              "now_weather" + " TEXT" +         // 날씨
       ")");

  }

  /**
   * This only creates missing tables; a table that already exists keeps its old columns whatever
   * the new schema says.
   */
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    onCreate(db);
  }

}
