/*
 * Runs Google sign-in and reports the signed-in account to the JavaScript side. init builds the
 * options and the client. signIn launches the client's intent with request code RC_SIGN_IN, and
 * the host activity has to forward its results to onActivityResult, which reacts only to that
 * code. handleSignInResult then either calls GoogleMgr.googleLoginBack with two account values or,
 * when q20 is thrown, shows a toast with its code; nothing is sent to JavaScript on failure.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import unnamed.b91;
import unnamed.hz;
import unnamed.jz;
import unnamed.q20;

public class GoogleLogin {
    // 上下文对象，主要用户弹出dialog
    public AppActivity appActivity = null;


    public static GoogleLogin getInstance() {
        if (instance == null){
            instance = new GoogleLogin();
        }
        return instance;
    }

    /**
     * Results are matched by this value alone, so another request from the activity that also uses
     * 200 would be parsed as a sign-in result too.
     */
    public int RC_SIGN_IN = 200;

    public String webClientId = Constant.webClientId;

    // 登录实例
    public jz mGoogleSignInClient;


    private static GoogleLogin instance;


    // 存储配置
    public void init(AppActivity activity) {
        appActivity = activity;
        // 请求email，包含 id token
        GoogleSignInOptions gso = new GoogleSignInOptions
                .a(GoogleSignInOptions.j).c()
                .e()
                .b()
                .f(new Scope("https://www.googleapis.com/auth/drive.appdata"))
                .g(webClientId)
                .d(webClientId)
                .a();
        // webClientId goes into both the g and d builder calls above. The client made from these
        // options is the one signIn later uses, so signIn needs init first.
        mGoogleSignInClient = hz.a(appActivity, gso);
    }




    /**
     * True exactly when hz.c(appActivity) returns an account and false on null; it starts no
     * sign-in itself.
     */
    public boolean isCanAutoLogin() {
        GoogleSignInAccount user = hz.c(appActivity);
        if ( user != null ) {
            return true;
        } else {
            return false;
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == RC_SIGN_IN) {
            b91<GoogleSignInAccount> task = hz.d(data);
            handleSignInResult(task);
        }
    }

    /**
     * google 登陆
     */
    public void signIn() {
        Intent signInIntent = mGoogleSignInClient.p();
        appActivity.startActivityForResult(signInIntent, RC_SIGN_IN);
    }


    /**
     * 授权结束回调
     * @param completedTask
     */
    private void handleSignInResult(b91<GoogleSignInAccount> completedTask) {
        try {
            // j(q20.class) either returns the account or throws q20, which the catch below turns
            // into a log line and a toast.
            GoogleSignInAccount account = completedTask.j(q20.class);
            // 打印获取到的用户的信息
            System.out.println("======" + account.g());
            System.out.println("======" + account.k());
            System.out.println("======" + account.m());
            System.out.println("======" + account.o());
            System.out.println("======" + account.r());
            System.out.println("======" + account.v());
            System.out.println("======" + account.b());
            System.out.println("======" + account.p());
            System.out.println("======" + account.t());
            System.out.println("======" + account.u());



            // 将 Google 获取到的登录信息返回给 js
            String  accessToken = account.s();

            String loginID = account.r();


            String packageStr = String.format("GoogleMgr.googleLoginBack('%s','%s')",
                    loginID, accessToken);

            Log.d("==packageStr=6", "GoogleMgr.googleLoginBack " + loginID);

            Utility.callJavaScript(packageStr);



        } catch (q20 e) {
            Log.w("===why==", "signInResult:failed code=" + e.b());

            Toast.makeText(appActivity, "Authorize Failure，code="+e.b(), Toast.LENGTH_LONG).show();

        }
    }


    /**
     * Static entry that needs init to have been done on the same shared object.
     */
    public static void googleLogin() {

        Log.i("JsbHelper", "googleLogin->");

        GoogleLogin.getInstance().signIn();

    }





}
