package com.cytatix.operator.offline.sync;

import com.cytatix.operator.offline.sync.callback.Loader;

import java.util.List;

/**
 * Each step holds a fixed index, so calling proceed twice on one step starts the same loader
 * twice.
 */
public class LoaderChainStep implements Loader.Next {
    private int index;

    private List<Loader> loaders;

    public LoaderChainStep(List<Loader> loaders, int index) {
        this.loaders = loaders;
        this.index = index;
    }

    @Override
    public void proceed() {

        // With 3 loaders, the step at index 3 throws, so the last loader must not proceed.
        if (index >= loaders.size()) {
            throw new RuntimeException("loaders size is " + loaders.size());
        }

        // start the loader at this index, handing it the step for the next one
        Loader.Next nextChain = new LoaderChainStep(loaders, index + 1);
        loaders.get(index).start(nextChain);
    }
}
