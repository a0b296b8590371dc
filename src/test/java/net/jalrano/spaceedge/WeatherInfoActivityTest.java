/*
 * Robolectric test of the weather screen. A member whose home is HOME_IN_GANGNAM opens the screen
 * from home. The test sets the backend's weather for area code "11", the home's area_code, both
 * before opening and before pressing reload. The icon is identified by the drawable resource it
 * was created from.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherInfoActivityTest {

  static int icon(WeatherInfoActivity screen) {
    // Robolectric's drawable shadow keeps the resource id the drawable was loaded from, so the
    // icon is compared by id.
    return shadowOf(screen.iv_weather_icon.getDrawable()).getCreatedFromResId();
  }

  @Test
  public void showsTheWeatherOfTheHomeWithTheIconOfItsCodeAndReloads() {
    StandIns.memberWithPlace("yoon@example.com");
    // HOME_IN_GANGNAM has area_code "11", so this entry is the home's weather.
    StandIns.backend().weather.get("11").put("now_weather", "1");
    Robolectric.buildActivity(InitActivity.class).setup();
    StandIns.next(HomeActivity.class).findViewById(R.id.ll_weather_info).performClick();
    WeatherInfoActivity weather = StandIns.next(WeatherInfoActivity.class);

    StandIns.waitFor(() -> weather.tv_addr.getText().length() > 0);
    assertEquals("강남구 역삼동", weather.tv_addr.getText().toString());
    // Only the month word 월 is checked, because the current date varies.
    assertTrue(weather.tv_date_time.getText().toString().contains("월"));
    assertEquals(R.drawable.weather1, icon(weather));

    StandIns.backend().weather.get("11").put("now_weather", "8");
    weather.findViewById(R.id.iv_reload).performClick();
    // Reload fetches the weather again, and the icon becomes weather8 once code 8 arrives.
    StandIns.waitFor(() -> icon(weather) == R.drawable.weather8);
    // The backend lasts across tests, so the code is put back to 1, the value that
    // HOME_IN_GANGNAM's comment gives.
    StandIns.backend().weather.get("11").put("now_weather", "1");
  }
}
