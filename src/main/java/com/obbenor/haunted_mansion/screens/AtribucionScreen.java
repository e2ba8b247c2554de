/*
 * Shows the attribution image across the 15 by 10 background and a back arrow in the lower-left
 * corner. Releasing a touch inside that arrow returns to the main game screen.
 */
package com.obbenor.haunted_mansion.screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.obbenor.haunted_mansion.Assets;
import com.obbenor.haunted_mansion.GameMain;

public class AtribucionScreen extends AbstractScreen {

    Rectangle flechaSalir;
    GameMain game;
    SpriteBatch batcher;

    public AtribucionScreen(GameMain game) {
        super(game);
        this.game = game;
        batcher = new SpriteBatch();
    }

    @Override
    public void show() {
        super.show();
        // The arrow's hit area is rebuilt on every show. render draws the arrow with this same
        // rectangle, so the picture and the tap target always line up.
        flechaSalir = new Rectangle(0.3f, 0.0f, 2.2f, 1.7f);

    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        //dibuja elementos
        batcher.setProjectionMatrix(cam.combined);
        batcher.begin();

        batcher.draw(Assets.atribucion, 0.0f, 0.0f, 15.0f, 10.0f);

        batcher.draw(Assets.flecha_atras, flechaSalir.x, flechaSalir.y, flechaSalir.width, flechaSalir.height);


        batcher.end();

    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {   //cuando suelta mouse - canvas

        // Input y counts down from the top, so it is subtracted from h before being scaled by
        // ppuY. This puts both axes in the units of flechaSalir.
        float touch_y = (h - y) / ppuY;
        float touch_x = x / ppuX;

        if (flechaSalir.contains(touch_x, touch_y)) {
            game.setScreen(game.gameScreen);
        }

        // The event still reaches the superclass after a screen switch.
        return super.touchUp(x, y, pointer, button);

    }
}
