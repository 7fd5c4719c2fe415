/*
 * Receives download progress as a whole percent plus current and total counts.
 */
package com.solvaren.ouyi.network.download;

public interface OnProgressListener {
    void onProgress(int progress, long current, long total);

}
