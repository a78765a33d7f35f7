/*
 * Shows a centred logo and, 1.5 seconds after it becomes visible, a LogoTask on the timer thread
 * calls back to cancel the timer and hand over to the splash screen.
 */
package unnamed;

import com.tornedex.TorneDex;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LogoScreen extends Canvas{

	
	private Timer timer = new Timer();
	private Image logoImage;
	private TorneDex game;
	public LogoScreen(Display display, TorneDex game) {
		this.game = game;
		
	}

	
	protected void paint(Graphics g) {
		
		// The anchor centres the logo on the canvas.
		g.drawImage(logoImage,getWidth()/2,getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);
		
	}
	
	private void goToSplash()
	{
		// A cancelled Timer rejects any further schedule call, so this timer is finished after the
		// hand-over.
		timer.cancel();
		game.showSplash();
	}
	
	
	
	protected void showNotify()
	{
		try{
			
			if(logoImage==null)
				logoImage = Image.createImage("/New_logo8.png");
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The delay is 1500 ms, and the task runs on the Timer's own thread, not the UI thread.
		timer.schedule(new LogoTask(this), 1500);
	}
	
	protected void hideNotify()
	{
		logoImage=null;
	}
	
	static void onTimeout(LogoScreen instance)
	{
		instance.goToSplash();
	}
}
