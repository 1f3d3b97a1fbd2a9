/*
 * Builds a static information screen with a background, a panel, a title, a description, three
 * powerup entries with icons, soundtrack credits and a privacy button that opens a web page. The
 * constructor only stores the activity, camera and vertex buffer manager. buildScene must run
 * before getScene returns anything but null, and each call builds a fresh scene. All textures come
 * from GameData by fixed position, so they must be loaded first.
 */
package com.torlarel.flyffypeachminigames;

import android.content.Intent;
import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;

public class InfoScene {
    // ====================================================
    // VARIABLES
    // ====================================================
    private GameData gameData;
    private MainActivity gameActivity;

    private d.a.c.f.e infoScene;
    private d.a.b.b.a_2 camera;
    private org.andengine.opengl.d.e vertexBufferManager;


    // PUBLIC VOIDS
    public d.a.c.f.e buildScene() {

        // Creates a new renderable object box.
        infoScene = new d.a.c.f.e();

        // Creates a static background sprite.
        d.a.c.g.b_2 backgroundSprite = new d.a.c.h.d_2(0, 0, GameData.getInstance().textureList.get(5), vertexBufferManager);
        backgroundSprite.S0(camera.k(), camera.h());

        infoScene.d0(backgroundSprite);

        // BACKGROUND PANEL

        d.a.c.h.d_2 resultPanel = new d.a.c.h.d_2(-5, -5, gameData.textureList.get(16), vertexBufferManager);
        // The panel is offset by -5 and grown by 10 on both axes, so it extends 5 past each camera
        // edge.
        resultPanel.S0(camera.k() + 10, camera.h() + 10);

        resultPanel.e(0.8f);
        infoScene.d0(resultPanel);

        // ==================================
        // TITLE TEXT

        d.a.c.i.b_2 infoText = new d.a.c.i.b_2(0, 0, gameData.font, "Information", vertexBufferManager);
        infoText.C0(1.8f);
        // The title is placed at half the camera's k() less half the text's N0(), which centers it
        // horizontally; its scale is set first.
        infoText.w((camera.k()/2) - infoText.N0()/2, 50);
        infoScene.d0(infoText);

        // ==================================
        // DESCRIPTION TEXT

        String content = "Fluffy Peach mini games are directly connected\nto Fluffy Peach Live Wallpaper! You can unlock\nlots of items and features for Fluffy\nPeach Live Wallpaper by playing mini games.\n\n               Have fun!";
        d.a.c.a_2 headerText = new d.a.c.i.b_2(-210, 40, gameData.font, content, vertexBufferManager);
        headerText.C0(0.5f);

        infoScene.d0(headerText);

        // ==================================
        // ITEM CONTAINER

        d.a.c.a_2 infoContainer = new d.a.c.a_2();
        infoScene.d0(infoContainer);
        // The items below are added at y 490, 590 and 690 inside a container shifted by -160, so
        // their final positions include that shift.
        infoContainer.w(0, -160);

        // ==================================
        // ITEM1

        d.a.c.h.d_2 item01IconSprite = new d.a.c.h.d_2(50, 490,
                gameData.textureList.get(24), vertexBufferManager);

        DebugLog.getInstance().scaleSprite(item01IconSprite, 0.8f);

        infoContainer.d0(item01IconSprite);

        content = "Powerup to double point count";
        d.a.c.a_2 item01Text = new d.a.c.i.b_2(-32, 490,
                gameData.font, content, vertexBufferManager);

        item01Text.C0(0.5f);
        infoContainer.d0(item01Text);

        // ==================================
        // ITEM2

        d.a.c.h.d_2 item02IconSprite = new d.a.c.h.d_2(50, 590,
                gameData.textureList.get(35), vertexBufferManager);

        DebugLog.getInstance().scaleSprite(item02IconSprite, 0.8f);

        infoContainer.d0(item02IconSprite);

        content = "Special x3 powerup to triple\npoint count! INTERNET must be ON!";
        d.a.c.a_2 item02Text = new d.a.c.i.b_2(-60, 560,
                gameData.font, content, vertexBufferManager);

        item02Text.C0(0.5f);
        infoContainer.d0(item02Text);

        // ==================================
        // ITEM3

        d.a.c.h.d_2 item03IconSprite = new d.a.c.h.d_2(50, 690,
                gameData.textureList.get(36), vertexBufferManager);

        DebugLog.getInstance().scaleSprite(item03IconSprite, 0.8f);

        infoContainer.d0(item03IconSprite);

        content = "New special x4 powerup to quadruple\npoint count for 20 seconds!\nINTERNET must be ON!";
        d.a.c.a_2 item03Text = new d.a.c.i.b_2(-75, 635,
                gameData.font, content, vertexBufferManager);

        item03Text.C0(0.5f);
        infoContainer.d0(item03Text);

        content = "Soundtrack credits:";
        d.a.c.a_2 infoText2 = new d.a.c.i.b_2(-40, 800,
                gameData.font, content, vertexBufferManager);

        infoText2.C0(0.7f);
        // The credits header is added to the scene, not to the container, so the -160 shift does
        // not apply to it or to the credits text below.
        infoScene.d0(infoText2);



        // Soundtrack credits text
        content =
                "'Daily Beetle'\n"+
                        "Kevin MacLeod (incompetech.com)\n"+
                        "Licensed under Creative Commons: By Attribution 3.0\n"+
                        "http://creativecommons.org/licenses/by/3.0/";
        d.a.c.a_2 infoBigText = new d.a.c.i.b_2(-275, 800,
                gameData.font, content, vertexBufferManager);

        infoBigText.C0(0.48f);
        infoScene.d0(infoBigText);


        ItemSprite privacyButton = new ItemSprite(infoScene, 200, 700,   0, 0, 45, 0, gameActivity) {
            @Override
            public void onRelease() {
                try {
                    // The browser is started on the UI thread through runOnUiThread; any exception
                    // thrown while posting is ignored.
                    gameActivity.runOnUiThread(new Runnable() {
                        public void run() {

                            URL url = null;
                            try {
                                url = new URL("http://privacy-pages.example/p/privacy.html");
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }

                            // url is null only when the constructor above threw, and in that case
                            // nothing is opened.
                            if (url != null) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://policy-pages.example/p/privacy-policy.html"));

                                gameActivity.startActivity(intent);

                            }
                        }
                    });

                } catch (Exception e) {}
            }
        };


        // return built info scene
        return infoScene;
    }


    // ================================
    // ACCESSORS
    // ================================

    public d.a.c.f.e getScene() {

        // Null until buildScene has run.
        return infoScene;

    }

    public void clearNewSignInfo() {

        // Only the in-memory flag changes; it reaches preferences under "mNewSignInfo" on the next
        // SaveManager.save.
        gameData.newSignInfo = false;

    }

    // ===========================================================
    // CONSTRUCTOR
    // ===========================================================

    public InfoScene(MainActivity activity, d.a.b.b.a_2 camera, org.andengine.opengl.d.e vbom) {

        gameData = GameData.getInstance();

        gameActivity = activity;
        this.camera = camera;
        vertexBufferManager = vbom;

    }
}
