/* Stand-in for the GroMore ad provider that EasyAds loads by name: a placeholder ad (see PlaceholderAdProvider). */
package org.nordaren.easyads.gm;

import org.nordaren.easyads.PlaceholderAdProvider;

public class GroMoreAdProvider extends PlaceholderAdProvider {
    public GroMoreAdProvider() {
        super("GroMore");
    }
}
