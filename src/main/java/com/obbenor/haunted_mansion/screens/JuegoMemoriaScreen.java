/*
 * Runs the memory card minigame on a JuegoMemoria board. show builds the board at the size chosen
 * by level and lays out one touch rectangle per cell. render draws each cell face up or face down,
 * and touchUp passes taps on cells to pickCard. The screen reads and writes the model's public
 * fields directly, including the secondCardWaitTime flag and the sleeptime frame counter that
 * render uses to turn cards back down.
 */
package com.obbenor.haunted_mansion.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.obbenor.haunted_mansion.Assets;
import com.obbenor.haunted_mansion.GameMain;
import com.obbenor.haunted_mansion.model.juegomemoria.Card;
import com.obbenor.haunted_mansion.model.juegomemoria.GridObj;
import com.obbenor.haunted_mansion.model.juegomemoria.JuegoMemoria;

import java.util.ArrayList;
import java.util.List;

public class JuegoMemoriaScreen extends AbstractScreen {

    /**
     * Picks the board in show: 1 gives 4 by 2 cards, 2 gives 4 by 4, and 3 gives 6 by 4.
     */
    public int level = 2;
    GameMain game;
    SpriteBatch batcher;
    BitmapFont font;
    SpriteBatch fontbatcher;
    List<GridObj> gridBounds;
    Rectangle rect;
    Rectangle atras;
    private int GridsizeX;
    private int GridsizeY;
    private JuegoMemoria _juegomemoria;

    public JuegoMemoriaScreen(GameMain game) {
        super(game);
        this.game = game;
        batcher = new SpriteBatch();
        font = new BitmapFont(Gdx.files.internal("fonts/font.fnt"), Gdx.files.internal("fonts/font.png"), false);
        fontbatcher = new SpriteBatch();
        gridBounds = new ArrayList<GridObj>();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // atras is only created here, so render and touchUp depend on resize having run before
        // them.
        atras = new Rectangle(0f, 0f, 2f, 1.5f);
    }

    @Override
    public void show() {
        super.show();
        // A new JuegoMemoria is built on every show, so returning to this screen starts a fresh
        // board.
        switch (level) {
            case 1:
                _juegomemoria = new JuegoMemoria(4, 2);
                _juegomemoria.sizex = 4;
                _juegomemoria.sizey = 2;
                break;
            case 2:
                _juegomemoria = new JuegoMemoria(4, 4);
                _juegomemoria.sizex = 4;
                _juegomemoria.sizey = 4;
                break;
            case 3:
                _juegomemoria = new JuegoMemoria(6, 4);
                _juegomemoria.sizex = 6;
                _juegomemoria.sizey = 4;
                break;
        }

        GridsizeX = _juegomemoria.sizex;
        GridsizeY = _juegomemoria.sizey;

        // The grid starts 4 units from the left at the bottom edge. With 2-unit cells, a 4 by 4
        // board spans x 4 to 12 and y 0 to 8.
        setGridObjects(4f, 0f);
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        // The wait is counted in rendered frames, not seconds: on the 101st frame the selected
        // cards are turned down and taps are accepted again.
        if (_juegomemoria.secondCardWaitTime == true) {
            _juegomemoria.sleeptime++;

            if (_juegomemoria.sleeptime > 100) {
                _juegomemoria.flipdownSelectedCards();
                _juegomemoria.sleeptime = 0;
                _juegomemoria.secondCardWaitTime = false;
            }
        }

        // Each result flag is cleared on the first frame after it is set.
        if (_juegomemoria.correctPar == true) {
            _juegomemoria.correctPar = false;
        }

        if (_juegomemoria.wrongPar == true) {
            _juegomemoria.wrongPar = false;
        }

        batcher.setProjectionMatrix(cam.combined);
        batcher.begin();

        batcher.draw(Assets.fondo, 0f, 0f, 15f, 10f);

        for (GridObj o : gridBounds) {
            Card c = _juegomemoria.Tablero[o.col][o.row];

            if (c.isFaceup()) {
                batcher.draw(c.getTexture(), o.r.x, o.r.y, o.r.width, o.r.height);
            } else {
                batcher.draw(Assets.carta_abajo, o.r.x, o.r.y, o.r.width, o.r.height);
            }
        }

        batcher.draw(Assets.flecha_atras, atras.x, atras.y, atras.width, atras.height);

        batcher.end();

        fontbatcher.begin();
        // fontbatcher never gets cam's projection, so these positions are not in the 15 by 10
        // units used by batcher.
        font.draw(fontbatcher, "Turns:", 0, 400);
        font.draw(fontbatcher, _juegomemoria.turns + "", 0, 350);
        fontbatcher.end();
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {


        //cuando suelta mouse - canvas

        float touch_y = (h - y) / ppuY;
        float touch_x = x / ppuX;

        // While cards wait to be turned down, every tap is ignored, including taps on the back
        // arrow.
        if (_juegomemoria.secondCardWaitTime) {
            return true;
        }

        if (atras.contains(touch_x, touch_y)) {
            game.setScreen(game.gameScreen);
        }

        // The grid is still scanned after a back-arrow tap, but the arrow spans x 0 to 2 and the
        // cells start at x = 4.
        for (GridObj o : gridBounds) {
            if (o.r.contains(touch_x, touch_y)) {
                System.out.println("touch object -> col:" + o.col + " row " + o.row);
                _juegomemoria.pickCard(o.col, o.row);
            }
        }

        return super.touchUp(x, y, pointer, button);
    }

    public void setGridObjects(float posx, float posy) {
        System.out.println(":setGridObjects");
        float sizex = 2f;
        float sizey = 2f;

        gridBounds.clear();

        for (int rows = 0; rows < GridsizeY; rows++) {
            for (int cols = 0; cols < GridsizeX; cols++) {
                Rectangle r = new Rectangle((cols * sizex) + posx, (rows * sizey) + posy, sizex, sizey);
                // The second argument counts rows from the top. With 4 rows, rows = 0 (the bottom
                // row, y = 0) gets 3 and rows = 3 gets 0.
                gridBounds.add(new GridObj(r, (GridsizeY - 1) - rows, cols));
            }
        }
    }
}
