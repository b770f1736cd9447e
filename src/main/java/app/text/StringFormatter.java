/*
 * Static helpers with no shared state that join strings and numbers, do small arithmetic, write a
 * warning log or make a delayed AnimatorSet. The helpers that take a StringBuilder append to the
 * caller's builder in place and then return its full text, so the caller sees the added text
 * afterwards. Helpers built on new StringBuilder(String) throw NullPointerException for a null
 * first string, while those using + write "null" instead.
 */
package app.text;

import android.animation.AnimatorSet;
import android.util.Log;

public final class StringFormatter {
    public static StringBuilder buildFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Mutates both builders: value is appended to target, then target's whole text is appended to
     * source. The returned builder is new and starts with start only.
     */
    public static StringBuilder transferAppend(StringBuilder target, int value, StringBuilder source, String start) {
        target.append(value);
        source.append(target.toString());
        return new StringBuilder(start);
    }

    /**
     * The tag is the third argument, and the message is prefix followed by the code, for example
     * "fail " and 404 give "fail 404".
     */
    public static void logWarning(String prefix, int code, String tag) {
        Log.w(tag, new StringBuilder(prefix).append(code).toString());
    }

    public static String concatStrings(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Math.sin takes radians, so angle 0 gives just offset.
     */
    public static double sinScaled(double angle, double scale, double offset) {
        return (Math.sin(angle) * scale) + offset;
    }

    /**
     * Maps value relative to base. For example value 5, base 3, scale 2 and offset 1 give (5 - 3)
     * * 2 + 1 = 5.
     */
    public static float scaleOffset(float value, float base, float scale, float offset) {
        return ((value - base) * scale) + offset;
    }

    /**
     * Int addition wraps on overflow without any error.
     */
    public static int sumInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * Long arithmetic wraps on overflow, and the product is taken before the two additions.
     */
    public static long multiplyAdd(long a, long b, long c, long d) {
        return (a * b) + c + d;
    }

    public static AnimatorSet animatorSetWithDelay(long delayMillis) {
        AnimatorSet set = new AnimatorSet();
        set.setStartDelay(delayMillis);
        return set;
    }

    /**
     * Negative values print as their two's complement bits, so 255 gives "ff" and -1 gives
     * "ffffffff".
     */
    public static String appendHex(int value, StringBuilder sb) {
        sb.append(Integer.toHexString(value));
        return sb.toString();
    }

    public static String concatWithInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * For "key=val", '=' and offset 1, indexOf gives 3 and substring(4) gives "val". If ch is
     * absent, indexOf gives -1, so offset 1 returns the whole string and offset 0 throws
     * StringIndexOutOfBoundsException.
     */
    public static String substringAfterIndexOf(String s, int ch, int offset) {
        return s.substring(s.indexOf(ch) + offset);
    }

    public static String concatWithIntAndSuffix(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concat2(String a, String b) {
        return a + b;
    }

    public static String concatWithChar(String prefix, String mid, char suffix) {
        return new StringBuilder(prefix).append(mid).append(suffix).toString();
    }

    public static String joinStrings(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    public static String appendIntAndChar(StringBuilder sb, int value, char ch) {
        sb.append(value);
        sb.append(ch);
        return sb.toString();
    }

    public static String appendIntAndString(StringBuilder sb, int value, String str) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    public static String appendLongAndString(StringBuilder sb, long value, String str) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    public static String appendObjectAndString(StringBuilder sb, Object value, String str) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    public static String appendStringAndChar(StringBuilder sb, String s, char ch) {
        sb.append(s);
        sb.append(ch);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    /**
     * The boolean is written as "true" or "false".
     */
    public static String appendBooleanAndChar(StringBuilder sb, boolean value, char ch) {
        sb.append(value);
        sb.append(ch);
        return sb.toString();
    }

    public static String appendBooleanAndString(StringBuilder sb, boolean value, String str) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder buildWithInt(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder buildWithLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newBuilderTriple(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
