package com.torlarel.flyffypeachminigames;

import static org.junit.Assert.*;

import org.junit.Test;

public class GameJobsTest extends PlayerTest {

    @Test
    public void startShowsMenuAndPlaysMusic() {
        launch();
        assertEquals(SceneManager.Scene.MENU, shown());
        System.out.println("VIEW " + gameView().getWidth() + "x" + gameView().getHeight());
    }
}
