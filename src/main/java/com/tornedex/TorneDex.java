/*
 * Acts as the MIDlet entry point and navigator. startApp shows the logo screen, whose timer leads
 * to the splash screen and then the title screen, and each screen calls back into the show methods
 * here to switch the current Displayable. It owns three lazily created media players selected by
 * an int type: playSound starts them, stopSound tears them down, and soundEnabled, set from the
 * menu screen, gates playSound. releaseScreens drops cached screens so that show methods guarded
 * by a null check build fresh ones, and the shared ScoreStore holds the high score that saveScore
 * raises.
 */
package com.tornedex;

import java.io.DataInputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.AboutScreen;
import unnamed.GameScreen;
import unnamed.HelpScreen;
import unnamed.HighScoreScreen;
import unnamed.LogoScreen;
import unnamed.MenuScreen;
import unnamed.ScoreEntry;
import unnamed.ScoreStore;
import unnamed.SpriteData;
import unnamed.SplashScreen;
import unnamed.TitleScreen;

public class TorneDex extends MIDlet implements CommandListener{

	private GameScreen gameScreen;
	public  Display display;
	private Player bgPlayer;
	private Player gameOverPlayer;
	public  AboutScreen aboutScreen;
	public  TitleScreen titleScreen;
	public  HelpScreen helpScreen;
	public  MenuScreen menuScreen;
	public  LogoScreen logoScreen;
	public  SplashScreen splashScreen;
	private Player congratsPlayer;
	public  ScoreStore scoreStore;
	/**
	 * Read only by playSound; stopSound tears players down even when this is false.
	 */
	public boolean soundEnabled =true;
	
	public TorneDex() {
		
		display = Display.getDisplay(this);
		titleScreen = new TitleScreen(display,this);
		scoreStore = new ScoreStore();
		splashScreen = new SplashScreen(display,this);
		aboutScreen =  new AboutScreen(display,this);
		// Fills SpriteData's static offset table and strip images once, before any screen is
		// shown.
		SpriteData.loadAssets();
		logoScreen = new LogoScreen(display,this);
		helpScreen = new HelpScreen(display,this);
		// Made full screen here because startApp shows the logo screen first.
		logoScreen.setFullScreenMode(true);
	}


	// type 1: background loop, 3: game over, 5: congratulations loop
	public void playSound(int type){
		try{
			if(soundEnabled){
			switch (type) {
			case 1:
				// Type 1 keeps one player and restarts it only when it is not already playing; a
				// loop count of -1 repeats it without end.
				if(bgPlayer==null){
				
				    bgPlayer = Manager.createPlayer(new DataInputStream(
						getClass().getResourceAsStream("/bgSound.mp3") ), "audio/mpeg");
				}
				if(bgPlayer.getState()!=Player.STARTED){
				    bgPlayer.setLoopCount(-1);
					 bgPlayer.prefetch();
					 bgPlayer.realize();
					 bgPlayer.start();
				}
				break;
			case 3:
				// Types 3 and 5 play only when no player exists, so a repeat call does nothing
				// until stopSound clears the field.
				if(gameOverPlayer==null){
				    
					gameOverPlayer = Manager.createPlayer(new DataInputStream(
						getClass().getResourceAsStream("/buny_gameOver.mp3") ), "audio/mpeg");
					gameOverPlayer.prefetch();
					gameOverPlayer.realize();
					gameOverPlayer.start();
					
				}
				
				break;
			case 5:
				if(congratsPlayer==null){
					
					congratsPlayer = Manager.createPlayer(new DataInputStream(
						getClass().getResourceAsStream("/congrats.mid") ), "audio/midi");
					congratsPlayer.setLoopCount(-1);
					congratsPlayer.prefetch();
					congratsPlayer.realize();
					congratsPlayer.start();
					
				}
				break;
			}
			}else{
				
			return;	
			}
			 }catch (Exception e) {
			System.out.println("eeeeee-----"+e);
		}
		
	}
	
	
	public void commandAction(Command command, Displayable displayable) {
		
	}

	public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
		notifyDestroyed();
	}

	protected void pauseApp() {

	}

	protected void startApp() {
		display.setCurrent(logoScreen);
	}
	public void showGame() {
	
		// The game screen is built and made current only when the field is null; later calls leave
		// the current display as it is and only call startGame, and releaseScreens clears the
		// field so a new screen is built.
		if(gameScreen==null){
			
			gameScreen = new GameScreen(display,this);
			
			gameScreen.setFullScreenMode(true);
			display.setCurrent(gameScreen);
		}
		gameScreen.startGame();
	
	}
	public void stopSound(int type){
		try{
	switch (type) {
				
				case 1:
					if(bgPlayer!=null){
	
					// Stop, deallocate and close release the player's resources, and nulling the
					// field lets playSound build a fresh player next time; unknown types and
					// exceptions are ignored.
					bgPlayer.stop();
					bgPlayer.deallocate();
					bgPlayer.close();
					bgPlayer = null;
					System.gc();
				}
					break;
				case 3:
				if(gameOverPlayer!=null){
				gameOverPlayer.stop();
				gameOverPlayer.deallocate();
				gameOverPlayer.close();
				gameOverPlayer=null;
				System.gc();
				}
					break;
				case 5:
				if(congratsPlayer!=null){
				congratsPlayer.stop();
				congratsPlayer.deallocate();
				congratsPlayer.close();
				congratsPlayer = null;
				System.gc();
				}
					
					break;
							
				}
		}catch (Exception e) {
		}
				
	}
	
public void setSoundEnabled(boolean soundOn){
	soundEnabled =soundOn;
}
	
	public void showTitle(){
		display = Display.getDisplay(this);
		// A new TitleScreen replaces the old one on each call and starts its own animation thread
		// once shown.
		titleScreen = new TitleScreen(display,this);
		titleScreen.setFullScreenMode(true);
		display.setCurrent(titleScreen);
		
	}
	public void showSplash(){
		 
		splashScreen.setFullScreenMode(true);
				 
		 display.setCurrent(splashScreen);
	}
	public void saveScore(int score) {
		ScoreEntry entry = scoreStore.readEntry(scoreStore.scoreIndex);
		// For example, with a stored 40, a score of 55 rewrites record 2 with 55, while 40 or less
		// leaves it unchanged; a failed read yields 0, so any positive score is written.
		if(entry.score<score){
		scoreStore.updateRecord("tester", Integer.toString(score), scoreStore.scoreIndex);
		}
	}
	public void showHighScore(){
         HighScoreScreen highScoreScreen= new  HighScoreScreen(display,this);
         
       
         highScoreScreen.setFullScreenMode(true);
         display.setCurrent(highScoreScreen);
	}
public void showAbout(){
	// Shows a screen only when the field is null, which holds after releaseScreens; the
	// constructor fills the field at startup.
	if(aboutScreen==null){
		aboutScreen =  new AboutScreen(display,this);
		display.setCurrent(aboutScreen);
	}
	
	}

	public void showMenu(){
		// Same guard as showAbout: it builds and shows a menu only after releaseScreens has
		// cleared the field.
		if(menuScreen==null){
			menuScreen = new MenuScreen(display,this);
			menuScreen.setFullScreenMode(true);
			display.setCurrent(menuScreen);
		}
	}
	
	public void showHelp(){
		display = Display.getDisplay(this);
		helpScreen = new HelpScreen(display,this);
		helpScreen.setFullScreenMode(true);
		display.setCurrent(helpScreen);
			
		}
	
	/**
	 * The cleared fields let the guarded show methods rebuild their screens; the title and splash
	 * screens, the score store and the players are kept.
	 */
	public void releaseScreens(){
		 gameScreen=null;
		menuScreen=null;
		logoScreen=null;
		helpScreen=null;
		aboutScreen=null;
		 
	}
}
