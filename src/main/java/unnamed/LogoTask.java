/*
 * Timer task that passes its stored screen to LogoScreen.onTimeout when run.
 */
package unnamed;

import java.util.TimerTask;

class LogoTask extends TimerTask{

	final LogoScreen logoScreen;
	LogoTask(LogoScreen logoScreen)
	{
		this.logoScreen = logoScreen;
	}
	public void run() {
		LogoScreen.onTimeout(this.logoScreen);
	}
}
