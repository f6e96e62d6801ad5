/*
 * AdHost listener with an empty onFinished, so finishing triggers no action.
 */
package app;

import ads.AdHost;

public final class EmptyAdListener extends AdHost.AdHostListener {

    @Override
    public void onFinished() {
    }
}
