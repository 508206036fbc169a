/*
 * Static helpers that build strings and config objects. Most join their arguments with string
 * concatenation or a StringBuilder, where a null argument shows up as the text "null"; the helpers
 * that take a builder append to the caller's builder and return its full contents. The config
 * helpers set a Koin definition's kind and return new Options. The put helpers write lists or
 * pairs into a SparseArray.
 */
package app.text;

import android.util.Pair;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;

import org.xmlpull.v1.XmlPullParser;

public class TextHelpers {

    public static Options createConfig(BeanDefinition definition, Kind kind, boolean createdAtStart, boolean override) {
        // Writes kind into the passed definition as a side effect, even if the returned options are
        // discarded.
        definition.setKind(kind);
        return new Options(createdAtStart, override);
    }

    /**
     * Sets kind on the definition and builds options from the two flags, as createConfig does.
     */
    public static Options createIndexedConfig(BeanDefinition definition, Kind kind, boolean createdAtStart, boolean override, int defaults) {
        definition.setKind(kind);
        return new Options(createdAtStart, override);
    }


    /**
     * String.valueOf turns a null text into "null", so null with n of 2 gives 6, and "abc" with n
     * of 2 gives 5.
     */
    public static int lengthWithOffset(String text, int n) {
        return String.valueOf(text).length() + n;
    }

    /**
     * Capacity only sizes the buffer up front: a longer result still fits because the builder
     * grows, but a negative capacity throws NegativeArraySizeException.
     */
    public static String joinWithCapacity(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    public static String joinThreeWithCapacity(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    /**
     * The label is appended to the caller's builder, so the builder still holds the text after the
     * call; a null adapter or layout manager shows up as "null".
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    public static String appendRecord(JsonReader reader, StringBuilder builder) throws IOException {
        // The path is appended before peek(). If peek() throws IOException, the path stays in the
        // builder.
        builder.append(reader.getPath());
        // peek reports the next token without consuming it, so the reader's position is unchanged.
        builder.append(reader.peek());
        return builder.toString();
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendTwo(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a string, so callers can keep appending.
     */
    public static StringBuilder builderWithCapacity(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilder(String value) {
        return new StringBuilder().append(value);
    }

    /**
     * For example, prefix "size " and value 3 give the message "size 3", which is used only when
     * condition is false.
     */
    public static void checkWithMessage(int builderCapacity, String expectedPrefix, int compareValue, boolean condition) {
        // The message is built even when the condition holds, because arguments are evaluated
        // before checkArgument runs.
        Preconditions.checkArgument(condition, new StringBuilder(builderCapacity).append(expectedPrefix).append(compareValue).toString());
    }

    /**
     * SparseArray.put replaces any earlier value under the same key, so if keyA or keyB equals
     * pin, the pins list is overwritten; the later put wins.
     */
    public static void putLists(SparseArray destination, int pin, List pins, String query, int keyA, String providerKey, int keyB) {
        destination.put(pin, pins);
        destination.put(keyA, Collections.singletonList(query));
        destination.put(keyB, Collections.singletonList(providerKey));
    }

    /**
     * Each string is wrapped in a one-element immutable list; where keys are equal, only the last
     * of the four puts remains.
     */
    public static void putSingletons(String theme, SparseArray destination, int keyA, String query, int keyB, String pins, int keyC, String id, int keyD) {
        destination.put(keyA, Collections.singletonList(theme));
        destination.put(keyB, Collections.singletonList(query));
        destination.put(keyC, Collections.singletonList(pins));
        destination.put(keyD, Collections.singletonList(id));
    }

    public static void putPair(String first, String second, SparseArray destination, int key) {
        destination.put(key, new Pair<String, String>(first, second));
    }

    public static String concatInt(String description, int position) {
        return description + position;
    }
}
