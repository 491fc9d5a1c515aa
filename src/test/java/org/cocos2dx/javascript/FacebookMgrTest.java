/*
 * Drives Facebook login and share through screens started for a result, answers them, and reads
 * the scripts the game got. A successful login sends the user id and token, and a repeated login
 * first clears the current token. Login cancel and error only reach the log, while share reports 1
 * for success, 0 for cancel and 2 for error.
 */
package org.cocos2dx.javascript;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.IOException;
import java.util.List;

import unnamed.ph;

public class FacebookMgrTest extends AppTest {
    @Before
    public void start() {
        launch();
    }

    @Test
    public void loginBringsTheUserIdAndTokenToTheGame() throws IOException {
        FacebookMgr.facebookLogin();
        // The login result reads user_id and access_token from these extras, and the game receives
        // them as ('U','T').
        answer(RESULT_OK, new Intent().putExtra("user_id", "U").putExtra("access_token", "T"));
        assertEquals(List.of("FacebookMgr.facebookLoginBack('U','T')"), js());

        FacebookMgr.facebookLogin(); // logs the current token out first
        // ph.d() is the current token; null shows the second call logged out before starting login
        // again.
        assertNull(ph.d());
    }

    @Test
    public void shareCarriesTheLinkAndQuoteAndReportsSuccess() {
        FacebookMgr.facebookShare("Come and play", "https://example.com/game");
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("https://example.com/game", started.intent.getStringExtra("link"));
        assertEquals("Come and play", started.intent.getStringExtra("quote"));

        // Passing the started intent returns the result under that start's request code, where the
        // share callback is registered.
        shadowOf(activity).receiveResult(started.intent, RESULT_OK, new Intent());
        assertEquals(List.of("FacebookMgr.facebookShareBack(1)"), js());
    }

    @Test
    public void loginCancelAndErrorAreOnlyLoggedWhileShareReportsThem() throws IOException {
        FacebookMgr.facebookLogin();
        answer(RESULT_CANCELED, null);
        FacebookMgr.facebookLogin();
        answer(RESULT_OK, new Intent().putExtra("error", "denied"));
        assertTrue(js().isEmpty());
        assertEquals(1, logged("user cancel"));
        assertEquals(1, logged("denied"));

        FacebookMgr.facebookShare("q", "https://example.com");
        answer(RESULT_CANCELED, null);
        FacebookMgr.facebookShare("q", "https://example.com");
        answer(RESULT_OK, new Intent().putExtra("error", "failed"));
        assertEquals(List.of("FacebookMgr.facebookShareBack(0)", "FacebookMgr.facebookShareBack(2)"), js());
    }
}
