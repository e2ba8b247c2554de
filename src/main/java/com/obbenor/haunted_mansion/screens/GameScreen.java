/*
 * Runs the main haunted-house scene: a background with clickable props, two monsters patrolling in
 * opposite directions, and an information button. A tap on a prop records its animation, duration
 * and frame time in the shared AnimationControl and plays its sound. render then advances and
 * draws that prop until setStateTime sees the duration run out and sets the state back to NONE.
 * Every prop trigger requires NONE, so only one prop animation runs at a time. The monsters move
 * on every frame whatever the prop state, and tapping either one opens its minigame screen.
 */
package com.obbenor.haunted_mansion.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.obbenor.haunted_mansion.Assets;
import com.obbenor.haunted_mansion.GameMain;
import com.obbenor.haunted_mansion.model.AnimationControl;

public class GameScreen extends AbstractScreen {
    private float RUNNING_FRAME_DURATION;

    /**
     * Seconds elapsed in the current prop animation. It only advances while an animation is active
     * and goes back to 0 when that animation ends.
     */
    private float stateTime = 0;
    /**
     * Clock for the looping monster walk cycles, kept apart so prop animations never disturb them.
     */
    private float stateTimegames = 0;
    /**
     * Step added to Frank's x and subtracted from the zombie's x on each frame; its sign also
     * picks which facing animations render draws. The first update replaces this starting value,
     * because Frank starts at 17.0.
     */
    private float direccion = -0.05f;

    boolean menu_active = false;

    GameMain game;
    SpriteBatch batcher;
    BitmapFont font;
    SpriteBatch fontbatcher;

    AnimationControl controla_animacion;
    /**
     * Animation of the prop currently playing, rebuilt in touchUp from that prop's frames and
     * frame time. It is only read while current_animation names a prop, and touchUp sets both
     * together.
     */
    private Animation<TextureRegion> animacion;
    private Animation<TextureRegion> games_animacion;
    private Animation<TextureRegion> games_animacion_der;
    private Animation<TextureRegion> games_animacion2;
    private Animation<TextureRegion> games_animacion_izq;

    Rectangle r_calavera;
    Rectangle r_calabaza;
    Rectangle r_puerta;
    Rectangle r_murcielagos;
    Rectangle r_bruja;
    Rectangle r_luna;
    Rectangle r_informacion;
    Rectangle r_frank;
    Rectangle r_zombie;

    public GameScreen(GameMain game) {
        super(game);
        this.game = game;

        batcher = new SpriteBatch();
        font = new BitmapFont();
        fontbatcher = new SpriteBatch();

        controla_animacion = new AnimationControl();

        // Each walk cycle shows a frame for 0.4 seconds; the _der and _izq variants are drawn
        // while direccion is positive.
        games_animacion = new Animation(0.4f, Assets.frank_regiones);
        games_animacion_der = new Animation(0.4f, Assets.frank_regiones_der);
        games_animacion2 = new Animation(0.4f, Assets.zombie_regiones);
        games_animacion_izq = new Animation(0.4f, Assets.zombie_regiones_izq);


        // These rectangles serve both as drawing bounds and as hit areas, in the same units as the
        // 15 by 10 background.
        r_calavera = new Rectangle(3.4f, 0.0f, 2.2f, 3.7f);                        //Area touch screen
        r_calabaza =  new Rectangle(10.0f, 1.2f, 2.2f, 2.5f);
        r_puerta = new Rectangle(6.6f, 1.05f, 1.7f, 2.7f);
        r_murcielagos = new Rectangle(0.1f, 2.6f, 6.1f, 4.4f);
        // The witch starts left of the background's 0 to 15 range and has no hit area of her own.
        // Tapping r_luna starts her animation, which moves her into view.
        r_bruja = new Rectangle(-3.0f, 3.0f, 2.4f, 2.1f);
        r_luna = new Rectangle(0.5f, 7.1f, 3.5f, 2.7f);

        r_informacion = new Rectangle(13.5f, 8.5f, 1.0f, 1.0f);

        // Frank starts at the right end of his patrol, and the zombie mirrors him from x = -3.0.
        r_frank = new Rectangle(17.0f, 0.0f, 1.97f, 3.9f);

        r_zombie = new Rectangle(-3.0f, 0.0f, 1.97f, 3.9f);
    }

    private void setStateTime (float delta) {        //Animaciones
        stateTime += delta;

        // Once the running time reaches the duration set in touchUp, the animation ends. The clock
        // restarts, the state returns to NONE so a new tap is accepted, and the witch jumps back
        // to her start.
        if (stateTime >= controla_animacion.getTime_animation_running()) {

            stateTime = 0.0f;
            controla_animacion.setCurrent_animation(AnimationControl.NONE);
            r_bruja.x = -3.0f;          //la bruja vuelve a su posicion inicial
            r_bruja.y = 3.0f;

        }

        //BRUJA - vuela en diagonal mientras dura su animacion
        if (controla_animacion.getCurrent_animation() == AnimationControl.ANIMACION_BRUJA){

            // The witch moves 0.03 units on each axis per rendered frame, not per second, so 100
            // frames carry her from (-3, 3) to (0, 6).
            r_bruja.x += 0.03f;
            r_bruja.y += 0.03f;
        }

    }

    private void setStateTimegames (float delta){        //Animaciones monstruos
        stateTimegames += delta;

        // Wrapping keeps the float small; the looping walk animations simply restart their cycle.
        if (stateTimegames > 100.0f) {

            stateTimegames = 0.0f;
        }

        // Frank turns around at x <= 8.5 and at x >= 17.0. With steps of 0.02, one leg takes about
        // (17.0 - 8.5) / 0.02 = 425 frames, and in that time the zombie moves in the mirrored
        // direction from -3.0 to 5.5.
        if (r_frank.x <= 8.5) {
            direccion = 0.02f;
        }

        if (r_frank.x >= 17.0f) {
            direccion = -0.02f;
        }

        r_frank.x += direccion;
        r_zombie.x -= direccion;

    }



    @Override
    public void resize(int width, int height) {
        super.resize(width, height);

    }

    @Override
    public void show() {
        super.show();

    }

    @Override
    public void render(float delta) {
        super.render(delta);

        // Monster positions advance before anything is drawn, so each frame shows their updated
        // places.
        setStateTimegames(delta);

        batcher.setProjectionMatrix(cam.combined);
        batcher.begin();

        // The background is drawn first so every later draw lies on top of it.
        batcher.draw(Assets.fondo, 0.0f, 0.0f, 15.0f, 10.0f);

        //DIBUJA ANIMACIONES

        if (controla_animacion.getCurrent_animation() != AnimationControl.ANIMACION_CALAVERA) {
            // An idle prop shows frame 0 of its sequence as a still image.
            batcher.draw(Assets.calavera_regiones[0], r_calavera.x, r_calavera.y, r_calavera.width, r_calavera.height);
        } else {
            // Only the active prop's branch reaches here, so setStateTime runs once per frame. If
            // it ends the animation, this frame still draws the key frame for time 0.
            setStateTime(delta);
            batcher.draw(animacion.getKeyFrame(stateTime, true), r_calavera.x, r_calavera.y, r_calavera.width, r_calavera.height);

        }


        if (controla_animacion.getCurrent_animation() != AnimationControl.ANIMACION_CALABAZA) {
            batcher.draw(Assets.calabaza_regiones[0], r_calabaza.x, r_calabaza.y, r_calabaza.width, r_calabaza.height);
        } else {
            setStateTime(delta);
            batcher.draw(animacion.getKeyFrame(stateTime, true), r_calabaza.x, r_calabaza.y, r_calabaza.width, r_calabaza.height);

        }


        if (controla_animacion.getCurrent_animation() != AnimationControl.ANIMACION_PUERTA) {
            batcher.draw(Assets.puerta_regiones[0], r_puerta.x, r_puerta.y, r_puerta.width, r_puerta.height);
        } else {
            setStateTime(delta);
            batcher.draw(animacion.getKeyFrame(stateTime, true),r_puerta.x, r_puerta.y, r_puerta.width, r_puerta.height);
        }

        if (controla_animacion.getCurrent_animation() != AnimationControl.ANIMACION_MURCIELAGOS) {
            batcher.draw(Assets.murcielagos_regiones[0], r_murcielagos.x, r_murcielagos.y, r_murcielagos.width, r_murcielagos.height);
        } else {
            setStateTime(delta);
            batcher.draw(animacion.getKeyFrame(stateTime, true),r_murcielagos.x, r_murcielagos.y, r_murcielagos.width, r_murcielagos.height);
        }

        if (controla_animacion.getCurrent_animation() != AnimationControl.ANIMACION_BRUJA) {
            batcher.draw(Assets.bruja_regiones[0], r_bruja.x, r_bruja.y, r_bruja.width, r_bruja.height);
        } else {
            // Unlike the other props, the witch's position changes while she plays, because
            // setStateTime moves r_bruja.
            setStateTime(delta);
            batcher.draw(animacion.getKeyFrame(stateTime, true),r_bruja.x, r_bruja.y, r_bruja.width, r_bruja.height);

        }

        //monstruos
        if (direccion < 0) {
            // A negative step means Frank walks left and the zombie walks right, which uses the
            // default frame sets; otherwise the _der and _izq sets are drawn.
            batcher.draw(games_animacion.getKeyFrame(stateTimegames, true), r_frank.x, r_frank.y, r_frank.width, r_frank.height);
            batcher.draw(games_animacion2.getKeyFrame(stateTimegames, true), r_zombie.x, r_zombie.y, r_zombie.width, r_zombie.height);

        } else {

            batcher.draw(games_animacion_der.getKeyFrame(stateTimegames, true), r_frank.x, r_frank.y, r_frank.width, r_frank.height);
            batcher.draw(games_animacion_izq.getKeyFrame(stateTimegames, true), r_zombie.x, r_zombie.y, r_zombie.width, r_zombie.height);

        }

        // informacion boton
        batcher.draw(Assets.informacion, r_informacion.x, r_informacion.y, r_informacion.width, r_informacion.height);

        font.setColor(Color.BLACK);

        batcher.end();
    }


    private void drawDebug() {
        /*
        Debug area triggers
         */
        debugRenderer.setProjectionMatrix(cam.combined);
        debugRenderer.begin(ShapeRenderer.ShapeType.Line);
        debugRenderer.setColor(Color.BLUE);
        debugRenderer.rect(r_luna.x, r_luna.y, r_luna.width, r_luna.height);
        debugRenderer.rect(r_murcielagos.x, r_murcielagos.y, r_murcielagos.width, r_murcielagos.height);

        debugRenderer.end();

    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {   //cuando suelta mouse - canvas

        boolean touch = false;

        // Input y counts down from the top, so it is flipped against h; then both axes are scaled
        // by ppuY and ppuX into the rectangles' units.
        float touch_y = (h - y) / ppuY;
        float touch_x = x / ppuX;

        // juego Zombie y memoria
        if (r_frank.contains(touch_x, touch_y)) {
            // Monster taps are checked before the props, and opening a minigame returns false
            // without checking any prop.
            game.setScreen(game.juegoMemoriaScreen);
        } else if (r_zombie.contains(touch_x, touch_y)) {
            game.setScreen(game.juegoZombieScreen);
            // The house music stops only for the zombie game.
            Assets.musica.stop();

        } else {

            // Every trigger requires NONE, so at most one starts per tap even where hit areas
            // overlap. For example, a tap at (4, 3) lies in both r_calavera and r_murcielagos: it
            // starts the skull, and the bat check then fails.
            if (r_calavera.contains(touch_x, touch_y) && controla_animacion.getCurrent_animation() == AnimationControl.NONE) {
                controla_animacion.setCurrent_animation(AnimationControl.ANIMACION_CALAVERA);
                // This duration and frame time drive setStateTime and the rebuilt animacion. The
                // skull shows 0.07-second frames for 1.3 seconds and loops its frames if they run
                // out first.
                controla_animacion.setTime_animation_running(1.3f);
                controla_animacion.setFrame_change(0.07f);
                animacion = new Animation(controla_animacion.getFrame_change(), Assets.calavera_regiones);

                Assets.playSound(Assets.calavera_sonido);
            }

            if (r_calabaza.contains(touch_x, touch_y) && controla_animacion.getCurrent_animation() == AnimationControl.NONE){
                controla_animacion.setCurrent_animation(AnimationControl.ANIMACION_CALABAZA);
                controla_animacion.setTime_animation_running(6.3f);
                controla_animacion.setFrame_change(0.25f);
                animacion = new Animation(controla_animacion.getFrame_change(), Assets.calabaza_regiones);

                Assets.playSound(Assets.calabaza_sonido);
            }

            if (r_puerta.contains(touch_x, touch_y) && controla_animacion.getCurrent_animation() == AnimationControl.NONE) {
                controla_animacion.setCurrent_animation(AnimationControl.ANIMACION_PUERTA);
                controla_animacion.setTime_animation_running(7.0f);
                controla_animacion.setFrame_change(0.55f);
                animacion = new Animation(controla_animacion.getFrame_change(), Assets.puerta_regiones);

                Assets.playSound(Assets.puerta_sonido);
            }

            if (r_murcielagos.contains(touch_x, touch_y) && controla_animacion.getCurrent_animation() == AnimationControl.NONE){
                controla_animacion.setCurrent_animation(AnimationControl.ANIMACION_MURCIELAGOS);
                controla_animacion.setTime_animation_running(3.3f);
                controla_animacion.setFrame_change(0.1f);
                animacion = new Animation(controla_animacion.getFrame_change(), Assets.murcielagos_regiones);

                Assets.playSound(Assets.murcielagos_sonido);
            }

            // The moon is the hit area for the witch: tapping it starts ANIMACION_BRUJA, which
            // flies r_bruja diagonally from her off-background start.
            if (r_luna.contains(touch_x, touch_y) && controla_animacion.getCurrent_animation() == AnimationControl.NONE) {
                controla_animacion.setCurrent_animation(AnimationControl.ANIMACION_BRUJA);
                controla_animacion.setTime_animation_running(6.0f);
                controla_animacion.setFrame_change(0.2f);
                animacion = new Animation(controla_animacion.getFrame_change(), Assets.bruja_regiones);

                Assets.playSound(Assets.bruja_sonido);
            }

            // The information button works even while a prop animation is running.
            if (r_informacion.contains(touch_x, touch_y)) {
                game.setScreen(game.atribucionScreen);
            }

            // Any tap that does not open a minigame is reported as handled.
            touch = true;
        }
        return touch;
    }

    @Override
    public boolean keyDown(int keycode) {

        return super.keyDown(keycode);
    }

}
