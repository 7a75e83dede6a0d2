// Stand-in for the ad-consent SDK's privacy-options listener.
package callbacks;

public interface ResultListener {
    void onResult(Result result);
}
