// Stand-in MIDP device used by the tests (stubs/): not MicroEmulator, never in the suite's jar.
package javax.microedition.lcdui;

import java.io.IOException;
import java.io.InputStream;

/**
 * The device draws nothing, so an image only tells that its resource was there.
 */
public class Image {
	private Image() {
	}

	public static Image createImage(String name) throws IOException {
		InputStream in = Image.class.getResourceAsStream(name);
		if (in == null) throw new IOException("no resource " + name);
		// Content is not decoded, so bad image data passes.
		in.close();
		return new Image();
	}
}
