/*
 * Fetches print templates through PrintManager and gives the view a list of groups. On success the
 * templates are kept only if their type is 0 or 13, sorted newest first and bucketed by mediaSize.
 * The buckets are then ordered with size 3 first and the rest by descending size. On error the
 * view gets loadFail. The inherited view field is dereferenced at once, so it must be non-null
 * when loadTemplates runs, and the subscription joins the base presenter's disposables.
 */
package com.cytatix.operator.biz.print.cloudprinter.template;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.view.RxDisposableKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class CloudOrderTemplatePresenter extends BasePresenter<AutoPrintTemplateView> implements AutoPrintTemplatePresenter {
    private final PrintManager printManager;

    @Inject
    public CloudOrderTemplatePresenter(PrintManager printManager) {
        super();
        Intrinsics.checkParameterIsNotNull(printManager, "printManager");
        this.printManager = printManager;
    }

    @Override
    public void loadTemplates() {
        view.showError("");
        Disposable subscription = printManager.fetchTemplateList(new Callback<List<PrintTemplate>>() {
            @Override
            public void onError(Throwable throwable) {
                // Any failure from fetchTemplateList ends here with loadFail and no data.
                view.loadFail();
            }

            @Override
            public void onSuccess(List<PrintTemplate> response) {
                Intrinsics.checkParameterIsNotNull(response, "response");
                view.hideProgress();
                view.showTemplates(groupTemplatesByMediaSize(response));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscription, "printManager.getTemplate…ew.loadFail()\n\n        })");
        CompositeDisposable compositeDisposable = getDisposables();
        Intrinsics.checkExpressionValueIsNotNull(compositeDisposable, "compositeDisposable");
        // Adding the subscription to the shared CompositeDisposable means disposing that container
        // also cancels this request, along with the presenter's other subscriptions.
        RxDisposableKt.addTo(subscription, compositeDisposable);
    }

    private final List<List<PrintTemplate>> groupTemplatesByMediaSize(List<PrintTemplate> list) {
        // 只保留 type 为 0 或 13 的模板
        Collection filtered = new ArrayList();
        for (Object element : list) {
            PrintTemplate template = (PrintTemplate) element;
            // A response with no template of type 0 or 13 ends up as an empty outer list.
            boolean add = template.type == 0 || template.type == 13;
            if (add) {
                filtered.add(element);
            }
        }
        // 根据创建时间降序
        Iterable sorted = CollectionsKt.sortedWith((List) filtered, CreateTimeComparator.instance);
        // Kotlin's sortedWith is stable, so templates with equal createTime keep their response
        // order. Insertion order also keeps each bucket newest first; the bucket order itself is
        // replaced below.
        Map grouped = new LinkedHashMap();
        // 根据纸贴大小分组
        for (Object element : sorted) {
            PrintTemplate template = (PrintTemplate) element;
            // Boxed key: templates with equal mediaSize values share one list.
            Integer mediaSize = template.mediaSize;
            Object group = grouped.get(mediaSize);
            if (group == null) {
                group = new ArrayList();
                grouped.put(mediaSize, group);
            }
            ((List) group).add(element);
        }

        // 纸张大小为 3 的分组排在最前，其余按纸张大小降序
        Iterable sortedGroups = CollectionsKt.sortedWith(grouped.entrySet(), MediaSizeComparator.instance);
        // The result's capacity is the number of groups, because sortedGroups is a List; 10 is
        // only the fallback for iterables of unknown size. Example: buckets keyed 0, 1, 3, 4 come
        // out in the order 3, 4, 1, 0.
        Collection result = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedGroups, 10));
        for (Object item : sortedGroups) {
            Collection templates = (Collection) ((Map.Entry) item).getValue();
            result.add(CollectionsKt.toMutableList(templates));
        }

        // Returns a new mutable outer list. Each inner list was copied above, so the view gets
        // lists separate from the map's buckets.
        return CollectionsKt.toMutableList((List) result);
    }
}
