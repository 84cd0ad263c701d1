/*
 * Orders templates by createTime, newest first. It returns -1 when t1 is newer, 1 when t2 is
 * newer, and 0 when the times are equal.
 */
package com.cytatix.operator.biz.print.cloudprinter.template;

import com.cytatix.operator.pojo.PrintTemplate;

import kotlin.Metadata;

import java.util.Comparator;

@Metadata
final class CreateTimeComparator<T> implements Comparator<PrintTemplate> {
    public static final CreateTimeComparator instance = new CreateTimeComparator();

    @Override
    public final int compare(PrintTemplate t1, PrintTemplate t2) {
        return t2.createTime < t1.createTime ? -1 : t2.createTime == t1.createTime ? 0 : 1;
    }
}
