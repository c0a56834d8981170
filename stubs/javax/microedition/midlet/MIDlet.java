// Stand-in MIDP device used by the tests (stubs/): not MicroEmulator, never in the suite's jar.
package javax.microedition.midlet;

/**
 * The device starts a MIDlet by constructing it and calling startApp, pauses it with pauseApp and
 * resumes it with startApp.
 */
public abstract class MIDlet {
	private boolean destroyed;
	private String requestedUrl;

	protected MIDlet() {
	}

	protected abstract void startApp();

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional);

	public final void notifyDestroyed() {
		destroyed = true;
	}

	/**
	 * The device has no browser: it keeps the URL, prints it and answers that the MIDlet may go on.
	 */
	public final boolean platformRequest(String url) {
		requestedUrl = url;
		System.out.println("platformRequest " + url);
		return false;
	}

	public final boolean isDestroyed() {
		return destroyed;
	}

	public final String getRequestedUrl() {
		return requestedUrl;
	}
}
