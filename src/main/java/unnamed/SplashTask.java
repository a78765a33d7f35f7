/*
 * Timer task whose run passes its stored splash screen to SplashScreen.onTimeout.
 */
package unnamed;

import java.util.TimerTask;

class SplashTask extends TimerTask{

	final SplashScreen splashScreen;
	SplashTask(SplashScreen splashScreen)
	{
		this.splashScreen = splashScreen;
	}
	public void run() {
		SplashScreen.onTimeout(this.splashScreen);
	}
}
