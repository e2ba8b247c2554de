/*
 * Runs a timed round over eight fixed zombie slots. Each call to logicRender advances a frame
 * counter and the elapsed time, updates every zombie and may spawn zombies through three
 * independent schedules. At 60 seconds the state becomes Over and every slot is hidden. render
 * draws only live and dead zombies, and reset hides all slots and zeroes the counters so a new
 * round can start.
 */
package com.obbenor.haunted_mansion.model.juego_zombie;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class World {

	/**
	 * The eight zombies are created once and reused; a list index from 0 to 7 is the slot that
	 * newZombie and addRareZombie draw at random.
	 */
	public List<Zombie> lista_zombies;
	/**
	 * worldAge counts logicRender calls while the round is running and drives the modulo spawn
	 * checks; score is only ever set to zero here.
	 */
	public int score, worldAge;
	public GameStates gamestate;
	public float elapsedtime;

	public enum GameStates {
		PreGame, Running, Over
	}

	public World() {
		gamestate = GameStates.Running;
		worldAge = 0;
		elapsedtime = 0;
		score = 0;
		lista_zombies = new ArrayList<Zombie>();

		// Top row at y 4.2 and bottom row at y 1, four x positions each; exactly eight entries are
		// needed because spawning uses nextInt(8) as the index.
		lista_zombies.add(new Zombie(4,4.2f));
		lista_zombies.add(new Zombie(6.7f,4.2f));
		lista_zombies.add(new Zombie(9.2f,4.2f));
		lista_zombies.add(new Zombie(11.8f,4.2f));

		lista_zombies.add(new Zombie(4.3f,1));
		lista_zombies.add(new Zombie(6.8f,1));
		lista_zombies.add(new Zombie(9.6f,1));
		lista_zombies.add(new Zombie(12,1));
	}

	public void reset() {
		worldAge = 0;
		gamestate = GameStates.Running;
		elapsedtime = 0;
		score = 0;
		for (Zombie zombie : lista_zombies) {
			zombie.state = Zombie.States.hide;
		}

	}

	/**
	 * Does nothing unless the state is Running, so after Over only reset restarts play.
	 */
	public void logicRender(float deltatime) {
		if (gamestate == GameStates.Running) {
			worldAge++;
			elapsedtime += deltatime;

			// para update cada zombie, si es que lo hay
			for (Zombie zombie : lista_zombies) {
				zombie.update(deltatime);
			}

			// crear un nuevo zombie dependiendo de la edad y tiempo de juego
			if (elapsedtime > 0 && elapsedtime < 60) {
				// The three chains are independent, so up to three spawns can happen in one frame.
				// For example, at 35 seconds with worldAge 200, the first chain spawns (200 % 100
				// == 0), while the second (200 % 250) and the third (200 % 300) do not.
				if (elapsedtime >= 55 && worldAge % 50 == 0) {
					newZombie();
				} else if (elapsedtime >= 50 && worldAge % 50 == 0) {
					newZombie();
				}else if (elapsedtime >= 30 && worldAge % 100 == 0) {
					newZombie();
				} else if (elapsedtime >= 10 && worldAge % 150 == 0) {
					newZombie();
				} else if (elapsedtime < 10 && worldAge % 200 == 0) {
					newZombie();
				}

				// This second schedule starts at 5 seconds rather than 10, and its interval
				// shrinks from 400 frames to 150.
				if (elapsedtime >= 55 && worldAge % 150 == 0) {
					newZombie();
				} else if (elapsedtime >= 50 && worldAge % 150 == 0) {
					newZombie();
				}else if (elapsedtime >= 30 && worldAge % 250 == 0) {
					newZombie();
				} else if (elapsedtime >= 5 && worldAge % 400 == 0) {
					newZombie();
				}

				// Rare type 2 zombies start at 10 seconds, every 300 frames, and come every 50
				// frames from 55 seconds.
				if (elapsedtime >= 55 && worldAge % 50 == 0) {
					addRareZombie();
				} else if (elapsedtime >= 50 && worldAge % 100 == 0) {
					addRareZombie();
				} else if (elapsedtime >= 10 && worldAge % 300 == 0) {
					addRareZombie();
				}
			} else {
				// elapsedtime is left at or above 60, so the game stays Over until reset zeroes
				// it.
				gamestate = GameStates.Over;
				worldAge = 0;
				for (Zombie zombie : lista_zombies) {
						zombie.state = Zombie.States.hide;
					}
			}
		}
	}

	/**
	 * Acts only when fewer than eight slots are vivo, which guarantees the retry loop below finds
	 * a free slot. Dead or hidden slots can both be reused.
	 */
	public void newZombie() {
		//crea un nuevo zombie en una de las ventanas si es que no hay un zombie en esa ventana
		if(countZombies()!=8){
		Random random = new Random();
		int ventana = random.nextInt(8);

		while (lista_zombies.get(ventana).state == Zombie.States.vivo) {
			System.out.println("repetido");
			ventana = random.nextInt(8);
		}
		lista_zombies.get(ventana).state = Zombie.States.vivo;

		// Zombies stay 2 seconds before the 40-second mark and 1.5 seconds after it.
		if(elapsedtime<40)
			lista_zombies.get(ventana).duration = 2;
		else
			lista_zombies.get(ventana).duration = 1.5f;

		// 20% obtener tipo de zombie
		int zombie_rare = new Random().nextInt(5) + 1;
		if (zombie_rare == 1)
			lista_zombies.get(ventana).zombie_type = 3;
		else
			lista_zombies.get(ventana).zombie_type = 1;
		// Must follow the type assignment, because setBound sizes the rectangle from zombie_type.
		lista_zombies.get(ventana).setBound();
		}

	}

	/**
	 * Same slot choice and duration as newZombie, but the type is always 2.
	 */
	public void addRareZombie() {
		//crea un nuevo zombie en una de las ventanas si es que no hay un zombie en esa ventana
		if(countZombies()!=8){
		Random random = new Random();
		int ventana = random.nextInt(8);
		while (lista_zombies.get(ventana).state == Zombie.States.vivo) {
			System.out.println("repetido");
			ventana = random.nextInt(8);
		}
		lista_zombies.get(ventana).state = Zombie.States.vivo;
		if(elapsedtime<40)
			lista_zombies.get(ventana).duration = 2;
		else
			lista_zombies.get(ventana).duration = 1.5f;
		lista_zombies.get(ventana).zombie_type = 2;
		lista_zombies.get(ventana).setBound();
	}
	}
	
	//Cuantos zombies hay activos
	public int countZombies() {
		// Counts only vivo zombies; dead and hidden ones are not counted.
		int zombiecount = 0;
		for (Zombie zombie : lista_zombies) {
			if (zombie.state == Zombie.States.vivo) {
				zombiecount++;
			}
		}
		return zombiecount;
			
	}

	public void render(SpriteBatch batcher, float deltaTime) {
		// para cada zombie, si es que hay, se dibuja
		for (Zombie zombie : lista_zombies) {
			// Hidden zombies are skipped, since getTexture would return null for them.
			if (zombie.state == Zombie.States.vivo) {
				batcher.draw(zombie.getTexture(), zombie.bounds.x,
						zombie.bounds.y, zombie.bounds.width,
						zombie.bounds.height);
			}
			if (zombie.state == Zombie.States.muerto) {
				batcher.draw(zombie.getTexture(), zombie.bounds.x,
						zombie.bounds.y, zombie.bounds.width,
						zombie.bounds.height);
			}

		}
	}
}
