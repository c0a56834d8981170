// Stand-in MIDP device used by the tests (stubs/): not MicroEmulator, never in the suite's jar.
package javax.microedition.lcdui;

public final class Font {
	public static final int FACE_SYSTEM = 0;
	public static final int STYLE_BOLD = 1;
	public static final int SIZE_SMALL = 8;

	private Font() {
	}

	/**
	 * Arguments ignored, unlike MIDP.
	 */
	public static Font getFont(int face, int style, int size) {
		return new Font();
	}
}
