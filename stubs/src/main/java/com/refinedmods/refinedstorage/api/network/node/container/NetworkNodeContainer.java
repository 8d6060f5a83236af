// Stand-in for Refined Storage's holder of a network node.
package com.refinedmods.refinedstorage.api.network.node.container;

import com.refinedmods.refinedstorage.api.network.node.NetworkNode;

public interface NetworkNodeContainer {
    NetworkNode getNode();
}
