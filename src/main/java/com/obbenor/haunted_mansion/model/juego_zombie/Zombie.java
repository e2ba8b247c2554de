/*
 * Models one zombie slot as a fixed-position rectangle, a state (hide, muerto or vivo), a type
 * from 1 to 3 that selects size and texture, and a countdown duration. update runs the countdown
 * and hides the zombie once it drops below zero. setBound and setDeadBound resize the rectangle
 * for the live or dead look, and getTexture picks the matching image.
 */
package com.obbenor.haunted_mansion.model.juego_zombie;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.obbenor.haunted_mansion.Assets;

public class Zombie {

	//tamaño del bound / limite del zombie
	private final float WIDTH = 1.9f;
	private final float HEIGHT = 3.8f;
	public Rectangle bounds;
	//duracion del zombie en la ventana
	public float duration = 0;
	public enum States {
		hide, muerto, vivo
	}
	public States state = States.hide;
	public int zombie_type = 1;

	public Zombie(float x, float y) {
		// The starting size equals the type 1 size.
		this.bounds = new Rectangle(x, y, WIDTH, HEIGHT);
	}
	public void setBound(){
		float width = 0;
		float height = 0;
		switch (zombie_type) {
		case 1:
			width = 1.9f;
			height = 3.8f;
			break;
		case 2:
			width = 1.7f;
			height = 3.8f;
			break;
		case 3:
			width = 1.45f;
			height = 4.0f;
			break;
		default:
			break;
		}
		
		// Keeps the position and only changes the size; a type outside 1 to 3 gives a zero-size
		// rectangle.
		bounds = new Rectangle(bounds.x,bounds.y,width,height);
		
	}
	/**
	 * Dead sizes differ from live ones for types 2 and 3, for example 1.45 becomes 1.9 wide for
	 * type 3.
	 */
	public void setDeadBound(){
		float width = 0;
		float height = 0;
		switch (zombie_type) {
		case 1:
			width = 1.9f;
			height = 3.8f;
			break;
		case 2:
			width = 1.8f;
			height = 3.8f;
			break;
		case 3:
			width = 1.9f;
			height = 4.0f;
			break;
		default:
			break;
		}
		
		bounds = new Rectangle(bounds.x,bounds.y,width,height);
		
	}
	public void update(float deltaTime) {

		//se resta el tiempo transcurrido a la duracion del zombie en la ventana
		duration -=deltaTime;
		if (duration<0){
				state=States.hide;
		}

	}

	//devolver la textura del zombie
	public Texture getTexture() {
		// Stays null for the hide state.
		Texture zombie = null;
		if (state == States.vivo) {
			switch (zombie_type) {
			case 1:
				zombie = Assets.zombie;
				break;
			case 2:
				zombie = Assets.zombie2;
				break;
			case 3:
				zombie = Assets.zombie3;
				break;
			default:
				zombie = Assets.zombie;
				break;
			}
		} else if (state == States.muerto) {
			switch (zombie_type) {
			case 1:
				zombie = Assets.zombie_hurt;
				break;
			case 2:
				zombie = Assets.zombie_hurt2;
				break;
			case 3:
				zombie = Assets.zombie_hurt3;
				break;
			default:
				zombie = Assets.zombie_hurt;
				break;
			}
		}

		return zombie;
	}

}
