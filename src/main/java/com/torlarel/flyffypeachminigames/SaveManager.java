/*
 * Copies the saved part of GameData to and from an Android SharedPreferences file named by
 * gameData.prefsName, and sends the number of unlocked items to a companion app. load and save use
 * the same keys, so any key added to one must be added to the other with a matching default.
 * refreshUnlockedItems first checks that the companion package is installed, then starts its
 * service with the count.
 */
package com.torlarel.flyffypeachminigames;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

public class SaveManager {
    // ============================================
    // VARIABLES
    // ============================================
    private d.a.e.b.b_2 gameActivity;
    private GameData gameData;

    // ============================================
    // CONSTRUCTOR
    // ============================================

    public SaveManager(d.a.e.b.b_2 activity) {

        gameData = GameData.getInstance();
        gameActivity = activity;



    }

    private void injectUnlockedItemCount() {

        String packageToLaunch = gameActivity.getString(R.string.assigned_lwp_package);

        int itemCount = 0;

        // inject item count only if target package is installed!
        if (isPackageInstalled(packageToLaunch, gameActivity.getApplicationContext())) {

            // itemCount ends as one more than the highest index whose threshold is met. For
            // example, if indexes 0 and 1 are met and 2 is not, it is 2; with no threshold met it
            // stays 0.
            for (int i = 0; i < MainActivity.scoreThresholds.length; i++) {

                if (gameData.rewardPoints >= MainActivity.scoreThresholds[i]) {
                    itemCount = i + 1;
                }

            }

            DebugLog.getInstance().log("Fluffy Peach Mini Games - injectUnlockedItemCount " + itemCount);

            Intent intent = new Intent();

            intent.setClassName("com.torlarel.fluffypeach", "com.torlarel.fluffypeach.PointReciever");
            intent.setAction("action_fluffypeach_point_reciever");

            Bundle bundle = new Bundle();
            // The count travels under the extra name "key", so the receiving service must read
            // that name.
            bundle.putInt("key", itemCount);
            intent.putExtras(bundle);

            // A failure to start the service is logged and otherwise ignored, so the caller
            // carries on.
            try {
                gameActivity.startService(intent);
            } catch (Exception e) {
                DebugLog.getInstance().log("Fluffy Peach has no intent");
            }

        } else {

            DebugLog.getInstance().log("LWP not instaled, injectiont aborted!");
        }

    }

    /**
     * A NameNotFoundException means the package is not installed; other exceptions from the
     * package manager are not caught here.
     */
    public boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // TIRAMISU and later take the PackageInfoFlags overload; older versions take the int
            // flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.getPackageInfo(packagename, PackageManager.PackageInfoFlags.of(0));
            } else {
                pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            }
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);

            return true;

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    // ============================================
    // VOIDS
    // ============================================

    // Load from prefs file
    public void load(d.a.e.b.b_2 activity) {

        // The activity parameter is not used; the preferences come from the activity given to the
        // constructor.
        DebugLog.getInstance().log("LOAD...");

        SharedPreferences stats = gameActivity.getSharedPreferences(gameData.prefsName, 0);

        //    - fill game scores
        gameData.savedAppVersion = stats.getInt("mCurAppVersion", 1);
        // Defaults apply on first run: version 1, sound on, the three notice flags true, and all
        // counts and scores 0.
        gameData.soundSetting = stats.getInt("mSound", 1);

        gameData.showRewardMessage = stats.getBoolean("mShowRewardInfoMssage", true);
        gameData.newItemsAdded = stats.getBoolean("mNewItemsAdded", true);
        gameData.newSignInfo = stats.getBoolean("mNewSignInfo", true);
        gameData.unlockedItemCount = stats.getInt("mUnlockedItemCount", 0);
        gameData.highScore = stats.getInt("mHighScore", 0);
        gameData.rewardPoints = stats.getInt("mRewardPoint", 0);
        gameData.newSaveSystem = stats.getBoolean("mNewSaveSystem", false);
        gameData.newMessageId = stats.getInt("mNewMessageId", 0);

        // mini game scores
        gameData.highScoreTower = stats.getInt("mHighScoreTower", 0);
        gameData.highScoreNomChu = stats.getInt("mHighScoreNomChu", 0);
        gameData.highScorePiano = stats.getInt("mHighScorePiano", 0);

    }

    // Save to prefs file
    public void save() {

        DebugLog.getInstance().log("save...");

        SharedPreferences.Editor stats = gameActivity.getSharedPreferences(gameData.prefsName, 0).edit();
        stats.putInt("mCurAppVersion", gameData.savedAppVersion);
        stats.putInt("mSound", gameData.soundSetting);

        stats.putBoolean("mShowRewardInfoMssage", gameData.showRewardMessage);
        stats.putBoolean("mNewItemsAdded", gameData.newItemsAdded);
        stats.putBoolean("mNewSignInfo", gameData.newSignInfo);
        stats.putInt("mUnlockedItemCount", gameData.unlockedItemCount);
        stats.putInt("mHighScore", gameData.highScore);
        stats.putInt("mRewardPoint", gameData.rewardPoints);
        // Written as true whatever gameData.newSaveSystem holds, so it marks that a save has
        // happened.
        stats.putBoolean("mNewSaveSystem", true);
        stats.putInt("mNewMessageId", gameData.newMessageId);

        stats.putInt("mHighScoreTower",  gameData.highScoreTower);
        stats.putInt("mHighScoreNomChu", gameData.highScoreNomChu);
        stats.putInt("mHighScorePiano",  gameData.highScorePiano);

        // commit writes synchronously on the calling thread and returns whether it succeeded; the
        // result is not checked here.
        stats.commit();

    }

    public void refreshUnlockedItems() {

        injectUnlockedItemCount();
    }


}
