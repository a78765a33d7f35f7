/*
 * Animated title menu on a GameCanvas. showNotify starts the congratulations tune and a drawing
 * thread; run draws the background, sprites and icons and flushes each pass; pointerPressed maps
 * screen rectangles to the MIDlet's navigation methods. The loop has no sleep, so it redraws as
 * fast as the thread runs. The rabbit steps a frame every pass and the crocodile every 13th.
 */
package unnamed;

import com.tornedex.TorneDex;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDletStateChangeException;

public class TitleScreen extends GameCanvas implements Runnable {

	
	private Image backgroundImage,leafImage,exitImage;
	private TorneDex game;
	private Sprite crocodileSprite,rabbitSprite;
	volatile boolean stopped;
	private int frameCounter;
	volatile Thread animationThread;
	public TitleScreen(Display display, TorneDex game) {
		// Passing true to GameCanvas suppresses key events for the game keys.
		super(true);
		this.game = game;
		try {
			backgroundImage = Image.createImage("/src.png");
			leafImage = Image.createImage("/leaf.png");
			exitImage = Image.createImage("/off_RED1.png");
			// Frames are cut 52x91 from the image, and the sprite starts at frame 0.
			crocodileSprite = new Sprite(Image.createImage("/crocodile.png"),52,91);
			crocodileSprite.setPosition(20, 70);
			crocodileSprite.setVisible(true);
			
			rabbitSprite = new Sprite(Image.createImage("/rabi.png"),84,53);
			rabbitSprite.setPosition(40, 65);
			rabbitSprite.setVisible(true);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * Each showNotify starts a new thread; hideNotify only sets stopped, so the old loop ends
	 * after its current frame, or as soon as a newer thread has replaced it.
	 */
	protected void showNotify(){
		// Starts the tune only when no congratulations player exists yet, so showing the title
		// again does not restart it.
		game.playSound(5);
		
		stopped = false;
		animationThread= new Thread(this);
		animationThread.start();
	}
	
		
	
	protected void hideNotify()
	{
		stopped = true;
	}
	
	protected void drawFrame(Graphics g){
		
		// The rabbit is painted before the crocodile, so the crocodile overlaps it; the leaf and
		// exit icon are drawn on top, and flushGraphics pushes the off-screen buffer to the
		// display.
		g.drawImage(backgroundImage,getWidth()/2, getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);
		rabbitSprite.paint(g);
		crocodileSprite.paint(g);
		g.drawImage(leafImage,1,-9,0);
		g.drawImage(exitImage,5,5,0);
		flushGraphics();
		
	}
	
	
	protected void pointerPressed(int x,int y){
		// The x ranges of the bottom zones (help 20-55, about 58-93, high score 96-135, menu
		// 140-177, start 180-220) do not overlap, and exit sits in the top corner, so a tap
		// triggers at most one action.
		if(x>=180 && x<=220 && y>=225 && y<=370){
			System.out.println(x+"start game"+y);
				game.showGame();
			}
		if(x>=0 && x<=48 && y>=0 && y<=50){
			System.out.println(x+"Exit"+y);
			try {
				// destroyApp calls notifyDestroyed, which ends the MIDlet.
				game.destroyApp(true);
			} catch (MIDletStateChangeException e) {
				e.printStackTrace();
			}
		}
		if(x>=96 && x<=135 && y>=225 && y<=375){
			
			game.showHighScore();
		}
		if(x>=140 && x<=177 && y>=245 && y<=380){
			
			game.showMenu();
		}
		
		if(x>=20 && x<=55 && y>=255 && y<=365){
			System.out.println(x+"help"+y);
			game.showHelp();
			}
		
		if(x>=58 && x<=93 && y>=245 && y<=380)
		{
			
		game.showAbout();
		}
	}

	public void run() {
		Graphics g = getGraphics();
		while(!stopped && animationThread == Thread.currentThread())
		{
			drawFrame(g);
			
			frameCounter++;
			// nextFrame wraps to the first frame after the last one, so the rabbit loops its
			// sequence.
			rabbitSprite.nextFrame();
			// the crocodile animates once every 13 frames
			if(frameCounter == 13)
			{
				crocodileSprite.nextFrame();
				frameCounter = 0;
			};
		}
	}
}
