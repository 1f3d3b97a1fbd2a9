/*
 * Base class for the Robolectric tests: it starts MainActivity, feeds it touches, back keys and
 * clock time on the paused main looper, and reaches into the game's SceneManager and screens by
 * reflection. The game's log lines are read back through ShadowLog. After each test the activity
 * is torn down and the static state is reset.
 */
package com.torlarel.flyffypeachminigames;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Starts MainActivity as a player does and drives it with touches on the game view (camera
 * coordinates, 600 x 1024), the back key and time.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlayerTest {

    // Button centres where the scenes draw them.
    static final float[] PLAY = {56, 940}, SOUND = {540, 940}, SCORES = {150, 585}, RATE = {305, 585},
            SHOP = {465, 585}, OPTIONS = {150, 725}, INFO = {299, 885}, PRIVACY = {300, 735},
            RETRY = {296, 555}, MENU = {296, 705}, SHARE = {300, 850};

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected GameData data;

    /**
     * setup takes the activity through create, start and resume; the second of idle lets the
     * splash give way to the menu.
     */
    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        data = GameData.getInstance();
        idle(1000);
        return activity;
    }

    /** Ends this run of the game as the system would and starts it again. */
    protected MainActivity relaunch() {
        // Destroys the running activity and clears the static state first, so the new start reads
        // only what was saved.
        finishActivity();
        return launch();
    }

    @After
    public void finishActivity() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
        // GameData's singleton and RhythmGameScene.firstRound are reset so that each test and each
        // relaunch starts fresh.
        ReflectionHelpers.setStaticField(GameData.class, "instance", null);
        ReflectionHelpers.setStaticField(com.torlarel.flyffypeachminigames.scenes.RhythmGameScene.class, "firstRound", true);
    }

    protected void idle(long millis) {
        // Advances the main looper's clock, running the posted tasks that fall due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected ViewGroup frame() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The game's frame is the first child of the content view; it holds the game view at 0 and
        // the banner at 1.
        return (ViewGroup) content.getChildAt(0);
    }

    protected View banner() {
        return frame().getChildAt(1);
    }

    protected void tap(float[] at) {
        // A down and an up at the same point, then 50 ms for the game to react.
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(MotionEvent.ACTION_UP, at[0], at[1]);
        idle(50);
    }

    private void touch(int action, float x, float y) {
        View view = frame().getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Scales camera coordinates to the view's pixels: on a 1200 × 2048 view, PLAY at (56, 940)
        // lands at (112, 1880).
        MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 600f,
                y * view.getHeight() / 1024f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    protected void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(50);
    }

    protected SceneManager.Scene shown() {
        // Reads SceneManager.currentType, so it is null while the splash shows.
        return screen("currentType");
    }

    /** A field of the game's SceneManager: a screen, or one of a screen's parts. */
    @SuppressWarnings("unchecked")
    protected <T> T screen(String name, String... parts) {
        // Each name is a field of the object before it; a wrong name fails inside
        // ReflectionHelpers.
        Object value = field(activity, "sceneManager");
        value = field(value, name);
        for (String part : parts) {
            value = field(value, part);
        }
        return (T) value;
    }

    protected float masterMusicVolume() {
        return activity.n().g().d();
    }

    /** How many times part stands in the log lines of tag. */
    protected int count(String tag, String part) {
        // quote makes the dots in file names literal, and limit -1 keeps trailing empty pieces:
        // "a,a" split on "a" gives three pieces, so the count is 2.
        return logs(tag).split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    protected String logs(String tag) {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Messages are joined with newlines so that contains can match any single line.
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    protected void installWallpaper() {
        PackageInfo info = new PackageInfo();
        info.packageName = RuntimeEnvironment.getApplication().getString(R.string.assigned_lwp_package);
        // Registers the wallpaper package with the shadow package manager, so the game finds it
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Turns sound off and on again, count times: each turn-on counts toward the bonus. */
    protected void toggleSoundOn(int count) {
        for (int i = 0; i < count; i++) {
            tap(SOUND);
            tap(SOUND);
        }
    }

    // ---- the round: four columns 150 wide; the current row is the one whose y is in (256, 512]

    protected Object rhythm() {
        return screen("gameScene", "rhythmScene");
    }

    protected Object currentLane() {
        Object rhythm = rhythm();
        // currentLaneIndex is called by reflection, so renaming it breaks these helpers.
        int lane = ReflectionHelpers.callInstanceMethod(rhythm, "currentLaneIndex");
        Object[] lanes = field(rhythm, "lanes");
        return lanes[lane];
    }

    protected int targetColumn() {
        return field(currentLane(), "targetIndex");
    }

    protected void tapColumn(int column) {
        // Column c is tapped at its centre, x = c × 150 + 75, so column 2 gets 375; the 250 ms
        // idle lets the tap take effect before the next one.
        tap(new float[] {column * 150 + 75, 600});
        idle(250);
    }

    protected void tapRightColumn() {
        tapColumn(targetColumn());
    }

    protected void tapWrongColumn() {
        // The column after the target, wrapping with % 4: a target of 3 gives 0.
        tapColumn((targetColumn() + 1) % 4);
    }

    /** Plays right columns until a bonus row scores (the first comes about nine rows in). */
    protected void playUntilScored() {
        // At most 20 taps, so the loop ends even if no row scores.
        for (int i = 0; i < 20 && data.score == 0; i++) {
            tapRightColumn();
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        // The unchecked cast fails only where the caller uses the value as the wrong type.
        return (T) ReflectionHelpers.getField(owner, name);
    }
}
