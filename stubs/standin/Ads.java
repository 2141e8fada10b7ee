// Stand-in for the ad SDK (an interstitial ad shown at the end of a game). It shows nothing and only counts
// the ads it was asked to show.
package standin;

public class Ads {

    private int shown;

    public void show() {
        shown++;
    }

    public int getShown() {
        return shown;
    }
}
