/*
 * Runs once after the delay and applies whichever of the menu's request flags is set, clearing
 * each flag after its exit call.
 */
package unnamed;

import java.util.TimerTask;

class MenuTask extends TimerTask{

	final MenuScreen menuScreen;
	MenuTask(MenuScreen menuScreen)
	{
		this.menuScreen = menuScreen;
	}
	public void run() {
		if(menuScreen.soundOnRequested){
			MenuScreen.triggerSoundOn(this.menuScreen);
			menuScreen.soundOnRequested = false;
		}if(menuScreen.soundOffRequested){
			MenuScreen.triggerSoundOff(this.menuScreen);
			menuScreen.soundOffRequested = false;
		}
	}
}
