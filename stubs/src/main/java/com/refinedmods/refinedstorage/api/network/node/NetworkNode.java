// Stand-in for Refined Storage's network node.
package com.refinedmods.refinedstorage.api.network.node;

public interface NetworkNode {
}
