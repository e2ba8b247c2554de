/*
 * Loads every image, animation strip, sound and music of the game into public static fields that
 * the other classes read directly. load() must run once, after Gdx.files and Gdx.audio are set and
 * with a GL context for the textures, before any field is read; until then every field is null.
 * Plain images come from images/<name>.png and sounds from sounds/<name>.wav through the private
 * helpers, and animation strips are cut into frames by loadRegiones. playSound accepts a null
 * sound, while playMusic does not.
 */
package com.obbenor.haunted_mansion;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Every texture, animation strip, sound and music of the game, each read from its own file by
 * load(); the files sit on the classpath, so Gdx.files.internal finds them from any folder.
 */
public class Assets {

    /**
     * Whole images, one texture per file, each taking the name of its field as its file name.
     */
    public static Texture fondo, informacion, atribucion, flecha_atras, background;
    public static Texture carta_abajo, carta_boo, carta_dracula, carta_lobo, carta_momia;
    public static Texture carta_franky, carta_zombie, carta_calabaza, carta_calaca;
    /**
     * Zombie images kept as whole textures, not split into frames.
     */
    public static Texture zombie_walk, zombie, zombie2, zombie3, zombie_hurt, zombie_hurt2, zombie_hurt3;

    /**
     * Animation frames in left-to-right order; each array's length is the strip width divided by
     * its height, rounded down.
     */
    public static TextureRegion[] frank_regiones, frank_regiones_der, zombie_regiones, zombie_regiones_izq;
    public static TextureRegion[] calavera_regiones, calabaza_regiones, puerta_regiones;
    public static TextureRegion[] murcielagos_regiones, bruja_regiones;

    /**
     * Sound objects, as built by Gdx.audio.newSound from .wav files.
     */
    public static Sound calavera_sonido, calabaza_sonido, puerta_sonido, murcielagos_sonido, bruja_sonido;
    public static Sound hit, correct, wrong, win;

    /**
     * Music is built inline in load() from sounds/musica.wav and sounds/musica2.wav, since
     * loadSound only builds Sound objects.
     */
    public static Music musica, musica2;

    /**
     * A missing file makes the texture or audio constructor throw, which stops load there and
     * leaves every later field null.
     */
    public static void load() {
        fondo = loadTexture("fondo");
        informacion = loadTexture("informacion");
        atribucion = loadTexture("atribucion");
        flecha_atras = loadTexture("flecha_atras");
        background = loadTexture("background");

        carta_abajo = loadTexture("carta_abajo");
        carta_boo = loadTexture("carta_boo");
        carta_dracula = loadTexture("carta_dracula");
        carta_lobo = loadTexture("carta_lobo");
        carta_momia = loadTexture("carta_momia");
        carta_franky = loadTexture("carta_franky");
        carta_zombie = loadTexture("carta_zombie");
        carta_calabaza = loadTexture("carta_calabaza");
        carta_calaca = loadTexture("carta_calaca");

        zombie_walk = loadTexture("zombie_walk");
        zombie = loadTexture("zombie");
        zombie2 = loadTexture("zombie2");
        zombie3 = loadTexture("zombie3");
        zombie_hurt = loadTexture("zombie_hurt");
        zombie_hurt2 = loadTexture("zombie_hurt2");
        zombie_hurt3 = loadTexture("zombie_hurt3");

        // Each strip file is one row of square frames; a 400x100 strip gives 4 regions of 100x100.
        frank_regiones = loadRegiones("frank_regiones");
        frank_regiones_der = loadRegiones("frank_regiones_der");
        zombie_regiones = loadRegiones("zombie_regiones");
        zombie_regiones_izq = loadRegiones("zombie_regiones_izq");
        calavera_regiones = loadRegiones("calavera_regiones");
        calabaza_regiones = loadRegiones("calabaza_regiones");
        puerta_regiones = loadRegiones("puerta_regiones");
        murcielagos_regiones = loadRegiones("murcielagos_regiones");
        bruja_regiones = loadRegiones("bruja_regiones");

        calavera_sonido = loadSound("calavera_sonido");
        calabaza_sonido = loadSound("calabaza_sonido");
        puerta_sonido = loadSound("puerta_sonido");
        murcielagos_sonido = loadSound("murcielagos_sonido");
        bruja_sonido = loadSound("bruja_sonido");
        hit = loadSound("hit");
        correct = loadSound("correct");
        wrong = loadSound("wrong");
        win = loadSound("win");

        musica = Gdx.audio.newMusic(Gdx.files.internal("sounds/musica.wav"));
        musica2 = Gdx.audio.newMusic(Gdx.files.internal("sounds/musica2.wav"));
    }

    /**
     * The name gets the images/ prefix and the .png suffix, so "fondo" reads images/fondo.png.
     */
    private static Texture loadTexture(String nombre) {
        return new Texture(Gdx.files.internal("images/" + nombre + ".png"));
    }

    /** A strip of square frames side by side, split into one region a frame. */
    private static TextureRegion[] loadRegiones(String nombre) {
        Texture strip = loadTexture(nombre);
        // split returns rows by columns, and with the tile height equal to the strip height there
        // is one row, so [0] holds every frame. Example: a 650x128 strip gives 650/128 = 5 tiles
        // of 128x128, and the last 10 pixels are dropped.
        return TextureRegion.split(strip, strip.getHeight(), strip.getHeight())[0];
    }

    private static Sound loadSound(String nombre) {
        // The name gets the sounds/ prefix and the .wav suffix.
        return Gdx.audio.newSound(Gdx.files.internal("sounds/" + nombre + ".wav"));
    }

    /** Does nothing while the sounds are not loaded, as in the console memory game. */
    public static void playSound(Sound sound) {
        // Plays at full volume, 1f.
        if (sound != null) sound.play(1f);
    }

    /**
     * Looping is set before play so the track restarts when it ends; a null music throws here.
     */
    public static void playMusic(Music music) {
        music.setLooping(true);
        music.play();
    }
}
