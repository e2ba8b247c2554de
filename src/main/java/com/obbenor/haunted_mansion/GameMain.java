package com.obbenor.haunted_mansion;

import com.badlogic.gdx.Game;
import com.obbenor.haunted_mansion.screens.AtribucionScreen;
import com.obbenor.haunted_mansion.screens.GameScreen;
import com.obbenor.haunted_mansion.screens.JuegoMemoriaScreen;
import com.obbenor.haunted_mansion.screens.JuegoZombieScreen;

/**
 * Loads the assets, creates the four screens that switch between each other through these fields,
 * starts the main music and shows the main scene.
 */
public class GameMain extends Game {

    public GameScreen gameScreen;
    public JuegoMemoriaScreen juegoMemoriaScreen;
    public JuegoZombieScreen juegoZombieScreen;
    public AtribucionScreen atribucionScreen;

    @Override
    public void create() {
        // Runs first, because the Assets fields stay null until it does.
        Assets.load();

        // Each screen is built once here and reused on every switch, so its state lasts between
        // visits.
        gameScreen = new GameScreen(this);
        juegoMemoriaScreen = new JuegoMemoriaScreen(this);
        juegoZombieScreen = new JuegoZombieScreen(this);
        atribucionScreen = new AtribucionScreen(this);

        // The music starts before the first screen is shown.
        Assets.playMusic(Assets.musica);
        setScreen(gameScreen);
    }
}
