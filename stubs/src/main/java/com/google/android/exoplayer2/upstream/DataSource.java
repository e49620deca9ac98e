// Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2): a reader of media bytes and its factory.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
