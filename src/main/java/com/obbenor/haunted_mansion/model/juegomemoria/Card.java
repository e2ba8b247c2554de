package com.obbenor.haunted_mansion.model.juegomemoria;

import com.badlogic.gdx.graphics.Texture;
import com.obbenor.haunted_mansion.Assets;

/**
 * The type value is the pair id; two cards match when their types are equal, and the GEMA names do
 * not describe the textures they map to.
 */
public class Card {

	public static final int GEMA_AZUL = 0;
	public static final int GEMA_VERDE = 1;
	public static final int GEMA_AMARILLA = 2;
	public static final int GEMA_ROJA = 3;
	public static final int GEMA_BLANCA = 4;
	public static final int GEMA_NARANJA = 5;
	public static final int GEMA_AZUL_CLARO = 6;
	public static final int GEMA_MORADA = 7;
	
	private int tipo;
	/**
	 * Package-private so JuegoMemoria can reach it; face-up cards cannot be picked again.
	 */
	boolean faceup;
	
	public Card(int tipo){
		faceup = false;
		this.tipo = tipo;
	}

	public int getTipo() {
		return tipo;
	}

	public void setTipo(int tipo) {
		this.tipo = tipo;
	}
	
	public boolean isFaceup() {
		return faceup;
	}

	public void setFaceup(boolean faceup) {
		this.faceup = faceup;
	}
	
	// devolver la textura del personaje
	public Texture getTexture() {
		Texture carta = null;

		switch (tipo) {
		case GEMA_AZUL:
			carta = Assets.carta_boo;

			break;

		case GEMA_VERDE:
			carta = Assets.carta_dracula;

			break;

		case GEMA_AMARILLA:
			carta = Assets.carta_lobo;

			break;

		case GEMA_ROJA:
			carta = Assets.carta_momia;

			break;

		case GEMA_BLANCA:
			carta = Assets.carta_franky;

			break;

		case GEMA_NARANJA:
			carta = Assets.carta_zombie;

			break;
		case GEMA_AZUL_CLARO:
			carta = Assets.carta_calabaza;

			break;
		case GEMA_MORADA:
			carta = Assets.carta_calaca;
			break;
		default:
			// Any type above 7 falls back to this texture, which happens when the board holds more
			// than 16 cards.
			carta = Assets.zombie_walk;
			break;
		}

		return carta;
	}

}
