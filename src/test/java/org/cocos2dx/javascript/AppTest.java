/*
 * Base for the Robolectric tests: it launches AppActivity through the real launcher intent and
 * life cycle, then reads what the bridge and analytics wrote to ShadowLog. Subclasses must call
 * launch before touching activity or controller. js and logs give one tag's messages in order,
 * while logged counts matches under any tag.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** Starts the app as Android does and reads what reached the game. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    protected static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("org.cocos2dx.javascript");
    }

    protected void launch(Intent intent) {
        // setup() runs create, start, resume and makes the activity visible, so onCreate and
        // onResume both run before a test acts.
        controller = Robolectric.buildActivity(AppActivity.class, intent).setup();
        activity = controller.get();
    }

    protected void launch() {
        launch(launcherIntent());
    }

    /** Answers the screen the app started last for a result, through AppActivity.onActivityResult. */
    protected void answer(int resultCode, Intent data) {
        // Replies to the newest pending startActivityForResult and removes it from the queue, so
        // each answer needs its own start. With none pending, the lookup gives null and this
        // throws.
        shadowOf(activity).receiveResult(
                shadowOf(activity).getNextStartedActivityForResult().intent, resultCode, data);
    }

    /** The scripts the game got. */
    protected static List<String> js() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Matches by substring, so a longer message that contains the text also counts.
     */
    protected static long logged(String text) {
        return ShadowLog.getLogs().stream().filter(log -> log.msg.contains(text)).count();
    }
}
