/*
 * Tests the memory game's console main and how it deals its cards. The console test swaps
 * System.out and System.in. The fake input waits for its first read, then parses the board that
 * main has already printed and queues a scripted list of coordinates; it hands out one line per
 * read and returns -1 once the queue is empty. The saved streams are put back in finally, so a
 * failed run does not leave them swapped for later tests. The dealing test counts each type on
 * three board sizes.
 */
package com.obbenor.haunted_mansion.model.juegomemoria;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class JuegoMemoriaTest {

    /**
     * Plays main as a terminal would: one line a read, planned from the board that main prints
     * first. One wrong pair, then the pairs, with a pick of a card already face up among them.
     */
    @Test
    void consoleGameWithAMissRunsToCompletado() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Deque<String> lines = new ArrayDeque<>();
        PrintStream stdout = System.out;
        InputStream stdin = System.in;
        System.setOut(new PrintStream(out, true));
        System.setIn(new InputStream() {
            boolean planned;

            @Override
            public int read() {
                // Single-byte reads throw, so the test relies on main's reader asking for whole
                // blocks.
                throw new UnsupportedOperationException();
            }

            @Override
            public int read(byte[] b, int off, int len) {
                // Planning waits for the first read, so the board is already in out; the
                // PrintStream was built with autoflush.
                if (!planned) plan(out.toString().split("\n"), lines);
                planned = true;
                if (lines.isEmpty()) return -1;
                byte[] line = (lines.poll() + "\n").getBytes(StandardCharsets.UTF_8);
                // Assumes len can hold the whole line; each line is a single small number.
                System.arraycopy(line, 0, b, off, line.length);
                return line.length;
            }
        });
        try {
            JuegoMemoria.main(new String[0]);
        } finally {
            System.setOut(stdout);
            System.setIn(stdin);
        }
        String printed = out.toString();
        assertTrue(printed.contains("DIFERENTES"));
        assertTrue(printed.contains("Turn: 5"));
        assertTrue(printed.trim().endsWith("COMPLETADO"));
    }

    /** Column then row of each card, by type, as printed in the board's two rows. */
    private static void plan(String[] printed, Deque<String> lines) {
        Map<Integer, int[]> first = new HashMap<>();
        Map<Integer, int[]> second = new HashMap<>();
        for (int row = 0; row < 2; row++) {
            // A row printed as "[0] [1] [2] [3]" becomes "", "0 ", "1 ", ... once the "]"
            // characters are dropped and the text is split on "[", so cell k is board column k-1.
            String[] cells = printed[row].replace("]", "").split("\\[");
            for (int col = 1; col < cells.length; col++) {
                int tipo = Integer.parseInt(cells[col].trim());
                (first.containsKey(tipo) ? second : first).put(tipo, new int[] {col - 1, row});
            }
        }
        // Turn 1 shows type 0 with type 1, the miss; turn 2 matches type 0; then type 0's first
        // card is picked again while face up, and pairs 1 to 3 follow, for five turns.
        pick(lines, first.get(0), first.get(1));
        pick(lines, first.get(0), second.get(0));
        pick(lines, first.get(0));
        for (int tipo = 1; tipo < 4; tipo++) pick(lines, first.get(tipo), second.get(tipo));
    }

    private static void pick(Deque<String> lines, int[]... cards) {
        for (int[] card : cards) {
            // Column goes before row, one number per input line.
            lines.add(String.valueOf(card[0]));
            lines.add(String.valueOf(card[1]));
        }
    }

    @Test
    void everyBoardDealsEachTypeTwice() {
        for (int[] size : new int[][] {{4, 2}, {4, 4}, {6, 4}}) {
            JuegoMemoria juego = new JuegoMemoria(size[0], size[1]);
            // Types are expected from 0 to cells/2 - 1, so a 6x4 board has types 0 to 11; a type
            // outside that range throws here.
            int[] count = new int[size[0] * size[1] / 2];
            for (Card[] column : juego.Tablero)
                for (Card card : column) count[card.getTipo()]++;
            for (int n : count) assertEquals(2, n);
        }
    }
}
