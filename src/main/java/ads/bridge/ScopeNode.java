/*
 * Links a RemoteConfig4 to an optional parent node, forming a chain that runs up to a root. Tags
 * and entries are merged along the chain into new lists, this node's items first. Rule and variant
 * lookups walk upward and return the first non-null hit, or null when no node has one.
 */
package ads.bridge;

import java.util.ArrayList;
import java.util.List;

public final class ScopeNode {
    public RemoteConfig4 config;
    /**
     * Null marks the root; the chain must not loop back on itself, or the recursive merges and the
     * upward loops never end.
     */
    public ScopeNode parent;

    public ScopeNode(RemoteConfig4 remoteConfig4, ScopeNode scopeNode) {
        this.config = remoteConfig4;
        this.parent = scopeNode;
    }

    public final String getName() {
        return this.config.getName();
    }

    public final ScopeNode getParent() {
        return this.parent;
    }

    public final List<String> getTags() {
        // This level's tags go in first, so the list runs from nearest to root; a tag found at
        // several levels is kept once per level.
        ArrayList<String> arrayList = new ArrayList<String>(this.config.getTags());
        if (this.parent != null) {
            arrayList.addAll(this.parent.getTags());
        }
        return arrayList;
    }

    public final List<JsonRecord> getEntries() {
        ArrayList<JsonRecord> arrayList = new ArrayList<JsonRecord>(this.config.getEntries());
        if (this.parent != null) {
            arrayList.addAll(this.parent.getEntries());
        }
        return arrayList;
    }

    /**
     * A rule stored under a key at a lower level hides any rule under the same key higher up; if
     * the child lacks key k and its parent has it, the parent's rule is returned.
     */
    public final ConfigRule findRule(String string) {
        ScopeNode scopeNode = this;
        while (true) {
            ConfigRule configRule;
            if ((configRule = scopeNode.config.getRules().get(string)) != null) {
                return configRule;
            }
            if ((scopeNode = scopeNode.parent) == null) {
                // configRule is null at this point, so a miss at every level returns null.
                return configRule;
            }
        }
    }

    /**
     * Same upward search as findRule, over each level's variants.
     */
    public final AdNetworkRequest findVariant(String string) {
        ScopeNode scopeNode = this;
        while (true) {
            AdNetworkRequest adNetworkRequest;
            if ((adNetworkRequest = scopeNode.config.getVariants().get(string)) != null) {
                return adNetworkRequest;
            }
            if ((scopeNode = scopeNode.parent) == null) {
                return adNetworkRequest;
            }
        }
    }
}
