/*
 * Shows the stored high score as rotated text over a background. Images are loaded on showNotify
 * and dropped on hideNotify, so they are held only while the screen is visible. A tap in the
 * top-left 40x40 corner returns to the title.
 */
package unnamed;

import com.tornedex.TorneDex;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class HighScoreScreen extends Canvas {
	public TorneDex game;
	Image backgroundImage,stripImage,backButton;
	ScoreStore scoreStore;
	String lastScoreText = "nothing";
	private final Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
	private final Font italicFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_LARGE);
	
	public HighScoreScreen(Display display, TorneDex game) {
	
		this.game = game;
		try {
			
			// Opens its own ScoreStore on the same store name the MIDlet uses, so it reads the
			// records saveScore writes.
			scoreStore = new ScoreStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	protected void showNotify(){
		try{
			backgroundImage = Image.createImage("/menu_src.png");
			stripImage = Image.createImage("/strip.png");
			backButton = Image.createImage("/back_btn.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	protected void hideNotify(){
		backgroundImage=null;
		stripImage=null;
		backButton=null;
	}
	public void pointerPressed(int x,int y){
		if(x>=0 && x<=40 && y>=0 && y<=40){
			
			game.showTitle();
		}
	}

	protected void paint(Graphics g) {
		
		g.drawImage(backgroundImage, 0, 0, 0);
		g.drawImage(backButton, 5, 5, 0);
		
			// Reads record scoreIndex (2), where saveScore writes; a record that fails to parse
			// gives 0.
			int highScore =scoreStore.readEntry(scoreStore.scoreIndex).score;
		
		// A new 170x40 off-screen image is built on every paint; the fill uses the canvas width
		// and height, which covers the whole buffer.
		Image textImage = Image.createImage(170, 40);
		Graphics tG = textImage.getGraphics();
		tG.setFont(boldFont);
		tG.setFont(italicFont);
		tG.drawRect(0, 0, getWidth(), getHeight());
		tG.setColor(39, 117, 41);
		tG.fillRect(0, 0, getWidth(), getHeight());
		tG.drawImage(stripImage, 0, 0, 0);
		tG.setColor(255, 191, 0);
		tG.setFont(boldFont);
		tG.setFont(italicFont);
			tG.drawString("High Score " + highScore , 0,0, Graphics.TOP|Graphics.LEFT);
				
		// Copies the 170x40 buffer rotated by TRANS_ROT90 to 130,150, so the text is drawn
		// rotated.
		g.drawRegion(textImage, 0, 0, 170, 40, Sprite.TRANS_ROT90, 130, 150, Graphics.TOP|Graphics.LEFT);
	
		
	}
	
	}
