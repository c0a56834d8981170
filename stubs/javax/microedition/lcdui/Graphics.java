// Stand-in MIDP device used by the tests (stubs/): not MicroEmulator, never in the suite's jar.
package javax.microedition.lcdui;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the colour, the clip and the strings drawn; the other drawing calls draw nothing.
 */
public class Graphics {
	public static final int HCENTER = 1;
	public static final int BOTTOM = 32;
	private final List<String> strings = new ArrayList<String>();
	private int color;
	private int clipX;
	private int clipY;
	private int clipWidth;
	private int clipHeight;

	Graphics(int width, int height) {
		setClip(0, 0, width, height);
	}

	public void setColor(int RGB) {
		color = RGB & 0xffffff;
	}

	public int getColor() {
		return color;
	}

	public void fillRect(int x, int y, int width, int height) {
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
	}

	public void setClip(int x, int y, int width, int height) {
		clipX = x;
		clipY = y;
		clipWidth = width;
		clipHeight = height;
	}

	public int getClipX() {
		return clipX;
	}

	public int getClipY() {
		return clipY;
	}

	public int getClipWidth() {
		return clipWidth;
	}

	public int getClipHeight() {
		return clipHeight;
	}

	public void drawString(String str, int x, int y, int anchor) {
		// No null or anchor check here; MIDP throws for either.
		strings.add(x + "," + y + "," + anchor + " " + str);
	}

	/**
	 * The strings drawn, in order, each as "x,y,anchor text".
	 */
	public List<String> getStrings() {
		return strings;
	}
}
