/*
 * Holds which animation is current, as one of the int constants below and NONE by default, plus
 * two float timing values, all read and written through plain getters and setters with no checks.
 */
package com.obbenor.haunted_mansion.model;

public class AnimationControl {

	public static final int NONE = 0;
	public static final int ANIMACION_CALABAZA = 2;
	public static final int ANIMACION_CALAVERA = 1;
	public static final int ANIMACION_PUERTA = 3;
	public static final int ANIMACION_MURCIELAGOS = 4;
	public static final int ANIMACION_BRUJA = 5;

	/**
	 * Any int can be stored here, not only the declared constants.
	 */
	private int current_animation = NONE;
	/**
	 * Defaults to 3.0, and 15 defaults to 0.1; nothing in this class reads either value.
	 */
	private float time_animation_running = 3.0f;
	private float frame_change = 0.1f;

	public int getCurrent_animation() {
		return current_animation;
	}

	public void setCurrent_animation(int current_animation) {
		this.current_animation = current_animation;
	}

	public float getTime_animation_running() {
		return time_animation_running;
	}

	public void setTime_animation_running(float time_animation_running) {
		this.time_animation_running = time_animation_running;
	}

	public float getFrame_change() {
		return frame_change;
	}

	public void setFrame_change(float frame_change) {
		this.frame_change = frame_change;
	}

}
