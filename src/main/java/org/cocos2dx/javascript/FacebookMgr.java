/*
 * Connects Facebook login and sharing to the game's JavaScript layer through one lazily created
 * shared object. init keeps the activity and creates the static callbackManager. It then registers
 * a login callback object with that manager and builds the share dialog bound to it with a share
 * callback object. Both callback objects report back only by evaluating JavaScript through
 * Utility.callJavaScript, and onActivityResult hands the activity's results on to callbackManager.
 * init has to run before signIn or facebookShare, because they use the activity and the
 * shareDialog it sets.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;

import unnamed.ai;
import unnamed.ci;
import unnamed.ht;
import unnamed.nr;
import unnamed.ph;
import unnamed.pr;
import unnamed.vs;
import unnamed.yh;
import unnamed.yr;

public class FacebookMgr {
    public AppActivity appActivity = null;
    public static String Tag = "==share=";

    public static yh callbackManager;
    private static ht shareDialog;

    private static FacebookMgr instance;

    public static FacebookMgr getInstance() {
        if (instance == null){
            instance = new FacebookMgr();
        }
        return instance;
    }

    public void init(AppActivity activity){
        appActivity = activity;
        // 创建回调管理器
        callbackManager = yh.a.a();

        // 注册回调
        nr.g().q(callbackManager, new ai<pr>() {


            @Override
            public void onSuccess(pr loginResult) {


                // 将 Facebook 获取到的登录信息返回给 js
                String accessToken = loginResult.a().m();

                String loginID = loginResult.a().n();


                Log.d(Tag, "AccessToken received");

                Log.d(Tag, ""+ loginID);

                // For login ID 123 and token abc this yields
                // FacebookMgr.facebookLoginBack('123','abc'); both values are placed between
                // single quotes exactly as read from loginResult.a().
                String packageStr = String.format("FacebookMgr.facebookLoginBack('%s','%s')",
                        loginID, accessToken);

                Log.d("==packageStr=6", "FacebookMgr.facebookLoginBack " + loginID);

                Utility.callJavaScript(packageStr);


            }



            @Override
            public void a() {

                Log.d(Tag, "user cancel");

            }

            @Override
            public void b(ci error) {
                Log.d(Tag, "error"+error.toString());
            }
        });



        // Share results reach JavaScript as a single number: 1 from onSuccess, 0 from a(), and 2
        // from b(error), which logs the error message first.
        ai<yr> shareCallback = new ai<yr>() {
            @Override
            public void onSuccess(yr sharerResult) {
                Log.d("==<SharerResult>==","Succeed");
                Utility.callJavaScript("FacebookMgr.facebookShareBack(1)");
            }

            @Override
            public void a() {
                Log.d("==<SharerResult>==","Canceled");
                Utility.callJavaScript("FacebookMgr.facebookShareBack(0)");
            }

            @Override
            public void b(ci error) {
                Log.d("==<SharerResult>==",error.getMessage());
                Utility.callJavaScript("FacebookMgr.facebookShareBack(2)");
            }
        };
        // Reads the activity through the static instance, so init must be called on the object
        // returned by getInstance; if it is called on another object, instance may still be null
        // here.
        shareDialog = new ht(instance.appActivity);
        shareDialog.h(callbackManager, shareCallback);


    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Facebook 登陆
     */
    public void signIn() throws IOException {

        // nr.g().m() runs only when ph.d() returns non-null, and always before the request on the
        // last line, which asks for the single permission public_profile.
        ph accessToken = ph.d();
        if (accessToken != null)
            nr.g().m();
        nr.g().l(appActivity, Arrays.asList("public_profile"));
    }



    public static void facebookLogin() throws IOException {

        Log.i(Tag, "facebookLogin->");

        FacebookMgr.getInstance().signIn();

    }

    /**
     * Static entry that needs init to have run, because shareDialog is only set there; the content
     * is built fresh on each call and handed to shareDialog.j.
     */
    public static void facebookShare(String quote, String hashTag){
        // quote 文本
        // hashTag 链接地址

        Log.i(Tag, "facebookShare");

        vs content = new vs.a()
                .h(Uri.parse(hashTag))
                .p(quote)
                .n();

        shareDialog.j(content);


    }



}
