package unnamed;

import com.tornedex.TorneDex;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** The exit job ends the MIDlet, so it runs in a JVM of its own. */
public class ExitTest {

	@Test
	public void exitTapEndsTheMIDlet() throws Exception {
		TorneDexTest.game = TorneDexTest.launch();
		TorneDexTest.await(TitleScreen.class).pointerPressed(20, 20);
		// Passes once the bridge no longer reports a TorneDex as the current MIDlet; fails after
		// five seconds.
		TorneDexTest.await("the MIDlet still runs", 5000, () -> !(MIDletBridge.getCurrentMIDlet() instanceof TorneDex));
	}
}
