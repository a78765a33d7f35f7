package unnamed;

import java.util.TimerTask;

/**
 * Timer task that hands the splash timeout back to the screen.
 */
class SplashTask extends TimerTask{

	final SplashScreen splachScreen;
	SplashTask(SplashScreen splachScreen)
	{
		this.splachScreen = splachScreen;
	}
	public void run() {
		SplashScreen.onTimeout(this.splachScreen);
	}
}
