/*
 * Replaces a FileOutputStream(File) constructor call in code tagged as com.mixpanel. It logs the
 * call and opens the stream normally, then returns the result of
 * CreativeInfoManager.wrapFileOutputStream for that package and the file's path.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class MixpanelFilesBridge {

    public static FileOutputStream fileOutputStreamCtor(File file)
            throws FileNotFoundException {
        Logger.d("MixpanelFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MixpanelFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        // Logging has its own try block, so a logging failure cannot stop the file from opening.
        try {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor started, file = " + (file != null ? file.getPath() : "NA"));
        } catch (Throwable thr) {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor Exception : " + thr.getMessage());
        }

        FileOutputStream fileOutputStream = new FileOutputStream(file);

        return CreativeInfoManager.wrapFileOutputStream("com.mixpanel", file.getPath(), fileOutputStream);
    }
}
