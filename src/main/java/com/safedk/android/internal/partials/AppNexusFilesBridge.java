/*
 * Stands in for direct construction of a FileOutputStream by the "com.appnexus" SDK. It logs the
 * target path, opens the real stream, and returns whatever
 * CreativeInfoManager.wrapFileOutputStream makes of it.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class AppNexusFilesBridge {

    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException
            {Logger.d("AppNexusFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppNexusFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        // The path stays "NA" when file is null, and logging errors are swallowed so they never
        // block the open.
        String path = "NA";
        try{
            if (file != null){
                path = file.getPath();
            }
            Logger.d("SafeDKFiles", "fileOutputStreamCtor started, file = " + path);
        }
        catch (Throwable e)
        {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor Exception : " + e.getMessage());
        }
        // This runs outside the try, so any exception from the constructor reaches the caller
        // unchanged.
        FileOutputStream res = new FileOutputStream(file);

        return CreativeInfoManager.wrapFileOutputStream("com.appnexus", path, res);

    }
}
