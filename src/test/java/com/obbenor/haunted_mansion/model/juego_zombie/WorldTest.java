/*
 * Tests World's spawning and Zombie's timeout. The first test fills every slot, then frees one
 * slot at a time to check that newZombie and addRareZombie fill only a hidden or dead slot, with
 * the type, duration and width each gives. The second steps a zombie past its two-second duration.
 */
package com.obbenor.haunted_mansion.model.juego_zombie;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class WorldTest {

    @Test
    void spawnsFillOnlyAFreeWindowWithTheirTypeAndDuration() {
        World world = new World();
        for (Zombie zombie : world.lista_zombies) zombie.state = Zombie.States.vivo;
        world.newZombie();
        world.addRareZombie();
        // With every slot alive, neither spawn finds room, so the count stays at eight.
        assertEquals(8, world.countZombies());

        Zombie free = world.lista_zombies.get(5);
        free.state = Zombie.States.hide;
        world.newZombie();
        assertEquals(Zombie.States.vivo, free.state);
        assertTrue(free.zombie_type == 1 || free.zombie_type == 3);
        assertEquals(2f, free.duration);

        free.state = Zombie.States.muerto;
        world.elapsedtime = 45;
        world.addRareZombie();
        assertEquals(Zombie.States.vivo, free.state);
        assertEquals(2, free.zombie_type);
        assertEquals(1.5f, free.duration);
        assertEquals(1.7f, free.bounds.width);
    }

    @Test
    void aZombieHidesWhenItsTimeInTheWindowRunsOut() {
        Zombie zombie = new Zombie(4, 1);
        zombie.state = Zombie.States.vivo;
        zombie.duration = 2;
        zombie.update(1.9f);
        assertEquals(Zombie.States.vivo, zombie.state);
        // 1.9 + 0.2 = 2.1 passes the duration of 2, so the zombie hides.
        zombie.update(0.2f);
        assertEquals(Zombie.States.hide, zombie.state);
    }
}
