/*
 * Boots the MIDlet once for the class in MicroEmulator's headless runner, then drives its screens
 * with taps at fixed points of a 240 by 400 device and polls every 20 ms until the expected screen
 * or condition appears. The static game and bootScreens are shared by every helper and test, so
 * launch must run before any await. Each job starts by waiting for the title and ends back on it,
 * so the next job can start there. The pixel helpers compare what a screen paints with the
 * top-left pixel of a resource image.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tornedex.TorneDex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet in MicroEmulator and drives it with taps, one test a job; the exit job has its
 * own JVM in ExitTest.
 */
public class TorneDexTest {

	/**
	 * Null until launch returns, and await reads its display, so await fails before then.
	 */
	static TorneDex game;
	/**
	 * Each screen class shown while booting, in the order first seen; a repeat is skipped and the
	 * list is never cleared.
	 */
	static List<Class<?>> bootScreens = new ArrayList<Class<?>>();

	/** Starts the MIDlet in-process and waits for the title, noting each screen shown on the way. */
	static TorneDex launch() throws Exception {
		// The 240 by 400 size matches the tap coordinates below and the buffer in pixel.
		Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "400", "com.tornedex.TorneDex"});
		// Allows 15 seconds for logo, splash and title; a screen current for less than one 20 ms
		// poll may never be recorded.
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			if (MIDletBridge.getCurrentMIDlet() instanceof TorneDex) {
				Displayable current = ((TorneDex) MIDletBridge.getCurrentMIDlet()).display.getCurrent();
				if (current != null && !bootScreens.contains(current.getClass())) bootScreens.add(current.getClass());
				// Logo and splash are recorded on earlier passes, and only the title ends the
				// wait.
				if (current instanceof TitleScreen) return (TorneDex) MIDletBridge.getCurrentMIDlet();
			}
			Thread.sleep(20);
		}
		throw new AssertionError("no title screen; screens seen: " + bootScreens);
	}

	/** Waits until a screen of the given type is current, and returns it. */
	static <T> T await(Class<T> type) throws InterruptedException {
		// A timeout throws AssertionError naming the screen that is current instead.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			Displayable current = game.display.getCurrent();
			if (type.isInstance(current)) return type.cast(current);
			Thread.sleep(20);
		}
		throw new AssertionError(type.getSimpleName() + " not shown; current: " + game.display.getCurrent());
	}

	/** Waits until the condition holds. */
	static void await(String what, long ms, java.util.concurrent.Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (!condition.call()) {
			// The condition is checked before the deadline, so one that already holds returns
			// without sleeping.
			if (System.currentTimeMillis() > end) fail(what);
			Thread.sleep(20);
		}
	}

	/** Taps start on the title and waits until the new game screen has settled, waiting for its first tap. */
	static GameScreen openGame() throws Exception {
		// The point (200, 300) is the title's start tap.
		await(TitleScreen.class).pointerPressed(200, 300);
		final GameScreen play = await(GameScreen.class);
		// The game screen sets hidden once it is settled and waiting for its first tap.
		await("the game screen never settled", 10000, () -> play.hidden);
		return play;
	}

	@BeforeClass
	public static void start() throws Exception {
		// Once per class, so every job shares one running MIDlet and its score store.
		game = launch();
	}

	@Test
	public void startShowsLogoThenSplashThenTitle() {
		assertEquals(Arrays.<Class<?>>asList(LogoScreen.class, SplashScreen.class, TitleScreen.class), bootScreens);
		assertEquals(SpriteData.advances.length, SpriteData.offsets.length);
	}

	@Test
	public void titleTapsOpenGameAndHighScoreAndBackReturns() throws Exception {
		await(TitleScreen.class).pointerPressed(200, 300);
		// The point (20, 20) is the back tap on the game, high score, help and about screens.
		await(GameScreen.class).pointerPressed(20, 20);
		// The point (110, 300) opens the high scores.
		await(TitleScreen.class).pointerPressed(110, 300);
		await(HighScoreScreen.class).pointerPressed(20, 20);
		await(TitleScreen.class);
	}

	@Test
	public void firstTapStartsPlayHitsScoreAndTheWaterEndsTheGame() throws Exception {
		final GameScreen play = openGame();
		play.pointerPressed(60, 300);
		await("no score from hits", 10000, () -> play.score > 0);
		// hit near the left edge, the rabbit jumps right and turns at x 130, short of the 180 limit
		Field rabbit = GameScreen.class.getDeclaredField("rabbit");
		rabbit.setAccessible(true);
		await("the rabbit never turned", 10000, () -> !play.movingRight);
		int turn = ((Sprite) rabbit.get(play)).getX();
		// The comment above gives 130 as the turn and 180 as the limit; 150 leaves a margin below
		// the limit.
		assertTrue("turned at x " + turn, turn < 150);
		// Allows up to two minutes for the rabbit to reach the water.
		await("rabbit never reached the water", 120000, () -> play.gameOver);
		play.pointerPressed(60, 300);
		// The new game must be a new GameScreen, not the finished one.
		await("no new game", 10000, () -> game.display.getCurrent() instanceof GameScreen && game.display.getCurrent() != play);
		await(GameScreen.class).pointerPressed(20, 20);
		await(TitleScreen.class);
	}

	@Test
	public void aBeatenScoreIsKeptInRecordTwoAndALowerOneIsNot() throws Exception {
		final ScoreStore store = new ScoreStore();
		int before = store.readEntry(2).score;
		final GameScreen play = openGame();
		// Seeding the score with the stored best means any hit beats it; for example, with 50
		// stored, one hit gives more than 50.
		play.score = before;
		play.pointerPressed(60, 300);
		await("no score from hits", 10000, () -> play.score > before);
		play.pointerPressed(20, 20);
		await(TitleScreen.class);
		await("score not saved", 5000, () -> store.readEntry(2).score == play.score);
		// A score 10 below the kept one must leave record 2 unchanged; for example, with 60 kept,
		// saving 50 still reads 60.
		game.saveScore(play.score - 10);
		assertEquals(play.score, store.readEntry(2).score);
		assertEquals("tester", store.readEntry(2).name);
	}

	@Test
	public void soundMenuTurnsSoundOffAndOnAndReturns() throws Exception {
		// The point (160, 300) opens the sound menu; in the menu, (115, 250) turns sound off and
		// (115, 150) turns it on.
		await(TitleScreen.class).pointerPressed(160, 300);
		await(MenuScreen.class).pointerPressed(115, 250);
		await(TitleScreen.class).pointerPressed(160, 300);
		assertFalse(game.soundEnabled);
		await(MenuScreen.class).pointerPressed(115, 150);
		await(TitleScreen.class);
		assertTrue(game.soundEnabled);
	}

	/** The colour of a point of what the screen paints, and of a point of a resource image. */
	static int pixel(Canvas screen, int x, int y) {
		// Paints into an off-screen image of the device size instead of reading the display.
		Image buffer = Image.createImage(240, 400);
		if (screen instanceof HelpScreen) ((HelpScreen) screen).paint(buffer.getGraphics());
		else ((AboutScreen) screen).paint(buffer.getGraphics());
		int[] rgb = new int[1];
		buffer.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0];
	}

	static int pixel(String resource) throws Exception {
		int[] rgb = new int[1];
		Image.createImage(resource).getRGB(rgb, 0, 1, 0, 0, 1, 1);
		return rgb[0];
	}

	@Test
	public void helpShowsItsImagesAndBackReturns() throws Exception {
		await(TitleScreen.class).pointerPressed(30, 300);
		HelpScreen help = await(HelpScreen.class);
		assertEquals(pixel("/infoscreen.png"), pixel(help, 100, 150));
		assertEquals(pixel("/about_screen1.png"), pixel(help, 220, 380));
		help.pointerPressed(20, 20);
		await(TitleScreen.class);
	}

	@Test
	public void aboutShowsItsImagesAndBackReturns() throws Exception {
		await(TitleScreen.class).pointerPressed(70, 300);
		AboutScreen about = await(AboutScreen.class);
		assertEquals(pixel("/About_scr.png"), pixel(about, 100, 150));
		assertEquals(pixel("/about_screen1.png"), pixel(about, 220, 380));
		about.pointerPressed(20, 20);
		await(TitleScreen.class);
	}

	@Test
	public void eachSoundPlaysAndStops() {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out, err = System.err;
		System.setOut(new PrintStream(printed, true));
		// Stack traces go to stderr, so both streams feed the same buffer.
		System.setErr(System.out);
		try {
			// Stopping first means each sound starts from a stopped state before it plays.
			for (int type : new int[] {1, 3, 5}) {
				game.stopSound(type);
				game.playSound(type);
				game.stopSound(type);
			}
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		// On failure, the message shows everything that was printed.
		assertFalse(printed.toString(), printed.toString().contains("Exception"));
	}
}
