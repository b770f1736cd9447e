/*
 * Stand-in for the support library's ExifInterface (com.android.support:exifinterface, not served by Maven
 * Central), which Picasso's file loads ask for an image's orientation. Written from its one caller
 * (Picasso's FileRequestHandler: the constructor on a path and getAttributeInt); it reads the file's
 * tags through the platform's android.media.ExifInterface.
 */
package android.support.media;

import java.io.IOException;

public class ExifInterface {
    private final android.media.ExifInterface exif;

    public ExifInterface(String filename) throws IOException {
        exif = new android.media.ExifInterface(filename);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
