/*
 * Replaces both FileOutputStream constructors, the one taking a File and the one taking a path
 * string, in code tagged as com.moe.pushlibrary. Each overload logs the call and opens the stream
 * normally. It then returns what CreativeInfoManager.wrapFileOutputStream makes of that stream for
 * the package and path.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class MoEngageFilesBridge {

    public static FileOutputStream fileOutputStreamCtor(File file)
    		throws FileNotFoundException {
        Logger.d("MoEngageFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MoEngageFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        // Logging is guarded separately, so a logging failure never blocks opening the file. A
        // null file is logged as NA.
        try {
        	Logger.d("SafeDKFiles", "fileOutputStreamCtor started, file = " + (file != null ? file.getPath() : "NA"));
        } catch(Throwable thr) {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor Exception : " + thr.getMessage());
        }

		FileOutputStream fileOutputStream = new FileOutputStream(file);
		
		return CreativeInfoManager.wrapFileOutputStream("com.moe.pushlibrary", file.getPath(), fileOutputStream);
	}

    public static FileOutputStream fileOutputStreamCtor(String path)
    		throws FileNotFoundException {
        Logger.d("MoEngageFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MoEngageFilesBridge;->fileOutputStreamCtor(Ljava/lang/String;)Ljava/io/FileOutputStream;");

        try {
        	Logger.d("SafeDKFiles", "fileOutputStreamCtor started, path = " + path);
        } catch(Throwable thr) {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor Exception : " + thr.getMessage());
        }

		// The path string goes unchanged to both the constructor and the wrapper, so the wrapper
		// sees the same text the caller passed.
		FileOutputStream fileOutputStream = new FileOutputStream(path);
		
		return CreativeInfoManager.wrapFileOutputStream("com.moe.pushlibrary", path, fileOutputStream);
	}
}
