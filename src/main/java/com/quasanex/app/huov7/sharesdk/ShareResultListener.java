package com.quasanex.app.huov7.sharesdk;

/** Type of ShareDataEvent.resultListener; it declares no methods. */
public interface ShareResultListener {
}
