// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit): what EmoticonPickerView reports.
package com.netease.nim.uikit.business.session.emoji;

public interface IEmoticonSelectedListener {
    /** The emoji's text tag, e.g. "[微笑]", or "/DEL" for the delete key. */
    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName);
}
