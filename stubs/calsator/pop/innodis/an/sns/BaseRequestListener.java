// Stand-in for the Facebook SDK sample's BaseRequestListener, written from what PopScoreLoop and
// PopFacebookEvent use: it hears the answer to an AsyncFacebookRunner request.
package calsator.pop.innodis.an.sns;

public abstract class BaseRequestListener {
	/** response is the answer as JSON text; state is always null. Called on the runner's thread. */
	public abstract void onComplete(String response, Object state);
}
