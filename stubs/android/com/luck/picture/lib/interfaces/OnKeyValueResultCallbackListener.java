// Stand-in for PictureSelector's (com.luck.picture.lib, not served) key/value result listener: a
// source and its result (null when there is none).
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}
