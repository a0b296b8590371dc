/*
 * Renames and then deletes a learned key of a TV remote through RemoteBtnEditActivity. The intent
 * carries the remote id as an int, the learned button's ir_id and its current name. Saving a new
 * name must update the button's description in StandIns.backend. Delete must ask for confirmation
 * in a TitleDialog, show a toast, and remove the button.
 */
package net.jalrano.spaceedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import app.ui.TitleDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoteBtnEditActivityTest {

  @Test
  public void renamesThenRemovesALearnedKey() {
    StandIns.hubWithRemote("btn31@example.com", 4, RemoteBtnEditActivity.class);
    // learnedButton returns the new button's id, which serves both as the intent's ir_id and as
    // the key into backend.buttons.
    int irId = StandIns.learnedButton(StandIns.remoteId, "02-01", "넷플릭스");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteBtnEditActivity.class)   // as RemoteEditActivity puts them
        .putExtra("remote_id", Integer.parseInt(StandIns.remoteId)).putExtra("ir_id", irId).putExtra("btn_name", "넷플릭스");

    RemoteBtnEditActivity rename = Robolectric.buildActivity(RemoteBtnEditActivity.class, intent).setup().get();
    rename.et_btn_name.setText("유튜브");
    rename.findViewById(R.id.ll_save).performClick();
    StandIns.waitFor(rename::isFinishing);
    assertEquals("유튜브", StandIns.backend.buttons.get(irId).get("description"));

    // A second activity is built from the same intent because the rename finished the first one.
    RemoteBtnEditActivity remove = Robolectric.buildActivity(RemoteBtnEditActivity.class, intent).setup().get();
    remove.findViewById(R.id.btn_delete).performClick();
    ((TitleDialog) ShadowDialog.getLatestDialog()).doneButton.performClick();
    // Deletion happens only after the dialog's done button; the wait covers the server call before
    // the toast and the map are checked.
    StandIns.waitFor(remove::isFinishing);
    assertEquals("삭제되었습니다.", ShadowToast.getTextOfLatestToast());
    assertFalse(StandIns.backend.buttons.containsKey(irId));
  }
}
