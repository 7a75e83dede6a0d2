// Stand-in for the ad-consent SDK's privacy-options result, which carries nothing here.
package callbacks;

public final class Result {
}
