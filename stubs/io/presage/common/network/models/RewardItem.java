// Stand-in for the Ogury Presage SDK class io.presage.common.network.models.RewardItem: the reward
// of an opt-in video, as its name and its value.
package io.presage.common.network.models;

public class RewardItem {
    private final String name;
    private final String value;

    public RewardItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
