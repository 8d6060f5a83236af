// Stand-in for Refined Storage's network graph.
package com.refinedmods.refinedstorage.api.network.node;

import com.refinedmods.refinedstorage.api.network.node.container.NetworkNodeContainer;

import java.util.LinkedHashSet;
import java.util.Set;

public class GraphNetworkComponent {
    private final Set<NetworkNodeContainer> containers = new LinkedHashSet<>();

    public void addContainer(NetworkNodeContainer container) {
        containers.add(container);
    }

    public Set<NetworkNodeContainer> getContainers() {
        return containers;
    }
}
