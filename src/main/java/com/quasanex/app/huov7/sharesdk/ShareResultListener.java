package com.quasanex.app.huov7.sharesdk;

/** Type of ShareDataEvent.resultListener; nothing calls it yet. */
public interface ShareResultListener {
}
