/*
 * Sound settings screen. A tap on the on or off area starts or stops the congratulations tune at
 * once and sets a request flag. A MenuTask scheduled 200 ms later then applies the setting to the
 * MIDlet and returns to the title.
 */
package unnamed;

import com.tornedex.TorneDex;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuScreen extends Canvas {

	TorneDex game;
	private Timer timer = new Timer();
	 Image backgroundImage, soundImage,onImage,offImage,leafImage;
	 boolean soundOn = true;
	 boolean soundOnRequested,soundOffRequested;
	public MenuScreen(Display display, TorneDex torneDex) {
	
		game = torneDex;
		try {
			backgroundImage = Image.createImage("/menu_src.png");
			soundImage = Image.createImage("/sound.png");
			onImage = Image.createImage("/on.png");
			offImage  = Image.createImage("/off.png");
			leafImage = Image.createImage("/leaf.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
}

	
	protected void pointerPressed(int x,int y){
        // The on area spans x 99-132, y 115-190 and the off area x 99-132, y 210-292; they do not
        // overlap, so one tap matches at most one.
        if(x>=99 && x<=132 && y>=115 && y<=190)
		{
			timer.schedule(new MenuTask(this), 200);
			game.playSound(5);
			soundOnRequested= true;
		}
		if(x>=99 && x<=132 && y>=210 && y<=292)
		{
			timer.schedule(new MenuTask(this), 200);
			game.stopSound(5);
			soundOffRequested = true;
		}
	}
	
	protected void paint(Graphics g) {
		g.drawImage(backgroundImage,0,0,0);
		g.drawImage(leafImage,1,-9,0);
		g.drawImage(soundImage,170,130,0);
		g.drawImage(onImage,90,70,0);
		g.drawImage(offImage,90,175,0);
		// Calling repaint inside paint requests another paint straight away, so the screen redraws
		// continuously while it is shown.
		repaint();
		
	}	
	
	private void soundOnAndExit(){
		// Cancelling drops any other pending MenuTask; releaseScreens then clears menuScreen, so
		// showMenu builds a new one.
		timer.cancel();
		
		game.setSoundEnabled(true);
		game.releaseScreens();
		game.showTitle();
	}
	private void soundOffAndExit(){
		timer.cancel();
		
		game.setSoundEnabled(false);
		game.releaseScreens();
		game.showTitle();
	}
	
	static void triggerSoundOn(MenuScreen instance)
	{

		instance.soundOnAndExit();
	}
	
	static void triggerSoundOff(MenuScreen instance)
	{

		instance.soundOffAndExit();
	}
}
