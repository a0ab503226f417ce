// Stand-in for the Facebook SDK's FacebookError, written from what PopScoreLoop and PopFacebookEvent
// use: Util.parseJson throws it for an answer that reports an error.
package calsator.pop.innodis.an.sns;

public class FacebookError extends Exception {
	private static final long serialVersionUID = 1L;

	public FacebookError(String message) {
		super(message);
	}
}
