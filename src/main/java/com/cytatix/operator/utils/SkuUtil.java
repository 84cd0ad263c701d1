/*
 * Compares SKUs by the element ids in their element lists and checks whether sets of element ids
 * match. The comparators read list sizes from the first SKU only, so both lists are expected to
 * have the same length.
 */
package com.cytatix.operator.utils;

import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.OrderDetailSku;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SkuUtil {

    /**
     * Orders by the third element id when there are three elements, then by the second when there
     * are at least two; with a single element every pair compares equal.
     */
    private static final Comparator<OrderDetailSku> thirdThenSecondComparator = (o1, o2) -> {
        List<Element> e1 = o1.elements;
        List<Element> e2 = o2.elements;
        if (e1.size() == 3) {
            if (e1.get(2).elementId > e2.get(2).elementId) {
                return 1;
            } else if (e1.get(2).elementId < e2.get(2).elementId) {
                return -1;
            }
        }
        if (e1.size() >= 2) {
            if (e1.get(1).elementId > e2.get(1).elementId) {
                return 1;
            } else if (e1.get(1).elementId < e2.get(1).elementId) {
                return -1;
            }
        }
        return 0;
    };

    private static final Comparator<OrderDetailSku> lastElementComparator = (o1, o2) -> {
        // Compares only the last element, using the first SKU's list length as the index for both.
        int index = o1.elements.size() - 1;
        List<Element> e1 = o1.elements;
        List<Element> e2 = o2.elements;
        if (e1.get(index).elementId > e2.get(index).elementId) {
            return 1;
        } else if (e1.get(index).elementId < e2.get(index).elementId) {
            return -1;
        }
        return 0;
    };

    /**
     * Orders by the first id when there are at least two elements, then by the second when there
     * are exactly three; the third id is never compared.
     */
    private static final Comparator<OrderDetailSku> comparator = (o1, o2) -> {
        List<Element> e1 = o1.elements;
        List<Element> e2 = o2.elements;
        if (e1.size() >= 2) {
            if (e1.get(0).elementId > e2.get(0).elementId) {
                return 1;
            } else if (e1.get(0).elementId < e2.get(0).elementId) {
                return -1;
            }
        }
        if (e1.size() == 3) {
            if (e1.get(1).elementId > e2.get(1).elementId) {
                return 1;
            } else if (e1.get(1).elementId < e2.get(1).elementId) {
                return -1;
            }
        }
        return 0;
    };

    /**
     * 判断elements是否由三个不同的elementId组成
     *
     * @param elements List<Element> elements
     * @param color    颜色规格
     * @param size     尺码规格
     * @param text     文本规格
     */
    public static boolean hasThreeDistinctElements(List<Element> elements, Element color, Element size, Element text) {
        // A null size adds 0 and a null text adds -1, counted like real ids. Example: color 5,
        // size 7, text null and elements [5, 7] give {5, 7, -1}, size 3, so true.
        Set<Long> elementIds = new HashSet<>();
        elementIds.add(color.elementId);
        elementIds.add(size != null ? size.elementId : 0L);
        elementIds.add(text != null ? text.elementId : -1L);
        for (Element element : elements) {
            elementIds.add(element.elementId);
        }
        return elementIds.size() == 3;
    }

    public static boolean haveSameElementIds(List<Element> elements, List<Element> others) {
        if (elements.size() != others.size()) {
            return false;
        }

        Set<Long> elementIds = new HashSet<>();
        // Lists are walked by position but only the union of ids is counted, so order does not
        // matter: [1, 2] and [2, 1] give {1, 2} and true, [1, 2] and [1, 3] give {1, 2, 3} and
        // false, and a list with a repeated id such as [1, 1] against itself gives false.
        for (int i = 0; i < elements.size(); i++) {
            Element first = elements.get(i);
            Element second = others.get(i);
            elementIds.add(first.elementId);
            elementIds.add(second.elementId);
        }
        return elementIds.size() == elements.size();
    }

}
