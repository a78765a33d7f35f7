/*
 * Shows a static about page built from three stacked images and returns to the title when the
 * top-left 40x40 corner is tapped.
 */
package unnamed;

import com.tornedex.TorneDex;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AboutScreen  extends Canvas {

	TorneDex game;
	Image aboutBackground,aboutText,backButton;
	public AboutScreen(Display display, TorneDex game) {
		
		this.game =  game;
		setFullScreenMode(true);

		try {
			aboutBackground = Image.createImage("/about_screen1.png");
			aboutText = Image.createImage("/About_scr.png");
			backButton =  Image.createImage("/back_btn.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void pointerPressed(int x,int y){
		
		if(x>=0 && x<=40 && y>=0 && y<=40){
			// releaseScreens runs first, so aboutScreen is null again and showAbout can show a new
			// page next time.
			game.releaseScreens();
			game.showTitle();
		
	}
	}
	
	protected void paint(Graphics g){
		
		g.drawImage(aboutBackground, 0, 0, 0);
		g.drawImage(aboutText, 0, 0, 0);
		g.drawImage(backButton, 5, 5, 0);
	}

}
