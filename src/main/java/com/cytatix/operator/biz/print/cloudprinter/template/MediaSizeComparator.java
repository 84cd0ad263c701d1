/*
 * Orders map entries keyed by mediaSize. Key 3 sorts ahead of every other key, and the remaining
 * keys sort in descending order. The raw Object overload casts both arguments, so the comparator
 * also works untyped.
 */
package com.cytatix.operator.biz.print.cloudprinter.template;

import com.cytatix.operator.pojo.PrintTemplate;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

@Metadata
final class MediaSizeComparator<T> implements Comparator {
    public static final MediaSizeComparator instance = new MediaSizeComparator();

    public final int compare(Map.Entry<Integer, ? extends List<? extends PrintTemplate>> t1,
            Map.Entry<Integer, ? extends List<? extends PrintTemplate>> t2) {
        if (t1.getKey() == 3 && t2.getKey() == 3) {
            return 0;
        }
        if (t1.getKey() == 3) {
            return -1;
        }
        if (t2.getKey() == 3) {
            return 1;
        }
        // The arguments are swapped to give descending order. For keys 1 and 4 this computes
        // compare(4, 1) > 0, so the entry with key 4 comes first.
        return Intrinsics.compare(t2.getKey(), t1.getKey());
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compare((Map.Entry) o1, (Map.Entry) o2);
    }
}
