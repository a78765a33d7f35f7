/*
 * Shows the splash image and, 2 seconds after it becomes visible, SplashTask calls back on the
 * timer thread to cancel the timer, clear cached screens and open the title screen.
 */
package unnamed;

import com.tornedex.TorneDex;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends Canvas{

	
	private Timer timer = new Timer();
	private Image splashImage;
	private TorneDex game;
	public SplashScreen(Display display, TorneDex game) {
		this.game = game;
		
	}

	
	protected void paint(Graphics g) {
		
		// The anchor is HCENTER|VCENTER, so 120,200 is the image centre.
		g.drawImage(splashImage,120,200,Graphics.HCENTER|Graphics.VCENTER);
		
	}
	
	
	private void goToTitle()
	{
		timer.cancel();
		// Drops the cached logo, help, about, menu and game screens before the new title screen is
		// built.
		game.releaseScreens();
		game.showTitle();
	}
	
	
	
	protected void showNotify()
	{
		try{
			
			if(splashImage==null){
				splashImage = Image.createImage("/splash_scr.png");		
		}
		}catch (IOException e) {
			e.printStackTrace();
		}
	
		timer.schedule(new SplashTask(this), 2000);
	}
	
	protected void hideNotify()
	{
		// Dropping the image on hide lets the null check in showNotify reload it the next time the
		// screen is shown.
		splashImage=null;
	}
	
	static void onTimeout(SplashScreen instance)
	{
		instance.goToTitle();
	}
}
