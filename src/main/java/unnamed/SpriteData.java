/*
 * Static tables for a strip image: a byte array of per-entry advances, the start offsets that
 * loadAssets computes from them, and two image slots loaded from the same resource.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public class SpriteData {
	static byte advances[] = new byte[] {
		4,
		6,
		7,
		8,
		9,
		10,
		3,
		4,
		4,
		6,
		9,
		3,
		5,
		3,
		5,
		8,
		5,
		8,
		8,
		8,
		8,
		8,
		8,
		8,
		8,
		3,
		3,
		8,
		8,
		8,
		9,
		16,
		10,
		9,
		9,
		9,
		8,
		8,
		10,
		9,
		3,
		8,
		9,
		8,
		12,
		9,
		10,
		8,
		10,
		10,
		8,
		9,
		9,
		10,
		13,
		9,
		9,
		9,
		5,
		5,
		5,
		7,
		9,
		4,
		8,
		8,
		7,
		8,
		8,
		6,
		8,
		8,
		3,
		5,
		7,
		3,
		11,
		8,
		8,
		8,
		8,
		6,
		7,
		6,
		8,
		8,
		12,
		7,
		8,
		6,
		6,
		2,
		6,
		8
	};
	static int count = 14;
	static short offsets[];
	static Image frames[];
	static int spriteCols = 4;
	static int spriteRows = 8;
	static int spriteScale = 1;
	static int spriteStep = 1;
	static int spriteIndex = 0;
	public static void loadAssets()
	{
		// running sum of the advances gives each entry's start offset
		offsets = new short[advances.length];
		// offsets[0] stays 0. For example, advances 4 and 6 give offsets 0, 4 and 10 for the first
		// three entries.
		for(int i=1; i<advances.length; i++)
		{
			offsets[i] = (short) (offsets[i-1] + advances[i-1]);
		}
		try
		{
			// A load failure is swallowed, leaving frames with null slots.
			frames = new Image[2];
			frames[0] = Image.createImage("/strip_141.png");
			frames[1] = Image.createImage("/strip_141.png");
		}
		catch(Exception e)
		{
			
		}
	}
}
