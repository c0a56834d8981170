// Stand-in MIDP device used by the tests (stubs/): not MicroEmulator, never in the suite's jar.
package javax.microedition.lcdui;

public final class Font {
	private Font() {
	}

	public static Font getFont(int face, int style, int size) {
		return new Font();
	}
}
