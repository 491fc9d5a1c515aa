/*
 * Sets up Firebase Analytics and Messaging and keeps values that the JavaScript side reads back
 * through static getters. init starts two asynchronous requests: the installation ID goes to
 * appInstanceId and the messaging token goes to pushToken. Each is stored only on the branch where
 * task.m() is true, so both read as empty strings until then. onNewIntent and onResume save any
 * non-empty pushId extra under the local key PUSHID, and getPushExtra hands that value out once.
 * Only onNewIntent also prompts JavaScript to call FirebaseMgr.checkClickPush().
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import unnamed.b91;
import unnamed.w81;

public class FirebaseMgr {
    // 上下文对象
    public static AppActivity appActivity = null;

    /**
     * Static and empty until the token listener in init succeeds; it stays empty if that request
     * fails.
     */
    public static String pushToken = "";

    public String TAG = "==FirebaseMgr";


    // 单例类
    private static FirebaseMgr instance;
    private FirebaseAnalytics mFirebaseAnalytics;
    public String appInstanceId = "";


    // FirebaseMgr 获取自身实例
    public static FirebaseMgr getInstance() {
        if (instance == null){
            instance = new FirebaseMgr();
        }
        return instance;
    }

    public static String getAppInstanceId() {
        return getInstance().appInstanceId;
    }


    public static String getPushToken() {

        return pushToken;
    }

    /**
     * Read-and-clear: after onNewIntent saves pushId 42, the first call returns 42 and resets
     * PUSHID, so the next call returns an empty string until another intent saves a new ID.
     */
    public static String getPushExtra() {
        String backStr = Util.getLocalDataS(appActivity,"PUSHID","");
        Log.i("==getPushExtra=", backStr);

        Util.saveLocalDataS(appActivity,"PUSHID","");
        return backStr;
    }

    /**
     * A pair is added only when both its key and its value differ from the empty string, so
     * logEvent("win","level","5","","") sends one parameter. init must have run first, since
     * mFirebaseAnalytics is only set there.
     */
    public static void logEvent(String eventName, String key1, String value1, String key2, String value2) {

        Log.d("==logEvent=", eventName + "=" + key1 + "=" + value1);

        Bundle params = new Bundle();

        if (!"".equals(key1) && !"".equals(value1)) {
            params.putString(key1, value1);
        }

        if (!"".equals(key2) && !"".equals(value2)) {
             params.putString(key2, value2);
        }

        getInstance().mFirebaseAnalytics.b(eventName, params);
    }

    /**
     * Like logEvent, this needs init first because it goes through mFirebaseAnalytics.
     */
    public static void setUserId(String openid) {
        Log.d("==setUserId=", ""+openid);
        getInstance().mFirebaseAnalytics.c(openid);
    }


    public void init(AppActivity activity) {
        // appActivity is static, so this also sets the activity used by the static getPushExtra.
        appActivity = activity;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);

        mFirebaseAnalytics.a().b(new w81<String>() {
            @Override
            public void a(b91<String> task) {
                if (task.m()) {
                    Log.d("==Installations", "Installation ID: " + task.i());
                    appInstanceId = task.i();
                } else {
                    Log.e("==Installations", "Unable to get Installation ID");
                }
            }
        });

        // 获取 FCM Token
        FirebaseMessaging.f().i()
                .b(new w81<String>() {
                    @Override
                    public void a(b91<String> task) {
                        if (!task.m()) {
                            // On failure the callback returns early and pushToken keeps its old
                            // value, which is empty on first start.
                            Log.w(TAG, "Fetching FCM registration token failed", task.h());
                            return;
                        }
                        // 保存 FCM token 作为推送秘钥
                        pushToken = task.i();
                        Log.d(TAG, "FirebaseMessaging token=" + pushToken);
                    }
                });



    }

    public void onNewIntent(final Intent intent) {

        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onNewIntent Bundle 1=");
        if (bundle != null) {
            Log.d(TAG, "onNewIntent Bundle 2=" + bundle.toString());
            String pushId = bundle.getString("pushId");
            Log.d(TAG, "onNewIntent pushId is " + pushId);
            if (pushId != null && !pushId.isEmpty()) {

                Util.saveLocalDataS(appActivity,"PUSHID",pushId);

                // 呼叫 js，尝试获取通知内容
                Utility.callJavaScript("FirebaseMgr.checkClickPush()");
            }
        }
    }


    public void onResume(final Intent intent) {

        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onResume Bundle 1=");
        if (bundle != null) {
            Log.d(TAG, "onResume Bundle 2=" + bundle.toString());
            String pushId = bundle.getString("pushId");
            Log.d(TAG, "onResume pushId is " + pushId);
            if (pushId != null && !pushId.isEmpty()) {
                Util.saveLocalDataS(appActivity,"PUSHID",pushId);
                // Removing the extra means a later onResume with the same intent finds no pushId
                // and does not save it again after getPushExtra has cleared it.
                intent.removeExtra("pushId");
            }
        }
    }

}
