package com.obbenor.haunted_mansion.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.obbenor.haunted_mansion.GameMain;

public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Haunted Mansion");
        // With the 15 by 10 world this gives 800 / 15 = 53.33 pixels a unit across and 480 / 10 =
        // 48 down.
        config.setWindowedMode(800, 480);
        // The game counts frames, not seconds (walkers, witch, zombie spawns, memory wait).
        config.setForegroundFPS(60);
        new Lwjgl3Application(new GameMain(), config);
    }
}
