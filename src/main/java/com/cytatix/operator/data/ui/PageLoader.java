/*
 * Loads paged lists for a stack of view options, with the newest PageState on top. fetchPage
 * corrects the page number, fills corpId from the session and calls the subclass's requestPage on
 * the io scheduler. It maps the response through transformList and handles it on the main thread
 * in onPageLoaded. There fillPage merges the page into the state, and then the loader either
 * chains the next page for viewAll requests or notifies the state's callback. On failure it shows
 * a toast unless the code is excepted, notifies the callback, rolls back the page number and posts
 * the ApiException through EventDispatcher.
 */
package com.cytatix.operator.data.ui;

import android.text.TextUtils;

import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Stack;

public abstract class PageLoader<T> {
    /**
     * push and pop run under the lock on this loader.
     */
    private Stack<PageState<T>> viewStack = new Stack<>();
    protected String tag;

    public PageLoader(String tag) {
        this.tag = tag;
    }

    public abstract Observable<ApiRespPageList<T>> requestPage(PageRequest request);

    /**
     * Hook that runs on the main thread after a page has been merged into the state.
     */
    protected void onDataLoaded(PageState<T> state, ApiRespPageList<T> resp) {

    }

    /**
     * Runs on the io thread inside map, before the result reaches the main thread.
     */
    protected ApiRespPageList<T> transformList(PageState state, ApiRespPageList<T> resp) {
        return resp;
    }

    private ApiRespPageList transformResult(PageState state, ApiRespPageList resp) throws Exception {
        return transformList(state, resp);
    }

    private void onPageLoaded(PageState state, PageRequest request, ApiRespPageList resp) throws Exception {
        Logger.logInfoFormat(tag, "<-- reloadPage response pageNum %s pages %s total %s", resp.pageNum, resp.pages, resp.total);

        // A state whose callback was cleared by removeViewOption drops the response without
        // merging it.
        if (state == null || state.callback == null) {
            return;
        }
        fillPage(state, resp);
        // For viewAll, pages keep loading until hasMore is false, and the callback fires once at
        // the end. loadNextPage advances the state on top of the stack, which is this one only if
        // nothing was pushed since.
        if (request.viewAll && state.hasMore()) {
            loadNextPage();
        } else {
            state.callback.onSuccess(state);
        }
    }

    private void fillPage(PageState<T> state, ApiRespPageList<T> resp) {
        // A response older than the last one accepted is dropped. With lastRequestTime 2000 and
        // requestTime 1500, items stay as they are, but onPageLoaded still calls the callback.
        String requestTime = resp.getExtend("requestTime");
        if (!TextUtils.isEmpty(requestTime)) {
            long newTime = NumberUtils.parseLong(requestTime);
            if (newTime < state.lastRequestTime) {
                Logger.logInfoFormat("ViewOptionRequestTime", "lastTime %s, newTime %s", state.lastRequestTime, newTime);
                return;
            }
            state.lastRequestTime = newTime;
        }

        // Page 1 replaces the items and extras; later pages append to them.
        if (state.request.pageNum == 1) {
            state.items.clear();
            if (state.extras != null) {
                state.extras.clear();
            }
        }
        state.total = resp.total;
        if (resp.data != null) {
            state.items.addAll(resp.data);
        }
        if (resp.extend != null) {
            state.extras.putAll(resp.extend);
        }
        // With pageNum 2, pages 3 and total 25 this is true; at pageNum 3, or with total 0, it is
        // false.
        state.setHasMore(resp.pageNum < resp.pages &&
                resp.total != 0);
        state.setHasNextPage(resp.hasNextPage);
        onDataLoaded(state, resp);
    }

    private Disposable fetchPage(final PageRequest request, final PageState<T> state) {
        if (state != null) {
            Logger.logInfoFormat(tag, "--> reloadPage request page %d request %s", state.request.pageNum, JsonHelper.getInstance().toJson(request));
            // Page numbers below 1 are raised to 1 on both the state's request and the passed
            // request, which are the same object in the public entry points here.
            if (state.request.pageNum < 1) {
                state.request.pageNum = 1;
            }
        }
        if (request.pageNum < 1) {
            request.pageNum = 1;
        }

        // A corpId of 0 counts as unset and is taken from the current session.
        if (request.corpId == 0L) {
            request.corpId = SessionManager.getInstance().getSession().getCorpId();
        }

        request.refreshTime();
        return requestPage(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(result -> transformResult(state, result))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(resp -> onPageLoaded(state, request, resp), throwable -> {
                    ApiException apiException = ApiException.wrap(throwable);
                    // Code 100003 triggers exchangeToken(null) before the other error handling
                    // runs.
                    if (apiException.getCode() == 100003) {
                        SessionManager.getInstance().exchangeToken(null);
                    }

                    if (!SimpleErrorConsumer.EXCEPT_ERROR_CODES.contains(apiException.getCode())) {
                        ToastUtils.showShortToastText(apiException.getToastMsg());
                    }
                    if (state != null && state.callback != null) {
                        state.callback.onError(throwable);
                        // This undoes the increment made by loadMore or loadNextPage, so a retry
                        // asks for the same page. For example, a failed page 3 goes back to 2, and
                        // a failed refresh of page 1 drops to 0 and is raised back to 1.
                        if (--state.request.pageNum < 1) {
                            state.request.pageNum = 1;
                        }
                    }
                    EventDispatcher.getInstance().postEvent(apiException);
                });
    }

    /**
     * Each call pushes a new state, which the caller keeps to pass to loadMore, refreshFrom and
     * removeViewOption.
     */
    public final PageState<T> addViewOption(PageRequest request, Callback<PageState<T>> callback) {
        synchronized (this) {
            PageState<T> state = new PageState<>(request);
            state.callback = callback;
            viewStack.push(state);
            Logger.logInfoFormat(tag, "addViewOption %d %s", viewStack.size(), JsonHelper.getInstance().toJson(request));
            return state;
        }
    }

    /**
     * This pops whatever is on top, which is the given option only when removals happen in reverse
     * order of adds. An empty stack throws EmptyStackException.
     */
    public final void removeViewOption(PageState viewOption) {
        synchronized (this) {
            Logger.logInfoFormat(tag, "delViewOption %d", viewStack.size());
            viewStack.pop();
            if (viewOption != null) {
                viewOption.callback = null;
            }
        }
    }

    public final Disposable loadNextPage() {
        // peek throws EmptyStackException when no view option has been added.
        PageState<T> viewOption = viewStack.peek();
        PageRequest request = viewOption.request;
        request.pageNum++;
        return fetchPage(request, viewOption);
    }

    public final Disposable loadMore(PageState<T> viewOption) {
        PageRequest request = viewOption.request;
        request.pageNum++;
        return fetchPage(request, viewOption);
    }

    public final Disposable refreshTop() {
        if (!viewStack.isEmpty()) {
            // Returns null when the stack is empty, so no request is made.
            return refreshFrom(viewStack.peek());
        }
        return null;
    }

    public final Disposable refreshFrom(PageState<T> viewOption) {
        PageRequest request = viewOption.request;
        request.pageNum = 1;
        return fetchPage(request, viewOption);
    }


}
