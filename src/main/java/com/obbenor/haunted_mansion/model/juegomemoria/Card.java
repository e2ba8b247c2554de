/*
 * A memory-game card holds a pair type and a face-up flag that starts false; getTexture maps the
 * type to its picture.
 */
package com.obbenor.haunted_mansion.model.juegomemoria;

import com.badlogic.gdx.graphics.Texture;
import com.obbenor.haunted_mansion.Assets;

/**
 * The type value is the pair id; two cards match when their types are equal.
 */
public class Card {

	public static final int CARTA_BOO = 0;
	public static final int CARTA_DRACULA = 1;
	public static final int CARTA_LOBO = 2;
	public static final int CARTA_MOMIA = 3;
	public static final int CARTA_FRANKY = 4;
	public static final int CARTA_ZOMBIE = 5;
	public static final int CARTA_CALABAZA = 6;
	public static final int CARTA_CALACA = 7;
	
	private int tipo;
	/**
	 * Package-private, so JuegoMemoria can read it directly.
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

		// Only types 0 to 7 have their own picture. A board of more than 16 cards creates higher
		// types, for example 0 to 11 on a 6 by 4 board, and all of those share the default
		// texture.
		switch (tipo) {
		case CARTA_BOO:
			carta = Assets.carta_boo;

			break;

		case CARTA_DRACULA:
			carta = Assets.carta_dracula;

			break;

		case CARTA_LOBO:
			carta = Assets.carta_lobo;

			break;

		case CARTA_MOMIA:
			carta = Assets.carta_momia;

			break;

		case CARTA_FRANKY:
			carta = Assets.carta_franky;

			break;

		case CARTA_ZOMBIE:
			carta = Assets.carta_zombie;

			break;
		case CARTA_CALABAZA:
			carta = Assets.carta_calabaza;

			break;
		case CARTA_CALACA:
			carta = Assets.carta_calaca;
			break;
		default:
			carta = Assets.zombie_walk;
			break;
		}

		return carta;
	}

}
