/*
 * Runs a memory matching game on a sizex by sizey grid. The constructor builds two cards per type,
 * shuffles them and lays them out column by column. pickCard turns cards face up, and the second
 * pick calls compareCards, which counts a turn, plays a sound and sets correctPar or wrongPar. The
 * caller must then turn a wrong pair face down again. checkGoal switches to GAME_OVER once every
 * pair is found, and main plays the game on the console.
 */
package com.obbenor.haunted_mansion.model.juegomemoria;

import com.obbenor.haunted_mansion.Assets;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JuegoMemoria {

	/**
	 * Indexed as [column][row].
	 */
	public Card Tablero[][];
	public int pares = 0;

	public static final int GAME_RUNNING = 1;
	public static final int GAME_OVER = 2;
	/**
	 * The constructor overwrites these; sizex * sizey must be even, because for 3 by 3 only 8
	 * cards are built and the ninth lookup throws.
	 */
	public int sizex=6, sizey=4, gamestate;
	private int paresMax;
	public boolean secondCardWaitTime;
	public boolean correctPar, wrongPar, stageCompleted;
	public int sleeptime, turns;
	/**
	 * Mark the first and second pick of the current turn; compareCards clears both.
	 */
	boolean fcard=false,scard=false;
	private Card firstCard, secondCard;
	
	public JuegoMemoria(int x, int y) {
		sleeptime=0;
		turns=0;
		sizex = x;
		sizey = y;
		secondCardWaitTime=false;
		correctPar=false;
		wrongPar=false;
		stageCompleted=false;
		// For example, a 6 by 4 board gives 12 pairs, with types 0 to 11.
		paresMax = (sizex * sizey)/2;
		Tablero = new Card[sizex][sizey];
		shuffle();
		printTablero();
		gamestate = GAME_RUNNING;
	}

	public void shuffle() {
		List<Card> cartas;
		cartas = new ArrayList<Card>();
		for (int i = 0; i < paresMax; i++) {
			cartas.add(new Card(i));
			cartas.add(new Card(i));
		}
		Collections.shuffle(cartas);
		
		int n =0;
		for(int x = 0;x<sizex;x++)
			for(int y=0;y<sizey;y++){
				// n walks 0 to sizex * sizey - 1, filling each column top to bottom.
				Tablero[x][y] = cartas.get(n);
				n++;
			}

	}
	
	/**
	 * Takes the column, then the row; clicking a card that is already face up is ignored.
	 */
	public void pickCard(int x,int y){
		Card card = Tablero[x][y];
		// Face-up cards, including matched ones, are ignored, so one card cannot be both picks.
		if(card.isFaceup()!=true){
			card.setFaceup(true);
			if(fcard!=true){
				fcard=true;
				firstCard=card;
				System.out.println("first card:"+card.getTipo());
			}
			else{
				// compareCards always clears scard, so every second pick leads to a comparison.
				if(scard!=true){
					scard=true;
					secondCard=card;
					System.out.println("second card:"+card.getTipo());
					compareCards();
				}
			}
		}
	}
	
	public void checkPickedCard(){
		
	}
	/**
	 * On a match both cards stay up and pares grows; on a mismatch they stay up until the caller
	 * turns them face down. The correctPar, wrongPar and secondCardWaitTime flags are set here but
	 * never cleared here.
	 */
	public boolean compareCards(){
		boolean correct=true;
		turns++;
		System.out.println("Turn: "+turns);
		fcard=false;
		scard=false;
		if(firstCard.getTipo()== secondCard.getTipo()){
			System.out.println("IGUALES");
			//sound de que son iguales
			Assets.playSound(Assets.correct);
			correctPar=true;
			firstCard.setFaceup(true);
			secondCard.setFaceup(true);
			pares++;
			//checar si no gano
			checkGoal();
		}
		else{
			//sound de que son diferentes
			Assets.playSound(Assets.wrong);
			System.out.println("DIFERENTES");
			wrongPar=true;
			secondCardWaitTime=true;
			correct=false;
		}
		return correct;
	}
	
	//voltear las 2 cartas seleccionadas
	public void flipdownSelectedCards(){
		firstCard.setFaceup(false);
		secondCard.setFaceup(false);
	}
	
	public void setFacedownCards(){
		firstCard.setFaceup(false);
		secondCard.setFaceup(false);
	}
	
	/**
	 * The game ends only when the matched count equals the number of pairs.
	 */
	public void checkGoal(){
		if(paresMax == pares){
			//sonido de ganador
			Assets.playSound(Assets.win);
			//nivel superado
			gamestate = GAME_OVER;
			stageCompleted=true;
		}
	}

	public void printTablero(){
		// Prints one line per row, using y as the row.
		for(int y=0;y<sizey;y++){
			for(int x=0;x<sizex;x++){
				System.out.print("["+Tablero[x][y].getTipo()+"]");
			}
			System.out.println();
		}
	}
	/**
	 * Reads the column, then the row, each on its own line; non-numeric text throws
	 * NumberFormatException and an out-of-range index throws.
	 */
	public void leerCarta(){
		String scx=leer();
		String scy=leer();
		int cx = Integer.parseInt(scx);
		int cy = Integer.parseInt(scy);
		pickCard(cx,cy);
	}
	public static void main(String[] args) {
		// A 4 by 2 board has 4 pairs.
		JuegoMemoria juegomemoria = new JuegoMemoria(4,2);
		while(juegomemoria.gamestate==JuegoMemoria.GAME_RUNNING){
			System.out.println("elige la carta 1:");
			juegomemoria.leerCarta();
			if(juegomemoria.fcard){
				System.out.println("elige la carta 2:");
				juegomemoria.leerCarta();
				if(juegomemoria.scard)juegomemoria.compareCards();
			}
			// A mismatch is turned face down at once, with no delay.
			if(juegomemoria.wrongPar){
				juegomemoria.wrongPar=false;
				juegomemoria.setFacedownCards();
			}
		}
		System.out.println("COMPLETADO");
	}
	
	public static String leer() {
		String cadena="";
		// Each call wraps System.in in a new reader; a read error ends the process with status 1.
		BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
		try {
			cadena = br.readLine();
		} catch (IOException e) {
			System.out.println("IO error al leer");
			System.exit(1);
		}
		return cadena;
	}
}
