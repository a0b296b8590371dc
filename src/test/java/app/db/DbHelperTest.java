package app.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import net.jalrano.spaceedge.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbHelperTest {

  @Test
  public void storesAMemberRowUnderTheLinkedResources() {
    Context context = RuntimeEnvironment.getApplication();
    assertEquals("SpaceEdge", context.getString(R.string.app_name));
    DbHelper helper = new DbHelper(context, 1000);
    SQLiteDatabase db = helper.getWritableDatabase();
    helper.insertRow(db, "mbrs", new String[] {"sid", "id"}, new String[] {"7", "a@b.c"});
    try (Cursor c = db.rawQuery("SELECT id FROM mbrs WHERE sid = ?", new String[] {"7"})) {
      c.moveToFirst();
      assertEquals("a@b.c", c.getString(0));
    }
  }
}
