// Stand-in for PictureSelector's (com.luck.picture.lib, not served) compress hook: the picker hands
// the picked pictures' addresses to it and hears each source with its compressed path.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

public interface CompressFileEngine {
    void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call);
}
