/*
 * Connects the game's Google billing, Google sign-in, Facebook and Firebase singletons to the
 * activity's life cycle. Each singleton gets the activity in onCreate. Screen results go to
 * sign-in and Facebook, new intents and resumes go to Firebase, and billing is torn down on
 * destroy.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The start: joins the game's Android parts to the activity's life cycle.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GooglePay.getInstance().init(this);
        GoogleLogin.getInstance().init(this);
        FacebookMgr.getInstance().init(this);
        FirebaseMgr.getInstance().init(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GoogleLogin.getInstance().onActivityResult(requestCode, resultCode, data);
        FacebookMgr.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FirebaseMgr.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getIntent() stays the launch intent here, because onNewIntent never calls setIntent.
        // Each resume therefore hands Firebase the start intent again, not the newest one.
        FirebaseMgr.getInstance().onResume(getIntent());
    }

    @Override
    protected void onDestroy() {
        GooglePay.getInstance().destroy();
        super.onDestroy();
    }
}
