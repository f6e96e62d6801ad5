package app;

import ads.AdListener;

/**
 * Ad events of the selection screen's native ad loader are ignored.
 */
public class SelectionAdListener extends AdListener {
}
