/*
 * Runs the zombie-shooting minigame on a World. render draws the cemetery, the back arrow and the
 * world, then advances the world's logic and overlays either the countdown and score or the final
 * score, depending on the game state. touchUp kills each living zombie under the tap and scores it
 * by type. The back arrow switches the music, returns to the main screen and resets the world for
 * the next visit.
 */
package com.obbenor.haunted_mansion.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.obbenor.haunted_mansion.Assets;
import com.obbenor.haunted_mansion.GameMain;
import com.obbenor.haunted_mansion.model.juego_zombie.World;
import com.obbenor.haunted_mansion.model.juego_zombie.Zombie;

public class JuegoZombieScreen extends AbstractScreen {



	GameMain game;
	SpriteBatch batcher;
	BitmapFont font;
	SpriteBatch fontbatcher;
	
	Rectangle rect;
	Rectangle atras;
	World world;
	
	
	public JuegoZombieScreen(GameMain game) {
			super(game);
			this.game = game;
			batcher = new SpriteBatch();
			font = new BitmapFont(Gdx.files.internal("fonts/font.fnt"), Gdx.files.internal("fonts/font.png"), false);
			fontbatcher = new SpriteBatch();

			// One World lasts as long as the screen; it is reset, not replaced, when the player
			// leaves.
			world = new World();

		 	
		}
	
	
	
	
	 @Override
		public void resize(int width, int height) {
			super.resize(width, height);
		 	// rect and atras are only created here, so render and touchUp rely on resize having
		 	// run first.
		 	rect = new Rectangle(0f,0f,3f,3f);
		 	atras = new Rectangle(0f, 0f, 2f, 1.5f);
		}

		@Override
		public void show() {
			super.show();
			// The isPlaying check avoids restarting the track when it is already running.
			if (!Assets.musica2.isPlaying()) Assets.playMusic(Assets.musica2);
		

		}

		
		
		 @Override
		 public void render(float delta) {
			super.render(delta);
			  
			
			batcher.setProjectionMatrix(cam.combined);
			batcher.begin();
			
			//CEMETERY BACKGROUND
			 batcher.draw(Assets.background, 0f, 0f, 15f, 10f);

			batcher.draw(Assets.flecha_atras, atras.x, atras.y, atras.width, atras.height);

			// The world is drawn in its current state before logicRender advances it, inside the
			// same begin and end pair.
			world.render(batcher,delta);
			world.logicRender(delta);
			
			 
			 batcher.end();

			if (world.gamestate==World.GameStates.Running){
				fontbatcher.begin();

				// Shows the seconds left in a 60-second round, with the fraction cut off: an
				// elapsedtime of 12.7 shows Time:48.
				font.draw(fontbatcher, "Time:" + (60 - (int) world.elapsedtime),0, 300);
				font.draw(fontbatcher, "Score:" + world.score,0, 200);

				fontbatcher.end();

			}
			 if (world.gamestate==World.GameStates.Over){
				fontbatcher.begin();
				font.draw(fontbatcher, "Game Over",300, 400);
				font.draw(fontbatcher, "Score:" + world.score,300, 300);

				fontbatcher.end();
				
			}
			 
				
			
		}

		
		private void drawDebug() {
			  /*
				Debug area triggers
				 */
				debugRenderer.setProjectionMatrix(cam.combined);
			    debugRenderer.begin(ShapeRenderer.ShapeType.Line);
			    debugRenderer.setColor(Color.BLUE);
					  debugRenderer.rect(atras.x, atras.y, atras.width, atras.height);
				
				debugRenderer.end();	
		}
		
		
		@Override
		public boolean touchUp(int x, int y, int pointer, int button) { 	//cuando suelta mouse - canvas

			
			float touch_y = (h - y) / ppuY;
			float touch_x = x / ppuX;
			
			//Get any touched game objects.
			for (Zombie z:world.lista_zombies){
				// Every living zombie under the tap dies, so overlapping zombies can all score
				// from one tap. Dead zombies are skipped, so none scores twice.
				if (z.bounds.contains(touch_x,touch_y) && z.state== Zombie.States.vivo){
					Assets.playSound(Assets.hit);
					z.state=Zombie.States.muerto;
					z.setDeadBound();
					// Type 1 is worth 100, type 2 is worth 200, and any other type is worth 300.
					if (z.zombie_type==1) world.score +=100;
					else if (z.zombie_type==2) world.score +=200;
					else
						world.score +=300;

						System.out.println("Score: "+world.score);
				}
			}  
			
			  
		    // back to menu
			  if (atras.contains(touch_x, touch_y)) {
				  // Switches back to the house music, which GameScreen stopped when it opened this
				  // game.
				  Assets.musica2.stop();
				  Assets.playMusic(Assets.musica);

				  game.setScreen(game.gameScreen);
				  // Reset runs after the screen switch, so the next visit starts a new round.
				  world.reset();
			  }
		
		  	
			return true;
		}
	

}
