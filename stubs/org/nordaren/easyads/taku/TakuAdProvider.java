/* Stand-in for the Taku ad provider that EasyAds loads by name: a placeholder ad (see PlaceholderAdProvider). */
package org.nordaren.easyads.taku;

import org.nordaren.easyads.PlaceholderAdProvider;

public class TakuAdProvider extends PlaceholderAdProvider {
    public TakuAdProvider() {
        super("Taku");
    }
}
