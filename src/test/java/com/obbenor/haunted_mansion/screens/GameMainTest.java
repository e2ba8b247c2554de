/*
 * Plays GameMain headlessly through its real screens with the platform replaced by doubles. start
 * gives audio a mock that returns mocks, so every Sound and Music in Assets is a mock the tests
 * verify. The input mock captures the processor each shown screen registers, and graphics reports
 * an 800x480 window at 1/60 second a frame. frames advances the game by calling game.render, and
 * tap turns world coordinates into window pixels. The tests check screen switches, animation
 * timing, sprite paths and the scoring of both minigames.
 */
package com.obbenor.haunted_mansion.screens;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.obbenor.haunted_mansion.Assets;
import com.obbenor.haunted_mansion.GameMain;
import com.obbenor.haunted_mansion.model.AnimationControl;
import com.obbenor.haunted_mansion.model.juego_zombie.World;
import com.obbenor.haunted_mansion.model.juego_zombie.Zombie;
import com.obbenor.haunted_mansion.model.juegomemoria.Card;
import com.obbenor.haunted_mansion.model.juegomemoria.JuegoMemoria;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.stubbing.Answer;

/**
 * The main scene, the credits and both minigames played through GameMain, headless, at 60 frames a
 * second in an 800x480 window.
 */
class GameMainTest {

    /**
     * Built fresh for each test by start, so screens and their state never carry over between
     * tests.
     */
    GameMain game;
    /**
     * The processor given last to setInputProcessor, which is the screen shown most recently.
     */
    InputProcessor input;

    @BeforeEach
    void start() {
        // Native libraries are loaded so images can be decoded into textures without a window.
        GdxNativesLoader.load();
        Gdx.app = mock(Application.class);
        // Real headless file access, so Assets reads the actual image files.
        Gdx.files = new HeadlessFiles();
        // RETURNS_MOCKS makes newSound and newMusic return mocks instead of null.
        Gdx.audio = mock(Audio.class, RETURNS_MOCKS);
        // Stub-only, since graphics is queried every frame and never verified.
        Gdx.graphics = mock(Graphics.class, withSettings().stubOnly());
        when(Gdx.graphics.getWidth()).thenReturn(800);
        when(Gdx.graphics.getHeight()).thenReturn(480);
        // A fixed delta makes each frame exactly 1/60 second, so frame counts map to time.
        when(Gdx.graphics.getDeltaTime()).thenReturn(1 / 60f);
        Gdx.input = mock(Input.class);
        // Records each screen's processor as show() registers it.
        doAnswer(i -> input = i.getArgument(0)).when(Gdx.input).setInputProcessor(any());
        // GL double: every handle is 1, shaders compile and link, everything else does nothing.
        GL20 gl = mock(GL20.class, withSettings().stubOnly()
                .defaultAnswer(i -> i.getMethod().getReturnType() == int.class ? 1 : RETURNS_DEFAULTS.answer(i)));
        // Writes status 1 into the IntBuffer argument, so the shaders the screens build count as
        // compiled and linked.
        Answer<Void> ok = i -> { ((IntBuffer) i.getArgument(2)).put(0, 1); return null; };
        doAnswer(ok).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        Gdx.gl = Gdx.gl20 = gl;

        // create loads Assets again, so the static fields hold new mocks for each test.
        game = new GameMain();
        game.create();
    }

    void frames(int n) {
        // Game.render passes Gdx.graphics.getDeltaTime, here 1/60, to the current screen.
        for (int i = 0; i < n; i++) game.render();
    }

    /** A click at world coordinates, sent to the input processor the screens registered. */
    void tap(float x, float y) {
        // Reverses the scale that resize stores: 800/15 pixels a unit across and 480/10 = 48 down,
        // with y counted from the top. Example: world (7.5, 5) becomes pixel (400, 240).
        input.touchUp(Math.round(x * 800 / 15), Math.round(480 - y * 48), 0, 0);
    }

    @Test
    void startShowsTheMainSceneWithItsMusicLooping() {
        frames(1);
        assertSame(game.gameScreen, game.getScreen());
        assertSame(game.gameScreen, input);
        verify(Assets.musica).setLooping(true);
        verify(Assets.musica).play();
    }

    @Test
    void propAnimationIgnoresTapsWhileItRunsThenEnds() {
        AnimationControl control = game.gameScreen.controla_animacion;
        // The tap on the skull starts its animation and plays its sound.
        tap(4.5f, 1.5f);
        assertEquals(AnimationControl.ANIMACION_CALAVERA, control.getCurrent_animation());
        verify(Assets.calavera_sonido).play(1f);

        // The pumpkin is tapped while the skull still runs and is ignored; after 70 frames the
        // skull animation is still going, and by frame 80 it has ended.
        tap(11f, 2.4f);
        frames(70);
        assertEquals(AnimationControl.ANIMACION_CALAVERA, control.getCurrent_animation());
        verify(Assets.calabaza_sonido, never()).play(anyFloat());

        frames(10);
        assertEquals(AnimationControl.NONE, control.getCurrent_animation());
    }

    @Test
    void witchFliesFromTheMoonAndIsPutBack() {
        GameScreen scene = game.gameScreen;
        tap(2.25f, 8.45f);
        assertEquals(AnimationControl.ANIMACION_BRUJA, scene.controla_animacion.getCurrent_animation());
        verify(Assets.bruja_sonido).play(1f);
        frames(60);
        // After 60 frames the witch is expected at (-1.2, 4.8); after 365 in all she is back at
        // (-3, 3) and the animation is over.
        assertEquals(-1.2f, scene.r_bruja.x, 0.01f);
        assertEquals(4.8f, scene.r_bruja.y, 0.01f);
        frames(305);
        assertEquals(AnimationControl.NONE, scene.controla_animacion.getCurrent_animation());
        assertEquals(-3f, scene.r_bruja.x);
        assertEquals(3f, scene.r_bruja.y);
    }

    @Test
    void frankTurnsAtHisBoundsAndTheZombieMirrorsHim() {
        GameScreen scene = game.gameScreen;
        float lowest = 17f, highest = 0f;
        // 900 frames are 15 seconds, long enough for Frank to reach both turning points.
        for (int i = 0; i < 900; i++) {
            frames(1);
            lowest = Math.min(lowest, scene.r_frank.x);
            highest = Math.max(highest, scene.r_frank.x);
            // The zombie mirrors Frank around x = 7, so their x values add to 14 on every frame.
            assertEquals(14f, scene.r_frank.x + scene.r_zombie.x, 0.01f);
        }
        // The 0.03 tolerance allows for the step Frank moves in one frame.
        assertEquals(8.5f, lowest, 0.03f);
        assertEquals(17f, highest, 0.03f);
    }

    @Test
    void infoIconOpensTheCreditsAndTheArrowComesBack() {
        tap(14f, 9f);
        assertSame(game.atribucionScreen, game.getScreen());
        // One frame runs on the credits screen before the back arrow is tapped.
        frames(1);
        tap(1.4f, 0.85f);
        assertSame(game.gameScreen, game.getScreen());
        // Coming back calls show again, which registers the main scene as the processor.
        assertSame(game.gameScreen, input);
    }

    @Test
    void frankOpensTheMemoryBoard() throws Exception {
        // Frank walks for 300 frames first, then the tap lands one unit right of his x at height
        // 2.
        frames(300);
        tap(game.gameScreen.r_frank.x + 1f, 2f);
        assertSame(game.juegoMemoriaScreen, game.getScreen());
        // Reflection, because the screen keeps the board in a private field.
        Field f = JuegoMemoriaScreen.class.getDeclaredField("_juegomemoria");
        f.setAccessible(true);
        JuegoMemoria memoria = (JuegoMemoria) f.get(game.juegoMemoriaScreen);
        Card[][] board = memoria.Tablero;
        assertEquals(4, board.length);
        assertEquals(4, board[0].length);

        // a = board[0][0], b its twin, c any other card
        int[] b = null, c = null;
        // col + row > 0 skips (0, 0) itself; b becomes the last twin in scan order, and c the
        // first card that is not a twin.
        for (int col = 0; col < 4; col++)
            for (int row = 0; row < 4; row++)
                if (col + row > 0 && board[col][row].getTipo() == board[0][0].getTipo()) b = new int[] {col, row};
                else if (c == null && col + row > 0) c = new int[] {col, row};

        tapCard(0, 0);
        tapCard(c[0], c[1]);
        verify(Assets.wrong).play(1f);
        // A third card tapped while the wrong pair is still shown is ignored, so it stays face
        // down.
        tapCard(b[0], b[1]);
        assertFalse(board[b[0]][b[1]].isFaceup());
        // The wrong pair stays up through 100 frames and turns face down on frame 101.
        frames(100);
        assertTrue(board[0][0].isFaceup() && board[c[0]][c[1]].isFaceup());
        frames(1);
        assertFalse(board[0][0].isFaceup() || board[c[0]][c[1]].isFaceup());

        tapCard(0, 0);
        tapCard(b[0], b[1]);
        verify(Assets.correct).play(1f);
        // A matched pair stays face up after the same wait, and the miss plus the match make 2
        // turns.
        frames(101);
        assertTrue(board[0][0].isFaceup() && board[b[0]][b[1]].isFaceup());
        assertEquals(2, memoria.turns);

        // Taps each remaining face-down pair once it is found; matched cards are face up, so later
        // passes skip them. Seven pairs are left, so turns end at 2 + 7 = 9.
        for (int col = 0; col < 4; col++)
            for (int row = 0; row < 4; row++)
                for (int col2 = 0; col2 < 4; col2++)
                    for (int row2 = 0; row2 < 4; row2++)
                        if (!board[col][row].isFaceup() && !board[col2][row2].isFaceup() && (col != col2 || row != row2)
                                && board[col][row].getTipo() == board[col2][row2].getTipo()) {
                            tapCard(col, row);
                            tapCard(col2, row2);
                        }
        verify(Assets.win).play(1f);
        assertEquals(9, memoria.turns);

        // The back button at the lower left returns to the main scene.
        tap(1f, 0.75f);
        assertSame(game.gameScreen, game.getScreen());
    }

    /** Board row 0 is drawn at the top of the 4x4 grid that starts at x 4, y 0. */
    void tapCard(int col, int row) {
        // Cells are 2 units square, so col spans x 4 + 2col to 6 + 2col and +1 aims at its centre;
        // row 0 spans y 6 to 8, with its centre at 2 * (3 - 0) + 1 = 7.
        tap(5f + 2 * col, 2 * (3 - row) + 1f);
    }

    @Test
    void zombieOpensItsGameThatScoresEndsAndResets() {
        frames(300);
        tap(game.gameScreen.r_zombie.x + 1f, 2f);
        assertSame(game.juegoZombieScreen, game.getScreen());
        // Entering the zombie game stops the main music and starts the second track.
        verify(Assets.musica).stop();
        verify(Assets.musica2).play();

        World world = game.juegoZombieScreen.world;
        Zombie z = null;
        // Steps frame by frame until a spawn leaves some zombie alive.
        while (z == null) {
            frames(1);
            for (Zombie w : world.lista_zombies) if (w.state == Zombie.States.vivo) z = w;
        }
        tap(z.bounds.x + 0.5f, z.bounds.y + 1f);
        verify(Assets.hit).play(1f);
        assertEquals(Zombie.States.muerto, z.state);
        // A hit scores 100 times the zombie's type.
        assertEquals(z.zombie_type * 100, world.score);

        // 3600 frames are 60 seconds; by then the game is over and no zombie is left in a window.
        frames(60 * 60);
        assertEquals(World.GameStates.Over, world.gamestate);
        assertEquals(0, world.countZombies());

        tap(1f, 0.75f);
        verify(Assets.musica2).stop();
        // Twice: once from create and once on the way back to the scene.
        verify(Assets.musica, times(2)).play();
        assertSame(game.gameScreen, game.getScreen());
        // Leaving the zombie game resets its state and score.
        assertEquals(World.GameStates.Running, world.gamestate);
        assertEquals(0, world.score);
    }

    @Test
    void eachZombieTypeScoresItsValueOnlyWhileAlive() {
        World world = game.juegoZombieScreen.world;
        // setScreen is called directly, so the scene is skipped and the zombie screen registers
        // itself as the processor.
        game.setScreen(game.juegoZombieScreen);
        for (int type = 1; type <= 3; type++) {
            Zombie z = world.lista_zombies.get(type);
            z.state = Zombie.States.vivo;
            z.zombie_type = type;
            z.setBound();
            tap(z.bounds.x + 0.5f, z.bounds.y + 1f);
            // The second tap hits a dead zombie and adds nothing.
            tap(z.bounds.x + 0.5f, z.bounds.y + 1f);
        }
        // One hit on each type: 100 + 200 + 300 = 600.
        assertEquals(100 + 200 + 300, world.score);
    }
}
