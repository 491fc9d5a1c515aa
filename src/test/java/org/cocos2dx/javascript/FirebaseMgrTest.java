/*
 * Checks the Firebase side: the instance id and push token fetched at launch, events and the user
 * id reaching the analytics log, and the pushId extra. A pushId in the start intent or a new
 * intent is stored, and a new intent also tells the game to check the push. getPushExtra then
 * gives the stored id once, and "" afterwards.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class FirebaseMgrTest extends AppTest {
    private static List<String> analytics() {
        return logs("FirebaseAnalytics");
    }

    @Test
    public void theIdsFetchedAtStartAreReturned() {
        launch();
        assertFalse(FirebaseMgr.getAppInstanceId().isEmpty());
        // Each id is logged exactly once, so each was fetched once during launch.
        assertEquals(1, logged("Installation ID: " + FirebaseMgr.getAppInstanceId()));
        assertFalse(FirebaseMgr.getPushToken().isEmpty());
        assertEquals(1, logged("FirebaseMessaging token=" + FirebaseMgr.getPushToken()));
    }

    @Test
    public void eventsAndTheUserIdAreSent() {
        launch();
        FirebaseMgr.logEvent("level_up", "level", "3", "", "");
        FirebaseMgr.setUserId("u42");
        assertEquals(List.of("event level_up level=3", "user id u42"), analytics());
    }

    @Test
    public void aPushIdThatStartsOrReachesTheAppIsSaved() {
        launch(launcherIntent().putExtra("pushId", "P"));
        assertEquals("P", FirebaseMgr.getPushExtra());
        assertTrue(js().isEmpty());

        controller.newIntent(new Intent(activity, AppActivity.class).putExtra("pushId", "Q"));
        assertEquals(List.of("FirebaseMgr.checkClickPush()"), js());
        assertEquals("Q", FirebaseMgr.getPushExtra());

        controller.newIntent(new Intent(activity, AppActivity.class).putExtra("other", "x"));
        // A new intent without pushId sends no further script, so the count stays one.
        assertEquals(1, js().size());
    }

    @Test
    public void logEventDropsHalfEmptyPairsAndThePushIdIsReadOnce() {
        launch(launcherIntent().putExtra("pushId", "P"));
        FirebaseMgr.logEvent("e1", "k1", "", "k2", "v2");
        FirebaseMgr.logEvent("e2", "", "v1", "", "");
        // A pair whose key or value is empty is dropped: k1 has no value, and v1 has an empty key.
        assertEquals(List.of("event e1 k2=v2", "event e2"), analytics());

        assertEquals("P", FirebaseMgr.getPushExtra());
        assertEquals("", FirebaseMgr.getPushExtra());
        // Resume reads the start intent, which still holds pushId P, yet nothing is stored again.
        controller.pause().resume(); // the start intent does not store it again
        assertEquals("", FirebaseMgr.getPushExtra());
    }

    @Test
    public void anEmptyPushIdKeepsTheOneStoredBefore() {
        Util.saveLocalDataS(RuntimeEnvironment.getApplication(), "PUSHID", "P");
        // an extra read back from a delivered intent is a new String, not the "" literal
        launch(launcherIntent().putExtra("pushId", new String("")));
        // The empty pushId is ignored, so the value saved under PUSHID survives.
        assertEquals("P", FirebaseMgr.getPushExtra());
    }
}
