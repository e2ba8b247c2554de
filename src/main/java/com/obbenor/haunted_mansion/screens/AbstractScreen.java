package com.obbenor.haunted_mansion.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.obbenor.haunted_mansion.GameMain;

/**
 * Base of every screen: a 15 by 10 world seen through cam; resize keeps the window height h and
 * the pixels per world unit ppuX and ppuY that touchUp uses to turn taps into world coordinates.
 */
public abstract class AbstractScreen extends InputAdapter implements Screen {

    protected OrthographicCamera cam;
    protected ShapeRenderer debugRenderer;
    protected int h;
    protected float ppuX, ppuY;

    public AbstractScreen(GameMain game) {
        // Viewport of 15 by 10 world units. The camera is centred at 7.5, 5, so world 0,0 is the
        // bottom-left corner.
        cam = new OrthographicCamera(15f, 10f);
        cam.position.set(7.5f, 5f, 0f);
        cam.update();
        debugRenderer = new ShapeRenderer();
    }

    @Override
    public void show() {
        // Each screen takes input when shown, and the one shown before stops getting it.
        Gdx.input.setInputProcessor(this);
    }

    @Override
    public void resize(int width, int height) {
        // Screen y grows downward, so h is kept to flip it. In a 480 high window, pixel y 408
        // gives (480 - 408) / 48 = 1.5 world units.
        h = height;
        // Float division: 800 / 15 gives 53.33, where integer division would give 53.
        ppuX = width / 15f;
        ppuY = height / 10f;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
    }
}
