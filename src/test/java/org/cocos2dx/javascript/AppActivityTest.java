/*
 * Checks two things: the launcher intent names AppActivity, and one launch initialises every part.
 * Sign-in and Facebook keep the activity, and billing setup and its product query each run once.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class AppActivityTest extends AppTest {
    @Test
    public void theLauncherStartsAppActivityAndEveryPartIsInitialised() {
        assertEquals(AppActivity.class.getName(), launcherIntent().getComponent().getClassName());
        launch();

        assertSame(activity, GoogleLogin.getInstance().appActivity);
        assertNotNull(GoogleLogin.getInstance().mGoogleSignInClient);
        assertSame(activity, FacebookMgr.getInstance().appActivity);
        assertNotNull(FacebookMgr.callbackManager);
        assertSame(activity, FirebaseMgr.appActivity);
        // Play billing's response code 0 is OK; counting exactly one match shows setup ran only
        // once.
        assertEquals(1, logged("onBillingSetupFinished: 0"));
        assertEquals(1, logged("onSkuDetailsResponse: count 6"));
    }
}
