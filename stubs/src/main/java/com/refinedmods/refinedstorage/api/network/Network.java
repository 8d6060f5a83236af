// Stand-in for Refined Storage's network, whose one component here is its graph.
package com.refinedmods.refinedstorage.api.network;

import com.refinedmods.refinedstorage.api.network.node.GraphNetworkComponent;

public class Network {
    private final GraphNetworkComponent graph = new GraphNetworkComponent();

    public <T> T getComponent(Class<T> type) {
        return type.isInstance(graph) ? type.cast(graph) : null;
    }
}
