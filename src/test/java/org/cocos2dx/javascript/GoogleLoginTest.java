/*
 * Checks Google sign-in through a screen started with request code 200. A result carrying id and
 * idToken reaches the game and enables auto login. A result without them shows a toast with status
 * 12501, sign-in cancelled.
 */
package org.cocos2dx.javascript;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class GoogleLoginTest extends AppTest {
    /**
     * These extras become the account's user id and id token.
     */
    private static final Intent ACCOUNT = new Intent().putExtra("id", "G1").putExtra("idToken", "IDT");

    @Before
    public void start() {
        launch();
    }

    @Test
    public void signInBringsTheIdAndIdTokenToTheGame() {
        GoogleLogin.googleLogin();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);

        shadowOf(activity).receiveResult(started.intent, RESULT_OK, ACCOUNT);
        assertEquals(List.of("GoogleMgr.googleLoginBack('G1','IDT')"), js());
    }

    @Test
    public void autoLoginIsPossibleOnlyAfterASignIn() {
        assertFalse(GoogleLogin.getInstance().isCanAutoLogin());
        GoogleLogin.googleLogin();
        answer(RESULT_OK, ACCOUNT);
        assertTrue(GoogleLogin.getInstance().isCanAutoLogin());
    }

    @Test
    public void aFailedSignInShowsAToastAndOtherRequestCodesAreIgnored() {
        GoogleLogin.googleLogin();
        answer(RESULT_CANCELED, null);
        // With no data, the status defaults to 12501, which the toast text shows.
        assertEquals("Authorize Failure，code=12501", ShadowToast.getTextOfLatestToast());

        // Only request code 200 is handled; a result under 201 reaches onActivityResult, yet sends
        // nothing and enables no auto login.
        activity.startActivityForResult(new Intent("other.SCREEN"), 201);
        answer(RESULT_OK, ACCOUNT);
        assertTrue(js().isEmpty());
        assertFalse(GoogleLogin.getInstance().isCanAutoLogin());
    }
}
