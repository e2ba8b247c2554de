package com.obbenor.haunted_mansion.model.juegomemoria;

import com.badlogic.gdx.math.Rectangle;

/**
 * One cell of the memory board on screen: its touch and draw rectangle, and the board row and
 * column it shows.
 */
public class GridObj {

	public Rectangle r;
	public int row;
	public int col;

	public GridObj(Rectangle r, int row, int col) {
		// Keeps the rectangle passed in, not a copy, so later changes to it move this cell.
		this.r = r;
		this.row = row;
		this.col = col;
	}
}
